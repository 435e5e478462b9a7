/*
 * Inflates or binds the dialog_pout_blow_new_recode layout and keeps typed handles to its six
 * children: five ImageViews and one TextView under a ConstraintLayout root. Each inflate overload
 * hands the new view tree to bind, which looks up every child once and throws on the first absent
 * one, so a returned binding always has all fields set. getRoot gives back the root to place in a
 * dialog or container.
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

public final class DialogPoutBlowNewRecodeBinding implements ViewBinding {
  /**
   * The layout root, private and handed out through getRoot typed as ConstraintLayout.
   */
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
   * Private; bind is the one caller and passes only views it has already found.
   */
  private DialogPoutBlowNewRecodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivCancel, @NonNull ImageView ivPerson,
      @NonNull ImageView ivTitle, @NonNull ImageView ivTitleBg,
      @NonNull TextView tvContentTips) {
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
  public static DialogPoutBlowNewRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPoutBlowNewRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate's return value the layout root; the parent serves only for
    // layout params until addView, which throws NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.dialog_pout_blow_new_recode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPoutBlowNewRecodeBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    // The order below decides which ID is reported: the block exits at the first null result,
    // leaving that child's ID in id.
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

      // Like the others, a view under this ID of a type other than ImageView throws
      // ClassCastException at this assignment.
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

      // All six lookups passed; the ConstraintLayout cast can still throw ClassCastException if
      // the root type differs.
      return new DialogPoutBlowNewRecodeBinding((ConstraintLayout) rootView, ivBg, ivCancel,
          ivPerson, ivTitle, ivTitleBg, tvContentTips);
    }
    // Example: with tvContentTips absent, id holds R.id.tvContentTips and the message ends with a
    // name of the form package:id/tvContentTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
