/*
 * Binds the dialog_download_apk layout: a ConstraintLayout root with ten required children, namely
 * two ImageViews, a LinearLayout, a SeekBar and six TextViews. inflate creates the tree and passes
 * its root to bind, which fetches each child by id and builds the binding only when all ten were
 * found. Callers then reach the views through the public final fields, with getRoot giving the
 * view to place in the dialog; nothing else is stored.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class DialogDownloadApkBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvVersionName;

    /**
     * Parameter order matches the positional call in bind; the six TextView parameters share a
     * type, so a swap there would raise no type error and would bind the wrong views.
     */
    private DialogDownloadApkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivTitle, @NonNull LinearLayout llContent, @NonNull SeekBar seekBar,
            @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle, @NonNull TextView tvUpdate,
            @NonNull TextView tvVersionName) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivTitle = ivTitle;
        this.llContent = llContent;
        this.seekBar = seekBar;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvUpdate = tvUpdate;
        this.tvVersionName = tvVersionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadApkBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root without container layout params; the caller must attach getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadApkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps root as the returned view and lets the
        // inflater build layout params from parent; addView then needs parent non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_download_apk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadApkBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        // Ten lookups run in a fixed order, ivBg first and tvVersionName last; the first absent
        // child stops the rest, so with seekBar and tvUpdate both missing only seekBar is
        // reported.
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.seekBar;
            // The assignment casts the found view to SeekBar, so a child with id seekBar of
            // another widget class throws ClassCastException here rather than breaking out.
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUpdate;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tvVersionName;
            TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }

            // Reached only with all ten found; the cast fails unless the layout root is a
            // ConstraintLayout.
            return new DialogDownloadApkBinding((ConstraintLayout) rootView, ivBg, ivTitle,
                    llContent, seekBar, tvCancel, tvContent, tvSubTitle, tvTitle, tvUpdate,
                    tvVersionName);
        }
        // Looks up the resource name of the id that failed, giving a readable name in the message
        // in place of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
