/*
 * Collects typed references to the id-bearing views of the breath-control screen. inflate builds
 * the tree from R.layout.activity_breath_control and hands the root to bind, which looks up 28 ids
 * in a fixed order and wraps the included head, trainsBottom and trainsHead layouts in their own
 * bindings. It then either calls the private constructor or throws with the name of the first
 * missing id. The resulting object only holds final references and does no work of its own after
 * construction.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

/**
 * Views of R.layout.activity_breath_control: the breath-control game. No field is null once bind
 * returns.
 */
public final class ActivityBreathControlBinding implements ViewBinding {
  /**
   * Root view as passed to bind, cast to ConstraintLayout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clIndicator;

  /**
   * Wraps the included head sub-layout; its inner views live on this nested binding, not here.
   */
  @NonNull
  public final HeadLayoutBinding head;

  /**
   * One flame image, where the blow-candles screen has seven.
   */
  @NonNull
  public final ImageView ivFlame;

  /**
   * Ten hook images whose fields and constructor arguments run 1, 10, 2 through 9 rather than 1 to
   * 10.
   */
  @NonNull
  public final ImageView ivHook1;

  @NonNull
  public final ImageView ivHook10;

  @NonNull
  public final ImageView ivHook2;

  @NonNull
  public final ImageView ivHook3;

  @NonNull
  public final ImageView ivHook4;

  @NonNull
  public final ImageView ivHook5;

  @NonNull
  public final ImageView ivHook6;

  @NonNull
  public final ImageView ivHook7;

  @NonNull
  public final ImageView ivHook8;

  @NonNull
  public final ImageView ivHook9;

  /**
   * Ten indicator images in the same 1, 10, 2 through 9 order as the hooks; this screen has no
   * matching indicator labels.
   */
  @NonNull
  public final ImageView ivIndicator1;

  @NonNull
  public final ImageView ivIndicator10;

  @NonNull
  public final ImageView ivIndicator2;

  @NonNull
  public final ImageView ivIndicator3;

  @NonNull
  public final ImageView ivIndicator4;

  @NonNull
  public final ImageView ivIndicator5;

  @NonNull
  public final ImageView ivIndicator6;

  @NonNull
  public final ImageView ivIndicator7;

  @NonNull
  public final ImageView ivIndicator8;

  @NonNull
  public final ImageView ivIndicator9;

  /**
   * Included bottom and head sub-layouts, each held as its own binding object rather than as a
   * bare view.
   */
  @NonNull
  public final TrainsBottomLayoutBinding trainsBottom;

  @NonNull
  public final TrainsHeadLayoutBinding trainsHead;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerTitle;

