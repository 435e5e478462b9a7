/*
 * Resolves the children of R.layout.activity_login, a tree whose root is a LinearLayout, into
 * final typed fields. These are a CheckBox, three EditText inputs, two image views, a nested
 * LinearLayout, a ConstraintLayout and several TextViews. inflate builds the tree and hands it to
 * bind. bind checks fifteen ids in order and builds the instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is kept. This class neither reads nor sets the checked state.
   */
  @NonNull
  public final CheckBox cbPrivacyProtocol;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * The three EditText fields give callers access to the entered text. Nothing in this class reads
   * or checks it.
   */
  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAuthCode;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Resolved by its own id, independently of rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvReadPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeChatLogin;

  /**
   * Private: bind is its only caller, and bind passes only views that were all found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPrivacyProtocol,
      @NonNull ConstraintLayout cl, @NonNull EditText etAuthCode, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull ImageView ivAuthCode, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llContent, @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin,
      @NonNull TextView tvPhoneLogin, @NonNull TextView tvReadPrivacy,
      @NonNull TextView tvRegister, @NonNull TextView tvTitle, @NonNull TextView tvWeChatLogin) {
    this.rootView = rootView;
    this.cbPrivacyProtocol = cbPrivacyProtocol;
    this.cl = cl;
    this.etAuthCode = etAuthCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivAuthCode = ivAuthCode;
    this.ivTitle = ivTitle;
    this.llContent = llContent;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvReadPrivacy = tvReadPrivacy;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
    this.tvWeChatLogin = tvWeChatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: no parent and no attach.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. Attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent. The view is attached before bind runs, so it
    // stays in parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null. If etPassword and tvLogin were both missing, id would hold
    // R.id.etPassword at the break, and only that id would be reported.
    missingId: {
      id = R.id.cbPrivacyProtocol;
      CheckBox cbPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.etAuthCode;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivAuthCode;
      ImageView ivAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthCode == null) {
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

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPhoneLogin;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tvReadPrivacy;
      TextView tvReadPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvReadPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeChatLogin;
      TextView tvWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatLogin == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws a ClassCastException here,
      // after all fifteen children were found.
      return new ActivityLoginBinding((LinearLayout) rootView, cbPrivacyProtocol, cl, etAuthCode,
          etPassword, etPhone, ivAuthCode, ivTitle, llContent, tvForgetPwd, tvLogin, tvPhoneLogin,
          tvReadPrivacy, tvRegister, tvTitle, tvWeChatLogin);
    }
    // Converts the id that caused the break into its package:type/entry name, for example ending
    // in id/tvLogin, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with a
    // missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
