/*
 * Wraps an inflated bottom layout rooted in a LinearLayout, exposing the root again as llTrains
 * plus two text views found in it. Both inflate overloads end in bind, which finds the two text
 * views in order. It throws, naming the first absent id, or returns a wrapper that holds only
 * these references.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class TrainsBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTrains;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvSelect;

  private TrainsBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTrains, @NonNull TextView tvLevel, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.llTrains = llTrains;
    this.tvLevel = tvLevel;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it is attached by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.trains_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainsBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // llTrains is the root cast rather than looked up, so it never sets id and shares its object
      // with rootView.
      LinearLayout llTrains = (LinearLayout) rootView;

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new TrainsBottomLayoutBinding((LinearLayout) rootView, llTrains, tvLevel, tvSelect);
    }
    // Example: with tvLevel found but tvSelect absent, id is R.id.tvSelect and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
