/*
 * Binds the dialog_blow_balloon_group_new_recode layout, rooted at a ConstraintLayout, to typed
 * references for five images (ivBg, ivCancel, ivPerson, ivTitle, ivTitleBg) and the tvContentTips
 * text. bind resolves the six IDs under the root in field order and constructs the binding only if
 * each one is present; otherwise it throws with the first missing ID's resource name. Both inflate
 * overloads go through bind, so every instance has all six views.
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

public final class DialogBlowBalloonGroupNewRecodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final TextView tvContentTips;

  /**
   * Only reached from bind after every lookup has succeeded, so no argument is null here.
   */
  private DialogBlowBalloonGroupNewRecodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivCancel, @NonNull ImageView ivPerson,
      @NonNull ImageView ivTitle, @NonNull ImageView ivTitleBg, @NonNull TextView tvContentTips) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCancel = ivCancel;
    this.ivPerson = ivPerson;
    this.ivTitle = ivTitle;
    this.ivTitleBg = ivTitleBg;
    this.tvContentTips = tvContentTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlowBalloonGroupNewRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes and leaves the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlowBalloonGroupNewRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root rather than the parent, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.dialog_blow_balloon_group_new_recode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogBlowBalloonGroupNewRecodeBinding.bind(root);
  }

  @NonNull
  public static DialogBlowBalloonGroupNewRecodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // ivTitleBg is checked after ivTitle, so when both are missing the message names ivTitle.
      id = R.id.ivTitleBg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.tvContentTips;
      TextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTips == null) {
        break missingId;
      }

      // The cast needs the root given to bind to be a ConstraintLayout; any other class throws
      // ClassCastException.
      return new DialogBlowBalloonGroupNewRecodeBinding((ConstraintLayout) rootView, ivBg, ivCancel,
          ivPerson, ivTitle, ivTitleBg, tvContentTips);
    }
    // Resolved from the root's resources, the name identifies which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
