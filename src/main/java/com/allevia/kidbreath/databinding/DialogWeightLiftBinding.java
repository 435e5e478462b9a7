/*
 * Gives typed access to the views of the dialog_weight_lift layout: a LinearLayout root, six
 * ImageView and RelativeLayout pairs whose ids carry kg suffixes, and a RecyclerView. Both inflate
 * overloads end by passing the inflated root to bind, and bind can also be called directly on a
 * view inflated elsewhere. bind resolves each required id beneath the root in declaration order.
 * It either returns an instance whose fields are all non-null or throws, so an existing binding
 * never holds a missing view.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class DialogWeightLiftBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The iv and ll fields are looked up independently and this class does not tie an image view to
   * a container, so code that relies on a pairing must get it from the layout, not from here.
   */
  @NonNull
  public final ImageView iv100kg;

  @NonNull
  public final ImageView iv120kg;

  @NonNull
  public final ImageView iv20kg;

  @NonNull
  public final ImageView iv40kg;

  @NonNull
  public final ImageView iv60kg;

  @NonNull
  public final ImageView iv80kg;

  @NonNull
  public final RelativeLayout ll100kg;

  @NonNull
  public final RelativeLayout ll120kg;

  @NonNull
  public final RelativeLayout ll20kg;

  @NonNull
  public final RelativeLayout ll40kg;

  @NonNull
  public final RelativeLayout ll60kg;

  @NonNull
  public final RelativeLayout ll80kg;

  /**
   * No adapter or layout manager is set by this class; the owner of the binding must attach them.
   */
  @NonNull
  public final RecyclerView recycler;

  private DialogWeightLiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv100kg,
      @NonNull ImageView iv120kg, @NonNull ImageView iv20kg, @NonNull ImageView iv40kg,
      @NonNull ImageView iv60kg, @NonNull ImageView iv80kg, @NonNull RelativeLayout ll100kg,
      @NonNull RelativeLayout ll120kg, @NonNull RelativeLayout ll20kg,
      @NonNull RelativeLayout ll40kg, @NonNull RelativeLayout ll60kg,
      @NonNull RelativeLayout ll80kg, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.iv100kg = iv100kg;
    this.iv120kg = iv120kg;
    this.iv20kg = iv20kg;
    this.iv40kg = iv40kg;
    this.iv60kg = iv60kg;
    this.iv80kg = iv80kg;
    this.ll100kg = ll100kg;
    this.ll120kg = ll120kg;
    this.ll20kg = ll20kg;
    this.ll40kg = ll40kg;
    this.ll60kg = ll60kg;
    this.ll80kg = ll80kg;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to turn them into
   * LayoutParams; prefer the three-argument form when the container is known.
   */
  @NonNull
  public static DialogWeightLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false: the parent still lets LayoutParams be
    // built for the root, and attaching separately makes the inflater return the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_weight_lift, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightLiftBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups follow declaration order, so if iv20kg and ll60kg are both absent, the exception
    // names iv20kg because it is checked first.
    missingId: {
      id = R.id.iv100kg;
      ImageView iv100kg = ViewBindings.findChildViewById(rootView, id);
      if (iv100kg == null) {
        break missingId;
      }

      id = R.id.iv120kg;
      ImageView iv120kg = ViewBindings.findChildViewById(rootView, id);
      if (iv120kg == null) {
        break missingId;
      }

      id = R.id.iv20kg;
      ImageView iv20kg = ViewBindings.findChildViewById(rootView, id);
      if (iv20kg == null) {
        break missingId;
      }

      id = R.id.iv40kg;
      ImageView iv40kg = ViewBindings.findChildViewById(rootView, id);
      if (iv40kg == null) {
        break missingId;
      }

      id = R.id.iv60kg;
      ImageView iv60kg = ViewBindings.findChildViewById(rootView, id);
      if (iv60kg == null) {
        break missingId;
      }

      id = R.id.iv80kg;
      ImageView iv80kg = ViewBindings.findChildViewById(rootView, id);
      if (iv80kg == null) {
        break missingId;
      }

      id = R.id.ll100kg;
      RelativeLayout ll100kg = ViewBindings.findChildViewById(rootView, id);
      if (ll100kg == null) {
        break missingId;
      }

      id = R.id.ll120kg;
      RelativeLayout ll120kg = ViewBindings.findChildViewById(rootView, id);
      if (ll120kg == null) {
        break missingId;
      }

      id = R.id.ll20kg;
      RelativeLayout ll20kg = ViewBindings.findChildViewById(rootView, id);
      if (ll20kg == null) {
        break missingId;
      }

      id = R.id.ll40kg;
      RelativeLayout ll40kg = ViewBindings.findChildViewById(rootView, id);
      if (ll40kg == null) {
        break missingId;
      }

      id = R.id.ll60kg;
      RelativeLayout ll60kg = ViewBindings.findChildViewById(rootView, id);
      if (ll60kg == null) {
        break missingId;
      }

      id = R.id.ll80kg;
      RelativeLayout ll80kg = ViewBindings.findChildViewById(rootView, id);
      if (ll80kg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached once each lookup has succeeded; if the root is not a LinearLayout, the cast throws
      // ClassCastException here instead of the missing-view error.
      return new DialogWeightLiftBinding((LinearLayout) rootView, iv100kg, iv120kg, iv20kg, iv40kg,
          iv60kg, iv80kg, ll100kg, ll120kg, ll20kg, ll40kg, ll60kg, ll80kg, recycler);
    }
    // getResourceName returns the package:type/entry form, so a missing recycler yields a message
    // ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
