/*
 * Binds the plain web page, whose root is a LinearLayout rather than the ConstraintLayout used by
 * the other bindings here, and exposes only a back image and a FrameLayout. bind checks both IDs
 * and throws an exception naming the first one missing.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

/**
 * Views of R.layout.activity_webview: the plain web page. No field is null once bind returns.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without a cast; bind casts the incoming root to
   * match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout myFrame;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull FrameLayout myFrame) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.myFrame = myFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. addView then attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.myFrame;
      FrameLayout myFrame = ViewBindings.findChildViewById(rootView, id);
      if (myFrame == null) {
        break missingId;
      }

      // Passing a root that is not a LinearLayout throws ClassCastException here.
      return new ActivityWebviewBinding((LinearLayout) rootView, ivBack, myFrame);
    }
    // id holds ivBack if that lookup failed, otherwise myFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
