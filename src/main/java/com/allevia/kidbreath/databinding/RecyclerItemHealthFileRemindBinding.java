/*
 * Binds the recycler_item_health_file_remind layout, a ConstraintLayout root and five required
 * TextViews exposed as final fields. Both inflate overloads end in bind, which looks up the five
 * IDs in order and either builds the binding or throws naming the first missing one, so holders of
 * an instance can use every field without null checks.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class RecyclerItemHealthFileRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDrugFrequency;

  @NonNull
  public final TextView tvDrugFrequencyLeft;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugNameLeft;

  private RecyclerItemHealthFileRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvDrugFrequency,
      @NonNull TextView tvDrugFrequencyLeft, @NonNull TextView tvDrugName,
      @NonNull TextView tvDrugNameLeft) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvDrugFrequency = tvDrugFrequency;
    this.tvDrugFrequencyLeft = tvDrugFrequencyLeft;
    this.tvDrugName = tvDrugName;
    this.tvDrugNameLeft = tvDrugNameLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHealthFileRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHealthFileRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false returns the inflated root rather than parent,
    // which bind needs for its ConstraintLayout cast; the addView below attaches only on request.
    View root = inflater.inflate(R.layout.recycler_item_health_file_remind, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHealthFileRemindBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; e.g. if tvDrugName is absent, tvDelete, tvDrugFrequency and
    // tvDrugFrequencyLeft are found, the fourth lookup breaks out, and the message names
    // tvDrugName while tvDrugNameLeft is never searched.
    int id;
    missingId: {
      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      id = R.id.tvDrugName;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tvDrugNameLeft;
      TextView tvDrugNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugNameLeft == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since all five share the
      // TextView type and a swap would still compile.
      return new RecyclerItemHealthFileRemindBinding((ConstraintLayout) rootView, tvDelete,
          tvDrugFrequency, tvDrugFrequencyLeft, tvDrugName, tvDrugNameLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
