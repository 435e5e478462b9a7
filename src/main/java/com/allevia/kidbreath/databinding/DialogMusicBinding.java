/*
 * Binds a list dialog with a RecyclerView and two text views, tvHadDevice and tvNoDevice, under a
 * LinearLayout root. bind resolves the three children in order and throws on the first absent one;
 * both inflate overloads end there.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

/**
 * Views of R.layout.dialog_music: the piano music list dialog. No field is null once bind returns.
 */
public final class DialogMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvHadDevice;

  @NonNull
  public final TextView tvNoDevice;

  /**
   * Arguments match the lookup order in bind.
   */
  private DialogMusicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TextView tvHadDevice, @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvHadDevice = tvHadDevice;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the method can return the layout's own root; parent only
    // contributes layout params until addView below.
    View root = inflater.inflate(R.layout.dialog_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is recycler, tvHadDevice, tvNoDevice; with recycler present but both texts missing,
      // the message names tvHadDevice.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvHadDevice;
      TextView tvHadDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvHadDevice == null) {
        break missingId;
      }

      id = R.id.tvNoDevice;
      TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast needs a LinearLayout root.
      return new DialogMusicBinding((LinearLayout) rootView, recycler, tvHadDevice, tvNoDevice);
    }
    // id holds the ID of the lookup that failed, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
