/*
 * Wraps a layout whose root is itself a NoteLineView, so bind just casts that root and stores it
 * twice, as rootView and as noteLineView, with no child lookups.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allevia.kidbreath.R;
import com.allevia.kidbreath.view.midinoteview.NoteLineView;

public final class FragmentNotelineBinding implements ViewBinding {
  @NonNull
  private final NoteLineView rootView;

  @NonNull
  public final NoteLineView noteLineView;

  private FragmentNotelineBinding(@NonNull NoteLineView rootView,
      @NonNull NoteLineView noteLineView) {
    this.rootView = rootView;
    this.noteLineView = noteLineView;
  }

  @Override
  @NonNull
  public NoteLineView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the NoteLineView root rather than the parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_noteline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root is rejected first with a NullPointerException whose message is "rootView"; a root
   * of any other class makes the cast throw ClassCastException.
   */
  @NonNull
  public static FragmentNotelineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NoteLineView view = (NoteLineView) rootView;
    return new FragmentNotelineBinding((NoteLineView) rootView, view);
  }
}
