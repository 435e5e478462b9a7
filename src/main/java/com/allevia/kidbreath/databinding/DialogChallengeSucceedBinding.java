/*
 * Binds the dialog_challenge_succeed layout to typed references: inflate builds the view tree and
 * passes its root to bind, which looks up eight children by id and hands them, with the
 * ConstraintLayout root, to the private constructor. A binding exists only after every lookup
 * succeeded, so callers can use each public field without a null check. A missing child ends in a
 * NullPointerException instead. The object keeps no state beyond these final references.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class DialogChallengeSucceedBinding implements ViewBinding {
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
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentTips;

    /**
     * Private so that bind, which has already rejected null children, is the only way to build an
     * instance.
     */
    private DialogChallengeSucceedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivCancel, @NonNull ImageView ivPerson, @NonNull ImageView ivTitle,
            @NonNull ImageView ivTitleBg, @NonNull LinearLayout llContent, @NonNull TextView tvContent,
            @NonNull TextView tvContentTips) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivCancel = ivCancel;
        this.ivPerson = ivPerson;
        this.ivTitle = ivTitle;
        this.ivTitleBg = ivTitleBg;
        this.llContent = llContent;
        this.tvContent = tvContent;
        this.tvContentTips = tvContentTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChallengeSucceedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container and stays detached; the
        // caller must add getRoot() to a window or view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChallengeSucceedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can build layout params for the root;
        // attaching is left false there and done by addView below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_challenge_succeed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChallengeSucceedBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        // Lookups run in a fixed order, ivBg first and tvContentTips last, and stop at the first
        // absent child: if tvContent is missing, id still holds R.id.tvContent at the break, so
        // the message names tvContent even when tvContentTips is also absent.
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

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvContentTips;
            TextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTips == null) {
                break missingId;
            }

            // Reached only with all eight children found; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new DialogChallengeSucceedBinding((ConstraintLayout) rootView, ivBg, ivCancel,
                    ivPerson, ivTitle, ivTitleBg, llContent, tvContent, tvContentTips);
        }
        // Turns the numeric id into its resource name, so the exception text names the view rather
        // than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
