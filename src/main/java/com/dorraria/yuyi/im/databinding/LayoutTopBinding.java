/*
 * Gives typed access to the top bar layout: a LinearLayout root holding a RelativeLayout, a title
 * TextView, two ImageViews and a Button. Both inflate overloads inflate the layout and pass its
 * root to bind. Bind finds the five children in order and only then calls the private constructor.
 * If a child is missing, it throws and names the first absent id.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class LayoutTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView acIvSearch;

    /**
     * This is a Button, not an image view, so the view with id iv_Back must be a Button or
     * subclass. Otherwise bind throws ClassCastException.
     */
    @NonNull
    public final Button ivBack;

    @NonNull
    public final ImageView ivContact;

    /**
     * A RelativeLayout found by R.id.title, separate from the LinearLayout that getRoot returns.
     */
    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView titleTv;

    /**
     * Arguments are positional. acIvSearch and ivContact share a type, so swapping them would
     * compile but attach each field to the other view.
     */
    private LayoutTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView acIvSearch,
            @NonNull Button ivBack, @NonNull ImageView ivContact, @NonNull RelativeLayout title,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.acIvSearch = acIvSearch;
        this.ivBack = ivBack;
        this.ivContact = ivContact;
        this.title = title;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows the parent for layout params. Attaching is done by addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ac_iv_search;
            ImageView acIvSearch = ViewBindings.findChildViewById(rootView, id);
            if (acIvSearch == null) {
                break missingId;
            }

            // The ids iv_Back and iv_Contact contain capital letters. Resource names are
            // case-sensitive, so the layout must spell them exactly this way.
            id = R.id.iv_Back;
            Button ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_Contact;
            ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
            if (ivContact == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new LayoutTopBinding((LinearLayout) rootView, acIvSearch, ivBack, ivContact,
                    title, titleTv);
        }
        // Example: if title is missing but the three views before it are found, id holds
        // R.id.title and title_tv is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
