/*
 * Binds the views of the fragment_vital_capacity_current layout into typed fields: a
 * ConstraintLayout root with a line chart, two LinearLayouts, title, unit and axis labels, and
 * paired value and label text views. inflate builds the layout and passes the root to bind. bind
 * resolves all fifteen children before calling the private constructor, so a returned binding has
 * every field set; otherwise it throws, naming the first missing ID.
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

public final class FragmentVitalCapacityCurrentBinding implements ViewBinding {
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
  public final LinearLayout llTop1;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelLeft;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultLeft;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitX;

  @NonNull
  public final TextView tvUnitXLeft;

  @NonNull
  public final VerticalTextView tvYTitle;

  /**
   * Private so that instances exist only after bind's checks; it only stores the arguments.
   */
  private FragmentVitalCapacityCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivCheckDeep, @NonNull LineChart lineChart, @NonNull LinearLayout llChart,
      @NonNull LinearLayout llTop1, @NonNull TextView tvLevel, @NonNull TextView tvLevelLeft,
      @NonNull TextView tvResult, @NonNull TextView tvResultLeft, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLeft, @NonNull TextView tvTitle, @NonNull TextView tvUnit,
      @NonNull TextView tvUnitX, @NonNull TextView tvUnitXLeft, @NonNull VerticalTextView tvYTitle) {
    this.rootView = rootView;
    this.ivCheckDeep = ivCheckDeep;
    this.lineChart = lineChart;
    this.llChart = llChart;
    this.llTop1 = llTop1;
    this.tvLevel = tvLevel;
    this.tvLevelLeft = tvLevelLeft;
    this.tvResult = tvResult;
    this.tvResultLeft = tvResultLeft;
    this.tvTime = tvTime;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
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
  public static FragmentVitalCapacityCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVitalCapacityCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used here only for the root's layout params; attaching happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vital_capacity_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child fails with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVitalCapacityCurrentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id holding the ID just tried; this skips the return and
    // reaches the throw.
    missingId: {
      // findChildViewById searches below rootView and returns null when no view has the ID; the
      // lookups stop at the first null, so their order decides which ID is reported when several
      // are missing.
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

      id = R.id.llTop1;
      LinearLayout llTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelLeft;
      TextView tvLevelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLeft == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultLeft;
      TextView tvResultLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLeft == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only when all fifteen lookups succeed; the root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentVitalCapacityCurrentBinding((ConstraintLayout) rootView, ivCheckDeep,
          lineChart, llChart, llTop1, tvLevel, tvLevelLeft, tvResult, tvResultLeft, tvTime,
          tvTimeLeft, tvTitle, tvUnit, tvUnitX, tvUnitXLeft, tvYTitle);
    }
    // For example, with only tvTimeLeft missing, the nine earlier lookups succeed, id equals
    // R.id.tvTimeLeft, and getResourceName turns it into a package:type/entry name ending in
    // id/tvTimeLeft.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
