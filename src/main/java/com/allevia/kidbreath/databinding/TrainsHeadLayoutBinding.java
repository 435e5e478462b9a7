/*
 * Wraps the trains_head_layout layout: inflate inflates it, optionally attaches it, and passes the
 * root to bind. bind looks up four LinearLayouts and three TextViews in field order and builds the
 * holder only when all seven are found. Because bind takes any root view, it can also wrap a copy
 * of the layout that was inflated elsewhere.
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
 * Views of R.layout.trains_head_layout: the training header (pressure bar, introduction and report
 * buttons) included as trainsHead. No field is null once bind returns.
 */
public final class TrainsHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llPress;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after every lookup
   * succeeded.
   */
  private TrainsHeadLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBar,
      @NonNull LinearLayout llIntroduce, @NonNull LinearLayout llPress,
      @NonNull LinearLayout llReport, @NonNull TextView tvIntroduce, @NonNull TextView tvPress,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.llBar = llBar;
    this.llIntroduce = llIntroduce;
    this.llPress = llPress;
    this.llReport = llReport;
    this.tvIntroduce = tvIntroduce;
    this.tvPress = tvPress;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes make no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's root and not parent, which bind needs. The
    // addView below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.trains_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainsHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the view that failed. For example, if tvPress is missing, the four
    // LinearLayouts and tvIntroduce are found first, id stays R.id.tvPress, and the exception
    // names tvPress.
    missingId: {
      id = R.id.llBar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.llIntroduce;
      LinearLayout llIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.llPress;
      LinearLayout llPress = ViewBindings.findChildViewById(rootView, id);
      if (llPress == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new TrainsHeadLayoutBinding((LinearLayout) rootView, llBar, llIntroduce, llPress,
          llReport, tvIntroduce, tvPress, tvReport);
    }
    // getResourceName turns id into the package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
