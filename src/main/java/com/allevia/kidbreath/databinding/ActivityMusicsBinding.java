/*
 * Binds the activity_musics layout's views to typed fields: a nested HeadLayoutBinding for the
 * head include and three ImageViews. The inflate overloads pass the root to bind. bind checks
 * head, then each image view in field order, and builds the binding only when all of them are
 * found.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class ActivityMusicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final ImageView ivFlute;

  @NonNull
  public final ImageView ivPiano;

  @NonNull
  public final ImageView ivPlayer;

  private ActivityMusicsBinding(@NonNull ConstraintLayout rootView, @NonNull HeadLayoutBinding head,
      @NonNull ImageView ivFlute, @NonNull ImageView ivPiano, @NonNull ImageView ivPlayer) {
    this.rootView = rootView;
    this.head = head;
    this.ivFlute = ivFlute;
    this.ivPiano = ivPiano;
    this.ivPlayer = ivPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, when given, only supplies layout params. addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_musics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Head is bound before the image lookups, so an exception from HeadLayoutBinding.bind
      // propagates before ivFlute is checked.
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.ivFlute;
      ImageView ivFlute = ViewBindings.findChildViewById(rootView, id);
      if (ivFlute == null) {
        break missingId;
      }

      id = R.id.ivPiano;
      ImageView ivPiano = ViewBindings.findChildViewById(rootView, id);
      if (ivPiano == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      // The cast is checked only now, so a root of the wrong type throws ClassCastException after
      // all four lookups pass.
      return new ActivityMusicsBinding((ConstraintLayout) rootView, binding_head, ivFlute, ivPiano,
          ivPlayer);
    }
    // id names the first absent view only: with ivPiano and ivPlayer both missing, the message
    // ends in id/ivPiano.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
