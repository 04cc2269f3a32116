/*
 * Gives typed access to the twenty child views of an audit-result layout. They include two
 * ScrollEditText fields, four icons, three linear containers, two RecyclerViews, three
 * ShadowLayouts, four labels, a nested ConstraintLayout and a Group. inflate builds
 * R.layout.popup_audit_result and hands the tree to bind. bind resolves every child ID in a fixed
 * order and throws on the first one it cannot find. The constructor is private and called only
 * from bind after every lookup has returned non-null, so each child field of a constructed binding
 * refers to a real view.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.ui.widget.ScrollEditText;

public final class PopupAuditResultBinding implements ViewBinding {
    /**
     * Top-level view handed to bind; getRoot returns it, and bind never looks it up by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAuditFinial;

    @NonNull
    public final ScrollEditText edtReason;

    @NonNull
    public final ScrollEditText edtTarText;

    /**
     * Setting this Group's visibility also sets the visibility of every view it references, so
     * those views change together.
     */
    @NonNull
    public final Group groupSy;

    @NonNull
    public final ImageView iconOriginal;

    @NonNull
    public final ImageView iconTranslate;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTerminology;

    @NonNull
    public final LinearLayoutCompat llExample;

    @NonNull
    public final LinearLayout llReason;

    @NonNull
    public final LinearLayoutCompat llTerminology;

    @NonNull
    public final RecyclerView rvAuditResult;

    @NonNull
    public final RecyclerView rvExample;

    @NonNull
    public final ShadowLayout slCancel;

    @NonNull
    public final ShadowLayout slConfirm;

    @NonNull
    public final ShadowLayout slTranslate;

    @NonNull
    public final TextView tvOriginal;

    @NonNull
    public final TextView tvSrcTitle;

    /**
     * Resolved with io.rong.imkit.R.id.tv_title rather than this module's R, so the layout's title
     * view must carry that ID for bind to succeed.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopTips;

    /**
     * Only bind calls this, and only after all twenty lookups have returned non-null views.
     */
    private PopupAuditResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAuditFinial, @NonNull ScrollEditText edtReason,
            @NonNull ScrollEditText edtTarText, @NonNull Group groupSy,
            @NonNull ImageView iconOriginal, @NonNull ImageView iconTranslate,
            @NonNull ImageView ivClose, @NonNull ImageView ivTerminology,
            @NonNull LinearLayoutCompat llExample, @NonNull LinearLayout llReason,
            @NonNull LinearLayoutCompat llTerminology, @NonNull RecyclerView rvAuditResult,
            @NonNull RecyclerView rvExample, @NonNull ShadowLayout slCancel,
            @NonNull ShadowLayout slConfirm, @NonNull ShadowLayout slTranslate,
            @NonNull TextView tvOriginal, @NonNull TextView tvSrcTitle, @NonNull TextView tvTitle,
            @NonNull TextView tvTopTips) {
        this.rootView = rootView;
        this.clAuditFinial = clAuditFinial;
        this.edtReason = edtReason;
        this.edtTarText = edtTarText;
        this.groupSy = groupSy;
        this.iconOriginal = iconOriginal;
        this.iconTranslate = iconTranslate;
        this.ivClose = ivClose;
        this.ivTerminology = ivTerminology;
        this.llExample = llExample;
        this.llReason = llReason;
        this.llTerminology = llTerminology;
        this.rvAuditResult = rvAuditResult;
        this.rvExample = rvExample;
        this.slCancel = slCancel;
        this.slConfirm = slConfirm;
        this.slTranslate = slTranslate;
        this.tvOriginal = tvOriginal;
        this.tvSrcTitle = tvSrcTitle;
        this.tvTitle = tvTitle;
        this.tvTopTips = tvTopTips;
    }

    /**
     * Returns the view bind received, cast to ConstraintLayout. Callers attach or display this
     * view rather than any individual field.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes have no container to be resolved against
     * until the caller adds the view somewhere.
     */
    @NonNull
    public static PopupAuditResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAuditResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. When
        // attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.popup_audit_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAuditResultBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // was not found. Only a pass in which every view is found reaches the return inside the
        // block.
        missingId: {
            // Lookups run in this order, so the exception names the first absent view. For
            // example, if both edt_reason and iv_close are missing, the message reports
            // edt_reason, because its check at the second step breaks before iv_close is tried.
            id = R.id.cl_audit_finial;
            ConstraintLayout clAuditFinial = ViewBindings.findChildViewById(rootView, id);
            if (clAuditFinial == null) {
                break missingId;
            }

            id = R.id.edt_reason;
            ScrollEditText edtReason = ViewBindings.findChildViewById(rootView, id);
            if (edtReason == null) {
                break missingId;
            }

            id = R.id.edt_tar_text;
            ScrollEditText edtTarText = ViewBindings.findChildViewById(rootView, id);
            if (edtTarText == null) {
                break missingId;
            }

            id = R.id.group_sy;
            Group groupSy = ViewBindings.findChildViewById(rootView, id);
            if (groupSy == null) {
                break missingId;
            }

            id = R.id.icon_original;
            ImageView iconOriginal = ViewBindings.findChildViewById(rootView, id);
            if (iconOriginal == null) {
                break missingId;
            }

            id = R.id.icon_translate;
            ImageView iconTranslate = ViewBindings.findChildViewById(rootView, id);
            if (iconTranslate == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_terminology;
            ImageView ivTerminology = ViewBindings.findChildViewById(rootView, id);
            if (ivTerminology == null) {
                break missingId;
            }

            id = R.id.ll_example;
            LinearLayoutCompat llExample = ViewBindings.findChildViewById(rootView, id);
            if (llExample == null) {
                break missingId;
            }

            id = R.id.ll_reason;
            LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
            if (llReason == null) {
                break missingId;
            }

            id = R.id.ll_terminology;
            LinearLayoutCompat llTerminology = ViewBindings.findChildViewById(rootView, id);
            if (llTerminology == null) {
                break missingId;
            }

            id = R.id.rv_audit_result;
            RecyclerView rvAuditResult = ViewBindings.findChildViewById(rootView, id);
            if (rvAuditResult == null) {
                break missingId;
            }

            id = R.id.rv_example;
            RecyclerView rvExample = ViewBindings.findChildViewById(rootView, id);
            if (rvExample == null) {
                break missingId;
            }

            id = R.id.sl_cancel;
            ShadowLayout slCancel = ViewBindings.findChildViewById(rootView, id);
            if (slCancel == null) {
                break missingId;
            }

            id = R.id.sl_confirm;
            ShadowLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
            if (slConfirm == null) {
                break missingId;
            }

            id = R.id.sl_translate;
            ShadowLayout slTranslate = ViewBindings.findChildViewById(rootView, id);
            if (slTranslate == null) {
                break missingId;
            }

            id = R.id.tv_original;
            TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginal == null) {
                break missingId;
            }

            id = R.id.tv_src_title;
            TextView tvSrcTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSrcTitle == null) {
                break missingId;
            }

            // Uses the io.rong.imkit.R resource class, unlike the other lookups here, which use
            // this module's R.
            id = io.rong.imkit.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_top_tips;
            TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTips == null) {
                break missingId;
            }

            // The root is cast only after all children are found. A layout whose top-level view is
            // not a ConstraintLayout throws ClassCastException here even when every child exists.
            return new PopupAuditResultBinding((ConstraintLayout) rootView, clAuditFinial,
                    edtReason, edtTarText, groupSy, iconOriginal, iconTranslate, ivClose,
                    ivTerminology, llExample, llReason, llTerminology, rvAuditResult, rvExample,
                    slCancel, slConfirm, slTranslate, tvOriginal, tvSrcTitle, tvTitle, tvTopTips);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry form so the message identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
