/*
 * Gives typed access to the views of the fragment_blow_balloon_current layout: a ConstraintLayout
 * root, a LineChart with its LinearLayout container llChart, twelve TextViews and one
 * VerticalTextView. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up fifteen ids beneath that root in a fixed order and returns a binding whose fields are
 * non-null, or throws a NullPointerException at the first id it cannot resolve. Nothing is written
 * into the views here; callers fill the chart and texts through the public fields.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.allevia.kidbreath.R;
import com.allevia.kidbreath.view.VerticalTextView;

public final class FragmentBlowBalloonCurrentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView: findChildViewById casts its result to the variable's type, so if the
   * layout element with this id is not a TextView, bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final TextView ivCheckDeep;

  /**
   * Held as a reference only; the chart's axes, data sets and styling are not configured by this
   * class.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final TextView tvAvgPress;

  @NonNull
  public final TextView tvAvgPressLeft;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumLeft;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitX;

  @NonNull
  public final TextView tvUnitXLeft;

  /**
   * VerticalTextView is a project view class; the element with this id must be that class or a
   * subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final VerticalTextView tvYTitle;

  private FragmentBlowBalloonCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivCheckDeep, @NonNull LineChart lineChart, @NonNull LinearLayout llChart,
      @NonNull TextView tvAvgPress, @NonNull TextView tvAvgPressLeft, @NonNull TextView tvMax,
      @NonNull TextView tvMaxTitle, @NonNull TextView tvNum, @NonNull TextView tvNumLeft,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLeft, @NonNull TextView tvUnit,
      @NonNull TextView tvUnitX, @NonNull TextView tvUnitXLeft, @NonNull VerticalTextView tvYTitle) {
    this.rootView = rootView;
    this.ivCheckDeep = ivCheckDeep;
    this.lineChart = lineChart;
    this.llChart = llChart;
    this.tvAvgPress = tvAvgPress;
    this.tvAvgPressLeft = tvAvgPressLeft;
    this.tvMax = tvMax;
    this.tvMaxTitle = tvMaxTitle;
    this.tvNum = tvNum;
    this.tvNumLeft = tvNumLeft;
    this.tvTime = tvTime;
    this.tvTimeLeft = tvTimeLeft;
    this.tvUnit = tvUnit;
    this.tvUnitX = tvUnitX;
    this.tvUnitXLeft = tvUnitXLeft;
    this.tvYTitle = tvYTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams; the
   * three-argument form avoids that when a container is known.
   */
  @NonNull
  public static FragmentBlowBalloonCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlowBalloonCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout root itself; with true
    // it would return the parent, and bind would then treat the parent as the root.
    View root = inflater.inflate(R.layout.fragment_blow_balloon_current, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlowBalloonCurrentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Example: if ivCheckDeep through tvUnit resolve but tvUnitX is absent, break leaves id equal
    // to R.id.tvUnitX and the message ends with id/tvUnitX; later ids such as tvYTitle are not
    // checked.
    missingId: {
      id = R.id.ivCheckDeep;
      TextView ivCheckDeep = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDeep == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.llChart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.tvAvgPress;
      TextView tvAvgPress = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPress == null) {
        break missingId;
      }

      id = R.id.tvAvgPressLeft;
      TextView tvAvgPressLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPressLeft == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMaxTitle;
      TextView tvMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTitle == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumLeft;
      TextView tvNumLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLeft == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnitX;
      TextView tvUnitX = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitX == null) {
        break missingId;
      }

      id = R.id.tvUnitXLeft;
      TextView tvUnitXLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitXLeft == null) {
        break missingId;
      }

      id = R.id.tvYTitle;
      VerticalTextView tvYTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle == null) {
        break missingId;
      }

      // Reached after fifteen successful lookups; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new FragmentBlowBalloonCurrentBinding((ConstraintLayout) rootView, ivCheckDeep,
          lineChart, llChart, tvAvgPress, tvAvgPressLeft, tvMax, tvMaxTitle, tvNum, tvNumLeft,
          tvTime, tvTimeLeft, tvUnit, tvUnitX, tvUnitXLeft, tvYTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message
    // identifies which layout element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
