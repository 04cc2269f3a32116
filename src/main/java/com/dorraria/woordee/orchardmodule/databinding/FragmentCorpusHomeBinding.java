/*
 * Wraps the layout inflated from fragment_corpus_home and gives typed, non-null access to
 * twenty-one of its child views. They are a button, four CardViews, two ConstraintLayouts, three
 * ImageViews and eleven TextViews. Both inflate overloads create the view tree and pass its root
 * to bind. bind resolves every child by ID before calling the private constructor. If any ID is
 * absent, it throws NullPointerException with that ID's resource name and creates no binding.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

/**
 * @description     View binding for the fragment_corpus_home layout
 */
public final class FragmentCorpusHomeBinding implements ViewBinding {
    /**
     * Layout root exposed through getRoot; it is narrowed to ConstraintLayout by the cast in bind,
     * so a different root class fails there rather than here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is final and assigned once from bind's lookups, which must all
     * succeed before construction, so callers can use them without null checks.
     */
    @NonNull
    public final AppCompatButton btnCommit;

    /**
     * The four CardViews are androidx.cardview widgets; the layout must use that class under each
     * of these IDs, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CardView cdChange;

    @NonNull
    public final CardView cdIndustryField;

    @NonNull
    public final CardView cdSource;

    @NonNull
    public final CardView cdTarget;

    /**
     * The _0 and _1 suffixed views form two parallel sets (ConstraintLayout, ImageView, content
     * TextView, title TextView). bind checks all eight separately, so removing one view of a set
     * from the layout breaks binding of the whole screen.
     */
    @NonNull
    public final ConstraintLayout clType0;

    @NonNull
    public final ConstraintLayout clType1;

    @NonNull
    public final ImageView ivFileRight;

    @NonNull
    public final ImageView ivType0;

    @NonNull
    public final ImageView ivType1;

    @NonNull
    public final TextView tvCommitType;

    @NonNull
    public final TextView tvContentType0;

    @NonNull
    public final TextView tvContentType1;

    @NonNull
    public final TextView tvFiledName;

    @NonNull
    public final TextView tvLeftFiled;

    @NonNull
    public final TextView tvNameSourceLag;

    @NonNull
    public final TextView tvNameTargetLag;

    @NonNull
    public final TextView tvTitleSourceLag;

    @NonNull
    public final TextView tvTitleTargetLag;

    @NonNull
    public final TextView tvTitleType0;

    @NonNull
    public final TextView tvTitleType1;

