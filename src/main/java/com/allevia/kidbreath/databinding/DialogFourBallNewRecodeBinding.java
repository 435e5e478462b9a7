/*
 * Gives typed access to the dialog_four_ball_new_recode layout: inflate builds its view tree and
 * passes the root to bind. bind looks up ivBg, ivCancel, ivPerson, ivTitle, ivTitleBg and
 * tvContentTips by id, then wraps them with the ConstraintLayout root. Construction happens only
 * after every lookup returned a view, so all six fields are non-null for the life of the binding.
 * An absent child ends bind with a NullPointerException naming it.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class DialogFourBallNewRecodeBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivPerson;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final ImageView ivTitleBg;

    /**
     * This is the only TextView child; it is looked up last, so it is reported only when all five
     * images were found.
     */
    @NonNull
    public final TextView tvContentTips;

    /**
     * Private; bind passes arguments positionally, and the five ImageView parameters share a type,
     * so their order there must match this list.
     */
    private DialogFourBallNewRecodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBg, @NonNull ImageView ivCancel, @NonNull ImageView ivPerson,
            @NonNull ImageView ivTitle, @NonNull ImageView ivTitleBg,
            @NonNull TextView tvContentTips) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivCancel = ivCancel;
        this.ivPerson = ivPerson;
        this.ivTitle = ivTitle;
        this.ivTitleBg = ivTitleBg;
        this.tvContentTips = tvContentTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFourBallNewRecodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the root is left for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFourBallNewRecodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching through the inflater keeps root as the inflated view; the manual addView
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_four_ball_new_recode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFourBallNewRecodeBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.ivPerson;
            ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
            if (ivPerson == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ivTitleBg;
            ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBg == null) {
                break missingId;
            }

            id = R.id.tvContentTips;
            TextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTips == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout, else ClassCastException.
            return new DialogFourBallNewRecodeBinding((ConstraintLayout) rootView, ivBg, ivCancel,
                    ivPerson, ivTitle, ivTitleBg, tvContentTips);
        }
        // Resolves the failing id to its resource name; an id with no name in the resources makes
        // this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
