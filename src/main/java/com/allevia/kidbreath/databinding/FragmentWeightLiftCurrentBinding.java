/*
 * Binds the views of the fragment_weight_lift_current layout, whose root is a ConstraintLayout, to
 * typed final fields. These cover a line chart with its container, unit label and vertical Y-axis
 * title, two row containers, and text views for weight, breath, blow, time, result and tips, most
 * paired with a view whose name ends in Left. inflate() builds the tree and passes the root to
 * bind(). bind() resolves each of the 18 children by id and either returns the complete binding or
 * throws, naming the first absent id.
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

/**
 * Only bind() can construct an instance, so a caller never sees a binding with a null field.
 */
public final class FragmentWeightLiftCurrentBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout, so bind() requires the view it is given to be one; that cast happens
   * after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView both here and in bind(), so the element with this id must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView ivCheckDeep;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llTop1;

  @NonNull
  public final LinearLayout llTop2;

  @NonNull
  public final TextView tvMaxBlow;

  @NonNull
  public final TextView tvMaxBlowLeft;

  @NonNull
  public final TextView tvMaxBreath;

  @NonNull
  public final TextView tvMaxBreathLeft;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultLeft;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightLeft;

  @NonNull
  public final VerticalTextView tvYTitle;

  /**
   * Plain assignment in parameter order. Many parameters are TextViews, so a reordered argument
   * list in bind() compiles silently but swaps fields.
   */
  private FragmentWeightLiftCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivCheckDeep, @NonNull LineChart lineChart, @NonNull LinearLayout llChart,
      @NonNull LinearLayout llTop1, @NonNull LinearLayout llTop2, @NonNull TextView tvMaxBlow,
      @NonNull TextView tvMaxBlowLeft, @NonNull TextView tvMaxBreath,
      @NonNull TextView tvMaxBreathLeft, @NonNull TextView tvResult, @NonNull TextView tvResultLeft,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLeft, @NonNull TextView tvTips,
      @NonNull TextView tvUnit, @NonNull TextView tvWeight, @NonNull TextView tvWeightLeft,
      @NonNull VerticalTextView tvYTitle) {
    this.rootView = rootView;
    this.ivCheckDeep = ivCheckDeep;
    this.lineChart = lineChart;
    this.llChart = llChart;
    this.llTop1 = llTop1;
    this.llTop2 = llTop2;
    this.tvMaxBlow = tvMaxBlow;
    this.tvMaxBlowLeft = tvMaxBlowLeft;
    this.tvMaxBreath = tvMaxBreath;
    this.tvMaxBreathLeft = tvMaxBreathLeft;
    this.tvResult = tvResult;
    this.tvResultLeft = tvResultLeft;
    this.tvTime = tvTime;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTips = tvTips;
    this.tvUnit = tvUnit;
    this.tvWeight = tvWeight;
    this.tvWeightLeft = tvWeightLeft;
    this.tvYTitle = tvYTitle;
  }

  /**
   * The same ConstraintLayout passed to bind(); every public field lies beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout parameters and no attachment; the caller adds getRoot()
   * where it belongs.
   */
  @NonNull
  public static FragmentWeightLiftCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightLiftCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root, which bind() needs.
    // Attachment, if requested, is done afterwards by addView, and a non-null parent is then
    // required.
    View root = inflater.inflate(R.layout.fragment_weight_lift_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order and stop at the first null. For example, if tvTips is absent, the
   * 13 views before it are found, id holds R.id.tvTips when the block is left, and tvUnit,
   * tvWeight, tvWeightLeft and tvYTitle are never searched.
   */
  @NonNull
  public static FragmentWeightLiftCurrentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.ivCheckDeep;
      // The declared type sets the expected class; a view of another class under this id throws
      // ClassCastException, not the missing-view exception.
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

      id = R.id.llTop1;
      LinearLayout llTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.llTop2;
      LinearLayout llTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llTop2 == null) {
        break missingId;
      }

      id = R.id.tvMaxBlow;
      TextView tvMaxBlow = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBlow == null) {
        break missingId;
      }

      id = R.id.tvMaxBlowLeft;
      TextView tvMaxBlowLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBlowLeft == null) {
        break missingId;
      }

      id = R.id.tvMaxBreath;
      TextView tvMaxBreath = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBreath == null) {
        break missingId;
      }

      id = R.id.tvMaxBreathLeft;
      TextView tvMaxBreathLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBreathLeft == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultLeft;
      TextView tvResultLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLeft == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightLeft;
      TextView tvWeightLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightLeft == null) {
        break missingId;
      }

      id = R.id.tvYTitle;
      VerticalTextView tvYTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, only once all 18 children are in hand.
      return new FragmentWeightLiftCurrentBinding((ConstraintLayout) rootView, ivCheckDeep,
          lineChart, llChart, llTop1, llTop2, tvMaxBlow, tvMaxBlowLeft, tvMaxBreath,
          tvMaxBreathLeft, tvResult, tvResultLeft, tvTime, tvTimeLeft, tvTips, tvUnit, tvWeight,
          tvWeightLeft, tvYTitle);
    }
    // Resolves the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates through inflate() to whoever built the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
