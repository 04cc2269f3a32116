/*
 * Turns the inflated layout fragment_corpus_normal_file into one object that holds typed
 * references to its buttons, containers, groups, icons, list and text views. Either inflate
 * overload builds the view tree with LayoutInflater and hands its root to bind; bind can also be
 * called directly on a tree that already exists. bind looks up each required id under the root and
 * either throws on the first one that is absent or passes every reference to the private
 * constructor. The resulting object has no mutable state: all fields are final and set once, so
 * any later change is made through the views themselves.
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
 * Instances come only from bind, because the constructor is private, so every field of an instance
 * has passed bind's null check.
 */
public final class FragmentCorpusNormalFileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; its type
   * is ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final AppCompatButton btnCommitTemp;

  @NonNull
  public final ConstraintLayout clUploadOriginal;

  @NonNull
  public final ConstraintLayout clUploadTranslated;

  @NonNull
  public final ConstraintLayout clUploadType1;

  /**
   * The eight Group fields are ConstraintLayout helpers whose visibility settings apply to the
   * views they reference in the layout, so one call can show or hide a set of views together.
   */
  @NonNull
  public final Group gpOriginAfter;

  @NonNull
  public final Group gpOriginBefore;

  @NonNull
  public final Group gpTranslatedAfter;

  @NonNull
  public final Group gpTranslatedBefore;

  @NonNull
  public final Group gpType1After;

  @NonNull
  public final Group gpType1Before;

  @NonNull
  public final Group gpUploadType0;

  @NonNull
  public final Group gpUploadType1;

  @NonNull
  public final ImageView ivOriginDelete;

  @NonNull
  public final ImageView ivOriginUpload;

  @NonNull
  public final ImageView ivTranslatedDelete;

  @NonNull
  public final ImageView ivTranslatedUpload;

  @NonNull
  public final ImageView ivType1Delete;

  @NonNull
  public final ImageView ivType1Upload;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager must be set by the
   * caller before it shows any items.
   */
  @NonNull
  public final RecyclerView rvUploadFile;

  @NonNull
  public final TextView tvConfirmFile;

  @NonNull
  public final TextView tvFileType0;

  @NonNull
  public final TextView tvFileType1;

  /**
   * The three MyFileNameTextView fields are the project's own widget class; the view under each
   * such id must be of that class, or the generic lookup in bind fails with a ClassCastException
   * where its result is assigned.
   */
  @NonNull
  public final MyFileNameTextView tvOriginFileName;

  @NonNull
  public final TextView tvTipOriginalFile;

  @NonNull
  public final TextView tvTipTranslatedFile;

  @NonNull
  public final TextView tvTipType1File;

  @NonNull
  public final TextView tvTipUploadFile;

  @NonNull
  public final TextView tvTitleOriginalFile;

  @NonNull
  public final TextView tvTitleTranslatedFile;

  @NonNull
  public final TextView tvTitleType1File;

  @NonNull
  public final TextView tvTitleUploadFile;

  @NonNull
  public final MyFileNameTextView tvTranslatedFileName;

  @NonNull
  public final MyFileNameTextView tvType1FileName;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vType1;

  /**
   * Stores the references without checking them, relying on bind to have rejected null; a new view
   * added to the layout needs a parameter, a field, an assignment and a lookup, kept in the same
   * order as the call in bind.
   */
  private FragmentCorpusNormalFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull AppCompatButton btnCommitTemp,
      @NonNull ConstraintLayout clUploadOriginal, @NonNull ConstraintLayout clUploadTranslated,
      @NonNull ConstraintLayout clUploadType1, @NonNull Group gpOriginAfter,
      @NonNull Group gpOriginBefore, @NonNull Group gpTranslatedAfter,
      @NonNull Group gpTranslatedBefore, @NonNull Group gpType1After, @NonNull Group gpType1Before,
      @NonNull Group gpUploadType0, @NonNull Group gpUploadType1, @NonNull ImageView ivOriginDelete,
      @NonNull ImageView ivOriginUpload, @NonNull ImageView ivTranslatedDelete,
      @NonNull ImageView ivTranslatedUpload, @NonNull ImageView ivType1Delete,
      @NonNull ImageView ivType1Upload, @NonNull RecyclerView rvUploadFile,
      @NonNull TextView tvConfirmFile, @NonNull TextView tvFileType0, @NonNull TextView tvFileType1,
      @NonNull MyFileNameTextView tvOriginFileName, @NonNull TextView tvTipOriginalFile,
      @NonNull TextView tvTipTranslatedFile, @NonNull TextView tvTipType1File,
      @NonNull TextView tvTipUploadFile, @NonNull TextView tvTitleOriginalFile,
      @NonNull TextView tvTitleTranslatedFile, @NonNull TextView tvTitleType1File,
      @NonNull TextView tvTitleUploadFile, @NonNull MyFileNameTextView tvTranslatedFileName,
      @NonNull MyFileNameTextView tvType1FileName, @NonNull View vBottom, @NonNull View vType1) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnCommitTemp = btnCommitTemp;
    this.clUploadOriginal = clUploadOriginal;
    this.clUploadTranslated = clUploadTranslated;
    this.clUploadType1 = clUploadType1;
    this.gpOriginAfter = gpOriginAfter;
    this.gpOriginBefore = gpOriginBefore;
    this.gpTranslatedAfter = gpTranslatedAfter;
    this.gpTranslatedBefore = gpTranslatedBefore;
    this.gpType1After = gpType1After;
    this.gpType1Before = gpType1Before;
    this.gpUploadType0 = gpUploadType0;
    this.gpUploadType1 = gpUploadType1;
    this.ivOriginDelete = ivOriginDelete;
    this.ivOriginUpload = ivOriginUpload;
    this.ivTranslatedDelete = ivTranslatedDelete;
    this.ivTranslatedUpload = ivTranslatedUpload;
    this.ivType1Delete = ivType1Delete;
    this.ivType1Upload = ivType1Upload;
    this.rvUploadFile = rvUploadFile;
    this.tvConfirmFile = tvConfirmFile;
    this.tvFileType0 = tvFileType0;
    this.tvFileType1 = tvFileType1;
    this.tvOriginFileName = tvOriginFileName;
    this.tvTipOriginalFile = tvTipOriginalFile;
    this.tvTipTranslatedFile = tvTipTranslatedFile;
    this.tvTipType1File = tvTipType1File;
    this.tvTipUploadFile = tvTipUploadFile;
    this.tvTitleOriginalFile = tvTitleOriginalFile;
    this.tvTitleTranslatedFile = tvTitleTranslatedFile;
    this.tvTitleType1File = tvTitleType1File;
    this.tvTitleUploadFile = tvTitleUploadFile;
    this.tvTranslatedFileName = tvTranslatedFileName;
    this.tvType1FileName = tvType1FileName;
    this.vBottom = vBottom;
    this.vType1 = vType1;
  }

  /**
   * Returns the same ConstraintLayout on every call, namely the view that was passed to bind, and
   * not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
   * container; the caller must attach the returned root itself, for example by returning it from a
   * fragment's view-creation callback.
   */
  @NonNull
  public static FragmentCorpusNormalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentCorpusNormalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when the caller asks to attach: with true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // and cast the parent. Passing the parent still lets the inflater build LayoutParams for the
    // root from the parent's type.
    View root = inflater.inflate(R.layout.fragment_corpus_normal_file, parent, false);
    // Attaching by hand here gives the same result as letting the inflater attach, while root
    // still refers to the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout with these ids below it, whether it
   * was built by inflate or elsewhere.
   */
  @NonNull
  public static FragmentCorpusNormalFileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labelled block lets each failed lookup leave with break, skipping the return and
    // reaching the throw at the end; only a run in which every lookup finds its view returns
    // normally.
    missingId: {
      // id is written before each lookup, never after, so that when break leaves the block it
      // still holds the id whose lookup returned null.
      id = R.id.btn_commit;
      // findChildViewById returns null when no view with this id exists under rootView; the views
      // are fetched in a fixed order, so if several are missing, only the first in this order is
      // reported.
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_commit_temp;
      AppCompatButton btnCommitTemp = ViewBindings.findChildViewById(rootView, id);
      if (btnCommitTemp == null) {
        break missingId;
      }

      id = R.id.cl_upload_original;
      ConstraintLayout clUploadOriginal = ViewBindings.findChildViewById(rootView, id);
      if (clUploadOriginal == null) {
        break missingId;
      }

      id = R.id.cl_upload_translated;
      ConstraintLayout clUploadTranslated = ViewBindings.findChildViewById(rootView, id);
      if (clUploadTranslated == null) {
        break missingId;
      }

      id = R.id.cl_upload_type_1;
      ConstraintLayout clUploadType1 = ViewBindings.findChildViewById(rootView, id);
      if (clUploadType1 == null) {
        break missingId;
      }

      id = R.id.gp_origin_after;
      Group gpOriginAfter = ViewBindings.findChildViewById(rootView, id);
      if (gpOriginAfter == null) {
        break missingId;
      }

      id = R.id.gp_origin_before;
      Group gpOriginBefore = ViewBindings.findChildViewById(rootView, id);
      if (gpOriginBefore == null) {
        break missingId;
      }

      id = R.id.gp_translated_after;
      Group gpTranslatedAfter = ViewBindings.findChildViewById(rootView, id);
      if (gpTranslatedAfter == null) {
        break missingId;
      }

      id = R.id.gp_translated_before;
      Group gpTranslatedBefore = ViewBindings.findChildViewById(rootView, id);
      if (gpTranslatedBefore == null) {
        break missingId;
      }

      id = R.id.gp_type1_after;
      Group gpType1After = ViewBindings.findChildViewById(rootView, id);
      if (gpType1After == null) {
        break missingId;
      }

      id = R.id.gp_type1_before;
      Group gpType1Before = ViewBindings.findChildViewById(rootView, id);
      if (gpType1Before == null) {
        break missingId;
      }

      id = R.id.gp_upload_type_0;
      Group gpUploadType0 = ViewBindings.findChildViewById(rootView, id);
      if (gpUploadType0 == null) {
        break missingId;
      }

      id = R.id.gp_upload_type_1;
      Group gpUploadType1 = ViewBindings.findChildViewById(rootView, id);
      if (gpUploadType1 == null) {
        break missingId;
      }

      id = R.id.iv_origin_delete;
      ImageView ivOriginDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginDelete == null) {
        break missingId;
      }

      id = R.id.iv_origin_upload;
      ImageView ivOriginUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginUpload == null) {
        break missingId;
      }

      id = R.id.iv_translated_delete;
      ImageView ivTranslatedDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslatedDelete == null) {
        break missingId;
      }

      id = R.id.iv_translated_upload;
      ImageView ivTranslatedUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslatedUpload == null) {
        break missingId;
      }

      id = R.id.iv_type1_delete;
      ImageView ivType1Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivType1Delete == null) {
        break missingId;
      }

      id = R.id.iv_type1_upload;
      ImageView ivType1Upload = ViewBindings.findChildViewById(rootView, id);
      if (ivType1Upload == null) {
        break missingId;
      }

      // A RecyclerView found here still has no adapter; bind only finds the view and sets no state
      // on it.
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

      id = R.id.tv_file_type_0;
      TextView tvFileType0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType0 == null) {
        break missingId;
      }

      id = R.id.tv_file_type_1;
      TextView tvFileType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType1 == null) {
        break missingId;
      }

      // The result type is taken from the declared variable, so the lookup is typed as the
      // project's MyFileNameTextView rather than a plain TextView.
      id = R.id.tv_origin_file_name;
      MyFileNameTextView tvOriginFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginFileName == null) {
        break missingId;
      }

      id = R.id.tv_tip_original_file;
      TextView tvTipOriginalFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOriginalFile == null) {
        break missingId;
      }

      id = R.id.tv_tip_translated_file;
      TextView tvTipTranslatedFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTranslatedFile == null) {
        break missingId;
      }

      id = R.id.tv_tip_type1_file;
      TextView tvTipType1File = ViewBindings.findChildViewById(rootView, id);
      if (tvTipType1File == null) {
        break missingId;
      }

      id = R.id.tv_tip_upload_file;
      TextView tvTipUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTipUploadFile == null) {
        break missingId;
      }

      id = R.id.tv_title_original_file;
      TextView tvTitleOriginalFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOriginalFile == null) {
        break missingId;
      }

      id = R.id.tv_title_translated_file;
      TextView tvTitleTranslatedFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTranslatedFile == null) {
        break missingId;
      }

      id = R.id.tv_title_type1_file;
      TextView tvTitleType1File = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType1File == null) {
        break missingId;
      }

      id = R.id.tv_title_upload_file;
      TextView tvTitleUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUploadFile == null) {
        break missingId;
      }

      id = R.id.tv_translated_file_name;
      MyFileNameTextView tvTranslatedFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedFileName == null) {
        break missingId;
      }

      id = R.id.tv_type1_file_name;
      MyFileNameTextView tvType1FileName = ViewBindings.findChildViewById(rootView, id);
      if (tvType1FileName == null) {
        break missingId;
      }

      // vBottom and vType1 are declared as plain View, so any view class under these two ids
      // passes the lookup with no cast failure.
      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_type1;
      View vType1 = ViewBindings.findChildViewById(rootView, id);
      if (vType1 == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws a ClassCastException if the tree was built
      // from a layout whose root is of another class, even when every child id was found.
      return new FragmentCorpusNormalFileBinding((ConstraintLayout) rootView, btnCommit,
          btnCommitTemp, clUploadOriginal, clUploadTranslated, clUploadType1, gpOriginAfter,
          gpOriginBefore, gpTranslatedAfter, gpTranslatedBefore, gpType1After, gpType1Before,
          gpUploadType0, gpUploadType1, ivOriginDelete, ivOriginUpload, ivTranslatedDelete,
          ivTranslatedUpload, ivType1Delete, ivType1Upload, rvUploadFile, tvConfirmFile,
          tvFileType0, tvFileType1, tvOriginFileName, tvTipOriginalFile, tvTipTranslatedFile,
          tvTipType1File, tvTipUploadFile, tvTitleOriginalFile, tvTitleTranslatedFile,
          tvTitleType1File, tvTitleUploadFile, tvTranslatedFileName, tvType1FileName, vBottom,
          vType1);
    }
    // The id still holds the last lookup tried, which is the first one that returned null. The
    // resource name has the form "com.dorraria.woordee.orchardmodule:id/btn_commit", so the message
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null field, so callers
    // never see a half-filled binding; for example, if tv_confirm_file were absent, the message
    // would end with that id's resource name and no binding would be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
