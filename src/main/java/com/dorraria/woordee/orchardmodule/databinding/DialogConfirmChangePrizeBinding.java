/*
 * Collects the thirteen child views of the dialog_confirm_change_prize layout into one object: six
 * ConstraintLayout containers, the included title layout, three ImageViews and three TextViews.
 * inflate produces the tree and forwards its root to bind. bind finds each child in a fixed order
 * and builds the binding only when none is missing. The title section is held as a
 * CommonTitleDialogLayoutBinding, so its inner views come from that object. Every field is final
 * and set in the private constructor, so no public path yields a partly filled binding.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class DialogConfirmChangePrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgDialogTitle;

  @NonNull
  public final ConstraintLayout clCategoryChosen;

  @NonNull
  public final ConstraintLayout clCategoryCurrent;

  @NonNull
  public final ConstraintLayout clChange;

  @NonNull
  public final ConstraintLayout clChangeBg;

  @NonNull
  public final ConstraintLayout clReplaceView;

  @NonNull
  public final CommonTitleDialogLayoutBinding commonTitleDialog;

  @NonNull
  public final ImageView imageCancelChange;

  @NonNull
  public final ImageView imageConfirmChange;

  @NonNull
  public final ImageView imagePrizeArrow;

  @NonNull
  public final TextView tvCategoryChosen;

  @NonNull
  public final TextView tvCategoryCurrent;

  @NonNull
  public final TextView tvChangeCount;

  /**
   * The constructor only stores references; all existence and type checks take place in bind, its
   * only caller.
   */
  private DialogConfirmChangePrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialogTitle, @NonNull ConstraintLayout clCategoryChosen,
      @NonNull ConstraintLayout clCategoryCurrent, @NonNull ConstraintLayout clChange,
      @NonNull ConstraintLayout clChangeBg, @NonNull ConstraintLayout clReplaceView,
      @NonNull CommonTitleDialogLayoutBinding commonTitleDialog,
      @NonNull ImageView imageCancelChange, @NonNull ImageView imageConfirmChange,
      @NonNull ImageView imagePrizeArrow, @NonNull TextView tvCategoryChosen,
      @NonNull TextView tvCategoryCurrent, @NonNull TextView tvChangeCount) {
    this.rootView = rootView;
    this.bgDialogTitle = bgDialogTitle;
    this.clCategoryChosen = clCategoryChosen;
    this.clCategoryCurrent = clCategoryCurrent;
    this.clChange = clChange;
    this.clChangeBg = clChangeBg;
    this.clReplaceView = clReplaceView;
    this.commonTitleDialog = commonTitleDialog;
    this.imageCancelChange = imageCancelChange;
    this.imageConfirmChange = imageConfirmChange;
    this.imagePrizeArrow = imagePrizeArrow;
    this.tvCategoryChosen = tvCategoryChosen;
    this.tvCategoryCurrent = tvCategoryCurrent;
    this.tvChangeCount = tvChangeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost ConstraintLayout, the view to add to a window or container; the other
    // fields are all its descendants.
    return rootView;
  }

  @NonNull
  public static DialogConfirmChangePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmChangePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is inflated against parent for its layout params and
    // then added by addView; when it is false, the parent, if any, serves only for those params.
    View root = inflater.inflate(R.layout.dialog_confirm_change_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmChangePrizeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.bg_dialog_title;
      // Lookups run in the same order as the fields, and this order decides which id appears in
      // the exception when several views are missing at once.
      ConstraintLayout bgDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogTitle == null) {
        break missingId;
      }

      id = R.id.cl_category_chosen;
      ConstraintLayout clCategoryChosen = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryChosen == null) {
        break missingId;
      }

      id = R.id.cl_category_current;
      ConstraintLayout clCategoryCurrent = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryCurrent == null) {
        break missingId;
      }

      id = R.id.cl_change;
      ConstraintLayout clChange = ViewBindings.findChildViewById(rootView, id);
      if (clChange == null) {
        break missingId;
      }

      id = R.id.cl_change_bg;
      ConstraintLayout clChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (clChangeBg == null) {
        break missingId;
      }

      id = R.id.cl_replace_view;
      ConstraintLayout clReplaceView = ViewBindings.findChildViewById(rootView, id);
      if (clReplaceView == null) {
        break missingId;
      }

      id = R.id.common_title_dialog;
      // The included layout's root is fetched as a plain View first, because only its id is known
      // here; the nested binding is then built from it.
      View commonTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleDialog == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the title section is wrapped even if a later
      // child turns out to be missing and bind then throws.
      CommonTitleDialogLayoutBinding binding_commonTitleDialog = CommonTitleDialogLayoutBinding.bind(commonTitleDialog);

      id = R.id.image_cancel_change;
      ImageView imageCancelChange = ViewBindings.findChildViewById(rootView, id);
      if (imageCancelChange == null) {
        break missingId;
      }

      id = R.id.image_confirm_change;
      ImageView imageConfirmChange = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirmChange == null) {
        break missingId;
      }

      id = R.id.image_prize_arrow;
      ImageView imagePrizeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imagePrizeArrow == null) {
        break missingId;
      }

      id = R.id.tv_category_chosen;
      TextView tvCategoryChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryChosen == null) {
        break missingId;
      }

      id = R.id.tv_category_current;
      TextView tvCategoryCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCurrent == null) {
        break missingId;
      }

      id = R.id.tv_change_count;
      TextView tvChangeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // top of the inflated layout is not a ConstraintLayout.
      return new DialogConfirmChangePrizeBinding((ConstraintLayout) rootView, bgDialogTitle,
          clCategoryChosen, clCategoryCurrent, clChange, clChangeBg, clReplaceView,
          binding_commonTitleDialog, imageCancelChange, imageConfirmChange, imagePrizeArrow,
          tvCategoryChosen, tvCategoryCurrent, tvChangeCount);
    }
    // Example: if cl_change_bg exists but cl_replace_view does not, id is R.id.cl_replace_view at
    // the break, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
