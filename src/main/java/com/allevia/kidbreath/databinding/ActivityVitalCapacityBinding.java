/*
 * Binds the vital capacity test screen: a ConstraintLayout root with an indicator group, a main
 * LinearLayout, six text views, a WaveView and three sub-layouts. Both inflate overloads hand the
 * new tree to bind, which checks twelve IDs in a fixed order and throws on the first one missing.
 * Each sub-layout is wrapped in its own binding class as soon as it is found. As a result, the
 * head, trainsHead and trainsBottom fields give nested access rather than raw views.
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

import com.allevia.kidbreath.R;
import com.allevia.kidbreath.view.WaveView;

/**
 * Views of R.layout.activity_vital_capacity: the vital capacity test. No field is null once bind
 * returns.
 */
public final class ActivityVitalCapacityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIndicator;

  /**
   * A nested binding, not a view; reach the children of the sub-layout found under id head through
   * its own fields.
   */
  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TrainsBottomLayoutBinding trainsBottom;

  @NonNull
  public final TrainsHeadLayoutBinding trainsHead;

  @NonNull
  public final TextView tvFinal;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimes;

  /**
   * Declared with its concrete WaveView type so callers can use that class's own methods without a
   * cast.
   */
  @NonNull
  public final WaveView wgv;

  private ActivityVitalCapacityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndicator, @NonNull HeadLayoutBinding head,
      @NonNull LinearLayout llMain, @NonNull TrainsBottomLayoutBinding trainsBottom,
      @NonNull TrainsHeadLayoutBinding trainsHead, @NonNull TextView tvFinal,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvThird,
      @NonNull TextView tvTime, @NonNull TextView tvTimes, @NonNull WaveView wgv) {
    this.rootView = rootView;
    this.clIndicator = clIndicator;
    this.head = head;
    this.llMain = llMain;
    this.trainsBottom = trainsBottom;
    this.trainsHead = trainsHead;
    this.tvFinal = tvFinal;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvTime = tvTime;
    this.tvTimes = tvTimes;
    this.wgv = wgv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVitalCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVitalCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root. The optional addView
    // afterwards needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_vital_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVitalCapacityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clIndicator, head, llMain, trainsBottom, trainsHead, then the text views and
    // wgv. id tracks the current lookup, so the error names the first missing view.
    missingId: {
      id = R.id.clIndicator;
      ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clIndicator == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The sub-layout is bound right after its root is found, before the remaining lookups. Any
      // exception from HeadLayoutBinding.bind passes out of this method unchanged, not through the
      // missing-ID path.
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.trainsBottom;
      View trainsBottom = ViewBindings.findChildViewById(rootView, id);
      if (trainsBottom == null) {
        break missingId;
      }
      // Same pattern as head: the raw view is used only to build the nested binding, and the
      // constructor receives that binding.
      TrainsBottomLayoutBinding binding_trainsBottom = TrainsBottomLayoutBinding.bind(trainsBottom);

      id = R.id.trainsHead;
      View trainsHead = ViewBindings.findChildViewById(rootView, id);
      if (trainsHead == null) {
        break missingId;
      }
      TrainsHeadLayoutBinding binding_trainsHead = TrainsHeadLayoutBinding.bind(trainsHead);

      id = R.id.tvFinal;
      TextView tvFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvFinal == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.wgv;
      // A view under wgv that is not a WaveView throws ClassCastException here, because
      // findChildViewById casts to the inferred type.
      WaveView wgv = ViewBindings.findChildViewById(rootView, id);
      if (wgv == null) {
        break missingId;
      }

      // Passes the nested bindings, not the sub-layout views, into the constructor. The root cast
      // fails with ClassCastException on any other root type.
      return new ActivityVitalCapacityBinding((ConstraintLayout) rootView, clIndicator,
          binding_head, llMain, binding_trainsBottom, binding_trainsHead, tvFinal, tvFirst,
          tvSecond, tvThird, tvTime, tvTimes, wgv);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
