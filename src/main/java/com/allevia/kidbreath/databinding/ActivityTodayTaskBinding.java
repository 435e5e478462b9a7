/*
 * Binds the today task layout: a finish area made of a ConstraintLayout and a LinearLayout, an
 * included header wrapped as HeadLayoutBinding, a RecyclerView and two action texts. inflate
 * builds the tree from R.layout.activity_today_task and passes it to bind. bind checks each view
 * in turn and constructs the binding only if all six are found. getRoot returns the LinearLayout
 * root.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class ActivityTodayTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFinish;

  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final LinearLayout llFinish;

  /**
   * This class sets no adapter or layout manager on recycler; it only holds the reference.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvContinue;

  /**
   * The constructor is private and called only from bind, after every lookup has succeeded.
   */
  private ActivityTodayTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFinish, @NonNull HeadLayoutBinding head,
      @NonNull LinearLayout llFinish, @NonNull RecyclerView recycler, @NonNull TextView tvCheck,
      @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.clFinish = clFinish;
    this.head = head;
    this.llFinish = llFinish;
    this.recycler = recycler;
    this.tvCheck = tvCheck;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment return a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that attaching happens below and only on request. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_today_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // clFinish is checked before head, so a layout missing both reports R.id.clFinish, because the
    // break fires at the first absent view.
    missingId: {
      id = R.id.clFinish;
      ConstraintLayout clFinish = ViewBindings.findChildViewById(rootView, id);
      if (clFinish == null) {
        break missingId;
      }

      id = R.id.head;
      // The header is found as a plain View and only then passed to HeadLayoutBinding.bind, and
      // its result is stored in the head field.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.llFinish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTodayTaskBinding((LinearLayout) rootView, clFinish, binding_head, llFinish,
          recycler, tvCheck, tvContinue);
    }
    // getResourceName gives the package:type/entry name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
