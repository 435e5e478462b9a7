/*
 * Wraps the dialog_video layout, whose root is a ConstraintLayout: inflate inflates it and passes
 * the root to bind. bind looks up seven views: an ImageView, two LinearLayouts, a SeekBar, two
 * TextViews and a VideoView. It builds the holder only once every one is found.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

/**
 * Views of R.layout.dialog_video: the guide video dialog. No field is null once bind returns.
 */
public final class DialogVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStartPause;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final LinearLayout llUtil;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvPlayed;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final VideoView videoView;

  private DialogVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStartPause,
      @NonNull LinearLayout llSeekBar, @NonNull LinearLayout llUtil, @NonNull SeekBar seekBar,
      @NonNull TextView tvPlayed, @NonNull TextView tvTotal, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivStartPause = ivStartPause;
    this.llSeekBar = llSeekBar;
    this.llUtil = llUtil;
    this.seekBar = seekBar;
    this.tvPlayed = tvPlayed;
    this.tvTotal = tvTotal;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind was given, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root, which bind searches, instead of
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, ivStartPause first and videoView last, and the first miss breaks
    // out with id left on that view. So if only seekBar and videoView are absent, the exception
    // names seekBar.
    missingId: {
      id = R.id.ivStartPause;
      // findChildViewById searches only rootView's children and their descendants, never rootView
      // itself.
      ImageView ivStartPause = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPause == null) {
        break missingId;
      }

      id = R.id.llSeekBar;
      LinearLayout llSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.llUtil;
      LinearLayout llUtil = ViewBindings.findChildViewById(rootView, id);
      if (llUtil == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvPlayed;
      TextView tvPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayed == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; any other root throws ClassCastException.
      return new DialogVideoBinding((ConstraintLayout) rootView, ivStartPause, llSeekBar, llUtil,
          seekBar, tvPlayed, tvTotal, videoView);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
