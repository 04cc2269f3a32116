/*
 * Binds the max-level award popup. inflate builds R.layout.max_level_award_pop_layout, and bind
 * looks up ten child views, among them a RecyclerView for prize products and a ShadowLayout for
 * the product category, then stores them with the root in final fields. The lookups run one after
 * another, and the first null leaves the labelled block, so the binding is constructed only after
 * all ten succeed. The failing id is turned into its resource name for the exception message,
 * which points straight at the absent view the first time bind runs.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorraria.woordee.orchardmodule.R;

/**
 * The public fields are final and checked non-null before construction, so holders of a binding
 * can read any view without null checks.
 */
public final class MaxLevelAwardPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCategoryName;

  @NonNull
  public final ConstraintLayout clOpenFruit;

  @NonNull
  public final ConstraintLayout clRewardTop;

  @NonNull
  public final ConstraintLayout clRewardView;

  @NonNull
  public final ImageView imageRewardPopTitle;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPrizeProduct;

  @NonNull
  public final ShadowLayout slProductCategory;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvOpenFruit;

  @NonNull
  public final TextView tvRewardTips;

  private MaxLevelAwardPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategoryName, @NonNull ConstraintLayout clOpenFruit,
      @NonNull ConstraintLayout clRewardTop, @NonNull ConstraintLayout clRewardView,
      @NonNull ImageView imageRewardPopTitle, @NonNull RecyclerView rvPrizeProduct,
      @NonNull ShadowLayout slProductCategory, @NonNull TextView tvCategoryName,
      @NonNull TextView tvOpenFruit, @NonNull TextView tvRewardTips) {
    this.rootView = rootView;
    this.clCategoryName = clCategoryName;
    this.clOpenFruit = clOpenFruit;
    this.clRewardTop = clRewardTop;
    this.clRewardView = clRewardView;
    this.imageRewardPopTitle = imageRewardPopTitle;
    this.rvPrizeProduct = rvPrizeProduct;
    this.slProductCategory = slProductCategory;
    this.tvCategoryName = tvCategoryName;
    this.tvOpenFruit = tvOpenFruit;
    this.tvRewardTips = tvRewardTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxLevelAwardPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root gets no parent-derived layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxLevelAwardPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.max_level_award_pop_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxLevelAwardPopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. With cl_open_fruit and
      // tv_reward_tips both missing, the block exits at cl_open_fruit and never reaches the later
      // lookups.
      id = R.id.cl_category_name;
      ConstraintLayout clCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryName == null) {
        break missingId;
      }

      id = R.id.cl_open_fruit;
      ConstraintLayout clOpenFruit = ViewBindings.findChildViewById(rootView, id);
      if (clOpenFruit == null) {
        break missingId;
      }

      id = R.id.cl_reward_top;
      ConstraintLayout clRewardTop = ViewBindings.findChildViewById(rootView, id);
      if (clRewardTop == null) {
        break missingId;
      }

      id = R.id.cl_reward_view;
      ConstraintLayout clRewardView = ViewBindings.findChildViewById(rootView, id);
      if (clRewardView == null) {
        break missingId;
      }

      id = R.id.image_reward_pop_title;
      ImageView imageRewardPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageRewardPopTitle == null) {
        break missingId;
      }

      id = R.id.rv_prize_product;
      RecyclerView rvPrizeProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvPrizeProduct == null) {
        break missingId;
      }

      id = R.id.sl_product_category;
      // This uses the same generic lookup as the platform views, and the declared type of the
      // assignment makes it a ShadowLayout. A view of another class under this id therefore fails
      // with ClassCastException rather than returning null.
      ShadowLayout slProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (slProductCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_open_fruit;
      TextView tvOpenFruit = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFruit == null) {
        break missingId;
      }

      id = R.id.tv_reward_tips;
      TextView tvRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTips == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned non-null, and the root itself must
      // still be a ConstraintLayout for this cast to succeed.
      return new MaxLevelAwardPopLayoutBinding((ConstraintLayout) rootView, clCategoryName,
          clOpenFruit, clRewardTop, clRewardView, imageRewardPopTitle, rvPrizeProduct,
          slProductCategory, tvCategoryName, tvOpenFruit, tvRewardTips);
    }
    // id still holds the value set just before the failing lookup, so getResourceName yields that
    // view's full name in the form package:id/entry, for example ending in id/tv_category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
