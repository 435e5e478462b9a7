/*
 * Binds the dialog_device_description layout, a LinearLayout root whose one required child is a
 * RecyclerView with id recycler; inflate builds the tree, and bind checks for that child before
 * returning a binding that holds both views.
 */
package com.allevia.kidbreath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevia.kidbreath.R;

public final class DialogDeviceDescriptionBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the view is bound; this class sets no adapter on it.
     */
    @NonNull
    public final RecyclerView recycler;

    private DialogDeviceDescriptionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_device_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceDescriptionBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            // If recycler is absent, the block is left with id equal to R.id.recycler, so the
            // exception names that view.
            if (recycler == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a LinearLayout.
            return new DialogDeviceDescriptionBinding((LinearLayout) rootView, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
