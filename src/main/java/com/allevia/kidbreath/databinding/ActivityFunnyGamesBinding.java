/*
 * Wraps the view tree inflated from R.layout.activity_funny_games, exposing a nested header
 * binding and three LinearLayout children as final fields. Callers either inflate, which builds
 * the tree and optionally adds it to a parent, or pass an existing root to bind. Both paths end in
 * bind, which looks up each required child by id and fails with a NullPointerException naming the
 * first one that is absent.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class ActivityFunnyGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by HeadLayoutBinding.bind from the view found under R.id.head, so the header is reached
   * as a nested binding rather than as a plain view.
   */
  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final LinearLayout llBirdFly;

  @NonNull
  public final LinearLayout llDigital;

  @NonNull
  public final LinearLayout llFishing;

  private ActivityFunnyGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadLayoutBinding head, @NonNull LinearLayout llBirdFly,
      @NonNull LinearLayout llDigital, @NonNull LinearLayout llFishing) {
    this.rootView = rootView;
    this.head = head;
    this.llBirdFly = llBirdFly;
    this.llDigital = llDigital;
    this.llFishing = llFishing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunnyGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunnyGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, passing parent only lets the inflater build layout params suited to
    // it. Attaching happens on the next lines, which need a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_funny_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunnyGamesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Any exception from HeadLayoutBinding.bind is not caught here, so it leaves bind before
      // llBirdFly and the later ids are looked up.
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.llBirdFly;
      LinearLayout llBirdFly = ViewBindings.findChildViewById(rootView, id);
      if (llBirdFly == null) {
        break missingId;
      }

      id = R.id.llDigital;
      LinearLayout llDigital = ViewBindings.findChildViewById(rootView, id);
      if (llDigital == null) {
        break missingId;
      }

      id = R.id.llFishing;
      LinearLayout llFishing = ViewBindings.findChildViewById(rootView, id);
      if (llFishing == null) {
        break missingId;
      }

      return new ActivityFunnyGamesBinding((ConstraintLayout) rootView, binding_head, llBirdFly,
          llDigital, llFishing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
