/*
 * Wraps the dialog_count layout, whose ConstraintLayout root must hold an ImageView with id
 * ivNumber: inflate builds the tree and passes it to bind, which returns a binding only if that
 * child exists.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class DialogCountBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNumber;

    private DialogCountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNumber) {
        this.rootView = rootView;
        this.ivNumber = ivNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; adding to it happens separately
        // below and throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.dialog_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCountBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.ivNumber;
            ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivNumber == null) {
                break missingId;
            }

            // Reached only once ivNumber was found; a root that is not a ConstraintLayout fails
            // this cast with ClassCastException.
            return new DialogCountBinding((ConstraintLayout) rootView, ivNumber);
        }
        // With a single lookup, the id left here is always R.id.ivNumber, so that is the name
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
