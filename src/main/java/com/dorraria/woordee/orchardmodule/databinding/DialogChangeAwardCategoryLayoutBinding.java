/*
 * Binds the dialog_change_award_category_layout, a ConstraintLayout dialog with several inner
 * sections. These are three ConstraintLayouts, an included title dialog header, a prize-product
 * RecyclerView, a product-category ShadowLayout, and TextViews for tips, category name and change
 * count. bind checks each id in field order, and for common_title_dialog it also binds the
 * included header as a CommonTitleDialogLayoutBinding. Any id not found, at either level, ends in
 * a NullPointerException naming it.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorraria.woordee.orchardmodule.R;

public final class DialogChangeAwardCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgDialogTitle;

  @NonNull
  public final ConstraintLayout clCategoryName;

  @NonNull
  public final ConstraintLayout clToWater;

  /**
   * The included header's own views, such as its title and close icon, are reached through this
   * nested binding rather than through fields of this class.
   */
  @NonNull
  public final CommonTitleDialogLayoutBinding commonTitleDialog;

  @NonNull
  public final RecyclerView rvPrizeProduct;

  @NonNull
  public final ShadowLayout slProductCategory;

  @NonNull
  public final TextView tvAwardTips;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvChangeCount;

  private DialogChangeAwardCategoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialogTitle, @NonNull ConstraintLayout clCategoryName,
      @NonNull ConstraintLayout clToWater,
      @NonNull CommonTitleDialogLayoutBinding commonTitleDialog,
      @NonNull RecyclerView rvPrizeProduct, @NonNull ShadowLayout slProductCategory,
      @NonNull TextView tvAwardTips, @NonNull TextView tvCategoryName,
      @NonNull TextView tvChangeCount) {
    this.rootView = rootView;
    this.bgDialogTitle = bgDialogTitle;
    this.clCategoryName = clCategoryName;
    this.clToWater = clToWater;
    this.commonTitleDialog = commonTitleDialog;
    this.rvPrizeProduct = rvPrizeProduct;
    this.slProductCategory = slProductCategory;
    this.tvAwardTips = tvAwardTips;
    this.tvCategoryName = tvCategoryName;
    this.tvChangeCount = tvChangeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAwardCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAwardCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so bind receives the inflated dialog root, not the parent, and
    // its ConstraintLayout cast and child lookups apply to the right view.
    View root = inflater.inflate(R.layout.dialog_change_award_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAwardCategoryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_dialog_title;
      ConstraintLayout bgDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogTitle == null) {
        break missingId;
      }

      id = R.id.cl_category_name;
      ConstraintLayout clCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryName == null) {
        break missingId;
      }

      id = R.id.cl_to_water;
      ConstraintLayout clToWater = ViewBindings.findChildViewById(rootView, id);
      if (clToWater == null) {
        break missingId;
      }

      id = R.id.common_title_dialog;
      // Looked up as a plain View and handed to the nested bind, which casts it to
      // ConstraintLayout as its root.
      View commonTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleDialog == null) {
        break missingId;
      }
      // Runs before rv_prize_product and the later ids are checked. A header missing
      // tv_usage_record fails here with that id's name, even if this layout also lacks
      // rv_prize_product.
      CommonTitleDialogLayoutBinding binding_commonTitleDialog = CommonTitleDialogLayoutBinding.bind(commonTitleDialog);

      id = R.id.rv_prize_product;
      RecyclerView rvPrizeProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvPrizeProduct == null) {
        break missingId;
      }

      id = R.id.sl_product_category;
      ShadowLayout slProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (slProductCategory == null) {
        break missingId;
      }

      id = R.id.tv_award_tips;
      TextView tvAwardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTips == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_change_count;
      TextView tvChangeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCount == null) {
        break missingId;
      }

      // Reached only after all nine lookups and the nested bind succeed; the root cast assumes a
      // ConstraintLayout.
      return new DialogChangeAwardCategoryLayoutBinding((ConstraintLayout) rootView, bgDialogTitle,
          clCategoryName, clToWater, binding_commonTitleDialog, rvPrizeProduct, slProductCategory,
          tvAwardTips, tvCategoryName, tvChangeCount);
    }
    // id holds the last id tried here; the nested bind throws on its own, so its failures never
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
