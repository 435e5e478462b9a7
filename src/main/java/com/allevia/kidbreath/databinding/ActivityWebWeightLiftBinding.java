/*
 * Binds the web games screen: a ConstraintLayout root holding the ivBack, ivSet and ivBattery
 * images, the ivBleNo and ivBleYes images, a bar LinearLayout, a FrameLayout and a text view.
 * inflate makes the tree, and bind finds all eight child IDs in order, then either builds the
 * instance or throws on the first one missing. Every field is required, so a layout variant
 * lacking any of these views cannot be bound with this class.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

/**
 * Views of R.layout.activity_web_weight_lift: the web games (bird fly, diamond, fishing). No field
 * is null once bind returns.
 */
public final class ActivityWebWeightLiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  /**
   * Both ivBleNo and ivBleYes are required views, so bind fails if the layout defines only one of
   * them.
   */
  @NonNull
  public final ImageView ivBleNo;

  @NonNull
  public final ImageView ivBleYes;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llBar;

  /**
   * Typed only as FrameLayout; bind just finds it and adds no children.
   */
  @NonNull
  public final FrameLayout myFrame;

  @NonNull
  public final TextView tvPress;

  private ActivityWebWeightLiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBattery, @NonNull ImageView ivBleNo,
      @NonNull ImageView ivBleYes, @NonNull ImageView ivSet, @NonNull LinearLayout llBar,
      @NonNull FrameLayout myFrame, @NonNull TextView tvPress) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivBleNo = ivBleNo;
    this.ivBleYes = ivBleYes;
    this.ivSet = ivSet;
    this.llBar = llBar;
    this.myFrame = myFrame;
    this.tvPress = tvPress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebWeightLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebWeightLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind. The optional addView
    // needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_weight_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebWeightLiftBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in declaration order. If ivBattery and tvPress are both missing, id is
    // R.id.ivBattery when the block is left, so only that name appears in the message.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivBleNo;
      ImageView ivBleNo = ViewBindings.findChildViewById(rootView, id);
      if (ivBleNo == null) {
        break missingId;
      }

      id = R.id.ivBleYes;
      ImageView ivBleYes = ViewBindings.findChildViewById(rootView, id);
      if (ivBleYes == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.llBar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.myFrame;
      FrameLayout myFrame = ViewBindings.findChildViewById(rootView, id);
      if (myFrame == null) {
        break missingId;
      }

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root of any other type.
      return new ActivityWebWeightLiftBinding((ConstraintLayout) rootView, ivBack, ivBattery,
          ivBleNo, ivBleYes, ivSet, llBar, myFrame, tvPress);
    }
    // getResourceName renders the ID as package:id/entry, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
