/*
 * Binds the views of the fragment_weight_lift_week layout to typed final fields: a line chart with
 * its container and two vertical Y-axis titles, three row containers, and text views for weight,
 * pressure, predicted-pressure, result and tips values. inflate() builds the tree and hands the
 * root to bind(). bind() resolves 16 children by id and reuses the root itself as noteLineView. It
 * returns a binding with all of them or throws, naming the first missing id.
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

public final class FragmentWeightLiftWeekBinding implements ViewBinding {
  /**
   * Same instance as noteLineView, since bind() passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llTop1;

  @NonNull
  public final LinearLayout llTop2;

  @NonNull
  public final LinearLayout llTop3;

  /**
   * Refers to the root LinearLayout rather than a child, so changes made through it apply to the
   * whole layout, just as through getRoot().
   */
  @NonNull
  public final LinearLayout noteLineView;

  @NonNull
  public final TextView tvMaxPressureLeft;

  @NonNull
  public final TextView tvMaxWeight;

  @NonNull
  public final TextView tvMaxWeightLeft;

  @NonNull
  public final TextView tvPredictBasisBlowPressure;

  @NonNull
  public final TextView tvPredictBasisBlowPressureLeft;

  @NonNull
  public final TextView tvPredictBlowPressure;

  @NonNull
  public final TextView tvPredictBlowPressureLeft;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final VerticalTextView tvYTitle1;

  @NonNull
  public final VerticalTextView tvYTitle2;

  /**
   * Parameters are stored in the order bind() passes them. Several share the TextView or
   * LinearLayout type, so an argument swap compiles but misassigns fields.
   */
  private FragmentWeightLiftWeekBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lineChart, @NonNull LinearLayout llChart, @NonNull LinearLayout llTop1,
      @NonNull LinearLayout llTop2, @NonNull LinearLayout llTop3,
      @NonNull LinearLayout noteLineView, @NonNull TextView tvMaxPressureLeft,
      @NonNull TextView tvMaxWeight, @NonNull TextView tvMaxWeightLeft,
      @NonNull TextView tvPredictBasisBlowPressure,
      @NonNull TextView tvPredictBasisBlowPressureLeft, @NonNull TextView tvPredictBlowPressure,
      @NonNull TextView tvPredictBlowPressureLeft, @NonNull TextView tvResult,
      @NonNull TextView tvTips, @NonNull VerticalTextView tvYTitle1,
      @NonNull VerticalTextView tvYTitle2) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.llChart = llChart;
    this.llTop1 = llTop1;
    this.llTop2 = llTop2;
    this.llTop3 = llTop3;
    this.noteLineView = noteLineView;
    this.tvMaxPressureLeft = tvMaxPressureLeft;
    this.tvMaxWeight = tvMaxWeight;
    this.tvMaxWeightLeft = tvMaxWeightLeft;
    this.tvPredictBasisBlowPressure = tvPredictBasisBlowPressure;
    this.tvPredictBasisBlowPressureLeft = tvPredictBasisBlowPressureLeft;
    this.tvPredictBlowPressure = tvPredictBlowPressure;
    this.tvPredictBlowPressureLeft = tvPredictBlowPressureLeft;
    this.tvResult = tvResult;
    this.tvTips = tvTips;
    this.tvYTitle1 = tvYTitle1;
    this.tvYTitle2 = tvYTitle2;
  }

  /**
   * Returns the root bind() was given, which is also the object in noteLineView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout parameters are
   * applied.
   */
  @NonNull
  public static FragmentWeightLiftWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightLiftWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind(); attachment is done separately by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weight_lift_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order and stop at the first null. For example, if llTop3 is absent, the
   * chart, its container and the first two rows are found, id holds R.id.llTop3 on exit, and
   * neither the noteLineView cast nor any text view lookup runs.
   */
  @NonNull
  public static FragmentWeightLiftWeekBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept in "id".
    int id;
    missingId: {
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

      id = R.id.llTop1;
      LinearLayout llTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.llTop2;
      LinearLayout llTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llTop2 == null) {
        break missingId;
      }

      id = R.id.llTop3;
      LinearLayout llTop3 = ViewBindings.findChildViewById(rootView, id);
      if (llTop3 == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is used directly. This step
      // cannot take the missing-view exit, and id is not reassigned. Because the cast happens
      // here, a root of another class throws ClassCastException before the remaining children are
      // checked.
      LinearLayout noteLineView = (LinearLayout) rootView;

      id = R.id.tvMaxPressureLeft;
      TextView tvMaxPressureLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPressureLeft == null) {
        break missingId;
      }

      id = R.id.tvMaxWeight;
      TextView tvMaxWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWeight == null) {
        break missingId;
      }

      id = R.id.tvMaxWeightLeft;
      TextView tvMaxWeightLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWeightLeft == null) {
        break missingId;
      }

      id = R.id.tvPredictBasisBlowPressure;
      TextView tvPredictBasisBlowPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictBasisBlowPressure == null) {
        break missingId;
      }

      id = R.id.tvPredictBasisBlowPressureLeft;
      TextView tvPredictBasisBlowPressureLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictBasisBlowPressureLeft == null) {
        break missingId;
      }

      id = R.id.tvPredictBlowPressure;
      TextView tvPredictBlowPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictBlowPressure == null) {
        break missingId;
      }

      id = R.id.tvPredictBlowPressureLeft;
      TextView tvPredictBlowPressureLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictBlowPressureLeft == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Both Y-axis titles are looked up as the custom VerticalTextView, so each element must be
      // that class or a subclass.
      id = R.id.tvYTitle1;
      VerticalTextView tvYTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle1 == null) {
        break missingId;
      }

      id = R.id.tvYTitle2;
      VerticalTextView tvYTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle2 == null) {
        break missingId;
      }

      // The first argument and noteLineView are the same view, so the rootView and noteLineView
      // fields share one object.
      return new FragmentWeightLiftWeekBinding((LinearLayout) rootView, lineChart, llChart, llTop1,
          llTop2, llTop3, noteLineView, tvMaxPressureLeft, tvMaxWeight, tvMaxWeightLeft,
          tvPredictBasisBlowPressure, tvPredictBasisBlowPressureLeft, tvPredictBlowPressure,
          tvPredictBlowPressureLeft, tvResult, tvTips, tvYTitle1, tvYTitle2);
    }
    // Resolves the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it escapes through inflate() to the code that asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
