/*
 * Binds a recycler_item_my_file row: a LinearLayout root holding a title image and a title label.
 * inflate builds the tree and passes it to bind. bind looks up both children by id, storing them
 * through the private constructor, or throws a NullPointerException naming the first id it could
 * not resolve.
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

public final class RecyclerItemMyFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvTitle;

  private RecyclerItemMyFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemMyFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemMyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still supplies LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.recycler_item_my_file, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemMyFileBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the code after the block can report which view was missing.
    int id;
    missingId: {
      // ivTitle is looked up first, so if both views are missing the error names ivTitle.
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new RecyclerItemMyFileBinding((LinearLayout) rootView, ivTitle, tvTitle);
    }
    // The message takes the form "Missing required view with ID: " plus a name such as
    // com.allevia.kidbreath:id/ivTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
