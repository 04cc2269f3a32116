/*
 * Wraps the layout inflated from fragment_corpus_excel_file and exposes fifteen of its child views
 * as typed, non-null fields. inflate creates the view tree and hands its root to bind. bind looks
 * up each child by resource ID in a fixed order and calls the private constructor only when every
 * lookup succeeds. Otherwise it throws NullPointerException naming the first ID it could not find,
 * so the object never exists partly filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;
import com.dorraria.woordee.orchardmodule.ui.widget.MyFileNameTextView;

/**
 * @description     View binding for the fragment_corpus_excel_file layout
 */
public final class FragmentCorpusExcelFileBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it has type ConstraintLayout because bind
     * casts the view it receives to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and set once by the constructor, which only bind calls after
     * every lookup returned non-null, so none of them is ever null.
     */
    @NonNull
    public final AppCompatButton btnCommit;

    @NonNull
    public final AppCompatButton btnCommitTemp;

    @NonNull
    public final ConstraintLayout clUpload;

    @NonNull
    public final Group gpAfter;

    @NonNull
    public final Group gpBefore;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivUpload;

    @NonNull
    public final RecyclerView rvUploadFile;

    @NonNull
    public final TextView tvConfirmFile;

    /**
     * bind assigns the found view to this custom type, so a view of another class under
     * tv_file_name fails with ClassCastException at that assignment, not with the missing-view
     * exception.
     */
    @NonNull
    public final MyFileNameTextView tvFileName;

    @NonNull
    public final TextView tvTipFile;

    @NonNull
    public final TextView tvTipUploadFile;

    @NonNull
    public final TextView tvTitleFile;

    @NonNull
    public final TextView tvTitleUploadFile;

    @NonNull
    public final View vBottom;

    /**
     * Private, so bind is the only way to build an instance. Most parameters share a type (six
     * TextViews, two Groups, two ImageViews), so swapping two arguments in the call from bind
     * would still compile.
     */
    private FragmentCorpusExcelFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCommit,
            @NonNull AppCompatButton btnCommitTemp,
            @NonNull ConstraintLayout clUpload,
            @NonNull Group gpAfter,
            @NonNull Group gpBefore,
            @NonNull ImageView ivDelete,
            @NonNull ImageView ivUpload,
            @NonNull RecyclerView rvUploadFile,
            @NonNull TextView tvConfirmFile,
            @NonNull MyFileNameTextView tvFileName,
            @NonNull TextView tvTipFile,
            @NonNull TextView tvTipUploadFile,
            @NonNull TextView tvTitleFile,
            @NonNull TextView tvTitleUploadFile,
            @NonNull View vBottom) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.btnCommitTemp = btnCommitTemp;
        this.clUpload = clUpload;
        this.gpAfter = gpAfter;
        this.gpBefore = gpBefore;
        this.ivDelete = ivDelete;
        this.ivUpload = ivUpload;
        this.rvUploadFile = rvUploadFile;
        this.tvConfirmFile = tvConfirmFile;
        this.tvFileName = tvFileName;
        this.tvTipFile = tvTipFile;
        this.tvTipUploadFile = tvTipUploadFile;
        this.tvTitleFile = tvTitleFile;
        this.tvTitleUploadFile = tvTitleUploadFile;
        this.vBottom = vBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCorpusExcelFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the layout_* attributes on the layout's root are not resolved
        // against any container and the root is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCorpusExcelFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true LayoutInflater returns the
        // parent rather than the layout root, and bind needs the root. Passing parent still lets
        // the root's layout params be created for it. If attachToParent is true and parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_corpus_excel_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCorpusExcelFileBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then holds its resource ID.
        int id;
        // Lookups run in declaration order and stop at the first null. For example, if btn_commit
        // is found but btn_commit_temp is not, id is R.id.btn_commit_temp and no later ID is
        // searched.
        missingId: {
            id = R.id.btn_commit;
            // findChildViewById searches rootView's descendants and is generic, so the declared
            // local type is checked only when the result is assigned.
            AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.btn_commit_temp;
            AppCompatButton btnCommitTemp = ViewBindings.findChildViewById(rootView, id);
            if (btnCommitTemp == null) {
                break missingId;
            }

            id = R.id.cl_upload;
            ConstraintLayout clUpload = ViewBindings.findChildViewById(rootView, id);
            if (clUpload == null) {
                break missingId;
            }

            id = R.id.gp_after;
            Group gpAfter = ViewBindings.findChildViewById(rootView, id);
            if (gpAfter == null) {
                break missingId;
            }

            id = R.id.gp_before;
            Group gpBefore = ViewBindings.findChildViewById(rootView, id);
            if (gpBefore == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_upload;
            ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivUpload == null) {
                break missingId;
            }

            id = R.id.rv_upload_file;
            RecyclerView rvUploadFile = ViewBindings.findChildViewById(rootView, id);
            if (rvUploadFile == null) {
                break missingId;
            }

            id = R.id.tv_confirm_file;
            TextView tvConfirmFile = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmFile == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            MyFileNameTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_tip_file;
            TextView tvTipFile = ViewBindings.findChildViewById(rootView, id);
            if (tvTipFile == null) {
                break missingId;
            }

            id = R.id.tv_tip_upload_file;
            TextView tvTipUploadFile = ViewBindings.findChildViewById(rootView, id);
            if (tvTipUploadFile == null) {
                break missingId;
            }

            id = R.id.tv_title_file;
            TextView tvTitleFile = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFile == null) {
                break missingId;
            }

            id = R.id.tv_title_upload_file;
            TextView tvTitleUploadFile = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleUploadFile == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            // Reached only after all fifteen views were found; the cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new FragmentCorpusExcelFileBinding((ConstraintLayout) rootView, btnCommit,
                    btnCommitTemp, clUpload, gpAfter, gpBefore, ivDelete, ivUpload, rvUploadFile,
                    tvConfirmFile, tvFileName, tvTipFile, tvTipUploadFile, tvTitleFile,
                    tvTitleUploadFile, vBottom);
        }
        // Reached only through a break. getResourceName returns the full "package:type/entry"
        // name, so the message names the exact ID that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
