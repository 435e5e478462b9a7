/*
 * Binds R.layout.activity_blow_balloon to typed fields. These are two ConstraintLayouts, two
 * balloon images, ten numbered indicator image and text pairs, a timer text pair, and three
 * included sub-layouts that get their own binding objects. inflate creates the tree and hands it
 * to bind. bind checks each id in a fixed order and either builds the binding or throws, naming
 * the first missing view. Callers use getRoot for the whole tree and the fields for single views.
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
 * Views of R.layout.activity_blow_balloon: the blow-balloon game. No field is null once bind
 * returns.
 */
public final class ActivityBlowBalloonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clIndicator;

  /**
   * Not a View but the binding of an included layout, built by HeadLayoutBinding.bind from the
   * view with id head; trainsBottom and trainsHead work the same way.
   */
  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final ImageView ivBalloon;

  @NonNull
  public final ImageView ivBalloonPop;

  /**
   * Indicator fields run 1 to 10 for ImageViews and again for TextViews; the layout must supply
   * all twenty or bind throws.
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
   * Binding of the include with id trainsBottom; its own fields reach the views inside that
   * include.
   */
  @NonNull
  public final TrainsBottomLayoutBinding trainsBottom;

  @NonNull
  public final TrainsHeadLayoutBinding trainsHead;

  @NonNull
  public final TextView tvIndicator1;

  @NonNull
  public final TextView tvIndicator10;

  @NonNull
  public final TextView tvIndicator2;

  @NonNull
  public final TextView tvIndicator3;

  @NonNull
  public final TextView tvIndicator4;

  @NonNull
  public final TextView tvIndicator5;

  @NonNull
  public final TextView tvIndicator6;

  @NonNull
  public final TextView tvIndicator7;

  @NonNull
  public final TextView tvIndicator8;

  @NonNull
  public final TextView tvIndicator9;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerTitle;

  /**
   * Private; bind calls it only after all 29 child lookups have succeeded, so each argument is
   * non-null.
   */
  private ActivityBlowBalloonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clIndicator,
      @NonNull HeadLayoutBinding head, @NonNull ImageView ivBalloon,
      @NonNull ImageView ivBalloonPop, @NonNull ImageView ivIndicator1,
      @NonNull ImageView ivIndicator10, @NonNull ImageView ivIndicator2,
      @NonNull ImageView ivIndicator3, @NonNull ImageView ivIndicator4,
      @NonNull ImageView ivIndicator5, @NonNull ImageView ivIndicator6,
      @NonNull ImageView ivIndicator7, @NonNull ImageView ivIndicator8,
      @NonNull ImageView ivIndicator9, @NonNull TrainsBottomLayoutBinding trainsBottom,
      @NonNull TrainsHeadLayoutBinding trainsHead, @NonNull TextView tvIndicator1,
      @NonNull TextView tvIndicator10, @NonNull TextView tvIndicator2,
      @NonNull TextView tvIndicator3, @NonNull TextView tvIndicator4,
      @NonNull TextView tvIndicator5, @NonNull TextView tvIndicator6,
      @NonNull TextView tvIndicator7, @NonNull TextView tvIndicator8,
      @NonNull TextView tvIndicator9, @NonNull TextView tvTimer, @NonNull TextView tvTimerTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clIndicator = clIndicator;
    this.head = head;
    this.ivBalloon = ivBalloon;
    this.ivBalloonPop = ivBalloonPop;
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
    this.tvIndicator1 = tvIndicator1;
    this.tvIndicator10 = tvIndicator10;
    this.tvIndicator2 = tvIndicator2;
    this.tvIndicator3 = tvIndicator3;
    this.tvIndicator4 = tvIndicator4;
    this.tvIndicator5 = tvIndicator5;
    this.tvIndicator6 = tvIndicator6;
    this.tvIndicator7 = tvIndicator7;
    this.tvIndicator8 = tvIndicator8;
    this.tvIndicator9 = tvIndicator9;
    this.tvTimer = tvTimer;
    this.tvTimerTitle = tvTimerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, with the type narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBlowBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not applied until a
    // caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlowBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent only supplies layout params; attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_blow_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlowBalloonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. The order is by
    // name, so indicator 10 follows 1. If ivIndicator10 and ivIndicator2 are both missing, the
    // message names ivIndicator10.
    missingId: {
      // findChildViewById is generic, so a view of another type under this id fails with
      // ClassCastException at this assignment rather than at the null check.
      id = R.id.clContent;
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
      // Fetched as a plain View; the views inside the include are looked up by
      // HeadLayoutBinding.bind on the next step.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so anything HeadLayoutBinding.bind throws
      // leaves this bind first, ahead of any later missing view here.
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.ivBalloon;
      ImageView ivBalloon = ViewBindings.findChildViewById(rootView, id);
      if (ivBalloon == null) {
        break missingId;
      }

      id = R.id.ivBalloonPop;
      ImageView ivBalloonPop = ViewBindings.findChildViewById(rootView, id);
      if (ivBalloonPop == null) {
        break missingId;
      }

      id = R.id.ivIndicator1;
      ImageView ivIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator1 == null) {
        break missingId;
      }

      id = R.id.ivIndicator10;
      // Checked right after ivIndicator1, not after ivIndicator9; tvIndicator10 sits in the same
      // place among the text indicators.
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
      // As with head, an exception from TrainsBottomLayoutBinding.bind ends this bind before
      // trainsHead and the tvIndicator ids are checked.
      TrainsBottomLayoutBinding binding_trainsBottom = TrainsBottomLayoutBinding.bind(trainsBottom);

      id = R.id.trainsHead;
      View trainsHead = ViewBindings.findChildViewById(rootView, id);
      if (trainsHead == null) {
        break missingId;
      }
      // An exception from TrainsHeadLayoutBinding.bind ends this bind before the text indicators
      // and timer views are checked.
      TrainsHeadLayoutBinding binding_trainsHead = TrainsHeadLayoutBinding.bind(trainsHead);

      id = R.id.tvIndicator1;
      TextView tvIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator1 == null) {
        break missingId;
      }

      id = R.id.tvIndicator10;
      TextView tvIndicator10 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator10 == null) {
        break missingId;
      }

      id = R.id.tvIndicator2;
      TextView tvIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator2 == null) {
        break missingId;
      }

      id = R.id.tvIndicator3;
      TextView tvIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator3 == null) {
        break missingId;
      }

      id = R.id.tvIndicator4;
      TextView tvIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator4 == null) {
        break missingId;
      }

      id = R.id.tvIndicator5;
      TextView tvIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator5 == null) {
        break missingId;
      }

      id = R.id.tvIndicator6;
      TextView tvIndicator6 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator6 == null) {
        break missingId;
      }

      id = R.id.tvIndicator7;
      TextView tvIndicator7 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator7 == null) {
        break missingId;
      }

      id = R.id.tvIndicator8;
      TextView tvIndicator8 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator8 == null) {
        break missingId;
      }

      id = R.id.tvIndicator9;
      TextView tvIndicator9 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator9 == null) {
        break missingId;
      }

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

      // Argument order matches the private constructor. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityBlowBalloonBinding((ConstraintLayout) rootView, clContent, clIndicator,
          binding_head, ivBalloon, ivBalloonPop, ivIndicator1, ivIndicator10, ivIndicator2,
          ivIndicator3, ivIndicator4, ivIndicator5, ivIndicator6, ivIndicator7, ivIndicator8,
          ivIndicator9, binding_trainsBottom, binding_trainsHead, tvIndicator1, tvIndicator10,
          tvIndicator2, tvIndicator3, tvIndicator4, tvIndicator5, tvIndicator6, tvIndicator7,
          tvIndicator8, tvIndicator9, tvTimer, tvTimerTitle);
    }
    // Reached only by a break. Example: if only tvTimerTitle is missing, every earlier lookup
    // passes, id is R.id.tvTimerTitle, and the NullPointerException message ends with its
    // package:id/tvTimerTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
