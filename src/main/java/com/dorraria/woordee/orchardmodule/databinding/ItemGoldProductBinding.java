/*
 * Binds the item_gold_product layout, a CardView root over a ShapeableImageView and four
 * TextViews, so each is reached as a typed final field. inflate builds the tree detached,
 * optionally adds it to parent, and passes it to bind. bind checks the five ids in order and fails
 * on the first one not found, so a built instance always has every field set.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import com.dorraria.woordee.orchardmodule.R;

public final class ItemGoldProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final TextView tvConversionNum;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSoldOut;

  private ItemGoldProductBinding(@NonNull CardView rootView, @NonNull ShapeableImageView ivProduct, @NonNull TextView tvConversionNum, @NonNull TextView tvGoldNum, @NonNull TextView tvProductName, @NonNull TextView tvSoldOut) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvConversionNum = tvConversionNum;
    this.tvGoldNum = tvGoldNum;
    this.tvProductName = tvProductName;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params suited to that
    // parent, while the attach stays under attachToParent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_gold_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_product;
      // findChildViewById is generic, so the cast to ShapeableImageView happens on this
      // assignment, and a view of another type under iv_product throws ClassCastException.
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_conversion_num;
      TextView tvConversionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionNum == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sold_out;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      return new ItemGoldProductBinding((CardView) rootView, ivProduct, tvConversionNum, tvGoldNum, tvProductName, tvSoldOut);
    }
    // getResourceName gives the package:type/entry form of the id held when the block was left,
    // such as the tv_sold_out id when that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
