/*
 * Wraps the root of the fragment_piano_history layout, which has no looked-up children. bind only
 * checks the root for null and stores it twice, as rootView and as noteLineView, and both inflate
 * overloads create the layout and pass its root to bind.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allevia.kidbreath.R;

public final class FragmentPianoHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noteLineView;

  private FragmentPianoHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noteLineView) {
    this.rootView = rootView;
    this.noteLineView = noteLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPianoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPianoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_piano_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPianoHistoryBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast; the root
    // must also be a ConstraintLayout, or the cast below throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    ConstraintLayout noteLineView = (ConstraintLayout) rootView;
    return new FragmentPianoHistoryBinding((ConstraintLayout) rootView, noteLineView);
  }
}
