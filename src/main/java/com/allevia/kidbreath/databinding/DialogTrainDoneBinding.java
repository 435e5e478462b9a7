/*
 * Wraps the dialog_train_done layout: inflate inflates it, optionally adds it to a parent, and
 * passes the root to bind. bind fetches the five TextViews in a fixed order and only then calls
 * the private constructor, so every holder carries all five.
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

/**
 * Views of R.layout.dialog_train_done: the training done dialog. No field is null once bind
 * returns.
 */
public final class DialogTrainDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvCheckReport;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTimes;

  private DialogTrainDoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgain,
      @NonNull TextView tvCheckReport, @NonNull TextView tvMinutes, @NonNull TextView tvSecond,
      @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.tvAgain = tvAgain;
    this.tvCheckReport = tvCheckReport;
    this.tvMinutes = tvMinutes;
    this.tvSecond = tvSecond;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the dialog's own root and not parent. Attaching is
    // done by hand below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_train_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainDoneBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this block with id still set to the view that failed. For example,
    // if tvMinutes is absent, id stays R.id.tvMinutes and the exception names it, even though
    // tvAgain and tvCheckReport were found.
    missingId: {
      id = R.id.tvAgain;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tvCheckReport;
      TextView tvCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReport == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout.
      return new DialogTrainDoneBinding((LinearLayout) rootView, tvAgain, tvCheckReport, tvMinutes,
          tvSecond, tvTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
