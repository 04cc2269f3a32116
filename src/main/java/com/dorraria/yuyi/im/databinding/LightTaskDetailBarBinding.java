/*
 * Gives typed access to the views of a bar layout whose root is a ConstraintLayout holding a
 * back-navigation image. Both inflate overloads build the tree from R.layout.light_task_detail_bar
 * and pass it to bind. bind looks up the image, casts the root and returns a binding, or throws
 * naming the missing ID. The root is also exposed as clTitle, so getRoot() and clTitle return the
 * same object.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class LightTaskDetailBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backNavigate;

    /**
     * Same object as rootView: bind casts the root itself instead of searching for a child with
     * this ID.
     */
    @NonNull
    public final ConstraintLayout clTitle;

    private LightTaskDetailBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backNavigate,
            @NonNull ConstraintLayout clTitle) {
        this.rootView = rootView;
        this.backNavigate = backNavigate;
        this.clTitle = clTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LightTaskDetailBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LightTaskDetailBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent can supply layout params without the view being
        // added yet. Attaching happens below, so when attachToParent is true the parent must be
        // non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.light_task_detail_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LightTaskDetailBarBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.back_navigate;
            ImageView backNavigate = ViewBindings.findChildViewById(rootView, id);
            if (backNavigate == null) {
                break missingId;
            }

            // The root serves as its own title container. This cast throws ClassCastException if
            // the layout's top-level view is not a ConstraintLayout.
            ConstraintLayout clTitle = (ConstraintLayout) rootView;

            return new LightTaskDetailBarBinding((ConstraintLayout) rootView, backNavigate,
                    clTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
