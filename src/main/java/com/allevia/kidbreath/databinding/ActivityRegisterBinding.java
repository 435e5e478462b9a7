/*
 * Binds the register screen's layout to typed fields, so callers reach its check box, text inputs,
 * title parts and action texts without doing their own id lookups. Either inflate overload builds
 * the view tree from R.layout.activity_register and hands it to bind. bind looks up every required
 * view under the root and calls the private constructor only after all of them are found. bind can
 * also be called directly on a tree that was inflated elsewhere. The instance holds final
 * references that do not change, and getRoot returns the LinearLayout root that a screen sets as
 * its content.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, as ViewBinding requires. Its type must
   * match the layout's root element, or the cast in bind fails.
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
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAuthCode;

  @NonNull
  public final TextView tvReadPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument was found. The constructor only stores the references.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrivacyProtocol, @NonNull ConstraintLayout cl,
      @NonNull EditText etAuthCode, @NonNull EditText etConfirmPwd, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull ImageView ivTitle, @NonNull LinearLayout llContent,
      @NonNull TextView tvAuthCode, @NonNull TextView tvReadPrivacy, @NonNull TextView tvRegister,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbPrivacyProtocol = cbPrivacyProtocol;
    this.cl = cl;
    this.etAuthCode = etAuthCode;
    this.etConfirmPwd = etConfirmPwd;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivTitle = ivTitle;
    this.llContent = llContent;
    this.tvAuthCode = tvAuthCode;
    this.tvReadPrivacy = tvReadPrivacy;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is returned detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params suited to the
    // parent without adding the view. Attaching is then done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. For
    // example, if cbPrivacyProtocol and cl are found but etAuthCode is not, id is R.id.etAuthCode
    // at the throw, and no later views are looked up. The order of these lookups decides which id
    // is reported when several views are missing.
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

      // This line is reached only when all twelve lookups succeed. The cast throws
      // ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, cbPrivacyProtocol, cl, etAuthCode,
          etConfirmPwd, etPassword, etPhone, ivTitle, llContent, tvAuthCode, tvReadPrivacy,
          tvRegister, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
