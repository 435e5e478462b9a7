/*
 * Gathers the widgets of the R.layout.activity_forget_pwd tree, whose root is a LinearLayout, into
 * one object with a final, non-null field per looked-up view. Those views are a ConstraintLayout,
 * two EditTexts, an ImageView, a LinearLayout and three TextViews. inflate builds the tree and
 * passes its root to bind. bind checks eight ids in a fixed order and constructs the binding only
 * if all are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class ActivityForgetPwdBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type and bind casts the given root to it.
   * A root of another class throws ClassCastException after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAuthCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller. etAuthCode and etPhone share a type, as do the three
   * TextViews, so swapping them in the call compiles but wires fields to the wrong views.
   */
  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull EditText etAuthCode, @NonNull EditText etPhone, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llContent, @NonNull TextView tvAuthCode, @NonNull TextView tvNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.ivTitle = ivTitle;
    this.llContent = llContent;
    this.tvAuthCode = tvAuthCode;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind gets the layout root rather
    // than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.etAuthCode;
      // Searches only below rootView and returns null when the id is absent. A view of a class
      // that does not fit fails with ClassCastException here.
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvAuthCode;
      TextView tvAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCode == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, cl, etAuthCode, etPhone, ivTitle,
          llContent, tvAuthCode, tvNext, tvTitle);
    }
    // Example: with only tvNext absent, the six lookups before it succeed, id holds R.id.tvNext,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
