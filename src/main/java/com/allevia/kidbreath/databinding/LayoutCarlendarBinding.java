/*
 * Binds the layout_carlendar tree, a LinearLayoutCompat root holding a CalendarLayout and a
 * CalendarView from the calendar library plus five TextViews. Callers get it from inflate, which
 * delegates to bind, or call bind on an already inflated root; bind checks the seven children in
 * declaration order and fails on the first absent one, so a constructed instance never holds a
 * null view.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.allevia.kidbreath.R;

public final class LayoutCarlendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * calendarLayout and calendarView are separate lookups, so both IDs must exist in the layout,
   * whether or not one contains the other.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvLastYear;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvNextYear;

  @NonNull
  public final TextView tvTitle;

  private LayoutCarlendarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull TextView tvLastMonth, @NonNull TextView tvLastYear, @NonNull TextView tvNextMonth,
      @NonNull TextView tvNextYear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.tvLastMonth = tvLastMonth;
    this.tvLastYear = tvLastYear;
    this.tvNextMonth = tvNextMonth;
    this.tvNextYear = tvNextYear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarlendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarlendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false keeps the returned root as the inflated view,
    // needed because bind casts it to LinearLayoutCompat; the manual addView then honors
    // attachToParent.
    View root = inflater.inflate(R.layout.layout_carlendar, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarlendarBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so the failure path after the block can report it; e.g.
    // if only tvNextYear is absent, the first five lookups succeed and the message names
    // tvNextYear.
    int id;
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tvLastMonth;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tvLastYear;
      TextView tvLastYear = ViewBindings.findChildViewById(rootView, id);
      if (tvLastYear == null) {
        break missingId;
      }

      id = R.id.tvNextMonth;
      TextView tvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMonth == null) {
        break missingId;
      }

      id = R.id.tvNextYear;
      TextView tvNextYear = ViewBindings.findChildViewById(rootView, id);
      if (tvNextYear == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is handed a view that is not a
      // LinearLayoutCompat.
      return new LayoutCarlendarBinding((LinearLayoutCompat) rootView, calendarLayout,
          calendarView, tvLastMonth, tvLastYear, tvNextMonth, tvNextYear, tvTitle);
    }
    // The thrown NullPointerException carries the full resource name rather than the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
