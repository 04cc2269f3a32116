/*
 * Wraps an inflated preview_reward_picture_layout tree and exposes its eight named child views as
 * typed final fields, so callers avoid repeated lookups. Both inflate overloads build the tree and
 * hand its root to bind. bind resolves each child id in a fixed order and calls the private
 * constructor only after all of them are found, so every field of a built instance is non-null.
 * RipeFruitRewardLayoutBinding also calls bind directly on a subtree that holds this layout.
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

public final class PreviewRewardPictureLayoutBinding implements ViewBinding {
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

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private, so instances come only from bind, which passes views it has already found; nothing is
   * looked up here.
   */
  private PreviewRewardPictureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAwardBg, @NonNull ImageView imageAwardTree,
      @NonNull ImageView imageCompanyAddress, @NonNull ImageView imageProductPic,
      @NonNull ImageView imageQrCode, @NonNull ShapeableImageView ivProduct, @NonNull Space space1,
      @NonNull TextView tvProductName) {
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
  public static PreviewRewardPictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewRewardPictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is left to the addView below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.preview_reward_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewRewardPictureLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block, past the constructor call, with id still
    // holding the id that failed. Lookups run in field order, so only the first missing view is
    // reported.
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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PreviewRewardPictureLayoutBinding((ConstraintLayout) rootView, clAwardBg,
          imageAwardTree, imageCompanyAddress, imageProductPic, imageQrCode, ivProduct, space1,
          tvProductName);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // image_qr_code is absent, the first four lookups pass, id holds R.id.image_qr_code, and the
    // message ends with id/image_qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
