/*
 * Gives typed access to the views of the fragment_blow_candles_current layout: a LinearLayout
 * root, a LineChart with its llChart container, ten TextViews and one VerticalTextView. The field
 * set matches the balloon binding except that the root is a LinearLayout, tvUnitX and tvUnitXLeft
 * are absent, and noteLineView is added, which is the root itself rather than a child. Both
 * inflate overloads end in bind. bind makes thirteen child lookups in a fixed order and takes
 * noteLineView from the root, then returns a fully populated binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.allevia.kidbreath.R;
import com.allevia.kidbreath.view.VerticalTextView;

public final class FragmentBlowCandlesCurrentBinding implements ViewBinding {
  /**
   * The same object as noteLineView, so getRoot and noteLineView return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView; if the element with this id is another class, the typed assignment in
   * bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView ivCheckDeep;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llChart;

  /**
   * Not found by lookup: findChildViewById searches the views beneath the one it is given and
   * skips that view, so bind takes this from the root by a cast; changing its visibility or layout
   * params therefore affects the whole layout.
   */
  @NonNull
  public final LinearLayout noteLineView;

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
  public final VerticalTextView tvYTitle;

  private FragmentBlowCandlesCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivCheckDeep, @NonNull LineChart lineChart, @NonNull LinearLayout llChart,
      @NonNull LinearLayout noteLineView, @NonNull TextView tvAvgPress,
      @NonNull TextView tvAvgPressLeft, @NonNull TextView tvMax, @NonNull TextView tvMaxTitle,
      @NonNull TextView tvNum, @NonNull TextView tvNumLeft, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLeft, @NonNull TextView tvUnit, @NonNull VerticalTextView tvYTitle) {
    this.rootView = rootView;
    this.ivCheckDeep = ivCheckDeep;
    this.lineChart = lineChart;
    this.llChart = llChart;
    this.noteLineView = noteLineView;
    this.tvAvgPress = tvAvgPress;
    this.tvAvgPressLeft = tvAvgPressLeft;
    this.tvMax = tvMax;
    this.tvMaxTitle = tvMaxTitle;
    this.tvNum = tvNum;
    this.tvNumLeft = tvNumLeft;
    this.tvTime = tvTime;
    this.tvTimeLeft = tvTimeLeft;
    this.tvUnit = tvUnit;
    this.tvYTitle = tvYTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes receive no LayoutParams.
   */
  @NonNull
  public static FragmentBlowCandlesCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlowCandlesCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so that inflate returns the layout root, which bind then casts to
    // LinearLayout for both rootView and noteLineView.
    View root = inflater.inflate(R.layout.fragment_blow_candles_current, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlowCandlesCurrentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Order runs ivCheckDeep, lineChart, llChart, then the tv fields; if llChart and tvUnit are
    // both missing, the message names llChart.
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

      // The root layout itself carries the noteLineView id.
      LinearLayout noteLineView = (LinearLayout) rootView;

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

      id = R.id.tvYTitle;
      VerticalTextView tvYTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle == null) {
        break missingId;
      }

      // The earlier cast for noteLineView already required a LinearLayout root, so this cast
      // cannot fail; with another root class, ClassCastException is thrown right after llChart is
      // found, before the tv lookups.
      return new FragmentBlowCandlesCurrentBinding((LinearLayout) rootView, ivCheckDeep, lineChart,
          llChart, noteLineView, tvAvgPress, tvAvgPressLeft, tvMax, tvMaxTitle, tvNum, tvNumLeft,
          tvTime, tvTimeLeft, tvUnit, tvYTitle);
    }
    // getResourceName gives the package:type/entry name, so a missing tvYTitle produces a message
    // ending in id/tvYTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
