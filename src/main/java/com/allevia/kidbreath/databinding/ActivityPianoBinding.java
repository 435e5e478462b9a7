/*
 * Binds R.layout.activity_piano, a layout with twenty-seven required child views, among them a
 * PianoKeyBoard and a NoteLineView. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id in field order and stops at the first one it cannot
 * find. The private constructor receives the root and all twenty-seven views only when every
 * lookup has succeeded. The result is a set of final, non-null references that stay valid for as
 * long as the binding object is held.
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

import com.lorvezo.pianokeyboard.key.PianoKeyBoard;
import com.allevia.kidbreath.R;
import com.allevia.kidbreath.view.midinoteview.NoteLineView;

public final class ActivityPianoBinding implements ViewBinding {
  /**
   * The only private view field; getRoot returns it, and it is the view bind was called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBle;

  @NonNull
  public final ConstraintLayout head;

  /**
   * iv1 to iv8 are eight independent ImageView fields. Each is looked up and checked on its own,
   * so every one of them must exist in the layout.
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

  /**
   * ivBleNo and ivBleYes are two distinct required views, so bind fails if either one is absent
   * from the layout.
   */
  @NonNull
  public final ImageView ivBleNo;

  @NonNull
  public final ImageView ivBleYes;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivWhite;

  /**
   * Typed as PianoKeyBoard from the com.lorvezo.pianokeyboard library. The view at R.id.keyBoard
   * must be that class or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PianoKeyBoard keyBoard;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llInstruments;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llMusics;

  @NonNull
  public final LinearLayout llPress;

  /**
   * Typed as NoteLineView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final NoteLineView midiView;

  @NonNull
  public final TextView tvInstruments;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMusics;

  @NonNull
  public final TextView tvPress;

  /**
   * Takes twenty-eight arguments: the root, then the views in field order. Many neighbouring
   * parameters share a type, such as eleven ImageViews in a row. Swapping two arguments in the
   * call inside bind would still compile but store views under the wrong field names.
   */
  private ActivityPianoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBle,
      @NonNull ConstraintLayout head, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
      @NonNull ImageView iv7, @NonNull ImageView iv8, @NonNull ImageView ivBack,
      @NonNull ImageView ivBattery, @NonNull ImageView ivBleNo, @NonNull ImageView ivBleYes,
      @NonNull ImageView ivSet, @NonNull ImageView ivWhite, @NonNull PianoKeyBoard keyBoard,
      @NonNull LinearLayout llBar, @NonNull LinearLayout llInstruments,
      @NonNull LinearLayout llIntroduce, @NonNull LinearLayout llMusics,
      @NonNull LinearLayout llPress, @NonNull NoteLineView midiView,
      @NonNull TextView tvInstruments, @NonNull TextView tvIntroduce, @NonNull TextView tvMusics,
      @NonNull TextView tvPress) {
    this.rootView = rootView;
    this.flBle = flBle;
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
    this.ivBleNo = ivBleNo;
    this.ivBleYes = ivBleYes;
    this.ivSet = ivSet;
    this.ivWhite = ivWhite;
    this.keyBoard = keyBoard;
    this.llBar = llBar;
    this.llInstruments = llInstruments;
    this.llIntroduce = llIntroduce;
    this.llMusics = llMusics;
    this.llPress = llPress;
    this.midiView = midiView;
    this.tvInstruments = tvInstruments;
    this.tvIntroduce = tvIntroduce;
    this.tvMusics = tvMusics;
    this.tvPress = tvPress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, satisfying the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Layout attributes on the root element that need a
    // parent container to resolve are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, because an attaching inflate returns the parent instead of
    // the new root. The parent still supplies layout params, and the root is attached by hand
    // below.
    View root = inflater.inflate(R.layout.activity_piano, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPianoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each search, so after a break it names the lookup that failed. For
    // example, if flBle and head exist but iv1 does not, the break leaves R.id.iv1 in id and skips
    // the twenty-four lookups after it.
    missingId: {
      id = R.id.flBle;
      // findChildViewById searches beneath rootView rather than rootView itself. It returns null
      // for a missing id, which triggers the break, and throws ClassCastException if the found
      // view is not the declared type.
      FrameLayout flBle = ViewBindings.findChildViewById(rootView, id);
      if (flBle == null) {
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

      id = R.id.ivBleNo;
      ImageView ivBleNo = ViewBindings.findChildViewById(rootView, id);
      if (ivBleNo == null) {
        break missingId;
      }

      id = R.id.ivBleYes;
      ImageView ivBleYes = ViewBindings.findChildViewById(rootView, id);
      if (ivBleYes == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivWhite;
      ImageView ivWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivWhite == null) {
        break missingId;
      }

      // Looked up after the sixteen ImageViews. If keyBoard is missing while an earlier view is
      // also missing, the error reports the earlier one.
      id = R.id.keyBoard;
      PianoKeyBoard keyBoard = ViewBindings.findChildViewById(rootView, id);
      if (keyBoard == null) {
        break missingId;
      }

      id = R.id.llBar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.llInstruments;
      LinearLayout llInstruments = ViewBindings.findChildViewById(rootView, id);
      if (llInstruments == null) {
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

      id = R.id.tvInstruments;
      TextView tvInstruments = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruments == null) {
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

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ConstraintLayout, and a different root type throws ClassCastException here.
      return new ActivityPianoBinding((ConstraintLayout) rootView, flBle, head, iv1, iv2, iv3, iv4,
          iv5, iv6, iv7, iv8, ivBack, ivBattery, ivBleNo, ivBleYes, ivSet, ivWhite, keyBoard,
          llBar, llInstruments, llIntroduce, llMusics, llPress, midiView, tvInstruments,
          tvIntroduce, tvMusics, tvPress);
    }
    // Converts the numeric id of the failed lookup into its resource name, so the message names
    // the view, for example "com.allevia.kidbreath:id/keyBoard".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the first missing view, so callers of
    // bind and inflate get a message rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
