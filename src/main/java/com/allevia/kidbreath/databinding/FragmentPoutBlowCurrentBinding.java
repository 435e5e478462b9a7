/*
 * Binds the views of the fragment_pout_blow_current layout into typed fields: a ConstraintLayout
 * root holding a line chart, a LinearLayout, a vertical axis title and several paired value and
 * label text views. Both inflate overloads build the layout and delegate to bind. bind must find
 * all thirteen children before the private constructor stores them; if any child is absent, no
 * binding is returned and the exception names the missing ID.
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

public final class FragmentPoutBlowCurrentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed and looked up as a TextView.
   */
  @NonNull
  public final TextView ivCheckDeep;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final TextView tvAvgPress;

  @NonNull
  public final TextView tvAvgPressLeft;

  @NonNull
  public final TextView tvBallTop;

  @NonNull
  public final TextView tvBallTopLeft;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitX;

  @NonNull
  public final TextView tvUnitXLeft;

  @NonNull
  public final VerticalTextView tvYTitle;

  /**
   * Private so that instances exist only after bind's checks; it just stores the arguments.
   */
  private FragmentPoutBlowCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivCheckDeep, @NonNull LineChart lineChart, @NonNull LinearLayout llChart,
      @NonNull TextView tvAvgPress, @NonNull TextView tvAvgPressLeft,
      @NonNull TextView tvBallTop, @NonNull TextView tvBallTopLeft, @NonNull TextView tvMax,
      @NonNull TextView tvMaxTitle, @NonNull TextView tvUnit, @NonNull TextView tvUnitX,
      @NonNull TextView tvUnitXLeft, @NonNull VerticalTextView tvYTitle) {
    this.rootView = rootView;
    this.ivCheckDeep = ivCheckDeep;
    this.lineChart = lineChart;
    this.llChart = llChart;
    this.tvAvgPress = tvAvgPress;
    this.tvAvgPressLeft = tvAvgPressLeft;
    this.tvBallTop = tvBallTop;
    this.tvBallTopLeft = tvBallTopLeft;
    this.tvMax = tvMax;
    this.tvMaxTitle = tvMaxTitle;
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

  @NonNull
  public static FragmentPoutBlowCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoutBlowCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attaching is done separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pout_blow_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws once the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPoutBlowCurrentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id left at the ID just tried, skipping the return and
    // reaching the throw.
    missingId: {
      // Lookups run in this order and stop at the first null, so if both ivCheckDeep and tvMax are
      // missing, only ivCheckDeep is reported.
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

      id = R.id.tvBallTop;
      TextView tvBallTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBallTop == null) {
        break missingId;
      }

      id = R.id.tvBallTopLeft;
      TextView tvBallTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBallTopLeft == null) {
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
      // Looked up as VerticalTextView; the generic lookup is cast to that type when it is
      // assigned.
      VerticalTextView tvYTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentPoutBlowCurrentBinding((ConstraintLayout) rootView, ivCheckDeep, lineChart,
          llChart, tvAvgPress, tvAvgPressLeft, tvBallTop, tvBallTopLeft, tvMax, tvMaxTitle, tvUnit,
          tvUnitX, tvUnitXLeft, tvYTitle);
    }
    // getResourceName gives the package:type/entry name; if only tvUnitX is missing, the eleven
    // earlier lookups succeed, id is R.id.tvUnitX, and the message ends with id/tvUnitX.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
