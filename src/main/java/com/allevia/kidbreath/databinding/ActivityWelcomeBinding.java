/*
 * Binds the welcome layout, whose root is a LinearLayout, to typed references for its two logo
 * images and a name text. inflate inflates the layout and passes the root to bind, which checks
 * ivLogo1, ivLogo2 and tvName in that order and throws naming the first one that is absent.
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

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final TextView tvName;

  private ActivityWelcomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo1,
      @NonNull ImageView ivLogo2, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // A null parent with attachToParent set to true fails here, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityWelcomeBinding.bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivLogo1;
      ImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.ivLogo2;
      ImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityWelcomeBinding((LinearLayout) rootView, ivLogo1, ivLogo2, tvName);
    }
    // Reached only by a break, with id holding the first ID not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
