/*
 * Binds a recycler_item_month row: a LinearLayout root with an efficiency image and label, a month
 * label and a nested RecyclerView. inflate creates the tree and bind resolves each child by id in
 * a fixed order. Once every lookup succeeds the private constructor stores the views as final
 * fields. Otherwise bind stops at the first missing id and throws a NullPointerException that
 * names it.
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

public final class RecyclerItemMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEfficiency;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvEfficiency;

  @NonNull
  public final TextView tvMonth;

  /**
   * Only bind calls this, so no argument reaching it is null.
   */
  private RecyclerItemMonthBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEfficiency,
      @NonNull RecyclerView recycler, @NonNull TextView tvEfficiency, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.ivEfficiency = ivEfficiency;
    this.recycler = recycler;
    this.tvEfficiency = tvEfficiency;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the layout are not applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; it is not attached at this point whatever the
    // caller asked.
    View root = inflater.inflate(R.layout.recycler_item_month, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemMonthBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one reported as missing.
    int id;
    missingId: {
      // Lookups go in the order ivEfficiency, recycler, tvEfficiency, tvMonth, and the first null
      // one ends the search.
      id = R.id.ivEfficiency;
      ImageView ivEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (ivEfficiency == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvEfficiency;
      TextView tvEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvEfficiency == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new RecyclerItemMonthBinding((LinearLayout) rootView, ivEfficiency, recycler,
          tvEfficiency, tvMonth);
    }
    // Example: if only tvMonth is absent, the first three lookups pass, id ends as R.id.tvMonth,
    // and the message names com.allevia.kidbreath:id/tvMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
