/*
 * Binds a recycler_item_more_set row, whose LinearLayout root holds an icon and a label. bind
 * finds the icon and label by id and uses the root itself for the llVideo1 field, so only two
 * lookups can fail. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming the first missing id.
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

public final class RecyclerItemMoreSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSet;

  /**
   * Refers to the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llVideo1;

  @NonNull
  public final TextView tvSet;

  private RecyclerItemMoreSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSet,
      @NonNull LinearLayout llVideo1, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.ivSet = ivSet;
    this.llVideo1 = llVideo1;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its LayoutParams but not attached; attaching happens only
    // below.
    View root = inflater.inflate(R.layout.recycler_item_more_set, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemMoreSetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure message can name it.
    int id;
    missingId: {
      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      // The root layout itself is the llVideo1 view
      LinearLayout llVideo1 = (LinearLayout) rootView;

      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      return new RecyclerItemMoreSetBinding((LinearLayout) rootView, ivSet, llVideo1, tvSet);
    }
    // Example: if ivSet is found but tvSet is not, the message names
    // com.allevia.kidbreath:id/tvSet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
