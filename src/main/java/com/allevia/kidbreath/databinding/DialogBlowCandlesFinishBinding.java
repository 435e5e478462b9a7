/*
 * Gives typed access to the three child views of a dialog layout whose root is a ConstraintLayout.
 * Both inflate overloads funnel into bind, so every instance has passed the same child lookups.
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

/**
 * Views of R.layout.dialog_blow_candles_finish: the blow-candles / blow-balloon finish dialog. No
 * field is null once bind returns.
 */
public final class DialogBlowCandlesFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvContentTips;

  private DialogBlowCandlesFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivTitle, @NonNull TextView tvContentTips) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivTitle = ivTitle;
    this.tvContentTips = tvContentTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static DialogBlowCandlesFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlowCandlesFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_blow_candles_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlowCandlesFinishBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // with id still set to the absent view; for example, if ivCancel and ivTitle are found but
    // tvContentTips is not, id stays R.id.tvContentTips.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvContentTips;
      TextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTips == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a different root type
      // ends in ClassCastException here.
      return new DialogBlowCandlesFinishBinding((ConstraintLayout) rootView, ivCancel, ivTitle,
          tvContentTips);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
