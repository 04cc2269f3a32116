/*
 * Binds the views of the fragment_gold_conversion_result layout to typed, final fields. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up every required
 * child by id in a fixed order and passes them all to the private constructor, so an instance
 * exists only when all twenty-three children were found. A missing child stops the lookups at the
 * first absent id and throws a NullPointerException naming it. The object keeps no other state:
 * callers read the public fields and getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dorraria.woordee.orchardmodule.R;

/**
 * Implementing ViewBinding lets code that knows only that interface reach this layout through
 * getRoot.
 */
public final class FragmentGoldConversionResultBinding implements ViewBinding {
  /**
   * This is the layout's top view, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConversion;

  @NonNull
  public final ConstraintLayout clLogisticsInfo;

  @NonNull
  public final ConstraintLayout clPrizeDescribe;

  @NonNull
  public final ConstraintLayout clPrizeStatus;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivMid;

  /**
   * Declared as ShapeableImageView, so bind assigns the looked-up view to that class. A view of
   * another class under iv_product throws ClassCastException at that assignment.
   */
  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivTop;

  /**
   * Holds a nested binding, not a view: bind finds the layout_title view and passes it to
   * LayoutCommonTitleBinding.bind, so the title's children are reached through this object.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final TextView tvConversionCode;

  @NonNull
  public final TextView tvConversionCodeValue;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvGetTimeTop;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsInfo;

  @NonNull
  public final TextView tvPayGold;

  @NonNull
  public final TextView tvPayGoldTop;

  @NonNull
  public final TextView tvPrizeDescribe1;

  @NonNull
  public final TextView tvPrizeDescribe2;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvWaitDelivery;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentGoldConversionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConversion, @NonNull ConstraintLayout clLogisticsInfo,
      @NonNull ConstraintLayout clPrizeDescribe, @NonNull ConstraintLayout clPrizeStatus,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivMid,
      @NonNull ShapeableImageView ivProduct, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivTop, @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull TextView tvConversionCode, @NonNull TextView tvConversionCodeValue,
      @NonNull TextView tvCopy, @NonNull TextView tvGetTime, @NonNull TextView tvGetTimeTop,
      @NonNull TextView tvLogisticsCompany, @NonNull TextView tvLogisticsInfo,
      @NonNull TextView tvPayGold, @NonNull TextView tvPayGoldTop,
      @NonNull TextView tvPrizeDescribe1, @NonNull TextView tvPrizeDescribe2,
      @NonNull TextView tvProductName, @NonNull TextView tvWaitDelivery) {
    this.rootView = rootView;
    this.clConversion = clConversion;
    this.clLogisticsInfo = clLogisticsInfo;
    this.clPrizeDescribe = clPrizeDescribe;
    this.clPrizeStatus = clPrizeStatus;
    this.clTop = clTop;
    this.ivMid = ivMid;
    this.ivProduct = ivProduct;
    this.ivQrCode = ivQrCode;
    this.ivTop = ivTop;
    this.layoutTitle = layoutTitle;
    this.tvConversionCode = tvConversionCode;
    this.tvConversionCodeValue = tvConversionCodeValue;
    this.tvCopy = tvCopy;
    this.tvGetTime = tvGetTime;
    this.tvGetTimeTop = tvGetTimeTop;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsInfo = tvLogisticsInfo;
    this.tvPayGold = tvPayGold;
    this.tvPayGoldTop = tvPayGoldTop;
    this.tvPrizeDescribe1 = tvPrizeDescribe1;
    this.tvPrizeDescribe2 = tvPrizeDescribe2;
    this.tvProductName = tvProductName;
    this.tvWaitDelivery = tvWaitDelivery;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no container layout params and
   * the root is attached nowhere. The caller must add getRoot to a view hierarchy.
   */
  @NonNull
  public static FragmentGoldConversionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldConversionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return parent
    // instead of the layout's root, and bind needs the root. parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_gold_conversion_result, parent, false);
    // Attaching is done by hand after inflation, and only when attachToParent is true; that case
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches the children of
   * rootView and not rootView itself. The lookups run in the order below and stop at the first
   * null.
   */
  @NonNull
  public static FragmentGoldConversionResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, so the exception can name it.
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves the first missing
    // id in it. The only other exit from this block is the return at its end.
    missingId: {
      // When several children are absent, only the first one in this order gets reported.
      id = R.id.cl_conversion;
      ConstraintLayout clConversion = ViewBindings.findChildViewById(rootView, id);
      if (clConversion == null) {
        break missingId;
      }

      id = R.id.cl_logistics_info;
      ConstraintLayout clLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.cl_prize_describe;
      ConstraintLayout clPrizeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (clPrizeDescribe == null) {
        break missingId;
      }

      id = R.id.cl_prize_status;
      ConstraintLayout clPrizeStatus = ViewBindings.findChildViewById(rootView, id);
      if (clPrizeStatus == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_mid;
      ImageView ivMid = ViewBindings.findChildViewById(rootView, id);
      if (ivMid == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because its only consumer is LayoutCommonTitleBinding.bind.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.tv_conversion_code;
      TextView tvConversionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionCode == null) {
        break missingId;
      }

      id = R.id.tv_conversion_code_value;
      TextView tvConversionCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_get_time_top;
      TextView tvGetTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTimeTop == null) {
        break missingId;
      }

      id = R.id.tv_logistics_company;
      TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tv_logistics_info;
      TextView tvLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_gold;
      TextView tvPayGold = ViewBindings.findChildViewById(rootView, id);
      if (tvPayGold == null) {
        break missingId;
      }

      id = R.id.tv_pay_gold_top;
      TextView tvPayGoldTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPayGoldTop == null) {
        break missingId;
      }

      id = R.id.tv_prize_describe_1;
      TextView tvPrizeDescribe1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeDescribe1 == null) {
        break missingId;
      }

      id = R.id.tv_prize_describe_2;
      TextView tvPrizeDescribe2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeDescribe2 == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_wait_delivery;
      TextView tvWaitDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitDelivery == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view class throws
      // ClassCastException here even though every child was found.
      return new FragmentGoldConversionResultBinding((ConstraintLayout) rootView, clConversion,
          clLogisticsInfo, clPrizeDescribe, clPrizeStatus, clTop, ivMid, ivProduct, ivQrCode, ivTop,
          binding_layoutTitle, tvConversionCode, tvConversionCodeValue, tvCopy, tvGetTime,
          tvGetTimeTop, tvLogisticsCompany, tvLogisticsInfo, tvPayGold, tvPayGoldTop,
          tvPrizeDescribe1, tvPrizeDescribe2, tvProductName, tvWaitDelivery);
    }
    // Example: if cl_conversion is present but cl_logistics_info is absent, id is
    // R.id.cl_logistics_info. getResourceName then gives its full name in
    // package:id/cl_logistics_info form, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