    /**
     * Private, so instances come only from bind after every lookup succeeded. Eleven parameters
     * are TextViews, so the argument order in bind's call must match this list exactly; the
     * compiler cannot catch two TextViews swapped.
     */
    private FragmentCorpusHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCommit,
            @NonNull CardView cdChange,
            @NonNull CardView cdIndustryField,
            @NonNull CardView cdSource,
            @NonNull CardView cdTarget,
            @NonNull ConstraintLayout clType0,
            @NonNull ConstraintLayout clType1,
            @NonNull ImageView ivFileRight,
            @NonNull ImageView ivType0,
            @NonNull ImageView ivType1,
            @NonNull TextView tvCommitType,
            @NonNull TextView tvContentType0,
            @NonNull TextView tvContentType1,
            @NonNull TextView tvFiledName,
            @NonNull TextView tvLeftFiled,
            @NonNull TextView tvNameSourceLag,
            @NonNull TextView tvNameTargetLag,
            @NonNull TextView tvTitleSourceLag,
            @NonNull TextView tvTitleTargetLag,
            @NonNull TextView tvTitleType0,
            @NonNull TextView tvTitleType1) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.cdChange = cdChange;
        this.cdIndustryField = cdIndustryField;
        this.cdSource = cdSource;
        this.cdTarget = cdTarget;
        this.clType0 = clType0;
        this.clType1 = clType1;
        this.ivFileRight = ivFileRight;
        this.ivType0 = ivType0;
        this.ivType1 = ivType1;
        this.tvCommitType = tvCommitType;
        this.tvContentType0 = tvContentType0;
        this.tvContentType1 = tvContentType1;
        this.tvFiledName = tvFiledName;
        this.tvLeftFiled = tvLeftFiled;
        this.tvNameSourceLag = tvNameSourceLag;
        this.tvNameTargetLag = tvNameTargetLag;
        this.tvTitleSourceLag = tvTitleSourceLag;
        this.tvTitleTargetLag = tvTitleTargetLag;
        this.tvTitleType0 = tvTitleType0;
        this.tvTitleType1 = tvTitleType1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCorpusHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root's layout_* attributes are
        // not applied against any container until the caller adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCorpusHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because LayoutInflater would otherwise return
        // the parent and bind would search the wrong tree. The parent is still passed so matching
        // layout params are built for the root. Calling with attachToParent true and a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_corpus_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCorpusHomeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then holds its resource ID.
        int id;
        // The lookup order below decides which ID is reported. For example, if cd_source and
        // tv_commit_type are both absent, id ends as R.id.cd_source because that lookup runs first
        // and breaks out of the block.
        missingId: {
            id = R.id.btn_commit;
            // findChildViewById searches rootView's descendants, and its generic result is cast to
            // the declared local type on assignment, so a view of the wrong class raises
            // ClassCastException instead of being treated as missing.
            AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.cd_change;
            CardView cdChange = ViewBindings.findChildViewById(rootView, id);
            if (cdChange == null) {
                break missingId;
            }

            id = R.id.cd_industry_field;
            CardView cdIndustryField = ViewBindings.findChildViewById(rootView, id);
            if (cdIndustryField == null) {
                break missingId;
            }

            id = R.id.cd_source;
            CardView cdSource = ViewBindings.findChildViewById(rootView, id);
            if (cdSource == null) {
                break missingId;
            }

            id = R.id.cd_target;
            CardView cdTarget = ViewBindings.findChildViewById(rootView, id);
            if (cdTarget == null) {
                break missingId;
            }

            id = R.id.cl_type_0;
            ConstraintLayout clType0 = ViewBindings.findChildViewById(rootView, id);
            if (clType0 == null) {
                break missingId;
            }

            id = R.id.cl_type_1;
            ConstraintLayout clType1 = ViewBindings.findChildViewById(rootView, id);
            if (clType1 == null) {
                break missingId;
            }

            id = R.id.iv_file_right;
            ImageView ivFileRight = ViewBindings.findChildViewById(rootView, id);
            if (ivFileRight == null) {
                break missingId;
            }

            id = R.id.iv_type_0;
            ImageView ivType0 = ViewBindings.findChildViewById(rootView, id);
            if (ivType0 == null) {
                break missingId;
            }

            id = R.id.iv_type_1;
            ImageView ivType1 = ViewBindings.findChildViewById(rootView, id);
            if (ivType1 == null) {
                break missingId;
            }

            id = R.id.tv_commit_type;
            TextView tvCommitType = ViewBindings.findChildViewById(rootView, id);
            if (tvCommitType == null) {
                break missingId;
            }

            id = R.id.tv_content_type_0;
            TextView tvContentType0 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentType0 == null) {
                break missingId;
            }

            id = R.id.tv_content_type_1;
            TextView tvContentType1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentType1 == null) {
                break missingId;
            }

            id = R.id.tv_filed_name;
            TextView tvFiledName = ViewBindings.findChildViewById(rootView, id);
            if (tvFiledName == null) {
                break missingId;
            }

            id = R.id.tv_left_filed;
            TextView tvLeftFiled = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftFiled == null) {
                break missingId;
            }

            id = R.id.tv_name_source_lag;
            TextView tvNameSourceLag = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSourceLag == null) {
                break missingId;
            }

            id = R.id.tv_name_target_lag;
            TextView tvNameTargetLag = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTargetLag == null) {
                break missingId;
            }

            id = R.id.tv_title_source_lag;
            TextView tvTitleSourceLag = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSourceLag == null) {
                break missingId;
            }

            id = R.id.tv_title_target_lag;
            TextView tvTitleTargetLag = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTargetLag == null) {
                break missingId;
            }

            id = R.id.tv_title_type_0;
            TextView tvTitleType0 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleType0 == null) {
                break missingId;
            }

            id = R.id.tv_title_type_1;
            TextView tvTitleType1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleType1 == null) {
                break missingId;
            }

            // Reached only when none of the twenty-one lookups broke out. The cast requires the
            // layout's root element to be a ConstraintLayout.
            return new FragmentCorpusHomeBinding((ConstraintLayout) rootView, btnCommit, cdChange,
                    cdIndustryField, cdSource, cdTarget, clType0, clType1, ivFileRight, ivType0,
                    ivType1, tvCommitType, tvContentType0, tvContentType1, tvFiledName,
                    tvLeftFiled, tvNameSourceLag, tvNameTargetLag, tvTitleSourceLag,
                    tvTitleTargetLag, tvTitleType0, tvTitleType1);
        }
        // Runs only after a break, with id holding the unresolved ID. getResourceName turns it
        // into the "package:type/entry" form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
