/*
 * Builds a typed holder for the fragment_flute_history layout: four ImageViews, four LinearLayout
 * children, a set of TextViews, plus the root. inflate turns the layout resource into views and
 * hands the root to bind; bind is also public for callers that already have the view tree. bind
 * checks each required id in declaration order and throws NullPointerException with the resource
 * name of the first one it cannot find, so a returned binding never holds a null field.
 * noteLineView is not looked up but is the root itself, the same object getRoot returns.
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

import com.allevia.kidbreath.R;

/**
 * The private constructor means bind is the only way in; the class adds no behavior beyond holding
 * references, so any text or image updates are the caller's job.
 */
public final class FragmentFluteHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; refers to the same view as noteLineView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBreathControlRateTrend;

  @NonNull
  public final ImageView ivLongestTrend;

  @NonNull
  public final ImageView ivPlayAccuracyTrend;

  @NonNull
  public final ImageView ivTotalTrend;

  /**
   * One of four LinearLayout children looked up by id; unlike noteLineView, none of them is the
   * root.
   */
  @NonNull
  public final LinearLayout llBreathControlStarts;

  @NonNull
  public final LinearLayout llLongestStarts;

  @NonNull
  public final LinearLayout llPlayAccuracyStarts;

  @NonNull
  public final LinearLayout llTotalStarts;

  /**
   * Filled with the root cast to LinearLayout rather than with a child found by id, so it is an
   * alias for getRoot's result.
   */
  @NonNull
  public final LinearLayout noteLineView;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvBreathControlAvg;

  @NonNull
  public final TextView tvBreathControlRate;

  @NonNull
  public final TextView tvBreathControlRateBest;

  @NonNull
  public final TextView tvBreathControlRateTrend;

  @NonNull
  public final TextView tvLongest;

  @NonNull
  public final TextView tvLongestAvg;

  @NonNull
  public final TextView tvLongestBest;

  @NonNull
  public final TextView tvLongestTrend;

  @NonNull
  public final TextView tvMetrics;

  @NonNull
  public final TextView tvPlayAccuracyAvg;

  @NonNull
  public final TextView tvPlayAccuracyBest;

  @NonNull
  public final TextView tvPlayAccuracyTrend;

  @NonNull
  public final TextView tvPlayingAccuracy;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAvg;

  @NonNull
  public final TextView tvTotalBest;

  @NonNull
  public final TextView tvTotalTrend;

  @NonNull
  public final TextView tvTrend;

  private FragmentFluteHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBreathControlRateTrend, @NonNull ImageView ivLongestTrend,
      @NonNull ImageView ivPlayAccuracyTrend, @NonNull ImageView ivTotalTrend,
      @NonNull LinearLayout llBreathControlStarts, @NonNull LinearLayout llLongestStarts,
      @NonNull LinearLayout llPlayAccuracyStarts, @NonNull LinearLayout llTotalStarts,
      @NonNull LinearLayout noteLineView, @NonNull TextView tvAvg, @NonNull TextView tvBest,
      @NonNull TextView tvBreathControlAvg, @NonNull TextView tvBreathControlRate,
      @NonNull TextView tvBreathControlRateBest, @NonNull TextView tvBreathControlRateTrend,
      @NonNull TextView tvLongest, @NonNull TextView tvLongestAvg, @NonNull TextView tvLongestBest,
      @NonNull TextView tvLongestTrend, @NonNull TextView tvMetrics,
      @NonNull TextView tvPlayAccuracyAvg, @NonNull TextView tvPlayAccuracyBest,
      @NonNull TextView tvPlayAccuracyTrend, @NonNull TextView tvPlayingAccuracy,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalAvg, @NonNull TextView tvTotalBest,
      @NonNull TextView tvTotalTrend, @NonNull TextView tvTrend) {
    this.rootView = rootView;
    this.ivBreathControlRateTrend = ivBreathControlRateTrend;
    this.ivLongestTrend = ivLongestTrend;
    this.ivPlayAccuracyTrend = ivPlayAccuracyTrend;
    this.ivTotalTrend = ivTotalTrend;
    this.llBreathControlStarts = llBreathControlStarts;
    this.llLongestStarts = llLongestStarts;
    this.llPlayAccuracyStarts = llPlayAccuracyStarts;
    this.llTotalStarts = llTotalStarts;
    this.noteLineView = noteLineView;
    this.tvAvg = tvAvg;
    this.tvBest = tvBest;
    this.tvBreathControlAvg = tvBreathControlAvg;
    this.tvBreathControlRate = tvBreathControlRate;
    this.tvBreathControlRateBest = tvBreathControlRateBest;
    this.tvBreathControlRateTrend = tvBreathControlRateTrend;
    this.tvLongest = tvLongest;
    this.tvLongestAvg = tvLongestAvg;
    this.tvLongestBest = tvLongestBest;
    this.tvLongestTrend = tvLongestTrend;
    this.tvMetrics = tvMetrics;
    this.tvPlayAccuracyAvg = tvPlayAccuracyAvg;
    this.tvPlayAccuracyBest = tvPlayAccuracyBest;
    this.tvPlayAccuracyTrend = tvPlayAccuracyTrend;
    this.tvPlayingAccuracy = tvPlayingAccuracy;
    this.tvTotal = tvTotal;
    this.tvTotalAvg = tvTotalAvg;
    this.tvTotalBest = tvTotalBest;
    this.tvTotalTrend = tvTotalTrend;
    this.tvTrend = tvTrend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFluteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no container: nothing to attach to and no parent LayoutParams
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFluteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing the parent
    // still lets the inflater apply its layout parameters to the root, and the explicit addView
    // below does the attaching. With attachToParent true and parent null, that addView call throws
    // NullPointerException, so a parent is required whenever attaching is requested.
    View root = inflater.inflate(R.layout.fragment_flute_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same checks as an externally supplied view, so inflating a
    // layout that lacks a required id throws here.
    return bind(root);
  }

  @NonNull
  public static FragmentFluteHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block by break with id set to the failing resource, skipping
    // the return; falling out of the block is the only way to reach the throw.
    missingId: {
      id = R.id.ivBreathControlRateTrend;
      // findChildViewById walks the root's children and searches within each, so the root's own id
      // is never matched; it returns null when no descendant has the id.
      ImageView ivBreathControlRateTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivBreathControlRateTrend == null) {
        break missingId;
      }

      id = R.id.ivLongestTrend;
      ImageView ivLongestTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivLongestTrend == null) {
        break missingId;
      }

      id = R.id.ivPlayAccuracyTrend;
      ImageView ivPlayAccuracyTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAccuracyTrend == null) {
        break missingId;
      }

      id = R.id.ivTotalTrend;
      ImageView ivTotalTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalTrend == null) {
        break missingId;
      }

      id = R.id.llBreathControlStarts;
      LinearLayout llBreathControlStarts = ViewBindings.findChildViewById(rootView, id);
      if (llBreathControlStarts == null) {
        break missingId;
      }

      id = R.id.llLongestStarts;
      LinearLayout llLongestStarts = ViewBindings.findChildViewById(rootView, id);
      if (llLongestStarts == null) {
        break missingId;
      }

      id = R.id.llPlayAccuracyStarts;
      LinearLayout llPlayAccuracyStarts = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAccuracyStarts == null) {
        break missingId;
      }

      id = R.id.llTotalStarts;
      LinearLayout llTotalStarts = ViewBindings.findChildViewById(rootView, id);
      if (llTotalStarts == null) {
        break missingId;
      }

      // The root cannot be found through a child search, so it is cast here. A root that is not a
      // LinearLayout makes this throw ClassCastException, but only after the eight lookups above
      // succeed, since a missing one breaks out first.
      LinearLayout noteLineView = (LinearLayout) rootView;

      // Checks run in the order the fields are declared, so with several views absent the message
      // names only the earliest: missing both tvAvg and tvTrend reports tvAvg, and tvTrend is
      // never tried.
      id = R.id.tvAvg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tvBest;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tvBreathControlAvg;
      TextView tvBreathControlAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathControlAvg == null) {
        break missingId;
      }

      id = R.id.tvBreathControlRate;
      TextView tvBreathControlRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathControlRate == null) {
        break missingId;
      }

      id = R.id.tvBreathControlRateBest;
      TextView tvBreathControlRateBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathControlRateBest == null) {
        break missingId;
      }

      id = R.id.tvBreathControlRateTrend;
      TextView tvBreathControlRateTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathControlRateTrend == null) {
        break missingId;
      }

      id = R.id.tvLongest;
      TextView tvLongest = ViewBindings.findChildViewById(rootView, id);
      if (tvLongest == null) {
        break missingId;
      }

      id = R.id.tvLongestAvg;
      TextView tvLongestAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestAvg == null) {
        break missingId;
      }

      id = R.id.tvLongestBest;
      TextView tvLongestBest = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestBest == null) {
        break missingId;
      }

      id = R.id.tvLongestTrend;
      TextView tvLongestTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestTrend == null) {
        break missingId;
      }

      id = R.id.tvMetrics;
      TextView tvMetrics = ViewBindings.findChildViewById(rootView, id);
      if (tvMetrics == null) {
        break missingId;
      }

      id = R.id.tvPlayAccuracyAvg;
      TextView tvPlayAccuracyAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAccuracyAvg == null) {
        break missingId;
      }

      id = R.id.tvPlayAccuracyBest;
      TextView tvPlayAccuracyBest = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAccuracyBest == null) {
        break missingId;
      }

      id = R.id.tvPlayAccuracyTrend;
      TextView tvPlayAccuracyTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAccuracyTrend == null) {
        break missingId;
      }

      id = R.id.tvPlayingAccuracy;
      TextView tvPlayingAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingAccuracy == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalAvg;
      TextView tvTotalAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAvg == null) {
        break missingId;
      }

      id = R.id.tvTotalBest;
      TextView tvTotalBest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBest == null) {
        break missingId;
      }

      id = R.id.tvTotalTrend;
      TextView tvTotalTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrend == null) {
        break missingId;
      }

      id = R.id.tvTrend;
      TextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      // The root is cast once more for the rootView parameter, giving the binding two fields that
      // point at one view.
      return new FragmentFluteHistoryBinding((LinearLayout) rootView, ivBreathControlRateTrend,
          ivLongestTrend, ivPlayAccuracyTrend, ivTotalTrend, llBreathControlStarts,
          llLongestStarts, llPlayAccuracyStarts, llTotalStarts, noteLineView, tvAvg, tvBest,
          tvBreathControlAvg, tvBreathControlRate, tvBreathControlRateBest,
          tvBreathControlRateTrend, tvLongest, tvLongestAvg, tvLongestBest, tvLongestTrend,
          tvMetrics, tvPlayAccuracyAvg, tvPlayAccuracyBest, tvPlayAccuracyTrend, tvPlayingAccuracy,
          tvTotal, tvTotalAvg, tvTotalBest, tvTotalTrend, tvTrend);
    }
    // getResourceName returns package:type/entry. A missing tvTrend gives "Missing required view
    // with ID: com.allevia.kidbreath:id/tvTrend".
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is unchecked, so inflate and bind declare nothing, and a layout
    // mismatch surfaces at the first call that binds the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
