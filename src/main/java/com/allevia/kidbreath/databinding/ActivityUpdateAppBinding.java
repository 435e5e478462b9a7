/*
 * Turns the update page layout into an object holding typed references to its ConstraintLayout
 * root and six child views, so callers don't look views up themselves. Both inflate overloads end
 * in bind, which looks the IDs up in a fixed order and either builds the instance or throws an
 * exception naming the first ID it could not find. Every reference is final and set once in the
 * private constructor, so an instance can only come from inflate or bind.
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
 * Views of R.layout.activity_update_app: the app update page. No field is null once bind returns.
 */
public final class ActivityUpdateAppBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type matches the ConstraintLayout cast
   * made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvCurrentVersionLeft;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvUpdate;

  private ActivityUpdateAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSet, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvCurrentVersionLeft, @NonNull TextView tvNameTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSet = ivSet;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvCurrentVersionLeft = tvCurrentVersionLeft;
    this.tvNameTitle = tvNameTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand below. Attaching here would make
    // inflate return parent instead of the layout's own root, and bind needs that root. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_update_app, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path. id always
    // holds the last ID tried, so if both ivSet and tvUpdate are absent, only ivSet is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersionLeft;
      TextView tvCurrentVersionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionLeft == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was handed a root that is not a ConstraintLayout.
      return new ActivityUpdateAppBinding((ConstraintLayout) rootView, ivBack, ivSet,
          tvCurrentVersion, tvCurrentVersionLeft, tvNameTitle, tvUpdate);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
