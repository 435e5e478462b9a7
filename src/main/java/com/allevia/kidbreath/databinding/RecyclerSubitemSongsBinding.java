/*
 * Wraps a list-item layout that consists of a single TextView, exposing it both as the root and as
 * tvTitle. inflate leads into bind, which only checks for null and casts, so there are no child
 * lookups and no missing-id error.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allevia.kidbreath.R;

public final class RecyclerSubitemSongsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private RecyclerSubitemSongsBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSubitemSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the TextView is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSubitemSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true relies on a non-null parent, since attaching is done by hand below.
    View root = inflater.inflate(R.layout.recycler_subitem_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSubitemSongsBinding bind(@NonNull View rootView) {
    // bind's only check: a null rootView throws NullPointerException with the message rootView
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle and rootView are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvTitle = (TextView) rootView;

    return new RecyclerSubitemSongsBinding((TextView) rootView, tvTitle);
  }
}
