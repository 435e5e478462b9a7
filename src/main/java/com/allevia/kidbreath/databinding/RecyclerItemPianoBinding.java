/*
 * Holds the LinearLayout root of a recycler_item_piano row and its single name label. inflate
 * builds the tree and passes it to bind, which looks up the label by id. A missing label is the
 * only way bind can fail with a NullPointerException, and its message always names tvMidiName.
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

public final class RecyclerItemPianoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMidiName;

  private RecyclerItemPianoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMidiName) {
    this.rootView = rootView;
    this.tvMidiName = tvMidiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPianoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate; the explicit addView below does that when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_piano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPianoBinding bind(@NonNull View rootView) {
    // With a single lookup, the only id that can reach the error path is R.id.tvMidiName.
    int id;
    missingId: {
      id = R.id.tvMidiName;
      TextView tvMidiName = ViewBindings.findChildViewById(rootView, id);
      if (tvMidiName == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new RecyclerItemPianoBinding((LinearLayout) rootView, tvMidiName);
    }
    // Produces "Missing required view with ID: com.allevia.kidbreath:id/tvMidiName" when the label
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
