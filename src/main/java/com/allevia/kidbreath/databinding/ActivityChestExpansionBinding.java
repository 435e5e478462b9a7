/*
 * Binds the chest-expansion screen's views: inflate builds R.layout.activity_chest_expansion and
 * passes the root to bind. bind looks up the included head and trainsHead layouts and four text
 * views, then builds the binding or throws naming the first missing id. This screen has no
 * trainsBottom, indicator or timer views.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

/**
 * Views of R.layout.activity_chest_expansion: the chest-expansion exercise. No field is null once
 * bind returns.
 */
public final class ActivityChestExpansionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadLayoutBinding head;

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
   * Private; bind passes the six looked-up parts in this order, and the four TextView arguments
   * could be swapped without a compile error.
   */
  private ActivityChestExpansionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadLayoutBinding head, @NonNull TrainsHeadLayoutBinding trainsHead,
      @NonNull TextView tvStart, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.head = head;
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

  @NonNull
  public static ActivityChestExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate passes parent only for layout params and attaches through addView; attachToParent true
   * with a null parent fails on that call.
   */
  @NonNull
  public static ActivityChestExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chest_expansion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in order: head, trainsHead, tvStart, then tvStep1 to tvStep3. If tvStep2 is
   * missing, id is R.id.tvStep2 at the throw, and the message ends in that id's resource name.
   */
  @NonNull
  public static ActivityChestExpansionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The nested binding is created only once the included view is known to exist.
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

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

      // The root is cast to ConstraintLayout, so a layout whose root is of another class throws
      // ClassCastException here.
      return new ActivityChestExpansionBinding((ConstraintLayout) rootView, binding_head,
          binding_trainsHead, tvStart, tvStep1, tvStep2, tvStep3);
    }
    // The missing id is reported by resource name, not by number, in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
