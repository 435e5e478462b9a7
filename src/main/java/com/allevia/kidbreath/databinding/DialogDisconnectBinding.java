/*
 * Binds the dialog_disconnect layout to typed fields: a ConstraintLayout root with ImageViews
 * ivBg, ivPerson and ivTitle and TextViews tvContent and tvTitle. inflate creates the tree and
 * passes it to bind, which finds the five children in turn. It calls the private constructor only
 * when none is missing. A missing child ends in a NullPointerException naming its id, so no
 * binding with null fields can exist.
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

public final class DialogDisconnectBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivPerson;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Argument order must match the positional call at the end of bind; two ImageViews or two
     * TextViews swapped there would raise no type error.
     */
    private DialogDisconnectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivPerson, @NonNull ImageView ivTitle, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivPerson = ivPerson;
        this.ivTitle = ivTitle;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root; attachment is
        // left to addView, which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_disconnect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDisconnectBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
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

            // The TextViews are looked up after the images, so if ivTitle and tvTitle are both
            // missing, only ivTitle is reported because the break comes first there.
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogDisconnectBinding((ConstraintLayout) rootView, ivBg, ivPerson, ivTitle,
                    tvContent, tvTitle);
        }
        // getResourceName throws Resources.NotFoundException instead if the id has no name in the
        // app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
