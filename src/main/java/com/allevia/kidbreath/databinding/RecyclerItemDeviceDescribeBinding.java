/*
 * Wraps the recycler_item_device_describe layout, holding its LinearLayout root and the required
 * ivDeviceDescribe ImageView; inflate creates the views and bind checks and wraps them.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class RecyclerItemDeviceDescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceDescribe;

  private RecyclerItemDeviceDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceDescribe) {
    this.rootView = rootView;
    this.ivDeviceDescribe = ivDeviceDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDeviceDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDeviceDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching keeps root as the returned view for bind; addView
    // below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_item_device_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDeviceDescribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root lacking a child with this ID makes bind throw NullPointerException naming
      // ivDeviceDescribe, never return a partial binding.
      id = R.id.ivDeviceDescribe;
      ImageView ivDeviceDescribe = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceDescribe == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new RecyclerItemDeviceDescribeBinding((LinearLayout) rootView, ivDeviceDescribe);
    }
    // getResourceName turns the int ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
