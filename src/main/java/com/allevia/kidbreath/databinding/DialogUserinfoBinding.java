/*
 * Wraps the dialog_userinfo layout: inflate inflates it and passes the root to bind. bind looks up
 * nine views in field order: a LinearLayout, two RadioButtons, a RadioGroup and five TextViews. It
 * builds the holder only when all nine were found, and the holder keeps no state beyond these
 * final references.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

/**
 * Views of R.layout.dialog_userinfo: the gender and birthday dialog. No field is null once bind
 * returns.
 */
public final class DialogUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirthLeft;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * succeeded.
   */
  private DialogUserinfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBirth,
      @NonNull RadioButton rbMan, @NonNull RadioButton rbWoman, @NonNull RadioGroup rgGender,
      @NonNull TextView tvBirth, @NonNull TextView tvBirthLeft, @NonNull TextView tvConfirm,
      @NonNull TextView tvGender, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBirth = llBirth;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgGender = rgGender;
    this.tvBirth = tvBirth;
    this.tvBirthLeft = tvBirthLeft;
    this.tvConfirm = tvConfirm;
    this.tvGender = tvGender;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's root rather than parent. parent must be
    // non-null whenever attachToParent is true, because it is added to by hand.
    View root = inflater.inflate(R.layout.dialog_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserinfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: each break leaves id on the view just
    // looked up. For example, if rbWoman is absent, llBirth and rbMan are found first, id stays
    // R.id.rbWoman, and the exception names rbWoman.
    missingId: {
      id = R.id.llBirth;
      LinearLayout llBirth = ViewBindings.findChildViewById(rootView, id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.rbMan;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rbWoman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvBirthLeft;
      TextView tvBirthLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthLeft == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException before any
      // holder exists.
      return new DialogUserinfoBinding((LinearLayout) rootView, llBirth, rbMan, rbWoman, rgGender,
          tvBirth, tvBirthLeft, tvConfirm, tvGender, tvTitle);
    }
    // getResourceName yields the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
