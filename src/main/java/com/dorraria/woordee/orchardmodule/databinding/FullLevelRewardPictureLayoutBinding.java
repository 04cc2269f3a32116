/*
 * Binds the full_level_reward_picture_layout layout and keeps its eight required child views, from
 * the cl_award_bg container to the product name text, as final fields. inflate builds the view
 * tree and passes its root to bind. bind finds each ID under that root in order, then either
 * builds the object through the private constructor or throws naming the first ID it could not
 * find. getRoot returns the root as a ConstraintLayout.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorraria.woordee.orchardmodule.R;

public final class FullLevelRewardPictureLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAwardBg;

  @NonNull
  public final ImageView imageAwardTree;

  @NonNull
  public final ImageView imageCompanyAddress;

  @NonNull
  public final ImageView imageProductPic;

  @NonNull
  public final ImageView imageQrCode;

  /**
   * Typed as the Material ShapeableImageView, so the view with this ID must be of that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView ivProduct;

  /**
   * A Space still counts as a required view: removing it from the layout makes bind throw, even
   * though it only takes up room.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvProductName;

  /**
   * Only bind calls this, after all eight lookups returned non-null.
   */
  private FullLevelRewardPictureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAwardBg, @NonNull ImageView imageAwardTree,
      @NonNull ImageView imageCompanyAddress, @NonNull ImageView imageProductPic,
      @NonNull ImageView imageQrCode, @NonNull ShapeableImageView ivProduct,
      @NonNull Space space1, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.clAwardBg = clAwardBg;
    this.imageAwardTree = imageAwardTree;
    this.imageCompanyAddress = imageCompanyAddress;
    this.imageProductPic = imageProductPic;
    this.imageQrCode = imageQrCode;
    this.ivProduct = ivProduct;
    this.space1 = space1;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullLevelRewardPictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullLevelRewardPictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root so that bind searches that root; attaching
    // is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.full_level_reward_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullLevelRewardPictureLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw after this block; the return inside it is the only
    // way out on success.
    missingId: {
      id = R.id.cl_award_bg;
      ConstraintLayout clAwardBg = ViewBindings.findChildViewById(rootView, id);
      if (clAwardBg == null) {
        break missingId;
      }

      id = R.id.image_award_tree;
      ImageView imageAwardTree = ViewBindings.findChildViewById(rootView, id);
      if (imageAwardTree == null) {
        break missingId;
      }

      id = R.id.image_company_address;
      ImageView imageCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageCompanyAddress == null) {
        break missingId;
      }

      id = R.id.image_product_pic;
      ImageView imageProductPic = ViewBindings.findChildViewById(rootView, id);
      if (imageProductPic == null) {
        break missingId;
      }

      id = R.id.image_qr_code;
      ImageView imageQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrCode == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new FullLevelRewardPictureLayoutBinding((ConstraintLayout) rootView, clAwardBg,
          imageAwardTree, imageCompanyAddress, imageProductPic, imageQrCode, ivProduct, space1,
          tvProductName);
    }
    // id is the last ID assigned, which is the first one not found; a missing space1 gives a
    // message ending in :id/space1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
