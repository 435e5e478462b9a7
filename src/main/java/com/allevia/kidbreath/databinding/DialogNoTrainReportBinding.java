/*
 * Wraps the dialog_no_train_report layout: inflate inflates it and passes the root to bind. bind
 * looks up ivCancel and then tvGoTrain by id, and builds the holder only when both exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

/**
 * Views of R.layout.dialog_no_train_report: the no-training-report dialog. No field is null once
 * bind returns.
 */
public final class DialogNoTrainReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvGoTrain;

  private DialogNoTrainReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView tvGoTrain) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvGoTrain = tvGoTrain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoTrainReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_width and layout_height attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoTrainReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs. Attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_train_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoTrainReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCancel;
      // Lookups run in field order and stop at the first miss, so a layout lacking both views
      // reports ivCancel.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvGoTrain;
      TextView tvGoTrain = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTrain == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new DialogNoTrainReportBinding((LinearLayout) rootView, ivCancel, tvGoTrain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
