/*
 * Wraps one inflated recycler_item_health_file_remind_foot layout in an object that holds a typed
 * reference to each of its required child views, so callers never look up view ids themselves.
 * Both inflate overloads build the view tree and pass it to bind. bind finds every required child
 * by id in a fixed order, then hands them to the private constructor. If any child is absent it
 * throws instead, so an instance only exists when all its views were found.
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

public final class RecyclerItemHealthFileRemindFootBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); the child views below are public final fields
   * set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDrugName;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final TextView tvDrugFrequency;

  @NonNull
  public final TextView tvDrugFrequencyLeft;

  @NonNull
  public final TextView tvDrugNameLeft;

  @NonNull
  public final TextView tvRemindLeft;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private RecyclerItemHealthFileRemindFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDrugName, @NonNull ImageView ivRemind,
      @NonNull TextView tvDrugFrequency, @NonNull TextView tvDrugFrequencyLeft,
      @NonNull TextView tvDrugNameLeft, @NonNull TextView tvRemindLeft) {
    this.rootView = rootView;
    this.etDrugName = etDrugName;
    this.ivRemind = ivRemind;
    this.tvDrugFrequency = tvDrugFrequency;
    this.tvDrugFrequencyLeft = tvDrugFrequencyLeft;
    this.tvDrugNameLeft = tvDrugNameLeft;
    this.tvRemindLeft = tvRemindLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHealthFileRemindFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHealthFileRemindFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the parent only supplies LayoutParams; adding the view is left
    // to the explicit step below.
    View root = inflater.inflate(R.layout.recycler_item_health_file_remind_foot, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHealthFileRemindFootBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it is the id of the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.etDrugName;
      EditText etDrugName = ViewBindings.findChildViewById(rootView, id);
      if (etDrugName == null) {
        break missingId;
      }

      id = R.id.ivRemind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.tvDrugFrequency;
      TextView tvDrugFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugFrequency == null) {
        break missingId;
      }

      id = R.id.tvDrugFrequencyLeft;
      TextView tvDrugFrequencyLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugFrequencyLeft == null) {
        break missingId;
      }

      id = R.id.tvDrugNameLeft;
      TextView tvDrugNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugNameLeft == null) {
        break missingId;
      }

      id = R.id.tvRemindLeft;
      TextView tvRemindLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindLeft == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecyclerItemHealthFileRemindFootBinding((ConstraintLayout) rootView, etDrugName,
          ivRemind, tvDrugFrequency, tvDrugFrequencyLeft, tvDrugNameLeft, tvRemindLeft);
    }
    // Example: if etDrugName and ivRemind are found but tvDrugFrequency is not, id is
    // R.id.tvDrugFrequency and the message reads "Missing required view with ID:
    // com.allevia.kidbreath:id/tvDrugFrequency".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
