/*
 * Holds the root LinearLayout of a recycler_item_month2 row together with its nested RecyclerView
 * and name label. inflate builds the tree and passes it to bind, which requires both children and
 * otherwise throws a NullPointerException that names the id it could not find.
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

public final class RecyclerItemMonth2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvMidiName;

  private RecyclerItemMonth2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView tvMidiName) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvMidiName = tvMidiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemMonth2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemMonth2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens below only when requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_month2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemMonth2Binding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a failed lookup can be named after leaving the block.
    int id;
    missingId: {
      // The recycler is checked first, so if both views are missing the message names recycler.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvMidiName;
      TextView tvMidiName = ViewBindings.findChildViewById(rootView, id);
      if (tvMidiName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new RecyclerItemMonth2Binding((LinearLayout) rootView, recycler, tvMidiName);
    }
    // getResourceName turns the numeric id into a readable name, for example
    // com.allevia.kidbreath:id/tvMidiName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
