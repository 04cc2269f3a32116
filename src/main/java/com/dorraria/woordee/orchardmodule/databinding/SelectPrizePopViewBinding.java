/*
 * Gives typed access to the views of the select_prize_pop_view layout. Both inflate overloads
 * inflate that layout and pass the new root to bind. bind can also be used on a view that is
 * already inflated: it looks up five required children by id and hands them to the private
 * constructor. One child is not stored as a view but wrapped in a nested
 * CommonTitleDialogLayoutBinding. Every field is final, so the references are fixed once bind
 * returns.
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

public final class SelectPrizePopViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgDialogTitle;

  @NonNull
  public final ConstraintLayout clOk;

  /**
   * Holds the binding built over the common_title_dialog child rather than the child view, so that
   * layout's own views are reached through this object.
   */
  @NonNull
  public final CommonTitleDialogLayoutBinding commonTitleDialog;

  @NonNull
  public final ImageView imagePrizeEmpty;

  @NonNull
  public final TextView tvTips;

  private SelectPrizePopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialogTitle, @NonNull ConstraintLayout clOk,
      @NonNull CommonTitleDialogLayoutBinding commonTitleDialog,
      @NonNull ImageView imagePrizeEmpty, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bgDialogTitle = bgDialogTitle;
    this.clOk = clOk;
    this.commonTitleDialog = commonTitleDialog;
    this.imagePrizeEmpty = imagePrizeEmpty;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPrizePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPrizePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout parameters for that parent.
    // Attaching separately below keeps the returned root equal to the inflated view rather than
    // the parent.
    View root = inflater.inflate(R.layout.select_prize_pop_view, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPrizePopViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks straight to the error path, so the checks stop at the first missing
    // id in this order. For example, if cl_ok is absent, image_prize_empty and tv_tips are never
    // searched.
    missingId: {
      id = R.id.bg_dialog_title;
      // findChildViewById searches below the root, not the root itself, and yields null when no
      // descendant has the id.
      ConstraintLayout bgDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogTitle == null) {
        break missingId;
      }

      id = R.id.cl_ok;
      ConstraintLayout clOk = ViewBindings.findChildViewById(rootView, id);
      if (clOk == null) {
        break missingId;
      }

      id = R.id.common_title_dialog;
      View commonTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleDialog == null) {
        break missingId;
      }
      // The null check above must come first, because the nested bind receives this view as its
      // root.
      CommonTitleDialogLayoutBinding binding_commonTitleDialog = CommonTitleDialogLayoutBinding.bind(commonTitleDialog);

      id = R.id.image_prize_empty;
      ImageView imagePrizeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imagePrizeEmpty == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new SelectPrizePopViewBinding((ConstraintLayout) rootView, bgDialogTitle, clOk,
          binding_commonTitleDialog, imagePrizeEmpty, tvTips);
    }
    // Turns the recorded numeric id into its resource name for the message, so a layout/binding
    // mismatch fails loudly instead of yielding a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
