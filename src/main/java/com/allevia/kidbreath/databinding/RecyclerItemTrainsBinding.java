/*
 * Wraps an inflated list-item layout whose root is a ConstraintLayout and exposes that root along
 * with an image and a text view inside it. inflate hands off to bind, which checks the two
 * children in order and throws, naming the first absent id. On success the wrapper holds only
 * these references.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class RecyclerItemTrainsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTrains;

  @NonNull
  public final ImageView ivTrain;

  @NonNull
  public final TextView tvInfo;

  private RecyclerItemTrainsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTrains, @NonNull ImageView ivTrain, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.clTrains = clTrains;
    this.ivTrain = ivTrain;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so the parent here only shapes layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_trains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTrainsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // clTrains is the root itself rather than a child, so it needs no lookup and never sets id;
      // it and rootView are the same object.
      ConstraintLayout clTrains = (ConstraintLayout) rootView;

      id = R.id.ivTrain;
      ImageView ivTrain = ViewBindings.findChildViewById(rootView, id);
      if (ivTrain == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new RecyclerItemTrainsBinding((ConstraintLayout) rootView, clTrains, ivTrain, tvInfo);
    }
    // id names whichever lookup failed, for example R.id.tvInfo when ivTrain was found but tvInfo
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
