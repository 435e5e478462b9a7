/*
 * Binds the recycler_item_flutes layout, a LinearLayout root, a nested RecyclerView and a
 * TextView. bind treats the root itself as llVideo1 and looks up only recycler and tvLevel, so
 * llVideo1 and getRoot return the same LinearLayout object.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class RecyclerItemFlutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVideo1;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvLevel;

  private RecyclerItemFlutesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVideo1, @NonNull RecyclerView recycler, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.llVideo1 = llVideo1;
    this.recycler = recycler;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemFlutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemFlutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below so bind receives the inflated
    // root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_flutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemFlutesBinding bind(@NonNull View rootView) {
    // The root layout itself serves as llVideo1
    LinearLayout llVideo1 = (LinearLayout) rootView;

    int id;
    missingId: {
      // findChildViewById searches beneath the root's children, never the root itself, so the
      // root-level llVideo1 is taken from the cast above rather than by ID.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new RecyclerItemFlutesBinding((LinearLayout) rootView, llVideo1, recycler, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
