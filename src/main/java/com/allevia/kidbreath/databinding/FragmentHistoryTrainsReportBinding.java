/*
 * Gives typed access to the children of the fragment_history_trains_report layout, including a
 * nested binding for the included head layout. The inflate overloads build the layout and hand the
 * root to bind. bind looks up fourteen views by id in field order and constructs the object only
 * after every one is found. The head child is found as a plain View and passed to
 * HeadLayoutBinding.bind, and the object that call returns, not the raw view, is what this binding
 * stores. If a lookup returns null, bind throws a NullPointerException naming the first missing
 * id.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.allevia.kidbreath.R;

public final class FragmentHistoryTrainsReportBinding implements ViewBinding {
  /**
   * Layout root, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline, looked up like any other child, so its id must exist in the
   * layout too.
   */
  @NonNull
  public final Guideline gl;

  /**
   * Holds a binding object rather than a view; the included layout's views are reached through it.
   */
  @NonNull
  public final HeadLayoutBinding head;

  @NonNull
  public final ImageView ivReportBg;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final TextView tvAvgPress;

  @NonNull
  public final TextView tvAvgPressLeft;

  @NonNull
  public final TextView tvBall1Top;

  @NonNull
  public final TextView tvBall1TopLeft;

  @NonNull
  public final TextView tvBall2Top;

  @NonNull
  public final TextView tvBall2TopLeft;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxTitle;

  /**
   * A plain TextView here, so any TextView subclass in the layout is accepted.
   */
  @NonNull
  public final TextView tvYTitle;

  /**
   * Called only from bind, once all views and the nested head binding are in hand.
   */
  private FragmentHistoryTrainsReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl, @NonNull HeadLayoutBinding head, @NonNull ImageView ivReportBg,
      @NonNull LineChart lineChart, @NonNull LinearLayout llChart, @NonNull TextView tvAvgPress,
      @NonNull TextView tvAvgPressLeft, @NonNull TextView tvBall1Top,
      @NonNull TextView tvBall1TopLeft, @NonNull TextView tvBall2Top,
      @NonNull TextView tvBall2TopLeft, @NonNull TextView tvMax, @NonNull TextView tvMaxTitle,
      @NonNull TextView tvYTitle) {
    this.rootView = rootView;
    this.gl = gl;
    this.head = head;
    this.ivReportBg = ivReportBg;
    this.lineChart = lineChart;
    this.llChart = llChart;
    this.tvAvgPress = tvAvgPress;
    this.tvAvgPressLeft = tvAvgPressLeft;
    this.tvBall1Top = tvBall1Top;
    this.tvBall1TopLeft = tvBall1TopLeft;
    this.tvBall2Top = tvBall2Top;
    this.tvBall2TopLeft = tvBall2TopLeft;
    this.tvMax = tvMax;
    this.tvMaxTitle = tvMaxTitle;
    this.tvYTitle = tvYTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither given parent layout params nor attached.
   */
  @NonNull
  public static FragmentHistoryTrainsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentHistoryTrainsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; passing the
    // parent still lets the root's layout params be built from it.
    View root = inflater.inflate(R.layout.fragment_history_trains_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only reads children, so it can be called on a root inflated here or on one obtained some other
   * way.
   */
  @NonNull
  public static FragmentHistoryTrainsReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so on a break it holds the first id that was not found.
    missingId: {
      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.head;
      // Fetched as a plain View, since only HeadLayoutBinding.bind needs its type.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything HeadLayoutBinding.bind throws surfaces
      // before ivReportBg and the later views are checked.
      HeadLayoutBinding binding_head = HeadLayoutBinding.bind(head);

      id = R.id.ivReportBg;
      ImageView ivReportBg = ViewBindings.findChildViewById(rootView, id);
      if (ivReportBg == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.llChart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.tvAvgPress;
      TextView tvAvgPress = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPress == null) {
        break missingId;
      }

      id = R.id.tvAvgPressLeft;
      TextView tvAvgPressLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPressLeft == null) {
        break missingId;
      }

      id = R.id.tvBall1Top;
      TextView tvBall1Top = ViewBindings.findChildViewById(rootView, id);
      if (tvBall1Top == null) {
        break missingId;
      }

      id = R.id.tvBall1TopLeft;
      TextView tvBall1TopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBall1TopLeft == null) {
        break missingId;
      }

      id = R.id.tvBall2Top;
      TextView tvBall2Top = ViewBindings.findChildViewById(rootView, id);
      if (tvBall2Top == null) {
        break missingId;
      }

      id = R.id.tvBall2TopLeft;
      TextView tvBall2TopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBall2TopLeft == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMaxTitle;
      TextView tvMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTitle == null) {
        break missingId;
      }

      id = R.id.tvYTitle;
      TextView tvYTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all children were found.
      return new FragmentHistoryTrainsReportBinding((ConstraintLayout) rootView, gl, binding_head,
          ivReportBg, lineChart, llChart, tvAvgPress, tvAvgPressLeft, tvBall1Top, tvBall1TopLeft,
          tvBall2Top, tvBall2TopLeft, tvMax, tvMaxTitle, tvYTitle);
    }
    // getResourceName yields the package:id/name form, so a missing gl gives a message ending in
    // id/gl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
