/*
 * Holds typed references to the thirty id-bearing children this binding needs from
 * R.layout.activity_heath_file. These are containers, a dash line, three EditText inputs, image
 * views including a ShapeableImageView, a RecyclerView and many TextViews. Both inflate overloads
 * funnel into bind, which resolves the ids in a fixed order. It builds the instance through the
 * private constructor only once every child has been found. Otherwise it reports the first absent
 * id by resource name in a NullPointerException, so a returned binding never has a child field
 * that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.allevia.kidbreath.R;

public final class ActivityHeathFileBinding implements ViewBinding {
  /**
   * The layout's root. bind casts its argument to ConstraintLayout, so a root of any other type
   * fails with a ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ConstraintLayout containers are looked up by their own ids below the root, the same
   * way as every other child.
   */
  @NonNull
  public final ConstraintLayout clBasic;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRemind;

  /**
   * Typed only as View, so any view class carrying R.id.dashLine satisfies bind.
   */
  @NonNull
  public final View dashLine;

  /**
   * For typed fields such as these EditTexts, a view of the wrong class under the id fails with a
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBasicInfo;

  /**
   * The layout must declare a ShapeableImageView or a subclass under R.id.ivHeadImg for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView ivHeadImg;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llRemind;

  /**
   * Only the reference is stored. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvBasicInfo;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayLeft;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderLeft;

  @NonNull
  public final TextView tvHeightLeft;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLeft;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightLeft;

  /**
   * Private, so instances come only from bind after every lookup has returned a view. It just
   * stores the references.
   */
  private ActivityHeathFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBasic, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clRemind, @NonNull View dashLine, @NonNull EditText etHeight,
      @NonNull EditText etName, @NonNull EditText etWeight, @NonNull ImageView ivBack,
      @NonNull ImageView ivBasicInfo, @NonNull ShapeableImageView ivHeadImg,
      @NonNull ImageView ivRemind, @NonNull ImageView ivSet, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llBasicInfo, @NonNull LinearLayout llRemind,
      @NonNull RecyclerView recycler, @NonNull TextView tvBasicInfo, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayLeft, @NonNull TextView tvGender, @NonNull TextView tvGenderLeft,
      @NonNull TextView tvHeightLeft, @NonNull TextView tvNameLeft, @NonNull TextView tvNameTitle,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneLeft, @NonNull TextView tvRemind,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvWeightLeft) {
    this.rootView = rootView;
    this.clBasic = clBasic;
    this.clContent = clContent;
    this.clRemind = clRemind;
    this.dashLine = dashLine;
    this.etHeight = etHeight;
    this.etName = etName;
    this.etWeight = etWeight;
    this.ivBack = ivBack;
    this.ivBasicInfo = ivBasicInfo;
    this.ivHeadImg = ivHeadImg;
    this.ivRemind = ivRemind;
    this.ivSet = ivSet;
    this.ivTitle = ivTitle;
    this.llBasicInfo = llBasicInfo;
    this.llRemind = llRemind;
    this.recycler = recycler;
    this.tvBasicInfo = tvBasicInfo;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayLeft = tvBirthdayLeft;
    this.tvGender = tvGender;
    this.tvGenderLeft = tvGenderLeft;
    this.tvHeightLeft = tvHeightLeft;
    this.tvNameLeft = tvNameLeft;
    this.tvNameTitle = tvNameTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneLeft = tvPhoneLeft;
    this.tvRemind = tvRemind;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvWeightLeft = tvWeightLeft;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed narrowly so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: no parent and no attach.
   */
  @NonNull
  public static ActivityHeathFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeathFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params fitted to parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.activity_heath_file, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it. The view is
    // added before binding, so if bind then throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, as long as its root is a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityHeathFileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup assigns id before searching, so when a null result breaks out of this block, id
    // still names the missing view.
    missingId: {
      // Lookups run in field order. If the layout lacked both etName and tvSave, bind would stop
      // at etName and report only that one.
      id = R.id.clBasic;
      ConstraintLayout clBasic = ViewBindings.findChildViewById(rootView, id);
      if (clBasic == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clRemind;
      ConstraintLayout clRemind = ViewBindings.findChildViewById(rootView, id);
      if (clRemind == null) {
        break missingId;
      }

      id = R.id.dashLine;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBasicInfo;
      ImageView ivBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicInfo == null) {
        break missingId;
      }

      id = R.id.ivHeadImg;
      ShapeableImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.ivRemind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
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

      id = R.id.llBasicInfo;
      LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.llRemind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvBasicInfo;
      TextView tvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvBirthdayLeft;
      TextView tvBirthdayLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLeft == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderLeft;
      TextView tvGenderLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLeft == null) {
        break missingId;
      }

      id = R.id.tvHeightLeft;
      TextView tvHeightLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightLeft == null) {
        break missingId;
      }

      id = R.id.tvNameLeft;
      TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneLeft;
      TextView tvPhoneLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLeft == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeightLeft;
      TextView tvWeightLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightLeft == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null. The root cast here is the last
      // step that can fail.
      return new ActivityHeathFileBinding((ConstraintLayout) rootView, clBasic, clContent, clRemind,
          dashLine, etHeight, etName, etWeight, ivBack, ivBasicInfo, ivHeadImg, ivRemind, ivSet,
          ivTitle, llBasicInfo, llRemind, recycler, tvBasicInfo, tvBirthday, tvBirthdayLeft,
          tvGender, tvGenderLeft, tvHeightLeft, tvNameLeft, tvNameTitle, tvPhone, tvPhoneLeft,
          tvRemind, tvSave, tvTitle, tvWeightLeft);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing tvSave gives
    // a message ending in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
