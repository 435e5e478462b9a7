/*
 * Wraps the view tree of R.layout.activity_piano2 and holds direct references to twenty-two of its
 * child views, so callers need no findViewById calls. Both inflate overloads build the tree and
 * hand its root to bind. bind looks up every child by id in a fixed order and passes them all to
 * the private constructor. A binding object therefore exists only when every listed view was found
 * with its expected class. Otherwise bind throws a NullPointerException that names the first
 * absent id.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;
import com.allevia.kidbreath.view.midinoteview.NoteLineView;

public final class ActivityPiano2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout head;

  /**
   * iv1 to iv8 are separate fields with no array over them, so code that treats them as a group
   * has to name each one.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView iv8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBle;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llMusics;

  @NonNull
  public final LinearLayout llPress;

  /**
   * Typed as NoteLineView rather than View, so its own methods can be called without a cast.
   */
  @NonNull
  public final NoteLineView midiView;

  @NonNull
  public final TextView tvFlutePress;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMusics;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPiano2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout head, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull ImageView iv7,
      @NonNull ImageView iv8, @NonNull ImageView ivBack, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBle, @NonNull ImageView ivSet, @NonNull LinearLayout llBar,
      @NonNull LinearLayout llIntroduce, @NonNull LinearLayout llMusics,
      @NonNull LinearLayout llPress, @NonNull NoteLineView midiView,
      @NonNull TextView tvFlutePress, @NonNull TextView tvIntroduce, @NonNull TextView tvMusics) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.head = head;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivBle = ivBle;
    this.ivSet = ivSet;
    this.llBar = llBar;
    this.llIntroduce = llIntroduce;
    this.llMusics = llMusics;
    this.llPress = llPress;
    this.midiView = midiView;
    this.tvFlutePress = tvFlutePress;
    this.tvIntroduce = tvIntroduce;
    this.tvMusics = tvMusics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, not a copy or a parent.
    return rootView;
  }

  @NonNull
  public static ActivityPiano2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so
    // layout_width and similar attributes on the layout's outermost element are not applied until
    // the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPiano2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to attach. The parent
    // is used only to build matching layout params. Attaching is done by hand below because an
    // attaching inflate returns the parent, and bind must receive the inflated root.
    View root = inflater.inflate(R.layout.activity_piano2, parent, false);
    // attachToParent true with a null parent makes parent.addView throw NullPointerException, so
    // that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPiano2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was
    // missing. For example, with frameLayout and head present but iv1 absent, id equals R.id.iv1
    // at the break and no later view is looked up.
    missingId: {
      id = R.id.frameLayout;
      // findChildViewById searches below rootView and returns the match cast to the declared type.
      // A view with this id but a different class throws ClassCastException on this line rather
      // than returning null.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv8;
      ImageView iv8 = ViewBindings.findChildViewById(rootView, id);
      if (iv8 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivBle;
      ImageView ivBle = ViewBindings.findChildViewById(rootView, id);
      if (ivBle == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.llBar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.llIntroduce;
      LinearLayout llIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.llMusics;
      LinearLayout llMusics = ViewBindings.findChildViewById(rootView, id);
      if (llMusics == null) {
        break missingId;
      }

      id = R.id.llPress;
      LinearLayout llPress = ViewBindings.findChildViewById(rootView, id);
      if (llPress == null) {
        break missingId;
      }

      id = R.id.midiView;
      NoteLineView midiView = ViewBindings.findChildViewById(rootView, id);
      if (midiView == null) {
        break missingId;
      }

      id = R.id.tvFlutePress;
      TextView tvFlutePress = ViewBindings.findChildViewById(rootView, id);
      if (tvFlutePress == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvMusics;
      TextView tvMusics = ViewBindings.findChildViewById(rootView, id);
      if (tvMusics == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast requires the layout's root to
      // be a ConstraintLayout; any other root type fails here with ClassCastException.
      return new ActivityPiano2Binding((ConstraintLayout) rootView, frameLayout, head, iv1, iv2,
          iv3, iv4, iv5, iv6, iv7, iv8, ivBack, ivBattery, ivBle, ivSet, llBar, llIntroduce,
          llMusics, llPress, midiView, tvFlutePress, tvIntroduce, tvMusics);
    }
    // id still holds the lookup that failed. getResourceName turns it into a full name for the
    // message, such as "com.allevia.kidbreath:id/iv3".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the block otherwise ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
