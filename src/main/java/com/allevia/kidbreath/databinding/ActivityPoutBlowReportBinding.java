/*
 * Binds the activity_pout_blow_report layout as one immutable object. It holds a head view wrapped
 * in its own binding, two text views and a ViewPager2. Both inflate overloads end in bind, which
 * looks the four ids up in order and throws, naming the first one absent.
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

public final class ActivityPoutBlowReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A HeadLayoutBinding rather than a view, so the head's inner views are reached through this
   * object's fields.
   */
  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final ViewPager2 vp;

  private ActivityPoutBlowReportBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPoutBlowReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoutBlowReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pout_blow_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoutBlowReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, and HeadLayoutBinding.bind runs before tvCurrent is searched. An id
      // missing inside the head therefore surfaces from that call rather than from the message
      // below.
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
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
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, even when all
      // four lookups succeed.
      return new ActivityPoutBlowReportBinding((ConstraintLayout) rootView, binding_head, tvCurrent,
          tvHistory, vp);
    }
    // id still holds the failed lookup. For example, if only the pager is absent, it is R.id.vp
    // and the message ends in "id/vp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
