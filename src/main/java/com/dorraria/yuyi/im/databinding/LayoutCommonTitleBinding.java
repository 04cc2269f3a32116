/*
 * Gives typed access to the common title layout: two image views, two text views, a
 * LinearLayoutCompat, and the ConstraintLayout root exposed a second time as toolbarTitle. Both
 * inflate overloads pass the inflated root to bind. Bind finds five children in order and fills
 * toolbarTitle from the root itself. If a lookup fails, bind throws and names the first missing
 * id.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class LayoutCommonTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivRight;

    /**
     * Holds the same object as rootView, so toolbarTitle and getRoot always return the same view.
     */
    @NonNull
    public final ConstraintLayout toolbarTitle;

    @NonNull
    public final AppCompatTextView tvRight;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LinearLayoutCompat vRight;

    /**
     * Arguments are positional. ivBack and ivRight share a type, as do tvRight and tvTitle, so a
     * swapped pair would compile but bind the wrong views.
     */
    private LayoutCommonTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRight,
            @NonNull ConstraintLayout toolbarTitle, @NonNull AppCompatTextView tvRight,
            @NonNull AppCompatTextView tvTitle, @NonNull LinearLayoutCompat vRight) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.toolbarTitle = toolbarTitle;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.vRight = vRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows the parent for layout params. Attaching happens through
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_common_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // Id names mix spellings: ivBack and tvRight are camelCase, while iv_right and v_right
            // use underscores. Resource names are matched exactly, so the layout must use these
            // spellings.
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_right;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            // No lookup here: the root fills this field directly. It can never be the reported
            // missing view, and id keeps its previous value.
            ConstraintLayout toolbarTitle = (ConstraintLayout) rootView;

            id = R.id.tvRight;
            AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // The title id is taken from io.rong.imkit.R rather than the app's R class, so the
            // layout's title view must carry the id defined there.
            id = io.rong.imkit.R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_right;
            LinearLayoutCompat vRight = ViewBindings.findChildViewById(rootView, id);
            if (vRight == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new LayoutCommonTitleBinding((ConstraintLayout) rootView, ivBack, ivRight,
                    toolbarTitle, tvRight, tvTitle, vRight);
        }
        // Only one id is reported per call. Example: if iv_right is missing, the message names
        // iv_right and none of tvRight, tv_title or v_right is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
