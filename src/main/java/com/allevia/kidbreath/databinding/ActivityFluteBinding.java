/*
 * Gathers the widgets of the R.layout.activity_flute tree into one object, so callers reach each
 * view through a typed, non-null field instead of calling findViewById again and again. Both
 * inflate overloads inflate that layout and pass its root to bind, and bind can also be called on
 * a tree that already exists. bind looks up fifty ids in a fixed order. Only when every lookup
 * succeeds does it hand the views to the private constructor, which stores them in final fields.
 * The first id that cannot be found stops the lookups, and bind throws a NullPointerException that
 * names that id.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allevia.kidbreath.R;
import com.allevia.kidbreath.view.midinoteview.NoteLineView;

/**
 * Holds one final reference for each looked-up view plus the root. Nothing is reassigned after
 * construction, so a binding made for one inflated tree keeps pointing at that tree's widgets for
 * its whole life.
 */
public final class ActivityFluteBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar bgmSeekBar;

  @NonNull
  public final FrameLayout flBle;

  @NonNull
  public final ConstraintLayout head;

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
  public final ImageView ivBleNo;

  @NonNull
  public final ImageView ivBleYes;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivStartPause;

  /**
   * Fields, parameters and lookups follow the plain string order of the ids. So ivVolume10 sits
   * right after ivVolume1, not after ivVolume9. Keep this in mind when you line up positions in
   * the constructor call.
   */
  @NonNull
  public final ImageView ivVolume1;

  @NonNull
  public final ImageView ivVolume10;

  @NonNull
  public final ImageView ivVolume2;

  @NonNull
  public final ImageView ivVolume3;

  @NonNull
  public final ImageView ivVolume4;

  @NonNull
  public final ImageView ivVolume5;

  @NonNull
  public final ImageView ivVolume6;

  @NonNull
  public final ImageView ivVolume7;

  @NonNull
  public final ImageView ivVolume8;

  @NonNull
  public final ImageView ivVolume9;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llBgmSeekBar;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final LinearLayout llBt2;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llMusics;

  @NonNull
  public final LinearLayout llPress;

  @NonNull
  public final LinearLayout llPressBar;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llTimeSeekBar;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final LinearLayout llVolumeBar;

  @NonNull
  public final NoteLineView noteLineView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar timeSeekBar;

  @NonNull
  public final TextView tvFlutePress;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMusics;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSeekNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so instances come only from bind. It copies each argument into its field without
   * checks and relies on bind's null tests. With 24 ImageView parameters side by side, swapping
   * two arguments in the call still compiles but wires a field to the wrong widget.
   */
  private ActivityFluteBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar bgmSeekBar,
      @NonNull FrameLayout flBle, @NonNull ConstraintLayout head, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull ImageView iv7,
      @NonNull ImageView iv8, @NonNull ImageView ivBack, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBleNo, @NonNull ImageView ivBleYes, @NonNull ImageView ivSet,
      @NonNull ImageView ivStartPause, @NonNull ImageView ivVolume1, @NonNull ImageView ivVolume10,
      @NonNull ImageView ivVolume2, @NonNull ImageView ivVolume3, @NonNull ImageView ivVolume4,
      @NonNull ImageView ivVolume5, @NonNull ImageView ivVolume6, @NonNull ImageView ivVolume7,
      @NonNull ImageView ivVolume8, @NonNull ImageView ivVolume9, @NonNull LinearLayout llBar,
      @NonNull LinearLayout llBgmSeekBar, @NonNull LinearLayout llBt, @NonNull LinearLayout llBt2,
      @NonNull LinearLayout llIntroduce, @NonNull LinearLayout llMusics,
      @NonNull LinearLayout llPress, @NonNull LinearLayout llPressBar,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llTimeSeekBar,
      @NonNull LinearLayout llVolume, @NonNull LinearLayout llVolumeBar,
      @NonNull NoteLineView noteLineView, @NonNull PlayerView playerView,
      @NonNull SeekBar timeSeekBar, @NonNull TextView tvFlutePress, @NonNull TextView tvIntroduce,
      @NonNull TextView tvMusics, @NonNull TextView tvReport, @NonNull TextView tvSeekNum,
      @NonNull TextView tvTime, @NonNull TextView tvVolume, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bgmSeekBar = bgmSeekBar;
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
    this.ivStartPause = ivStartPause;
    this.ivVolume1 = ivVolume1;
    this.ivVolume10 = ivVolume10;
    this.ivVolume2 = ivVolume2;
    this.ivVolume3 = ivVolume3;
    this.ivVolume4 = ivVolume4;
    this.ivVolume5 = ivVolume5;
    this.ivVolume6 = ivVolume6;
    this.ivVolume7 = ivVolume7;
    this.ivVolume8 = ivVolume8;
    this.ivVolume9 = ivVolume9;
    this.llBar = llBar;
    this.llBgmSeekBar = llBgmSeekBar;
    this.llBt = llBt;
    this.llBt2 = llBt2;
    this.llIntroduce = llIntroduce;
    this.llMusics = llMusics;
    this.llPress = llPress;
    this.llPressBar = llPressBar;
    this.llReport = llReport;
    this.llTimeSeekBar = llTimeSeekBar;
    this.llVolume = llVolume;
    this.llVolumeBar = llVolumeBar;
    this.noteLineView = noteLineView;
    this.playerView = playerView;
    this.timeSeekBar = timeSeekBar;
    this.tvFlutePress = tvFlutePress;
    this.tvIntroduce = tvIntroduce;
    this.tvMusics = tvMusics;
    this.tvReport = tvReport;
    this.tvSeekNum = tvSeekNum;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very object that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityFluteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout attributes have no parent to produce layout
    // params from. The inflated tree is not attached anywhere, and the caller must add the root
    // itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFluteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true. With a non-null parent and attach set to
    // false, LayoutInflater still builds layout params from the parent but returns the inflated
    // root itself rather than the parent. bind needs that root.
    View root = inflater.inflate(R.layout.activity_flute, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. The root is added before bind runs, so if bind then throws, the root
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the binding wraps the inflated root, never the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, as long as each of the ids below exists beneath rootView
   * with a class that fits its field and rootView itself is a ConstraintLayout.
   */
  @NonNull
  public static ActivityFluteBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the failing view.
      // If several views are absent, reordering the lookups changes which id is reported.
      id = R.id.bgmSeekBar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. Its return type is generic, so a view found under this id but of a
      // class that does not fit fails with ClassCastException at this assignment instead of taking
      // the null branch.
      SeekBar bgmSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bgmSeekBar == null) {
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
      // Example: if only ivBleYes is absent, the fourteen lookups before it succeed. id holds
      // R.id.ivBleYes when this break runs, and the exception message ends with that id's resource
      // name.
      if (ivBleYes == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivStartPause;
      ImageView ivStartPause = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPause == null) {
        break missingId;
      }

      id = R.id.ivVolume1;
      ImageView ivVolume1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume1 == null) {
        break missingId;
      }

      id = R.id.ivVolume10;
      ImageView ivVolume10 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume10 == null) {
        break missingId;
      }

      id = R.id.ivVolume2;
      ImageView ivVolume2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume2 == null) {
        break missingId;
      }

      id = R.id.ivVolume3;
      ImageView ivVolume3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume3 == null) {
        break missingId;
      }

      id = R.id.ivVolume4;
      ImageView ivVolume4 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume4 == null) {
        break missingId;
      }

      id = R.id.ivVolume5;
      ImageView ivVolume5 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume5 == null) {
        break missingId;
      }

      id = R.id.ivVolume6;
      ImageView ivVolume6 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume6 == null) {
        break missingId;
      }

      id = R.id.ivVolume7;
      ImageView ivVolume7 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume7 == null) {
        break missingId;
      }

      id = R.id.ivVolume8;
      ImageView ivVolume8 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume8 == null) {
        break missingId;
      }

      id = R.id.ivVolume9;
      ImageView ivVolume9 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume9 == null) {
        break missingId;
      }

      id = R.id.llBar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.llBgmSeekBar;
      LinearLayout llBgmSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llBgmSeekBar == null) {
        break missingId;
      }

      id = R.id.llBt;
      LinearLayout llBt = ViewBindings.findChildViewById(rootView, id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.llBt2;
      LinearLayout llBt2 = ViewBindings.findChildViewById(rootView, id);
      if (llBt2 == null) {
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

      id = R.id.llPressBar;
      LinearLayout llPressBar = ViewBindings.findChildViewById(rootView, id);
      if (llPressBar == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llTimeSeekBar;
      LinearLayout llTimeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.llVolume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.llVolumeBar;
      LinearLayout llVolumeBar = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeBar == null) {
        break missingId;
      }

      id = R.id.noteLineView;
      // NoteLineView is matched here like any framework widget, and the same class rule from the
      // lookups above applies to it.
      NoteLineView noteLineView = ViewBindings.findChildViewById(rootView, id);
      if (noteLineView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.timeSeekBar;
      SeekBar timeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekBar == null) {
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

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSeekNum;
      TextView tvSeekNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all fifty lookups returned non-null. The cast of rootView is checked
      // only here, so a root of another class throws ClassCastException after every lookup has
      // already run.
      return new ActivityFluteBinding((ConstraintLayout) rootView, bgmSeekBar, flBle, head, iv1,
          iv2, iv3, iv4, iv5, iv6, iv7, iv8, ivBack, ivBattery, ivBleNo, ivBleYes, ivSet,
          ivStartPause, ivVolume1, ivVolume10, ivVolume2, ivVolume3, ivVolume4, ivVolume5,
          ivVolume6, ivVolume7, ivVolume8, ivVolume9, llBar, llBgmSeekBar, llBt, llBt2, llIntroduce,
          llMusics, llPress, llPressBar, llReport, llTimeSeekBar, llVolume, llVolumeBar,
          noteLineView, playerView, timeSeekBar, tvFlutePress, tvIntroduce, tvMusics, tvReport,
          tvSeekNum, tvTime, tvVolume, vp);
    }
    // Runs only after a break, so id holds the id whose lookup failed. getResourceName turns it
    // into package:type/entry text; for example, the text ends in id/vp when only the last lookup
    // fails. It throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
