/*
 * Binds the abdominal-breath layout to typed view references: inflate creates the view tree and
 * hands it to bind, which finds ten required children by id, wraps two of them in nested binding
 * objects, and passes everything to a private constructor. Callers read the public fields after
 * either entry point returns. A missing child ends binding with an exception rather than a partly
 * filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class ActivityAbdominalBreathBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view under R.id.head, not the raw view.
   */
  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final ImageView ivPerson1;

  @NonNull
  public final ImageView ivPerson2;

  @NonNull
  public final ImageView ivPerson3;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TrainsHeadLayoutBinding trainsHead;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  /**
   * Private, so bind is the only path that builds an instance, and each argument it passes has
   * already passed a null check.
   */
  private ActivityAbdominalBreathBinding(@NonNull ConstraintLayout rootView, @NonNull HeadLayoutBinding head,
      @NonNull ImageView ivPerson1, @NonNull ImageView ivPerson2, @NonNull ImageView ivPerson3,
      @NonNull LinearLayout llTitle, @NonNull TrainsHeadLayoutBinding trainsHead,
      @NonNull TextView tvStart, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.head = head;
    this.ivPerson1 = ivPerson1;
    this.ivPerson2 = ivPerson2;
    this.ivPerson3 = ivPerson3;
    this.llTitle = llTitle;
    this.trainsHead = trainsHead;
    this.tvStart = tvStart;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to any view tree.
   */
  @NonNull
  public static ActivityAbdominalBreathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityAbdominalBreathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; the parent is passed so its layout params apply to
    // the root, and the addView below does the attaching, which keeps the returned view equal to
    // the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_abdominal_breath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbdominalBreathBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the next lookup runs.
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.ivPerson1;
      ImageView ivPerson1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson1 == null) {
        break missingId;
      }

      id = R.id.ivPerson2;
      ImageView ivPerson2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson2 == null) {
        break missingId;
      }

      id = R.id.ivPerson3;
      ImageView ivPerson3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson3 == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.trainsHead;
      View trainsHead = ViewBindings.findChildViewById(rootView, id);
      if (trainsHead == null) {
        break missingId;
      }
      TrainsHeadLayoutBinding binding_trainsHead = TrainsHeadLayoutBinding.bind(trainsHead);

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type gives a
      // ClassCastException here, after all ten lookups succeeded.
      return new ActivityAbdominalBreathBinding((ConstraintLayout) rootView, binding_head,
          ivPerson1, ivPerson2, ivPerson3, llTitle, binding_trainsHead, tvStart, tvStep1, tvStep2,
          tvStep3);
    }
    // Reached only through a break, so id holds the failing lookup: if head and ivPerson1 are
    // found but ivPerson2 is not, id is R.id.ivPerson2, no later lookup runs, and the message
    // names that entry in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