  /**
   * Private, so bind is the only way to get an instance. With 28 view arguments, many of them
   * ImageView, a swapped pair still compiles; the argument order in bind has to match this list
   * exactly.
   */
  private ActivityBreathControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clIndicator,
      @NonNull HeadLayoutBinding head, @NonNull ImageView ivFlame, @NonNull ImageView ivHook1,
      @NonNull ImageView ivHook10, @NonNull ImageView ivHook2, @NonNull ImageView ivHook3,
      @NonNull ImageView ivHook4, @NonNull ImageView ivHook5, @NonNull ImageView ivHook6,
      @NonNull ImageView ivHook7, @NonNull ImageView ivHook8, @NonNull ImageView ivHook9,
      @NonNull ImageView ivIndicator1, @NonNull ImageView ivIndicator10,
      @NonNull ImageView ivIndicator2, @NonNull ImageView ivIndicator3,
      @NonNull ImageView ivIndicator4, @NonNull ImageView ivIndicator5,
      @NonNull ImageView ivIndicator6, @NonNull ImageView ivIndicator7,
      @NonNull ImageView ivIndicator8, @NonNull ImageView ivIndicator9,
      @NonNull TrainsBottomLayoutBinding trainsBottom, @NonNull TrainsHeadLayoutBinding trainsHead,
      @NonNull TextView tvTimer, @NonNull TextView tvTimerTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clIndicator = clIndicator;
    this.head = head;
    this.ivFlame = ivFlame;
    this.ivHook1 = ivHook1;
    this.ivHook10 = ivHook10;
    this.ivHook2 = ivHook2;
    this.ivHook3 = ivHook3;
    this.ivHook4 = ivHook4;
    this.ivHook5 = ivHook5;
    this.ivHook6 = ivHook6;
    this.ivHook7 = ivHook7;
    this.ivHook8 = ivHook8;
    this.ivHook9 = ivHook9;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator10 = ivIndicator10;
    this.ivIndicator2 = ivIndicator2;
    this.ivIndicator3 = ivIndicator3;
    this.ivIndicator4 = ivIndicator4;
    this.ivIndicator5 = ivIndicator5;
    this.ivIndicator6 = ivIndicator6;
    this.ivIndicator7 = ivIndicator7;
    this.ivIndicator8 = ivIndicator8;
    this.ivIndicator9 = ivIndicator9;
    this.trainsBottom = trainsBottom;
    this.trainsHead = trainsHead;
    this.tvTimer = tvTimer;
    this.tvTimerTitle = tvTimerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityBreathControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and attaching is done below with
   * addView. A true attachToParent needs a non-null parent, since parent is dereferenced.
   */
  @NonNull
  public static ActivityBreathControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_breath_control, parent, false);
    // addView runs before bind, so a missing view throws after the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates each required id in a fixed order and stops at the first gap. For example, with
   * ivHook4 absent, the lookups from clContent to ivHook3 pass, the block breaks with id equal to
   * R.id.ivHook4, and the exception names that id. No instance is created unless all 28 lookups
   * succeed.
   */
  @NonNull
  public static ActivityBreathControlBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit: any break goes straight to the throw after it.
    missingId: {
      id = R.id.clContent;
      // The search covers views under rootView but not rootView itself. A null result means the id
      // is absent; a view of a different class under the id raises ClassCastException at this
      // assignment instead.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clIndicator;
      ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clIndicator == null) {
        break missingId;
      }

      id = R.id.head;
      // The include is fetched as a plain View, since only HeadLayoutBinding knows its root type.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Bound only after the null check above, so a missing include is reported here under its own
      // id.
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.ivFlame;
      ImageView ivFlame = ViewBindings.findChildViewById(rootView, id);
      if (ivFlame == null) {
        break missingId;
      }

      id = R.id.ivHook1;
      ImageView ivHook1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHook1 == null) {
        break missingId;
      }

      id = R.id.ivHook10;
      ImageView ivHook10 = ViewBindings.findChildViewById(rootView, id);
      if (ivHook10 == null) {
        break missingId;
      }

      id = R.id.ivHook2;
      ImageView ivHook2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHook2 == null) {
        break missingId;
      }

      id = R.id.ivHook3;
      ImageView ivHook3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHook3 == null) {
        break missingId;
      }

      id = R.id.ivHook4;
      ImageView ivHook4 = ViewBindings.findChildViewById(rootView, id);
      if (ivHook4 == null) {
        break missingId;
      }

      id = R.id.ivHook5;
      ImageView ivHook5 = ViewBindings.findChildViewById(rootView, id);
      if (ivHook5 == null) {
        break missingId;
      }

      id = R.id.ivHook6;
      ImageView ivHook6 = ViewBindings.findChildViewById(rootView, id);
      if (ivHook6 == null) {
        break missingId;
      }

      id = R.id.ivHook7;
      ImageView ivHook7 = ViewBindings.findChildViewById(rootView, id);
      if (ivHook7 == null) {
        break missingId;
      }

      id = R.id.ivHook8;
      ImageView ivHook8 = ViewBindings.findChildViewById(rootView, id);
      if (ivHook8 == null) {
        break missingId;
      }

      id = R.id.ivHook9;
      ImageView ivHook9 = ViewBindings.findChildViewById(rootView, id);
      if (ivHook9 == null) {
        break missingId;
      }

      id = R.id.ivIndicator1;
      ImageView ivIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator1 == null) {
        break missingId;
      }

      id = R.id.ivIndicator10;
      ImageView ivIndicator10 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator10 == null) {
        break missingId;
      }

      id = R.id.ivIndicator2;
      ImageView ivIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator2 == null) {
        break missingId;
      }

      id = R.id.ivIndicator3;
      ImageView ivIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator3 == null) {
        break missingId;
      }

      id = R.id.ivIndicator4;
      ImageView ivIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator4 == null) {
        break missingId;
      }

      id = R.id.ivIndicator5;
      ImageView ivIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator5 == null) {
        break missingId;
      }

      id = R.id.ivIndicator6;
      ImageView ivIndicator6 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator6 == null) {
        break missingId;
      }

      id = R.id.ivIndicator7;
      ImageView ivIndicator7 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator7 == null) {
        break missingId;
      }

      id = R.id.ivIndicator8;
      ImageView ivIndicator8 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator8 == null) {
        break missingId;
      }

      id = R.id.ivIndicator9;
      ImageView ivIndicator9 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator9 == null) {
        break missingId;
      }

      id = R.id.trainsBottom;
      View trainsBottom = ViewBindings.findChildViewById(rootView, id);
      if (trainsBottom == null) {
        break missingId;
      }
      // The trainsBottom include is wrapped the same way once its view is known to exist.
      TrainsBottomLayoutBinding binding_trainsBottom = TrainsBottomLayoutBinding.bind(trainsBottom);

      id = R.id.trainsHead;
      View trainsHead = ViewBindings.findChildViewById(rootView, id);
      if (trainsHead == null) {
        break missingId;
      }
      // trainsHead follows the same pattern and is checked after trainsBottom.
      TrainsHeadLayoutBinding binding_trainsHead = TrainsHeadLayoutBinding.bind(trainsHead);

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTimerTitle;
      TextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTitle == null) {
        break missingId;
      }

      // Reached only with every lookup non-null. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityBreathControlBinding((ConstraintLayout) rootView, clContent, clIndicator,
          binding_head, ivFlame, ivHook1, ivHook10, ivHook2, ivHook3, ivHook4, ivHook5, ivHook6,
          ivHook7, ivHook8, ivHook9, ivIndicator1, ivIndicator10, ivIndicator2, ivIndicator3,
          ivIndicator4, ivIndicator5, ivIndicator6, ivIndicator7, ivIndicator8, ivIndicator9,
          binding_trainsBottom, binding_trainsHead, tvTimer, tvTimerTitle);
    }
    // Converts the last assigned id into its full resource name, so the message shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
