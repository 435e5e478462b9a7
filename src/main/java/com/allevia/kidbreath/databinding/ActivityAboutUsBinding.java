/*
 * Binds the about-us layout to typed references for its sixteen required children. inflate builds
 * the view tree from R.layout.activity_about_us and always routes it through bind, which looks
 * each child up by id in a fixed order and constructs the object only once all are found. After
 * that the instance does not change: every field is final and set once in the private constructor,
 * and the root is reached through getRoot. A missing child ends in a NullPointerException naming
 * it, so callers never receive a partly bound screen.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clBasic;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Held as a plain View, so callers get no widget-specific methods on it without their own cast.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAboutUsLeft;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelpLeft;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyLeft;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBasic, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTitle, @NonNull View dashLine, @NonNull ImageView ivBack,
      @NonNull ImageView ivSet, @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llPrivacy, @NonNull TextView tvAboutUs,
      @NonNull TextView tvAboutUsLeft, @NonNull TextView tvHelp, @NonNull TextView tvHelpLeft,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPrivacy,
      @NonNull TextView tvPrivacyLeft) {
    this.rootView = rootView;
    this.clBasic = clBasic;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.dashLine = dashLine;
    this.ivBack = ivBack;
    this.ivSet = ivSet;
    this.llAboutUs = llAboutUs;
    this.llHelp = llHelp;
    this.llPrivacy = llPrivacy;
    this.tvAboutUs = tvAboutUs;
    this.tvAboutUsLeft = tvAboutUsLeft;
    this.tvHelp = tvHelp;
    this.tvHelpLeft = tvHelpLeft;
    this.tvNameTitle = tvNameTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyLeft = tvPrivacyLeft;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached: no parent, so no container layout params, and nothing is
   * added to a view tree.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the returned
    // view stays the layout's own root; attaching is done by hand below so bind still receives
    // that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // The order of lookups sets which id is reported when several children are missing: only the
    // first one in this sequence is named.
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

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvAboutUsLeft;
      TextView tvAboutUsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsLeft == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvHelpLeft;
      TextView tvHelpLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpLeft == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvPrivacyLeft;
      TextView tvPrivacyLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLeft == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a ConstraintLayout; this is
      // checked only here, after all sixteen children were found.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, clBasic, clContent, clTitle,
          dashLine, ivBack, ivSet, llAboutUs, llHelp, llPrivacy, tvAboutUs, tvAboutUsLeft, tvHelp,
          tvHelpLeft, tvNameTitle, tvPrivacy, tvPrivacyLeft);
    }
    // id still holds the value from the failed step: if every view up to llHelp exists but
    // llPrivacy does not, id is R.id.llPrivacy and getResourceName turns it into a full
    // package:id/llPrivacy name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate need no null check on the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
