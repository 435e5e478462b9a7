/*
 * Inflates or binds the dialog_piano_score layout and exposes its eight children as typed final
 * fields, among them one LinearLayout container and two TextViews. Both inflate overloads end in
 * bind, which looks up each child by ID once, stops at the first absent one and throws, and
 * otherwise builds the holder in a single constructor call. getRoot returns the ConstraintLayout
 * root, which is the view to show or attach.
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

public final class DialogPianoScoreBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so bind is the one path to an instance and every field it sets is already known to be
   * non-null.
   */
  private DialogPianoScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCancel, @NonNull ImageView ivPerson, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTitleBg, @NonNull LinearLayout llContent, @NonNull TextView tvContent,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCancel = ivCancel;
    this.ivPerson = ivPerson;
    this.ivTitle = ivTitle;
    this.ivTitleBg = ivTitleBg;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPianoScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result carries no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPianoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent; the parent is
    // used only to build layout params until addView below. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_piano_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPianoScoreBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup below stores its ID in id before searching, so a break out of this block leaves
    // id naming the child that was not found.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.llContent;
      // The result is assigned to a LinearLayout, so a view of another type under this ID throws
      // ClassCastException instead of a missing-view error.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // All eight children were found; the root cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new DialogPianoScoreBinding((ConstraintLayout) rootView, ivBg, ivCancel, ivPerson,
          ivTitle, ivTitleBg, llContent, tvContent, tvScore);
    }
    // Example: if ivTitleBg is absent, id still holds R.id.ivTitleBg and the message ends with a
    // name of the form package:id/ivTitleBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
