/*
 * Wraps an inflated list-item layout whose root is a LinearLayout, exposing the root again as
 * llWeightLift together with an image and a text view found in it. Inflation leads into bind,
 * which resolves the two children in order. It throws, naming the first absent id, or returns a
 * wrapper that holds only these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class RecyclerItemWeightLiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llWeightLift;

  @NonNull
  public final TextView tvKg;

  private RecyclerItemWeightLiftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llWeightLift, @NonNull TextView tvKg) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llWeightLift = llWeightLift;
    this.tvKg = tvKg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemWeightLiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemWeightLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_weight_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemWeightLiftBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // llWeightLift is the root cast rather than a lookup, so id keeps R.id.ivSelect here; a root
      // of another type raises ClassCastException, not the missing-view error.
      LinearLayout llWeightLift = (LinearLayout) rootView;

      id = R.id.tvKg;
      TextView tvKg = ViewBindings.findChildViewById(rootView, id);
      if (tvKg == null) {
        break missingId;
      }

      return new RecyclerItemWeightLiftBinding((LinearLayout) rootView, ivSelect, llWeightLift,
          tvKg);
    }
    // Example: with ivSelect found but tvKg absent, id is R.id.tvKg and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
