/*
 * Binds the trains layout to an included header, wrapped as HeadLayoutBinding, and a RecyclerView.
 * inflate builds the tree from R.layout.activity_trains and hands it to bind. bind finds both
 * views before the private constructor stores them. getRoot returns the ConstraintLayout root.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class ActivityTrainsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final RecyclerView recycler;

  private ActivityTrainsBinding(@NonNull ConstraintLayout rootView, @NonNull HeadLayoutBinding head,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.head = head;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_trains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the header is missing, id stays R.id.head and recycler is never looked up. If only
    // recycler is missing, id is R.id.recycler.
    missingId: {
      id = R.id.head;
      // The header view is found first and only then wrapped by HeadLayoutBinding.bind.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Both views were found. The cast requires the root to be a ConstraintLayout.
      return new ActivityTrainsBinding((ConstraintLayout) rootView, binding_head, recycler);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
