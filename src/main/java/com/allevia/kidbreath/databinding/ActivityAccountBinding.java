/*
 * Maps the account layout onto fifteen typed view fields. Both inflate overloads funnel into bind,
 * which resolves the children one by one from R.id values and builds the object only after the
 * last lookup succeeds; the constructor just stores what bind found. The shared id local links the
 * lookups to the error path: whichever lookup fails leaves its id there for the exception message.
 * Fields are final and public, so the object is a fixed set of references to the views found at
 * bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clBasic;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed only as View, matching the plain View local that bind assigns it from.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llAccountDelete;

  @NonNull
  public final LinearLayout llAccountLogout;

  @NonNull
  public final LinearLayout llPwdManager;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountDelete;

  @NonNull
  public final TextView tvAccountLeft;

  @NonNull
  public final TextView tvAccountLogout;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPwdManager;

  /**
   * Private and reached only from bind, which has already rejected nulls, so every stored
   * reference is non-null.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBasic, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTitle, @NonNull View dashLine, @NonNull ImageView ivBack,
      @NonNull ImageView ivSet, @NonNull LinearLayout llAccountDelete,
      @NonNull LinearLayout llAccountLogout, @NonNull LinearLayout llPwdManager,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountDelete,
      @NonNull TextView tvAccountLeft, @NonNull TextView tvAccountLogout,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPwdManager) {
    this.rootView = rootView;
    this.clBasic = clBasic;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.dashLine = dashLine;
    this.ivBack = ivBack;
    this.ivSet = ivSet;
    this.llAccountDelete = llAccountDelete;
    this.llAccountLogout = llAccountLogout;
    this.llPwdManager = llPwdManager;
    this.tvAccount = tvAccount;
    this.tvAccountDelete = tvAccountDelete;
    this.tvAccountLeft = tvAccountLeft;
    this.tvAccountLogout = tvAccountLogout;
    this.tvNameTitle = tvNameTitle;
    this.tvPwdManager = tvPwdManager;
  }

  /**
   * Returns the view passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the returned root is not yet in any view tree.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent is dereferenced directly, so a null parent there ends in a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout's root instead of the parent;
    // the parent argument still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // Attaching after inflation keeps the view passed to bind the same in both the attached and
    // detached cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Each step stores the id first and then searches, so a break always leaves id matching the
    // view that was not found.
    missingId: {
      id = R.id.clBasic;
      LinearLayout clBasic = ViewBindings.findChildViewById(rootView, id);
      if (clBasic == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.dashLine;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.llAccountDelete;
      LinearLayout llAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDelete == null) {
        break missingId;
      }

      id = R.id.llAccountLogout;
      LinearLayout llAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (llAccountLogout == null) {
        break missingId;
      }

      id = R.id.llPwdManager;
      LinearLayout llPwdManager = ViewBindings.findChildViewById(rootView, id);
      if (llPwdManager == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountDelete;
      TextView tvAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDelete == null) {
        break missingId;
      }

      id = R.id.tvAccountLeft;
      TextView tvAccountLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLeft == null) {
        break missingId;
      }

      id = R.id.tvAccountLogout;
      TextView tvAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogout == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPwdManager;
      TextView tvPwdManager = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdManager == null) {
        break missingId;
      }

      // The cast is the last check; a layout whose top view is not a ConstraintLayout passes all
      // lookups but fails here with ClassCastException.
      return new ActivityAccountBinding((ConstraintLayout) rootView, clBasic, clContent, clTitle,
          dashLine, ivBack, ivSet, llAccountDelete, llAccountLogout, llPwdManager, tvAccount,
          tvAccountDelete, tvAccountLeft, tvAccountLogout, tvNameTitle, tvPwdManager);
    }
    // If the first eight views are found and llPwdManager is missing, the ninth step breaks with
    // id set to R.id.llPwdManager, and getResourceName gives its full package:id/llPwdManager
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the exception takes the place of the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
