/*
 * Binds the fragment_current layout, whose root is a ConstraintLayout, to fields for a Guideline,
 * a LineChart and its LinearLayout, a VerticalTextView and eight TextViews. Both inflate overloads
 * create the tree and delegate to bind. bind resolves each view by id in field order and throws on
 * the first one that is missing before calling the private constructor. getRoot returns the root
 * the binding was built on, which is also stored as noteLineView.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.allevia.kidbreath.R;
import com.allevia.kidbreath.view.VerticalTextView;

public final class FragmentCurrentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although a Guideline only positions other views, it is still required here: bind throws if it
   * is absent.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llChart;

  /**
   * Refers to the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout noteLineView;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvAvgTitle;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxTitle;

  @NonNull
  public final TextView tvStandardDeviation;

  @NonNull
  public final TextView tvStandardDeviationTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final VerticalTextView tvYTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentCurrentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl,
      @NonNull LineChart lineChart, @NonNull LinearLayout llChart,
      @NonNull ConstraintLayout noteLineView, @NonNull TextView tvAvg, @NonNull TextView tvAvgTitle,
      @NonNull TextView tvMax, @NonNull TextView tvMaxTitle, @NonNull TextView tvStandardDeviation,
      @NonNull TextView tvStandardDeviationTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull VerticalTextView tvYTitle) {
    this.rootView = rootView;
    this.gl = gl;
    this.lineChart = lineChart;
    this.llChart = llChart;
    this.noteLineView = noteLineView;
    this.tvAvg = tvAvg;
    this.tvAvgTitle = tvAvgTitle;
    this.tvMax = tvMax;
    this.tvMaxTitle = tvMaxTitle;
    this.tvStandardDeviation = tvStandardDeviation;
    this.tvStandardDeviationTitle = tvStandardDeviationTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvYTitle = tvYTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is returned and can be bound.
    View root = inflater.inflate(R.layout.fragment_current, parent, false);
    if (attachToParent) {
      // Only taken when attaching is requested; parent must then be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it identifies the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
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

      // Sits between lookups but comes from the root by cast, so it never breaks out. A root that
      // is not a ConstraintLayout throws ClassCastException here, before the remaining lookups
      // run.
      ConstraintLayout noteLineView = (ConstraintLayout) rootView;

      id = R.id.tvAvg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tvAvgTitle;
      TextView tvAvgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTitle == null) {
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

      id = R.id.tvStandardDeviation;
      TextView tvStandardDeviation = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDeviation == null) {
        break missingId;
      }

      id = R.id.tvStandardDeviationTitle;
      TextView tvStandardDeviationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDeviationTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvYTitle;
      // Assigned to a VerticalTextView, so the view with this id must be of that type; a plain
      // TextView here fails the cast at runtime instead of reaching the missing-id path.
      VerticalTextView tvYTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle == null) {
        break missingId;
      }

      return new FragmentCurrentBinding((ConstraintLayout) rootView, gl, lineChart, llChart,
          noteLineView, tvAvg, tvAvgTitle, tvMax, tvMaxTitle, tvStandardDeviation,
          tvStandardDeviationTitle, tvTime, tvTimeTitle, tvYTitle);
    }
    // Builds the resource name of the first missing id in lookup order; for example, if tvMax is
    // absent, later views such as tvTime are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
