/*
 * Binds the activity_music_report layout's views to typed fields, with the head include wrapped in
 * a nested HeadLayoutBinding. The inflate overloads pass the new root to bind. bind binds head
 * first, then looks up the other children by id, and calls the private constructor only when all
 * of them are found.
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
 * All fields are final and set once by the private constructor, so a binding never points at a
 * different view later.
 */
public final class ActivityMusicReportBinding implements ViewBinding {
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

  @NonNull
  public final ViewPager2 vp;

  private ActivityMusicReportBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMusicReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params here; addView does the attaching, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The head include is bound before the text views, so an error from HeadLayoutBinding.bind
      // comes ahead of any missing-id report below.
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

      // A root that is not a ConstraintLayout passes every lookup and only fails at this cast.
      return new ActivityMusicReportBinding((ConstraintLayout) rootView, binding_head, tvCalendar,
          tvCurrent, tvHistory, vp);
    }
    // If vp alone is absent, all earlier lookups succeed and the message ends in id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
