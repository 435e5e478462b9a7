/*
 * Binds a recycler_item_received row, whose LinearLayoutCompat root holds two images and a text
 * label. inflate builds the tree and passes it to bind, which resolves the three children by id in
 * order. When all three are found it builds the object; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class RecyclerItemReceivedBinding implements ViewBinding {
  /**
   * The root type here is LinearLayoutCompat, so getRoot() returns that type rather than a plain
   * LinearLayout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView acIvVoice;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvGpt;

  private RecyclerItemReceivedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView acIvVoice, @NonNull ImageView ivHead, @NonNull TextView tvGpt) {
    this.rootView = rootView;
    this.acIvVoice = acIvVoice;
    this.ivHead = ivHead;
    this.tvGpt = tvGpt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; whether it gets attached is decided below.
    View root = inflater.inflate(R.layout.recycler_item_received, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemReceivedBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the failing id behind.
    int id;
    missingId: {
      // Order of checks is acIvVoice, ivHead, tvGpt; an earlier missing view hides any later ones
      // from the message.
      id = R.id.acIvVoice;
      ImageView acIvVoice = ViewBindings.findChildViewById(rootView, id);
      if (acIvVoice == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvGpt;
      TextView tvGpt = ViewBindings.findChildViewById(rootView, id);
      if (tvGpt == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayoutCompat, or the cast throws.
      return new RecyclerItemReceivedBinding((LinearLayoutCompat) rootView, acIvVoice, ivHead,
          tvGpt);
    }
    // Example: with acIvVoice present and ivHead missing, the message names
    // com.allevia.kidbreath:id/ivHead and tvGpt is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
