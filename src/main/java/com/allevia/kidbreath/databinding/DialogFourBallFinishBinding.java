/*
 * Binds the dialog_four_ball_finish layout, a ConstraintLayout root with five ImageViews (ivBg,
 * ivCancel, ivPerson, ivTitle, ivTitleBg) and one TextView, tvContentTips. inflate builds the tree
 * from the layout and passes it to bind. bind resolves the six children in that order and only
 * then calls the private constructor, so a binding never holds a null view. Any absent child makes
 * bind throw a NullPointerException carrying that child's resource name.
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

public final class DialogFourBallFinishBinding implements ViewBinding {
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

    @NonNull
    public final TextView tvContentTips;

    /**
     * Private so the only way in is bind, after the null checks on all six children.
     */
    private DialogFourBallFinishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivCancel, @NonNull ImageView ivPerson, @NonNull ImageView ivTitle,
            @NonNull ImageView ivTitleBg, @NonNull TextView tvContentTips) {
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
    public static DialogFourBallFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is detached and lacks container layout params until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFourBallFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; if attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.dialog_four_ball_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFourBallFinishBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        // Each step stores the id before the lookup so the labelled break leaves the failing id
        // behind; for instance, a missing ivTitle leaves id as R.id.ivTitle and the later lookups
        // never run.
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

            // The cast to ConstraintLayout throws ClassCastException if the layout's root is any
            // other class.
            return new DialogFourBallFinishBinding((ConstraintLayout) rootView, ivBg, ivCancel,
                    ivPerson, ivTitle, ivTitleBg, tvContentTips);
        }
        // Turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
