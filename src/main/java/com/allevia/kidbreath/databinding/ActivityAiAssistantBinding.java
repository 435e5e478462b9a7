/*
 * Gives typed access to the nine required children of the AI assistant layout, whose top view is a
 * LinearLayout. inflate creates the tree from R.layout.activity_ai_assistant and passes it to
 * bind; bind fetches each child by id, stopping at the first one not found, and only then calls
 * the private constructor. The resulting fields are final, so one instance always refers to the
 * same views.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;
import com.allevia.kidbreath.view.AudioImageview;

public final class ActivityAiAssistantBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to LinearLayout before storing it, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSet;

  /**
   * Typed as AudioImageview, so the view under R.id.ivVoice must be that class or a subclass, or
   * the assignment in bind fails its cast.
   */
  @NonNull
  public final AudioImageview ivVoice;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Holds the list view only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private ActivityAiAssistantBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivAi, @NonNull ImageView ivBack, @NonNull ImageView ivSet,
      @NonNull AudioImageview ivVoice, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recycler, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAi = ivAi;
    this.ivBack = ivBack;
    this.ivSet = ivSet;
    this.ivVoice = ivVoice;
    this.llBottom = llBottom;
    this.recycler = recycler;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; addView below attaches on
    // request, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAssistantBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Lookup order decides which id is reported: with etContent and ivAi present but ivBack
    // absent, id is R.id.ivBack when the block exits.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAi;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      AudioImageview ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout, even after all
      // nine children were found.
      return new ActivityAiAssistantBinding((LinearLayout) rootView, etContent, ivAi, ivBack, ivSet,
          ivVoice, llBottom, recycler, tvSend, tvTitle);
    }
    // Converts the numeric id to its resource name so the message is readable, then fails instead
    // of returning a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
