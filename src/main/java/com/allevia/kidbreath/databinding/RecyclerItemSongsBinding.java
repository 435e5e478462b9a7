/*
 * Binds a recycler_item_songs row: a LinearLayout root with an arrow image, a title and a nested
 * RecyclerView. inflate builds the tree and passes it to bind, which resolves each child by id in
 * a fixed order. bind either builds the object through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class RecyclerItemSongsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot(), unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  private RecyclerItemSongsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RecyclerView recycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attachment happens in the next step, if at
    // all.
    View root = inflater.inflate(R.layout.recycler_item_songs, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSongsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it identifies the missing view.
    int id;
    missingId: {
      // Checked before recycler and tvTitle, so a missing arrow is reported even if those are
      // missing too.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other type throws ClassCastException.
      return new RecyclerItemSongsBinding((LinearLayout) rootView, ivArrow, recycler, tvTitle);
    }
    // Example: with ivArrow found and recycler missing, the message names
    // com.allevia.kidbreath:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
