/*
 * Wraps an inflated sub-item layout whose root is a LinearLayout, exposing that root again as
 * llVideo1 alongside an image and a name text found inside it. Both inflate overloads finish in
 * bind, which resolves the two children in order. It throws with the first absent id's resource
 * name or returns a wrapper holding only these references.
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

public final class RecyclerSubItemKaraokeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llVideo1;

  @NonNull
  public final TextView tvMidiName;

  private RecyclerSubItemKaraokeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llVideo1, @NonNull TextView tvMidiName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llVideo1 = llVideo1;
    this.tvMidiName = tvMidiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSubItemKaraokeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSubItemKaraokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while attaching is left
    // to the addView below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_sub_item_karaoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSubItemKaraokeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // llVideo1 is simply the root cast to LinearLayout, so no lookup or id change happens for
      // it; both fields end up pointing at the same view.
      LinearLayout llVideo1 = (LinearLayout) rootView;

      id = R.id.tvMidiName;
      TextView tvMidiName = ViewBindings.findChildViewById(rootView, id);
      if (tvMidiName == null) {
        break missingId;
      }

      return new RecyclerSubItemKaraokeBinding((LinearLayout) rootView, ivSelect, llVideo1,
          tvMidiName);
    }
    // Example: if ivSelect exists but tvMidiName does not, id is R.id.tvMidiName and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
