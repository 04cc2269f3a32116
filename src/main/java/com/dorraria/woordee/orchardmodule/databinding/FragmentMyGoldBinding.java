/*
 * Binds the fragment_my_gold layout's six required children to final fields: an ImageView, the
 * nested title binding, a RecyclerView and three TextViews. inflate creates the tree and hands its
 * root to bind. bind resolves each child in a fixed order and builds the object only when all are
 * found. Otherwise it throws a NullPointerException with the first missing id's resource name. No
 * state exists beyond these references.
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

import com.dorraria.woordee.orchardmodule.R;

public final class FragmentMyGoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.iv_top, the same id FragmentGoldConversionResultBinding looks up. The
   * lookup here is scoped to this layout's root.
   */
  @NonNull
  public final ImageView ivTop;

  /**
   * Holds the result of LayoutCommonTitleBinding.bind applied to the layout_title view, not the
   * view itself.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvGoldProducts;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvConversion;

  @NonNull
  public final TextView tvMyGoldNum;

  private FragmentMyGoldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull RecyclerView rvGoldProducts,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvConversion,
      @NonNull TextView tvMyGoldNum) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layoutTitle = layoutTitle;
    this.rvGoldProducts = rvGoldProducts;
    this.tvBottomTitle = tvBottomTitle;
    this.tvConversion = tvConversion;
    this.tvMyGoldNum = tvMyGoldNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so nothing is attached and the root gets no container layout params.
   */
  @NonNull
  public static FragmentMyGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, which bind requires; parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.fragment_my_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGoldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, so the exception can name it.
    int id;
    // id is set before each lookup, so a break leaves the first missing id in it for the exception
    // below.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.rv_gold_products;
      RecyclerView rvGoldProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvGoldProducts == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_conversion;
      TextView tvConversion = ViewBindings.findChildViewById(rootView, id);
      if (tvConversion == null) {
        break missingId;
      }

      id = R.id.tv_my_gold_num;
      TextView tvMyGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGoldNum == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after all six
      // lookups passed.
      return new FragmentMyGoldBinding((ConstraintLayout) rootView, ivTop, binding_layoutTitle,
          rvGoldProducts, tvBottomTitle, tvConversion, tvMyGoldNum);
    }
    // Example: if iv_top and layout_title are found but rv_gold_products is absent, the later
    // three lookups never run. The message then ends with package:id/rv_gold_products.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
