/*
 * Wraps the views of R.layout.activity_base_info in typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child id and either returns a binding holding all
 * of them or throws. Callers reach the tree through getRoot and the public final fields. Nothing
 * here changes a view after construction, so one instance stays valid for as long as its views do.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of R.layout.activity_base_info: the basic information form. No field is null once bind
 * returns.
 */
public final class ActivityBaseInfoBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivHeadImg;

  @NonNull
  public final ImageView ivSet;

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
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightLeft;

  /**
   * Private, so instances come only from bind after every view below has been found; the arguments
   * go straight into the fields with no further checks.
   */
  private ActivityBaseInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etHeight,
      @NonNull EditText etName, @NonNull EditText etWeight, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivHeadImg, @NonNull ImageView ivSet, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayLeft, @NonNull TextView tvGender, @NonNull TextView tvGenderLeft,
      @NonNull TextView tvHeightLeft, @NonNull TextView tvNameLeft, @NonNull TextView tvNameTitle,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneLeft, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvWeightLeft) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etName = etName;
    this.etWeight = etWeight;
    this.ivBack = ivBack;
    this.ivHeadImg = ivHeadImg;
    this.ivSet = ivSet;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayLeft = tvBirthdayLeft;
    this.tvGender = tvGender;
    this.tvGenderLeft = tvGenderLeft;
    this.tvHeightLeft = tvHeightLeft;
    this.tvNameLeft = tvNameLeft;
    this.tvNameTitle = tvNameTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneLeft = tvPhoneLeft;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvWeightLeft = tvWeightLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind was given, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent only supplies layout params
    // and addView does the attaching. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id naming the
    // first missing view in this order. Only a pass that finds every view reaches the return.
    missingId: {
      id = R.id.etHeight;
      // ViewBindings.findChildViewById searches below rootView for the id; a null result means the
      // inflated layout has no such view.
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

      id = R.id.ivHeadImg;
      ShapeableImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityBaseInfoBinding((ConstraintLayout) rootView, etHeight, etName, etWeight,
          ivBack, ivHeadImg, ivSet, tvBirthday, tvBirthdayLeft, tvGender, tvGenderLeft,
          tvHeightLeft, tvNameLeft, tvNameTitle, tvPhone, tvPhoneLeft, tvSave, tvTitle,
          tvWeightLeft);
    }
    // Example: if etName is missing, id is R.id.etName at the break, getResourceName gives a name
    // of the form package:id/etName, and the message ends with it. If both etName and tvPhone are
    // missing, only etName is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
