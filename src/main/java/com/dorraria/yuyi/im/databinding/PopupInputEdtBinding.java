/*
 * Gives typed access to an input layout whose top-level view is a ScrollView. Inside it are a
 * nested ConstraintLayout, an EditText, a FrameLayout, a Group, three icons, two linear
 * containers, a RecyclerView and four labels. inflate builds R.layout.popup_input_edt and hands it
 * to bind. bind resolves fifteen child IDs in a fixed order and throws on the first absent one.
 * Two root handles exist: getRoot() returns the ScrollView, while the public rootView field is a
 * descendant ConstraintLayout found by ID.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class PopupInputEdtBinding implements ViewBinding {
    /**
     * Top-level ScrollView returned by getRoot. It is distinct from the public rootView field,
     * which holds a child found by ID.
     */
    @NonNull
    private final ScrollView rootView_;

    @NonNull
    public final ConstraintLayout clBottomEdit;

    @NonNull
    public final EditText edtTarText;

    @NonNull
    public final FrameLayout flSrc;

    /**
     * Setting this Group's visibility also applies to every view it references.
     */
    @NonNull
    public final Group groupSy;

    @NonNull
    public final ImageView iconOriginal;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTerminology;

    @NonNull
    public final LinearLayoutCompat llExample;

    @NonNull
    public final LinearLayoutCompat llTerminology;

    /**
     * Not the binding's root: this is the ConstraintLayout whose ID is
     * io.rong.imkit.R.id.rootView, found beneath the ScrollView. Changing it affects only that
     * inner container, and getRoot() still returns the ScrollView.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvExample;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvOriginal;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after all fifteen lookups have succeeded. The argument order puts the
     * found rootLayout in the eleventh slot, which must match the rootView parameter.
     */
    private PopupInputEdtBinding(@NonNull ScrollView rootView_,
            @NonNull ConstraintLayout clBottomEdit, @NonNull EditText edtTarText,
            @NonNull FrameLayout flSrc, @NonNull Group groupSy, @NonNull ImageView iconOriginal,
            @NonNull ImageView ivBack, @NonNull ImageView ivTerminology,
            @NonNull LinearLayoutCompat llExample, @NonNull LinearLayoutCompat llTerminology,
            @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvExample,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvOriginal,
            @NonNull TextView tvTitle) {
        this.rootView_ = rootView_;
        this.clBottomEdit = clBottomEdit;
        this.edtTarText = edtTarText;
        this.flSrc = flSrc;
        this.groupSy = groupSy;
        this.iconOriginal = iconOriginal;
        this.ivBack = ivBack;
        this.ivTerminology = ivTerminology;
        this.llExample = llExample;
        this.llTerminology = llTerminology;
        this.rootView = rootView;
        this.rvExample = rvExample;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvOriginal = tvOriginal;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the outer ScrollView, not the public rootView field. Code that attaches this binding
     * to a window or parent must use this view.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView_;
    }

    @NonNull
    public static PopupInputEdtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupInputEdtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params. With attachToParent true
        // the parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.popup_input_edt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupInputEdtBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its ID.
        int id;
        // A break leaves this labeled block with id still holding the missing view's ID. Lookups
        // run top to bottom, so the exception names the earliest absent view in this order.
        missingId: {
            id = R.id.cl_bottom_edit;
            ConstraintLayout clBottomEdit = ViewBindings.findChildViewById(rootView, id);
            if (clBottomEdit == null) {
                break missingId;
            }

            // Here edt_tar_text is read as a plain EditText, so the layout's view with this ID
            // must be an EditText or a subclass of it.
            id = R.id.edt_tar_text;
            EditText edtTarText = ViewBindings.findChildViewById(rootView, id);
            if (edtTarText == null) {
                break missingId;
            }

            id = R.id.fl_src;
            FrameLayout flSrc = ViewBindings.findChildViewById(rootView, id);
            if (flSrc == null) {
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

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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

            id = R.id.ll_terminology;
            LinearLayoutCompat llTerminology = ViewBindings.findChildViewById(rootView, id);
            if (llTerminology == null) {
                break missingId;
            }

            // Looked up with io.rong.imkit.R rather than this module's R. The local is named
            // rootLayout because the rootView parameter already names the top-level view.
            id = io.rong.imkit.R.id.rootView;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.rv_example;
            RecyclerView rvExample = ViewBindings.findChildViewById(rootView, id);
            if (rvExample == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_original;
            TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginal == null) {
                break missingId;
            }

            // Also taken from io.rong.imkit.R, so the title view in this layout must carry that
            // ID.
            id = io.rong.imkit.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The top-level view is cast to ScrollView only after every child is found. A
            // different root type throws ClassCastException here.
            return new PopupInputEdtBinding((ScrollView) rootView, clBottomEdit, edtTarText, flSrc,
                    groupSy, iconOriginal, ivBack, ivTerminology, llExample, llTerminology,
                    rootLayout, rvExample, tvCancel, tvConfirm, tvOriginal, tvTitle);
        }
        // Reached only by a break. getResourceName converts the numeric ID to its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
