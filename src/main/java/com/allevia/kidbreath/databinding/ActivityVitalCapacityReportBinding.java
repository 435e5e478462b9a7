/*
 * Binds the vital capacity report screen, giving typed access to a header sub-layout, two text
 * views and a ViewPager2 under a ConstraintLayout root. inflate builds the tree, and bind resolves
 * the four IDs in order and throws on the first one that is absent.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allevia.kidbreath.R;

/**
 * Views of R.layout.activity_vital_capacity_report: the vital capacity report tabs. No field is
 * null once bind returns.
 */
public final class ActivityVitalCapacityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view under id head; its children are reached through that
   * object.
   */
  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final ViewPager2 vp;

  private ActivityVitalCapacityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadLayoutBinding head, @NonNull TextView tvCurrent, @NonNull TextView tvHistory,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.head = head;
    this.tvCurrent = tvCurrent;
    this.tvHistory = tvHistory;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVitalCapacityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVitalCapacityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind expects.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_vital_capacity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVitalCapacityReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Built before tvCurrent is looked up, so anything HeadLayoutBinding.bind throws surfaces
      // before the later lookups run.
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.vp;
      // The view under vp must be a ViewPager2; any other view type throws ClassCastException
      // here.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityVitalCapacityReportBinding((ConstraintLayout) rootView, binding_head,
          tvCurrent, tvHistory, vp);
    }
    // id still holds the ID that broke out of the block, for example R.id.tvHistory when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
