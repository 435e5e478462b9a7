/*
 * Inflates or wraps the dialog_non_medical_devices layout and holds typed references to its seven
 * child views, so callers skip repeated ID lookups. Both inflate overloads end in bind, which
 * resolves every child once and builds the immutable holder; getRoot then hands back the
 * ConstraintLayout to show or attach. bind succeeds as a whole or not at all: one missing child
 * aborts with an exception, and no partly filled binding is ever returned.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class DialogNonMedicalDevicesBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNoRemind;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the one place an instance is made, after it has found every argument.
   */
  private DialogNonMedicalDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNoRemind, @NonNull ImageView ivBg, @NonNull ImageView ivCancel,
      @NonNull ImageView ivPerson, @NonNull ImageView ivTitle, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbNoRemind = cbNoRemind;
    this.ivBg = ivBg;
    this.ivCancel = ivCancel;
    this.ivPerson = ivPerson;
    this.ivTitle = ivTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNonMedicalDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNonMedicalDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, while
    // the parent still supplies layout params; attaching happens separately below. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_non_medical_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNonMedicalDevicesBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.cbNoRemind;
      CheckBox cbNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbNoRemind == null) {
        break missingId;
      }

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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogNonMedicalDevicesBinding((ConstraintLayout) rootView, cbNoRemind, ivBg,
          ivCancel, ivPerson, ivTitle, tvContent, tvTitle);
    }
    // For example, if ivCancel is absent, the break leaves id at R.id.ivCancel and the message
    // ends with a name of the form package:id/ivCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
