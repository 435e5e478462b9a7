/*
 * Binds the head_layout view tree, a ConstraintLayout root with six ImageViews and one TextView
 * held as final public fields. The inflate overloads inflate the layout and delegate to bind,
 * which looks up each child by ID in a fixed order and either returns a fully populated binding or
 * throws naming the first absent view.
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

public final class HeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBleNo;

  @NonNull
  public final ImageView ivBleYes;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvTitle;

  private HeadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBattery, @NonNull ImageView ivBleNo, @NonNull ImageView ivBleYes,
      @NonNull ImageView ivSet, @NonNull ImageView ivTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivBleNo = ivBleNo;
    this.ivBleYes = ivBleYes;
    this.ivSet = ivSet;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachToParent is applied by hand after
    // inflation so root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.head_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so on failure the thrown message names that ID;
    // later views are not searched once one is missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches the root's children, not the root itself, so an ID set on the
      // root layout would not be found.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivBleNo;
      ImageView ivBleNo = ViewBindings.findChildViewById(rootView, id);
      if (ivBleNo == null) {
        break missingId;
      }

      id = R.id.ivBleYes;
      ImageView ivBleYes = ViewBindings.findChildViewById(rootView, id);
      if (ivBleYes == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both ivBleNo and ivBleYes are required, so the layout must contain both at once; the cast
      // fails for any non-ConstraintLayout root.
      return new HeadLayoutBinding((ConstraintLayout) rootView, ivBack, ivBattery, ivBleNo,
          ivBleYes, ivSet, ivTitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, e.g. a missing tvTitle yields a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
