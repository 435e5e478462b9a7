/*
 * Inflates or binds the dialog_pout_blow_finish layout and exposes its six children, five
 * ImageViews and one TextView, as typed final fields. Both inflate overloads end in bind, which
 * searches for each child once in a fixed order, throws at the first absent ID, and otherwise
 * constructs the holder. getRoot returns the ConstraintLayout root for showing or attaching the
 * dialog content.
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

public final class DialogPoutBlowFinishBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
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
   * Private, so an instance exists only after bind has found every child it receives.
   */
  private DialogPoutBlowFinishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCancel, @NonNull ImageView ivPerson, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTitleBg, @NonNull TextView tvContentTips) {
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
  public static DialogPoutBlowFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attachment; the inflated root then has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPoutBlowFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not parent;
    // addView attaches it only when attachToParent is true, and throws NullPointerException if
    // parent is null then.
    View root = inflater.inflate(R.layout.dialog_pout_blow_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPoutBlowFinishBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block; id still holds the ID just tried, and the code
    // after the block reports it.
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

      id = R.id.ivTitleBg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      // Checked last; reaching it means all five ImageViews were found.
      id = R.id.tvContentTips;
      TextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTips == null) {
        break missingId;
      }

      // Casting the root happens only here; a layout whose root is not a ConstraintLayout throws
      // ClassCastException after the lookups pass.
      return new DialogPoutBlowFinishBinding((ConstraintLayout) rootView, ivBg, ivCancel, ivPerson,
          ivTitle, ivTitleBg, tvContentTips);
    }
    // Example: if ivPerson is absent, id remains R.id.ivPerson and the message ends with a name of
    // the form package:id/ivPerson.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
