/*
 * Binds the activity_phone_login layout's fourteen child views to typed fields. They are a
 * CheckBox, a ConstraintLayout, two EditTexts, an ImageView, a LinearLayout and eight TextViews.
 * The inflate overloads build the tree and hand the root to bind. bind looks up each child by id
 * in a fixed order and passes them to the private constructor only when all fourteen are found.
 * getRoot returns the root typed as a LinearLayout.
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

public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrivacyProtocol;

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
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvReadPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameLogin;

  @NonNull
  public final TextView tvWeChatLogin;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have returned non-null
   * views.
   */
  private ActivityPhoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrivacyProtocol, @NonNull ConstraintLayout cl,
      @NonNull EditText etAuthCode, @NonNull EditText etPhone, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llContent, @NonNull TextView tvAuthCode, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvLogin, @NonNull TextView tvReadPrivacy, @NonNull TextView tvRegister,
      @NonNull TextView tvTitle, @NonNull TextView tvUsernameLogin, @NonNull TextView tvWeChatLogin) {
    this.rootView = rootView;
    this.cbPrivacyProtocol = cbPrivacyProtocol;
    this.cl = cl;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.ivTitle = ivTitle;
    this.llContent = llContent;
    this.tvAuthCode = tvAuthCode;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvReadPrivacy = tvReadPrivacy;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
    this.tvUsernameLogin = tvUsernameLogin;
    this.tvWeChatLogin = tvWeChatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attach: the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given; the parent only supplies layout
    // params. Attaching is done by addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was attached, so getRoot on the result is the view
    // just added.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in field order, starting with cbPrivacyProtocol. With both etPhone and tvLogin
    // absent, the message names etPhone, and tvLogin is checked only once etPhone is found.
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

      id = R.id.tvUsernameLogin;
      TextView tvUsernameLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLogin == null) {
        break missingId;
      }

      id = R.id.tvWeChatLogin;
      TextView tvWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatLogin == null) {
        break missingId;
      }

      // The root's type is first checked at this cast: a root that is not a LinearLayout passes
      // all fourteen lookups and then throws ClassCastException.
      return new ActivityPhoneLoginBinding((LinearLayout) rootView, cbPrivacyProtocol, cl,
          etAuthCode, etPhone, ivTitle, llContent, tvAuthCode, tvForgetPwd, tvLogin, tvReadPrivacy,
          tvRegister, tvTitle, tvUsernameLogin, tvWeChatLogin);
    }
    // Reached only through a break, so id holds the failing lookup's id. If tvWeChatLogin, the
    // last one checked, is absent, the message ends in id/tvWeChatLogin. getResourceName throws
    // Resources.NotFoundException if these resources lack the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException even though nothing was dereferenced, so callers that
    // catch only other exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
