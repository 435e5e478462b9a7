/*
 * Binds R.layout.activity_piano_report, whose header is a nested layout bound as a
 * HeadLayoutBinding rather than a plain view. inflate creates the tree and passes the root to
 * bind. bind resolves the header, three TextViews and a ViewPager2 in order, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityPianoReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the nested header, so the header's own child views are reached through
   * head rather than through this class.
   */
  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final ViewPager2 vp;

  private ActivityPianoReportBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPianoReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPianoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_piano_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPianoReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.head;
      // Looked up as a plain View because only its existence matters here; its contents are
      // resolved by HeadLayoutBinding.bind on the next line.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups. If this call throws, tvCalendar,
      // tvCurrent, tvHistory and vp are never looked up.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityPianoReportBinding((ConstraintLayout) rootView, binding_head, tvCalendar,
          tvCurrent, tvHistory, vp);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
