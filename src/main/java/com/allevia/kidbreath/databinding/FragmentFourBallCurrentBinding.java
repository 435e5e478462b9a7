/*
 * Wraps the views of the fragment_four_ball_current layout in one object, so callers reach each
 * child through a typed final field instead of repeated lookups. Either inflate overload builds
 * the layout and hands its root to bind. bind finds all thirteen children by id in field order and
 * only then calls the private constructor. If any child is absent, bind throws before an object
 * exists, so every field of a returned instance is set. The root must be a ConstraintLayout and
 * each child must match its field type, because the lookups and the root cast are unchecked casts.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.allevia.kidbreath.R;
import com.allevia.kidbreath.view.VerticalTextView;

public final class FragmentFourBallCurrentBinding implements ViewBinding {
  /**
   * The inflated layout root itself, kept apart from the child fields and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivCheckDeep;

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

  @NonNull
  public final TextView tvUnit;

  /**
   * Looked up as a VerticalTextView, so the view with this id must be of that class or a subclass,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final VerticalTextView tvYTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; it only stores the references.
   */
  private FragmentFourBallCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivCheckDeep, @NonNull LineChart lineChart, @NonNull LinearLayout llChart,
      @NonNull TextView tvAvgPress, @NonNull TextView tvAvgPressLeft, @NonNull TextView tvBall1Top,
      @NonNull TextView tvBall1TopLeft, @NonNull TextView tvBall2Top,
      @NonNull TextView tvBall2TopLeft, @NonNull TextView tvMax, @NonNull TextView tvMaxTitle,
      @NonNull TextView tvUnit, @NonNull VerticalTextView tvYTitle) {
    this.rootView = rootView;
    this.ivCheckDeep = ivCheckDeep;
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
    this.tvUnit = tvUnit;
    this.tvYTitle = tvYTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFourBallCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static FragmentFourBallCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, since inflating with true would return the
    // parent rather than the layout root, and bind would then search the wrong view; the parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_four_ball_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view, whether just inflated or already on screen, and checks its children one by one
   * in field order.
   */
  @NonNull
  public static FragmentFourBallCurrentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing view; if tvMax is absent, for example, tvMaxTitle, tvUnit and tvYTitle are never
    // tried.
    missingId: {
      id = R.id.ivCheckDeep;
      TextView ivCheckDeep = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDeep == null) {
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

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvYTitle;
      VerticalTextView tvYTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another class fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentFourBallCurrentBinding((ConstraintLayout) rootView, ivCheckDeep, lineChart,
          llChart, tvAvgPress, tvAvgPressLeft, tvBall1Top, tvBall1TopLeft, tvBall2Top,
          tvBall2TopLeft, tvMax, tvMaxTitle, tvUnit, tvYTitle);
    }
    // getResourceName gives the full package:id/name form, so the message reads like "Missing
    // required view with ID: ...:id/tvMax".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
