/*
 * Wraps the recycler_item_day layout, a LinearLayout root with one required TextView, tvMidiName;
 * bind throws if that view is absent.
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

public final class RecyclerItemDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMidiName;

  private RecyclerItemDayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMidiName) {
    this.rootView = rootView;
    this.tvMidiName = tvMidiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflated root is returned; the optional addView below
    // then attaches it, needing a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup exists, so a lookup failure always names tvMidiName in the thrown message.
      id = R.id.tvMidiName;
      // findChildViewById looks among the root's children, so tvMidiName cannot be the root
      // LinearLayout itself.
      TextView tvMidiName = ViewBindings.findChildViewById(rootView, id);
      if (tvMidiName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new RecyclerItemDayBinding((LinearLayout) rootView, tvMidiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
