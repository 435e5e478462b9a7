/*
 * Wraps the recycler_item_health_file_add_more layout, a ConstraintLayout root with a single
 * required TextView, tvAddRecord; callers inflate it or bind an existing root.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class RecyclerItemHealthFileAddMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddRecord;

  private RecyclerItemHealthFileAddMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddRecord) {
    this.rootView = rootView;
    this.tvAddRecord = tvAddRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHealthFileAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHealthFileAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent and returns the
    // root itself, which bind then casts; attaching manually below requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_health_file_add_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHealthFileAddMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing tvAddRecord is the only way bind throws
      // NullPointerException.
      id = R.id.tvAddRecord;
      TextView tvAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecord == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new RecyclerItemHealthFileAddMoreBinding((ConstraintLayout) rootView, tvAddRecord);
    }
    // The message uses the full resource name, e.g. ending in id/tvAddRecord, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
