/*
 * Wraps one inflated list-item layout whose root is a LinearLayout and keeps direct references to
 * seven views inside it, so callers read fields instead of repeating id lookups. Both inflate
 * overloads end in bind, which looks each view up under the root in declaration order. It either
 * builds the wrapper or throws, naming the first id it could not find. The wrapper holds only
 * these references and changes none of the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class RecyclerItemTodayTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTrains;

  @NonNull
  public final ImageView ivTrain;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvClockIn1;

  @NonNull
  public final TextView tvClockIn2;

  @NonNull
  public final TextView tvTrain;

  private RecyclerItemTodayTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTrains, @NonNull ImageView ivTrain, @NonNull ImageView ivZan,
      @NonNull LinearLayout llStatus, @NonNull TextView tvClockIn1, @NonNull TextView tvClockIn2,
      @NonNull TextView tvTrain) {
    this.rootView = rootView;
    this.clTrains = clTrains;
    this.ivTrain = ivTrain;
    this.ivZan = ivZan;
    this.llStatus = llStatus;
    this.tvClockIn1 = tvClockIn1;
    this.tvClockIn2 = tvClockIn2;
    this.tvTrain = tvTrain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root gets no layout params derived from a
    // parent and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params fit it; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_today_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTodayTaskBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and id always holds the one being tried, so a
      // break leaves it naming the failed view.
      id = R.id.clTrains;
      ConstraintLayout clTrains = ViewBindings.findChildViewById(rootView, id);
      if (clTrains == null) {
        break missingId;
      }

      id = R.id.ivTrain;
      ImageView ivTrain = ViewBindings.findChildViewById(rootView, id);
      if (ivTrain == null) {
        break missingId;
      }

      id = R.id.ivZan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvClockIn1;
      TextView tvClockIn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn1 == null) {
        break missingId;
      }

      id = R.id.tvClockIn2;
      TextView tvClockIn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn2 == null) {
        break missingId;
      }

      id = R.id.tvTrain;
      TextView tvTrain = ViewBindings.findChildViewById(rootView, id);
      if (tvTrain == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new RecyclerItemTodayTaskBinding((LinearLayout) rootView, clTrains, ivTrain, ivZan,
          llStatus, tvClockIn1, tvClockIn2, tvTrain);
    }
    // Example: with clTrains and ivTrain found but ivZan absent, id still holds R.id.ivZan, and
    // the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
