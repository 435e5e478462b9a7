/*
 * Inflates the play-music layout, or attaches to an already inflated one, and exposes its views as
 * typed final fields. Both inflate overloads end in bind. bind looks each view up by id beneath
 * the root, then either builds the object or throws, naming the first id it could not find. Once
 * built, the object holds fixed references and no mutable state.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvezo.pianokeyboard.key.PianoKeyBoard;
import com.allevia.kidbreath.R;

/**
 * Every field is assigned exactly once in the private constructor, and bind calls that constructor
 * only after every lookup has succeeded, so no returned instance holds a null view.
 */
public final class ActivityPlayMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PianoKeyBoard bgKeyBoard;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final FrameLayout flBle;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBleNo;

  @NonNull
  public final ImageView ivBleYes;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final PianoKeyBoard keyBoard;

  @NonNull
  public final SeekBar seekBar;

  private ActivityPlayMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull PianoKeyBoard bgKeyBoard, @NonNull ConstraintLayout clBg,
      @NonNull FrameLayout flBle, @NonNull ConstraintLayout head, @NonNull ImageView ivBack,
      @NonNull ImageView ivBattery, @NonNull ImageView ivBleNo, @NonNull ImageView ivBleYes,
      @NonNull ImageView ivSet, @NonNull PianoKeyBoard keyBoard, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.bgKeyBoard = bgKeyBoard;
    this.clBg = clBg;
    this.flBle = flBle;
    this.head = head;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivBleNo = ivBleNo;
    this.ivBleYes = ivBleYes;
    this.ivSet = ivSet;
    this.keyBoard = keyBoard;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // always done by the explicit addView below, so the root is never added twice. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_play_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayMusicBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in a fixed order and stop at the first null. If bgKeyBoard and clBg are found
    // but flBle is absent, id is left equal to R.id.flBle and nothing after it is searched.
    missingId: {
      id = R.id.bgKeyBoard;
      PianoKeyBoard bgKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (bgKeyBoard == null) {
        break missingId;
      }

      id = R.id.clBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.flBle;
      FrameLayout flBle = ViewBindings.findChildViewById(rootView, id);
      if (flBle == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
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

      id = R.id.keyBoard;
      PianoKeyBoard keyBoard = ViewBindings.findChildViewById(rootView, id);
      if (keyBoard == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the given view is not a ConstraintLayout, bind fails
      // here with ClassCastException instead of the message below.
      return new ActivityPlayMusicBinding((ConstraintLayout) rootView, bgKeyBoard, clBg, flBle,
          head, ivBack, ivBattery, ivBleNo, ivBleYes, ivSet, keyBoard, seekBar);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so a missing flBle
    // gives a message ending in "id/flBle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
