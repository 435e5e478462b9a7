/*
 * Holds typed references to the children of the fragment_history layout, so a fragment can read
 * them without its own findViewById calls. The inflate overloads build the layout and pass its
 * root to bind, which looks up thirteen children by id in field order. bind builds the object only
 * if all of them are found. noteLineView is not looked up at all: bind fills it with the root
 * itself, so that field and getRoot return the same ConstraintLayout. A missing child ends bind
 * with a NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allevia.kidbreath.R;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object also sits in noteLineView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Not a separate child: bind stores the root view here, so changes made through this field act
   * on the whole layout.
   */
  @NonNull
  public final ConstraintLayout noteLineView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainNum1;

  @NonNull
  public final TextView tvTrainNum2;

  @NonNull
  public final TextView tvTrainNum3;

  @NonNull
  public final TextView tvTrainNum4;

  @NonNull
  public final TextView tvTrainNum5;

  @NonNull
  public final TextView tvTrainNum6;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so instances come only from bind, after its checks.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivNext, @NonNull LinearLayout llTips,
      @NonNull ConstraintLayout noteLineView, @NonNull RecyclerView recycler,
      @NonNull TextView tvTitle, @NonNull TextView tvTrainNum1, @NonNull TextView tvTrainNum2,
      @NonNull TextView tvTrainNum3, @NonNull TextView tvTrainNum4, @NonNull TextView tvTrainNum5,
      @NonNull TextView tvTrainNum6, @NonNull TextView tvYear, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.llTips = llTips;
    this.noteLineView = noteLineView;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
    this.tvTrainNum1 = tvTrainNum1;
    this.tvTrainNum2 = tvTrainNum2;
    this.tvTrainNum3 = tvTrainNum3;
    this.tvTrainNum4 = tvTrainNum4;
    this.tvTrainNum5 = tvTrainNum5;
    this.tvTrainNum6 = tvTrainNum6;
    this.tvYear = tvYear;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no parent layout params and no attachment.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent together with attachToParent true makes addView throw a NullPointerException.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, which bind needs;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a freshly inflated root or on one already in a hierarchy; it only reads children and
   * never changes them.
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves the id of the first missing view for the
    // message below.
    missingId: {
      id = R.id.ivLast;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before recycler and the later views are searched.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrainNum1;
      TextView tvTrainNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNum1 == null) {
        break missingId;
      }

      id = R.id.tvTrainNum2;
      TextView tvTrainNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNum2 == null) {
        break missingId;
      }

      id = R.id.tvTrainNum3;
      TextView tvTrainNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNum3 == null) {
        break missingId;
      }

      id = R.id.tvTrainNum4;
      TextView tvTrainNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNum4 == null) {
        break missingId;
      }

      id = R.id.tvTrainNum5;
      TextView tvTrainNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNum5 == null) {
        break missingId;
      }

      id = R.id.tvTrainNum6;
      TextView tvTrainNum6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNum6 == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // view and the first argument are the same object, so rootView and noteLineView end up
      // identical.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, ivLast, ivNext, llTips, view,
          recycler, tvTitle, tvTrainNum1, tvTrainNum2, tvTrainNum3, tvTrainNum4, tvTrainNum5,
          tvTrainNum6, tvYear, vp);
    }
    // Turns the numeric id into its package:id/name text, ending in id/vp when only vp is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
