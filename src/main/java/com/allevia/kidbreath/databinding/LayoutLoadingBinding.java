/*
 * Binds the layout_loading tree, a LinearLayoutCompat root, a LoadingView and a TextView; inflate
 * delegates to bind, which either returns a binding with both views or throws.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;
import com.allevia.kidbreath.dialog.loading.LoadingView;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final TextView tvName;

  private LayoutLoadingBinding(@NonNull LinearLayoutCompat rootView, @NonNull LoadingView loadView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.loadView = loadView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done below so bind gets the inflated
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // id remembers which lookup failed, for the message below.
    int id;
    missingId: {
      // The resource ID is load_view while the field is loadView, so a missing-view message shows
      // load_view.
      id = R.id.load_view;
      LoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching here means both lookups returned non-null; the cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new LayoutLoadingBinding((LinearLayoutCompat) rootView, loadView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
