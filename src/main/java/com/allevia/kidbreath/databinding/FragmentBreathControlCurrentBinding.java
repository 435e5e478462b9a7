/*
 * Holds typed references to the views of the fragment_breath_control_current layout, so callers
 * avoid repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id, stops at the first one that is absent, and otherwise
 * hands every view to the private constructor. getRoot returns the ConstraintLayout that was
 * bound. All fields are final and set once, so a binding stays tied to the single view tree it was
 * created from.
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

public final class FragmentBreathControlCurrentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivCheckDeep;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llTop1;

  @NonNull
  public final LinearLayout llTop2;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvAvgLeft;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvControlLeft;

  @NonNull
  public final TextView tvEffective;

  @NonNull
  public final TextView tvEffectiveLeft;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final VerticalTextView tvYTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentBreathControlCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivCheckDeep, @NonNull LineChart lineChart, @NonNull LinearLayout llChart,
      @NonNull LinearLayout llTop1, @NonNull LinearLayout llTop2, @NonNull TextView tvAvg,
      @NonNull TextView tvAvgLeft, @NonNull TextView tvControl, @NonNull TextView tvControlLeft,
      @NonNull TextView tvEffective, @NonNull TextView tvEffectiveLeft, @NonNull TextView tvUnit,
      @NonNull VerticalTextView tvYTitle) {
    this.rootView = rootView;
    this.ivCheckDeep = ivCheckDeep;
    this.lineChart = lineChart;
    this.llChart = llChart;
    this.llTop1 = llTop1;
    this.llTop2 = llTop2;
    this.tvAvg = tvAvg;
    this.tvAvgLeft = tvAvgLeft;
    this.tvControl = tvControl;
    this.tvControlLeft = tvControlLeft;
    this.tvEffective = tvEffective;
    this.tvEffectiveLeft = tvEffectiveLeft;
    this.tvUnit = tvUnit;
    this.tvYTitle = tvYTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreathControlCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreathControlCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the layout root itself is returned for bind to
    // search; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_breath_control_current, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreathControlCurrentBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; the block ends
    // normally only by returning.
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

      id = R.id.tvAvg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tvAvgLeft;
      TextView tvAvgLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgLeft == null) {
        break missingId;
      }

      id = R.id.tvControl;
      TextView tvControl = ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.tvControlLeft;
      TextView tvControlLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvControlLeft == null) {
        break missingId;
      }

      id = R.id.tvEffective;
      TextView tvEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvEffective == null) {
        break missingId;
      }

      id = R.id.tvEffectiveLeft;
      TextView tvEffectiveLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveLeft == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBreathControlCurrentBinding((ConstraintLayout) rootView, ivCheckDeep,
          lineChart, llChart, llTop1, llTop2, tvAvg, tvAvgLeft, tvControl, tvControlLeft,
          tvEffective, tvEffectiveLeft, tvUnit, tvYTitle);
    }
    // Turns the numeric id into its resource name so the message names the view. Lookups run in
    // field order, so if both tvAvg and tvUnit are absent, only tvAvg is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
