/*
 * Binds the trains report layout: an included header wrapped as HeadLayoutBinding, three TextViews
 * and a ViewPager2. inflate builds the tree from R.layout.activity_trains_report and passes it to
 * bind. bind finds each view in order and constructs the binding only when all five are present.
 * getRoot returns the ConstraintLayout root.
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

public final class ActivityTrainsReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvHistory;

  /**
   * vp is held as a reference only; this class attaches no adapter to it.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * The constructor is private and reached only from bind, after every lookup succeeds.
   */
  private ActivityTrainsReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadLayoutBinding head, @NonNull TextView tvCalendar, @NonNull TextView tvCurrent,
      @NonNull TextView tvHistory, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.head = head;
    this.tvCalendar = tvCalendar;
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
  public static ActivityTrainsReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment return the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attaching to the check below. A true attachToParent needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_trains_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainsReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With head and tvCalendar found but tvCurrent missing, id is R.id.tvCurrent at the throw, and
    // tvHistory and vp are not looked up.
    missingId: {
      id = R.id.head;
      // The header is located as a plain View. Only a found view is handed to
      // HeadLayoutBinding.bind, whose result becomes head.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.tvCalendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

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
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // This line runs only after all five lookups succeed. The cast throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new ActivityTrainsReportBinding((ConstraintLayout) rootView, binding_head, tvCalendar,
          tvCurrent, tvHistory, vp);
    }
    // Maps the missing id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
