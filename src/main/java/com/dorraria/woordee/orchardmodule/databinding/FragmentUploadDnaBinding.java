/*
 * Wraps the inflated fragment_upload_dna layout and exposes each of its required child views as a
 * typed final field, so callers reach the views without repeated lookups. Callers either call
 * inflate, which inflates the layout and hands its root to bind, or call bind directly on a root
 * they already have. bind looks up every required ID under that root in a fixed order. It then
 * either builds the object through the private constructor or throws naming the first ID it could
 * not find. The title area is held as a nested LayoutCommonTitleBinding built from its own view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;
import com.dorraria.woordee.orchardmodule.ui.widget.MyFileNameTextView;

/**
 * Instances come only from bind, which reaches the constructor after every lookup returned
 * non-null, so every public field is set and non-null for the object's whole life, and none is
 * ever reassigned.
 */
public final class FragmentUploadDnaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached through getRoot and typed as ConstraintLayout because
   * bind casts the supplied root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final CardView cdContent;

  @NonNull
  public final CardView cdOriginFile;

  @NonNull
  public final CardView cdTranslatedFile;

  @NonNull
  public final ConstraintLayout clContentVisibility;

  @NonNull
  public final ConstraintLayout clPassedLag;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references; the
   * same holds for the other three gp fields.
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
  public final ImageView ivOriginDelete;

  @NonNull
  public final ImageView ivTranslatedDelete;

  @NonNull
  public final ImageView ivUploadOrigin;

  @NonNull
  public final ImageView ivUploadTranslated;

  /**
   * Not a view but the binding built from the layout_title view, so the title's child views are
   * reached through this object rather than by ID from the root.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final TextView tvContentVisibility;

  @NonNull
  public final TextView tvDnaType;

  @NonNull
  public final TextView tvLeftContentVisibility;

  @NonNull
  public final TextView tvLeftDnaType;

  @NonNull
  public final TextView tvLeftPassedLag;

  /**
   * Declared as MyFileNameTextView, so if the view with this ID is of another class, the
   * assignment in bind fails with a ClassCastException instead of taking the missing-view path;
   * tvTranslatedFileName is typed the same way.
   */
  @NonNull
  public final MyFileNameTextView tvOriginFileName;

  @NonNull
  public final TextView tvPassedLag;

  @NonNull
  public final TextView tvSignalOriginFile;

  @NonNull
  public final TextView tvSignalTranslatedFile;

  @NonNull
  public final TextView tvTipOriginFile;

  @NonNull
  public final TextView tvTipTranslatedFile;

  @NonNull
  public final TextView tvTitleUploadOriginFile;

  @NonNull
  public final TextView tvTitleUploadTranslatedFile;

  @NonNull
  public final MyFileNameTextView tvTranslatedFileName;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument, in the order
   * bind passes them, with no checks of its own.
   */
  private FragmentUploadDnaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull CardView cdContent,
      @NonNull CardView cdOriginFile, @NonNull CardView cdTranslatedFile,
      @NonNull ConstraintLayout clContentVisibility, @NonNull ConstraintLayout clPassedLag,
      @NonNull Group gpOriginAfter, @NonNull Group gpOriginBefore, @NonNull Group gpTranslatedAfter,
      @NonNull Group gpTranslatedBefore, @NonNull ImageView ivOriginDelete,
      @NonNull ImageView ivTranslatedDelete, @NonNull ImageView ivUploadOrigin,
      @NonNull ImageView ivUploadTranslated, @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull TextView tvContentVisibility, @NonNull TextView tvDnaType,
      @NonNull TextView tvLeftContentVisibility, @NonNull TextView tvLeftDnaType,
      @NonNull TextView tvLeftPassedLag, @NonNull MyFileNameTextView tvOriginFileName,
      @NonNull TextView tvPassedLag, @NonNull TextView tvSignalOriginFile,
      @NonNull TextView tvSignalTranslatedFile, @NonNull TextView tvTipOriginFile,
      @NonNull TextView tvTipTranslatedFile, @NonNull TextView tvTitleUploadOriginFile,
      @NonNull TextView tvTitleUploadTranslatedFile,
      @NonNull MyFileNameTextView tvTranslatedFileName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cdContent = cdContent;
    this.cdOriginFile = cdOriginFile;
    this.cdTranslatedFile = cdTranslatedFile;
    this.clContentVisibility = clContentVisibility;
    this.clPassedLag = clPassedLag;
    this.gpOriginAfter = gpOriginAfter;
    this.gpOriginBefore = gpOriginBefore;
    this.gpTranslatedAfter = gpTranslatedAfter;
    this.gpTranslatedBefore = gpTranslatedBefore;
    this.ivOriginDelete = ivOriginDelete;
    this.ivTranslatedDelete = ivTranslatedDelete;
    this.ivUploadOrigin = ivUploadOrigin;
    this.ivUploadTranslated = ivUploadTranslated;
    this.layoutTitle = layoutTitle;
    this.tvContentVisibility = tvContentVisibility;
    this.tvDnaType = tvDnaType;
    this.tvLeftContentVisibility = tvLeftContentVisibility;
    this.tvLeftDnaType = tvLeftDnaType;
    this.tvLeftPassedLag = tvLeftPassedLag;
    this.tvOriginFileName = tvOriginFileName;
    this.tvPassedLag = tvPassedLag;
    this.tvSignalOriginFile = tvSignalOriginFile;
    this.tvSignalTranslatedFile = tvSignalTranslatedFile;
    this.tvTipOriginFile = tvTipOriginFile;
    this.tvTipTranslatedFile = tvTipTranslatedFile;
    this.tvTitleUploadOriginFile = tvTitleUploadOriginFile;
    this.tvTitleUploadTranslatedFile = tvTitleUploadTranslatedFile;
    this.tvTranslatedFileName = tvTranslatedFileName;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to ConstraintLayout; repeated calls
   * return the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent and must be added to a container by the caller.
   */
  @NonNull
  public static FragmentUploadDnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, a non-null parent is only used to build suitable layout params for the root.
   */
  @NonNull
  public static FragmentUploadDnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true, LayoutInflater
    // would return the parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_upload_dna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required ID fails at inflate time with
    // the same exception bind throws.
    return bind(root);
  }

  /**
   * Works on any already-inflated instance of this layout. Each call repeats the full set of
   * lookups and returns a new object, so callers keep the result instead of binding again on each
   * access.
   */
  @NonNull
  public static FragmentUploadDnaBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Labeled block used as a jump target: every failed lookup breaks out to the throw below,
    // while success returns from inside it, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first null; if both btn_confirm and
      // tv_dna_type were absent, only btn_confirm would be reported.
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cd_content;
      CardView cdContent = ViewBindings.findChildViewById(rootView, id);
      if (cdContent == null) {
        break missingId;
      }

      id = R.id.cd_origin_file;
      CardView cdOriginFile = ViewBindings.findChildViewById(rootView, id);
      if (cdOriginFile == null) {
        break missingId;
      }

      id = R.id.cd_translated_file;
      CardView cdTranslatedFile = ViewBindings.findChildViewById(rootView, id);
      if (cdTranslatedFile == null) {
        break missingId;
      }

      id = R.id.cl_content_visibility;
      ConstraintLayout clContentVisibility = ViewBindings.findChildViewById(rootView, id);
      if (clContentVisibility == null) {
        break missingId;
      }

      id = R.id.cl_passed_lag;
      ConstraintLayout clPassedLag = ViewBindings.findChildViewById(rootView, id);
      if (clPassedLag == null) {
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

      id = R.id.iv_origin_delete;
      ImageView ivOriginDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginDelete == null) {
        break missingId;
      }

      id = R.id.iv_translated_delete;
      ImageView ivTranslatedDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslatedDelete == null) {
        break missingId;
      }

      id = R.id.iv_upload_origin;
      ImageView ivUploadOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadOrigin == null) {
        break missingId;
      }

      id = R.id.iv_upload_translated;
      ImageView ivUploadTranslated = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadTranslated == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Found as a plain View because it is handed to LayoutCommonTitleBinding.bind rather than
      // stored directly.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs the nested bind before the remaining lookups. An exception from that call propagates
      // straight out of this method without passing through the missingId path, and the later IDs
      // are then not checked.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.tv_content_visibility;
      TextView tvContentVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvContentVisibility == null) {
        break missingId;
      }

      id = R.id.tv_dna_type;
      TextView tvDnaType = ViewBindings.findChildViewById(rootView, id);
      if (tvDnaType == null) {
        break missingId;
      }

      id = R.id.tv_left_content_visibility;
      TextView tvLeftContentVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftContentVisibility == null) {
        break missingId;
      }

      id = R.id.tv_left_dna_type;
      TextView tvLeftDnaType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDnaType == null) {
        break missingId;
      }

      id = R.id.tv_left_passed_lag;
      TextView tvLeftPassedLag = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPassedLag == null) {
        break missingId;
      }

      id = R.id.tv_origin_file_name;
      MyFileNameTextView tvOriginFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginFileName == null) {
        break missingId;
      }

      id = R.id.tv_passed_lag;
      TextView tvPassedLag = ViewBindings.findChildViewById(rootView, id);
      if (tvPassedLag == null) {
        break missingId;
      }

      id = R.id.tv_signal_origin_file;
      TextView tvSignalOriginFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalOriginFile == null) {
        break missingId;
      }

      id = R.id.tv_signal_translated_file;
      TextView tvSignalTranslatedFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalTranslatedFile == null) {
        break missingId;
      }

      id = R.id.tv_tip_origin_file;
      TextView tvTipOriginFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOriginFile == null) {
        break missingId;
      }

      id = R.id.tv_tip_translated_file;
      TextView tvTipTranslatedFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTranslatedFile == null) {
        break missingId;
      }

      id = R.id.tv_title_upload_origin_file;
      TextView tvTitleUploadOriginFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUploadOriginFile == null) {
        break missingId;
      }

      id = R.id.tv_title_upload_translated_file;
      TextView tvTitleUploadTranslatedFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUploadTranslatedFile == null) {
        break missingId;
      }

      id = R.id.tv_translated_file_name;
      MyFileNameTextView tvTranslatedFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedFileName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new FragmentUploadDnaBinding((ConstraintLayout) rootView, btnConfirm, cdContent,
          cdOriginFile, cdTranslatedFile, clContentVisibility, clPassedLag, gpOriginAfter,
          gpOriginBefore, gpTranslatedAfter, gpTranslatedBefore, ivOriginDelete,
          ivTranslatedDelete, ivUploadOrigin, ivUploadTranslated, binding_layoutTitle,
          tvContentVisibility, tvDnaType, tvLeftContentVisibility, tvLeftDnaType, tvLeftPassedLag,
          tvOriginFileName, tvPassedLag, tvSignalOriginFile, tvSignalTranslatedFile, tvTipOriginFile,
          tvTipTranslatedFile, tvTitleUploadOriginFile, tvTitleUploadTranslatedFile,
          tvTranslatedFileName);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching;
    // for example, a missing tv_passed_lag yields a name of the form <package>:id/tv_passed_lag.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means the @NonNull result of bind and of both
    // inflate methods holds whenever they return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
