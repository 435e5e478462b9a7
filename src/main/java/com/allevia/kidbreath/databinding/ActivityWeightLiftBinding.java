/*
 * Wraps the view tree of the weight-lift activity layout and gives callers typed references to its
 * named child views. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or call bind directly on a root they already have. bind looks up each
 * required ID under the root in a fixed order and builds a TrainsBottomLayoutBinding from the
 * trainsBottom view. It constructs the object only once every view is found; otherwise it throws,
 * naming the first missing ID. All fields are final and set once, so a binding keeps pointing at
 * the views it was built from.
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
 * Instances come only from bind, because the constructor is private, and the inflate methods also
 * route through bind.
 */
public final class ActivityWeightLiftBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its static type is ConstraintLayout because bind casts the root it was
   * given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBle;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView iv8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBleNo;

  @NonNull
  public final ImageView ivBleYes;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llPress;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * This is not a view but a nested binding over the view with ID trainsBottom, giving typed
   * access to that subtree's own children.
   */
  @NonNull
  public final TrainsBottomLayoutBinding trainsBottom;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvWeight;

  /**
   * Stores the references exactly as bind found them. No lookup or check happens here, so every
   * argument must already be non-null.
   */
  private ActivityWeightLiftBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBle,
      @NonNull ConstraintLayout head, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView iv6, @NonNull ImageView iv7, @NonNull ImageView iv8,
      @NonNull ImageView ivBack, @NonNull ImageView ivBattery, @NonNull ImageView ivBleNo,
      @NonNull ImageView ivBleYes, @NonNull ImageView ivPerson, @NonNull ImageView ivSet,
      @NonNull LinearLayout llBar, @NonNull LinearLayout llIntroduce, @NonNull LinearLayout llPress,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llWeight,
      @NonNull TrainsBottomLayoutBinding trainsBottom, @NonNull TextView tvIntroduce,
      @NonNull TextView tvPress, @NonNull TextView tvReport, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.flBle = flBle;
    this.head = head;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivBleNo = ivBleNo;
    this.ivBleYes = ivBleYes;
    this.ivPerson = ivPerson;
    this.ivSet = ivSet;
    this.llBar = llBar;
    this.llIntroduce = llIntroduce;
    this.llPress = llPress;
    this.llReport = llReport;
    this.llWeight = llWeight;
    this.trainsBottom = trainsBottom;
    this.tvIntroduce = tvIntroduce;
    this.tvPress = tvPress;
    this.tvReport = tvReport;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the same root that was passed to bind, which is the view callers attach in order to
   * show this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is
   * attached nowhere. The caller must add it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityWeightLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because with true LayoutInflater would return the parent rather than the new
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_weight_lift, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityWeightLiftBinding.bind(root);
  }

  @NonNull
  public static ActivityWeightLiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // id is set before each lookup, so on a break it still holds the ID that failed. For example,
    // if ivBack and tvWeight were both absent, the exception would name ivBack because it is
    // checked first.
    missingId: {
      id = R.id.flBle;
      FrameLayout flBle = ViewBindings.findChildViewById(rootView, id);
      if (flBle == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv8;
      ImageView iv8 = ViewBindings.findChildViewById(rootView, id);
      if (iv8 == null) {
        break missingId;
      }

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

      id = R.id.ivPerson;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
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

      id = R.id.llIntroduce;
      LinearLayout llIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.llPress;
      LinearLayout llPress = ViewBindings.findChildViewById(rootView, id);
      if (llPress == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llWeight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.trainsBottom;
      // Looked up as a plain View because the field keeps a binding, not this view. The binding is
      // built from it only after the null check passes.
      View trainsBottom = ViewBindings.findChildViewById(rootView, id);
      if (trainsBottom == null) {
        break missingId;
      }
      TrainsBottomLayoutBinding binding_trainsBottom = TrainsBottomLayoutBinding.bind(trainsBottom);

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root passed to bind to be
      // a ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityWeightLiftBinding((ConstraintLayout) rootView, flBle, head, iv1, iv2, iv3,
          iv4, iv5, iv6, iv7, iv8, ivBack, ivBattery, ivBleNo, ivBleYes, ivPerson, ivSet, llBar,
          llIntroduce, llPress, llReport, llWeight, binding_trainsBottom, tvIntroduce, tvPress,
          tvReport, tvWeight);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message shows
    // the ID's declared name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
