/*
 * Binds the views of the fragment_vital_capacity_history layout to typed final fields: a line
 * chart with its container and vertical Y-axis title, and text and image views for 30-day and
 * 90-day average, result, stability and variation values, with column titles and a unit label.
 * inflate() builds the view tree from the layout and passes its root to bind(). bind() finds each
 * required child by id, then either returns a binding holding all of them or throws, naming the
 * first id it could not find. An instance only hands out these view references and keeps no other
 * state.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.allevia.kidbreath.R;
import com.allevia.kidbreath.view.VerticalTextView;

/**
 * The constructor is private, so every instance comes from bind() with each field already set to a
 * view that was found in the tree.
 */
public final class FragmentVitalCapacityHistoryBinding implements ViewBinding {
  /**
   * Same object bind() received; bind() casts it to LinearLayout, so a layout whose root is
   * another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two variation indicators are ImageViews, while the other per-period values below are
   * TextViews.
   */
  @NonNull
  public final ImageView iv30DayVariation;

  @NonNull
  public final ImageView iv90DayVariation;

  /**
   * A chart view from the MPAndroidChart library; this class only locates it, so its data, axes
   * and styling are set elsewhere.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final TextView tv30DayAvg;

  @NonNull
  public final TextView tv30DayResult;

  @NonNull
  public final TextView tv30DayStability;

  @NonNull
  public final TextView tv30DayVariation;

  @NonNull
  public final TextView tv30day;

  @NonNull
  public final TextView tv90Day;

  @NonNull
  public final TextView tv90DayAvg;

  @NonNull
  public final TextView tv90DayResult;

  @NonNull
  public final TextView tv90DayStability;

  @NonNull
  public final TextView tv90DayVariation;

  @NonNull
  public final TextView tvAvgTitle;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvStabilityTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVariationTitle;

  @NonNull
  public final VerticalTextView tvYTitle;

  /**
   * Stores the views exactly as bind() passes them. Most parameters share the TextView type, so
   * swapping two arguments still compiles but wires a field to the wrong view.
   */
  private FragmentVitalCapacityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv30DayVariation, @NonNull ImageView iv90DayVariation,
      @NonNull LineChart lineChart, @NonNull LinearLayout llChart, @NonNull TextView tv30DayAvg,
      @NonNull TextView tv30DayResult, @NonNull TextView tv30DayStability,
      @NonNull TextView tv30DayVariation, @NonNull TextView tv30day, @NonNull TextView tv90Day,
      @NonNull TextView tv90DayAvg, @NonNull TextView tv90DayResult,
      @NonNull TextView tv90DayStability, @NonNull TextView tv90DayVariation,
      @NonNull TextView tvAvgTitle, @NonNull TextView tvResultTitle,
      @NonNull TextView tvStabilityTitle, @NonNull TextView tvUnit,
      @NonNull TextView tvVariationTitle, @NonNull VerticalTextView tvYTitle) {
    this.rootView = rootView;
    this.iv30DayVariation = iv30DayVariation;
    this.iv90DayVariation = iv90DayVariation;
    this.lineChart = lineChart;
    this.llChart = llChart;
    this.tv30DayAvg = tv30DayAvg;
    this.tv30DayResult = tv30DayResult;
    this.tv30DayStability = tv30DayStability;
    this.tv30DayVariation = tv30DayVariation;
    this.tv30day = tv30day;
    this.tv90Day = tv90Day;
    this.tv90DayAvg = tv90DayAvg;
    this.tv90DayResult = tv90DayResult;
    this.tv90DayStability = tv90DayStability;
    this.tv90DayVariation = tv90DayVariation;
    this.tvAvgTitle = tvAvgTitle;
    this.tvResultTitle = tvResultTitle;
    this.tvStabilityTitle = tvStabilityTitle;
    this.tvUnit = tvUnit;
    this.tvVariationTitle = tvVariationTitle;
    this.tvYTitle = tvYTitle;
  }

  /**
   * Every public field is a descendant of this root, so the root is the single view a caller adds
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout parameters from a container and is not attached;
   * the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentVitalCapacityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVitalCapacityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the return value the layout root. With true,
    // inflate would return parent, and bind() would search the parent instead of this layout.
    View root = inflater.inflate(R.layout.fragment_vital_capacity_history, parent, false);
    // When attachToParent is true, parent must be non-null because the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All 20 children are required, so the call yields a complete binding or an exception, never a
   * partial one. Lookups run in field order and stop at the first miss. For example, if both image
   * views and lineChart are found but llChart is not, id still holds R.id.llChart on exit, the
   * message names it, and the remaining 16 lookups never run.
   */
  @NonNull
  public static FragmentVitalCapacityHistoryBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.iv30DayVariation;
      // The variable's declared type fixes the expected class. A view with this id of another
      // class throws ClassCastException here instead of taking the missing-view exit.
      ImageView iv30DayVariation = ViewBindings.findChildViewById(rootView, id);
      if (iv30DayVariation == null) {
        break missingId;
      }

      id = R.id.iv90DayVariation;
      ImageView iv90DayVariation = ViewBindings.findChildViewById(rootView, id);
      if (iv90DayVariation == null) {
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

      id = R.id.tv30DayAvg;
      TextView tv30DayAvg = ViewBindings.findChildViewById(rootView, id);
      if (tv30DayAvg == null) {
        break missingId;
      }

      id = R.id.tv30DayResult;
      TextView tv30DayResult = ViewBindings.findChildViewById(rootView, id);
      if (tv30DayResult == null) {
        break missingId;
      }

      id = R.id.tv30DayStability;
      TextView tv30DayStability = ViewBindings.findChildViewById(rootView, id);
      if (tv30DayStability == null) {
        break missingId;
      }

      id = R.id.tv30DayVariation;
      TextView tv30DayVariation = ViewBindings.findChildViewById(rootView, id);
      if (tv30DayVariation == null) {
        break missingId;
      }

      id = R.id.tv30day;
      TextView tv30day = ViewBindings.findChildViewById(rootView, id);
      if (tv30day == null) {
        break missingId;
      }

      id = R.id.tv90Day;
      TextView tv90Day = ViewBindings.findChildViewById(rootView, id);
      if (tv90Day == null) {
        break missingId;
      }

      id = R.id.tv90DayAvg;
      TextView tv90DayAvg = ViewBindings.findChildViewById(rootView, id);
      if (tv90DayAvg == null) {
        break missingId;
      }

      id = R.id.tv90DayResult;
      TextView tv90DayResult = ViewBindings.findChildViewById(rootView, id);
      if (tv90DayResult == null) {
        break missingId;
      }

      id = R.id.tv90DayStability;
      TextView tv90DayStability = ViewBindings.findChildViewById(rootView, id);
      if (tv90DayStability == null) {
        break missingId;
      }

      id = R.id.tv90DayVariation;
      TextView tv90DayVariation = ViewBindings.findChildViewById(rootView, id);
      if (tv90DayVariation == null) {
        break missingId;
      }

      id = R.id.tvAvgTitle;
      TextView tvAvgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTitle == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tvStabilityTitle;
      TextView tvStabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStabilityTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvVariationTitle;
      TextView tvVariationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVariationTitle == null) {
        break missingId;
      }

      // Looked up as the custom VerticalTextView, so the element with this id must be that class
      // or a subclass.
      id = R.id.tvYTitle;
      VerticalTextView tvYTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle == null) {
        break missingId;
      }

      // The cast of the root runs only after every child lookup has succeeded.
      return new FragmentVitalCapacityHistoryBinding((LinearLayout) rootView, iv30DayVariation,
          iv90DayVariation, lineChart, llChart, tv30DayAvg, tv30DayResult, tv30DayStability,
          tv30DayVariation, tv30day, tv90Day, tv90DayAvg, tv90DayResult, tv90DayStability,
          tv90DayVariation, tvAvgTitle, tvResultTitle, tvStabilityTitle, tvUnit, tvVariationTitle,
          tvYTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it escapes from inflate() as
    // well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
