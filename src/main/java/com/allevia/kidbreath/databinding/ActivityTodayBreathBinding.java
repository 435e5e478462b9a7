/*
 * Binds the today breath layout to an included header and three LinearLayout sections. inflate
 * builds the tree from R.layout.activity_today_breath and hands it to bind. bind first finds the
 * header view and wraps it with HeadLayoutBinding.bind, then finds the three sections before
 * constructing the binding. The header is exposed as a nested binding, so code reaches its views
 * through head rather than through this class.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class ActivityTodayBreathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * head is a nested binding object, not a View. It wraps the view whose id is head.
   */
  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTask;

  private ActivityTodayBreathBinding(@NonNull LinearLayout rootView, @NonNull HeadLayoutBinding head,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llRight, @NonNull LinearLayout llTask) {
    this.rootView = rootView;
    this.head = head;
    this.llReport = llReport;
    this.llRight = llRight;
    this.llTask = llTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayBreathBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayBreathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. A true attachToParent needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_today_breath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayBreathBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head;
      // The included header is looked up first as a plain View. Only a found view is passed to
      // HeadLayoutBinding.bind, whose result becomes head. Because this check comes first, a
      // missing header is reported before any section.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.llTask;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      // This line is reached when the header and all three sections exist. The cast requires a
      // LinearLayout root.
      return new ActivityTodayBreathBinding((LinearLayout) rootView, binding_head, llReport, llRight,
          llTask);
    }
    // Converts the id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
