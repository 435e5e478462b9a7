/*
 * Gives typed access to the views of the account-no-exist dialog layout: a cancel image, cancel
 * and confirm texts, and a tips text, all under a LinearLayout root. Both inflate overloads end in
 * bind, which resolves the four IDs in order and either builds the binding or throws with the name
 * of the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

/**
 * Only bind constructs it, so any instance held by a caller has all four views present.
 */
public final class DialogAccountNoExistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  private DialogAccountNoExistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountNoExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountNoExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself, which is what bind needs.
    // The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_account_no_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogAccountNoExistBinding.bind(root);
  }

  @NonNull
  public static DialogAccountNoExistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups search under the given root, so each ID must belong to one of its descendants. For
      // example, if tvConfirm is missing, tvTips is never checked.
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogAccountNoExistBinding((LinearLayout) rootView, ivCancel, tvCancel, tvConfirm,
          tvTips);
    }
    // The resource name, not the int ID, goes into the message so the failing view can be
    // identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
