/*
 * Gives typed access to a notice layout rooted in a ConstraintLayout. It holds a checkbox with its
 * label and Group, an image, a ShadowLayout, an editable content field, a tip label, an
 * acknowledge label and a title. inflate builds R.layout.popup_notice and hands it to bind. bind
 * resolves nine child IDs in order and throws on the first one missing. Two of those IDs,
 * tv_content and tv_title, come from io.rong.imkit.R rather than this module's R.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorraria.yuyi.im.R;

public final class PopupNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    /**
     * Setting this Group's visibility also sets it on every view the Group references.
     */
    @NonNull
    public final Group groupCheckbox;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ShadowLayout slTip;

    @NonNull
    public final TextView tvCheckbox;

    /**
     * Declared as EditText, so the view found by io.rong.imkit.R.id.tv_content must be an EditText
     * or a subclass of it.
     */
    @NonNull
    public final EditText tvContent;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after all nine lookups have returned non-null views.
     */
    private PopupNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
            @NonNull Group groupCheckbox, @NonNull ImageView ivImg, @NonNull ShadowLayout slTip,
            @NonNull TextView tvCheckbox, @NonNull EditText tvContent, @NonNull TextView tvKnow,
            @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.groupCheckbox = groupCheckbox;
        this.ivImg = ivImg;
        this.slTip = slTip;
        this.tvCheckbox = tvCheckbox;
        this.tvContent = tvContent;
        this.tvKnow = tvKnow;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params. With attachToParent true
        // the parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.popup_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupNoticeBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its ID.
        int id;
        // A break leaves this labeled block with id holding the missing view's ID. For example, if
        // both checkbox and tv_know are absent, checkbox is checked first and is the one reported.
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.group_checkbox;
            Group groupCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (groupCheckbox == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.sl_tip;
            ShadowLayout slTip = ViewBindings.findChildViewById(rootView, id);
            if (slTip == null) {
                break missingId;
            }

            id = R.id.tv_checkbox;
            TextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckbox == null) {
                break missingId;
            }

            // Uses the io.rong.imkit.R resource class, so the layout's content field must carry
            // that library's tv_content ID.
            id = io.rong.imkit.R.id.tv_content;
            EditText tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The title ID also comes from io.rong.imkit.R rather than this module's R.
            id = io.rong.imkit.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A top-level view that is not a
            // ConstraintLayout throws ClassCastException here.
            return new PopupNoticeBinding((ConstraintLayout) rootView, checkbox, groupCheckbox, ivImg,
                    slTip, tvCheckbox, tvContent, tvKnow, tvTip, tvTitle);
        }
        // Reached only through a break. getResourceName gives the package:type/entry name of the
        // ID that failed, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
