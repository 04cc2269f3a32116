/*
 * Binds the conversion record row, a ShapeableImageView and two text views under a
 * ConstraintLayout root. inflate creates the item_conversion_record layout unattached and calls
 * bind. bind finds iv_product, tv_product_name and tv_time in that order and stores them in final
 * fields, or throws a NullPointerException naming the first one missing.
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

public final class ItemConversionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTime;

  private ItemConversionRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivProduct, @NonNull TextView tvProductName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvProductName = tvProductName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the layout's root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversion_record, parent, false);
    // The root is added here only when asked; a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversionRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_product is missing, id still holds its value when the block breaks, so the message
      // names iv_product.
      id = R.id.iv_product;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All three views were found, so every field is non-null as annotated.
      return new ItemConversionRecordBinding((ConstraintLayout) rootView, ivProduct, tvProductName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
