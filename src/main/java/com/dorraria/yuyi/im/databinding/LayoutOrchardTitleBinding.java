/*
 * Gives typed access to a close ImageView and two TextViews in the orchard title layout. Bind
 * finds each in order before calling the private constructor, and both inflate overloads go
 * through bind. The fields and lookups match LayoutCommonDialogTitleBinding; only the inflated
 * layout differs.
 */
package com.dorraria.yuyi.im.databinding;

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

import com.dorraria.yuyi.im.R;

public final class LayoutOrchardTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvTitle;

    private LayoutOrchardTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView tvLeft, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvLeft = tvLeft;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrchardTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrchardTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; addView below attaches only when asked. So attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_orchard_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrchardTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // The ids ivClose and tvLeft come from the app's R class, while the title id comes
            // from io.rong.imkit.R. The layout must carry all three for bind to succeed.
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = io.rong.imkit.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new LayoutOrchardTitleBinding((ConstraintLayout) rootView, ivClose, tvLeft,
                    tvTitle);
        }
        // Example: all three lookups run in order, so if tvLeft and the title view are both
        // absent, the message names only tvLeft.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
