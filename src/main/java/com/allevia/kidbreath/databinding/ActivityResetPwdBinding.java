/*
 * Binds the reset password layout to typed fields for the two password inputs, the title parts and
 * the cancel and confirm texts. Either inflate overload builds the tree from
 * R.layout.activity_reset_pwd and passes it to bind. bind must find all eight child views before
 * the private constructor runs, so a constructed instance never holds a missing view. getRoot
 * returns the LinearLayout root for use as the screen's content.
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

public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and reached only from bind, once every lookup has returned a view.
   * It only stores the references.
   */
  private ActivityResetPwdBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull EditText etConfirmPwd, @NonNull EditText etPassword, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.etConfirmPwd = etConfirmPwd;
    this.etPassword = etPassword;
    this.ivTitle = ivTitle;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view, and attaching happens below
    // only on request. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Suppose cl, etConfirmPwd and etPassword are present but ivTitle is absent. Then id is
    // R.id.ivTitle when the break fires, and llContent, tvCancel, tvConfirm and tvTitle are not
    // looked up.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.etConfirmPwd;
      EditText etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only after all eight views are found. The cast throws ClassCastException
      // unless the root is a LinearLayout.
      return new ActivityResetPwdBinding((LinearLayout) rootView, cl, etConfirmPwd, etPassword,
          ivTitle, llContent, tvCancel, tvConfirm, tvTitle);
    }
    // Maps the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a partial binding, so callers never see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
