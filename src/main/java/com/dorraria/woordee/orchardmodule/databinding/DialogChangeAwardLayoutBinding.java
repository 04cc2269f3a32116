/*
 * Holds typed references to the views of the dialog_change_award_layout layout so callers can
 * reach them without their own lookups. Callers get an instance from inflate, which builds the
 * view tree and hands it to bind, or they call bind on a tree they already have. bind finds five
 * children below the root and wraps the included title layout in its own binding. It constructs
 * the object only after all of them are found, so every public field is set and non-null once an
 * instance exists. getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorraria.woordee.orchardmodule.R;

public final class DialogChangeAwardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgDialogTitle;

  @NonNull
  public final ConstraintLayout clToWater;

  /**
   * The included common title layout is kept as its own binding rather than a raw view, so its
   * children are reached through this field.
   */
  @NonNull
  public final CommonTitleDialogLayoutBinding commonTitleDialog;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final TextView tvChangeCount;

  @NonNull
  public final TextView tvProductName;

  private DialogChangeAwardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialogTitle, @NonNull ConstraintLayout clToWater,
      @NonNull CommonTitleDialogLayoutBinding commonTitleDialog,
      @NonNull ShapeableImageView ivProduct, @NonNull TextView tvChangeCount,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.bgDialogTitle = bgDialogTitle;
    this.clToWater = clToWater;
    this.commonTitleDialog = commonTitleDialog;
    this.ivProduct = ivProduct;
    this.tvChangeCount = tvChangeCount;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no layout params to resolve the root against, and the
    // returned tree is attached to nothing until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps attaching separate from inflation; the
    // parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_change_award_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAwardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.bg_dialog_title;
      // findChildViewById searches only beneath rootView, so a root that itself carries this id
      // would not match.
      ConstraintLayout bgDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogTitle == null) {
        break missingId;
      }

      id = R.id.cl_to_water;
      ConstraintLayout clToWater = ViewBindings.findChildViewById(rootView, id);
      if (clToWater == null) {
        break missingId;
      }

      id = R.id.common_title_dialog;
      View commonTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleDialog == null) {
        break missingId;
      }
      CommonTitleDialogLayoutBinding binding_commonTitleDialog = CommonTitleDialogLayoutBinding.bind(commonTitleDialog);

      id = R.id.iv_product;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_change_count;
      TextView tvChangeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout,
      // so the layout's top element has to stay one.
      return new DialogChangeAwardLayoutBinding((ConstraintLayout) rootView, bgDialogTitle,
          clToWater, binding_commonTitleDialog, ivProduct, tvChangeCount, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
