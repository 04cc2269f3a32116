/*
 * Gives typed access to the views of the upgrade_prize_category layout, which mixes
 * ConstraintLayout, ImageView, RecyclerView and a ShadowLayout from the com.lihang library. Both
 * inflate overloads inflate that layout and delegate to bind, which resolves eight required
 * children in a fixed order. All eight are then passed with the root to the private constructor,
 * and a missing child makes bind throw with its resource name. The public fields are final, so
 * callers read views straight from the binding.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorraria.woordee.orchardmodule.R;

public final class UpgradePrizeCategoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting its argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ConstraintLayout clCurrentSelectMask;

  @NonNull
  public final ConstraintLayout clPrizeCategory;

  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final ImageView imageCategoryBackground;

  @NonNull
  public final ImageView imagePrizeSelect;

  @NonNull
  public final RecyclerView rvPrizeCategory;

  /**
   * Typed as the library's ShadowLayout, so bind needs the sl_select_stroke view in the layout to
   * be that class.
   */
  @NonNull
  public final ShadowLayout slSelectStroke;

  private UpgradePrizeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategory, @NonNull ConstraintLayout clCurrentSelectMask,
      @NonNull ConstraintLayout clPrizeCategory, @NonNull ImageView imageCategory,
      @NonNull ImageView imageCategoryBackground, @NonNull ImageView imagePrizeSelect,
      @NonNull RecyclerView rvPrizeCategory, @NonNull ShadowLayout slSelectStroke) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.clCurrentSelectMask = clCurrentSelectMask;
    this.clPrizeCategory = clPrizeCategory;
    this.imageCategory = imageCategory;
    this.imageCategoryBackground = imageCategoryBackground;
    this.imagePrizeSelect = imagePrizeSelect;
    this.rvPrizeCategory = rvPrizeCategory;
    this.slSelectStroke = slSelectStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradePrizeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradePrizeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters here; attachment is done below with addView
    // so that the returned root stays the inflated view.
    View root = inflater.inflate(R.layout.upgrade_prize_category, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradePrizeCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps to the error path with id holding the value that failed. For
    // example, if image_category is absent, the four later ids, from image_category_background to
    // sl_select_stroke, are never checked.
    missingId: {
      id = R.id.cl_category;
      // findChildViewById looks through the root's descendants only, so the root's own id is never
      // matched.
      ConstraintLayout clCategory = ViewBindings.findChildViewById(rootView, id);
      if (clCategory == null) {
        break missingId;
      }

      id = R.id.cl_current_select_mask;
      // The ids cl_current_select_mask and image_prize_select are also looked up in
      // UpgradeAwardItemBinding. Each search is scoped to its own root view, so the shared ids do
      // not collide.
      ConstraintLayout clCurrentSelectMask = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentSelectMask == null) {
        break missingId;
      }

      id = R.id.cl_prize_category;
      ConstraintLayout clPrizeCategory = ViewBindings.findChildViewById(rootView, id);
      if (clPrizeCategory == null) {
        break missingId;
      }

      id = R.id.image_category;
      ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.image_category_background;
      ImageView imageCategoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageCategoryBackground == null) {
        break missingId;
      }

      id = R.id.image_prize_select;
      ImageView imagePrizeSelect = ViewBindings.findChildViewById(rootView, id);
      if (imagePrizeSelect == null) {
        break missingId;
      }

      id = R.id.rv_prize_category;
      RecyclerView rvPrizeCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvPrizeCategory == null) {
        break missingId;
      }

      id = R.id.sl_select_stroke;
      // The generic return is cast to ShadowLayout on assignment, so a view of another class with
      // this id throws ClassCastException.
      ShadowLayout slSelectStroke = ViewBindings.findChildViewById(rootView, id);
      if (slSelectStroke == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout for this cast to succeed.
      return new UpgradePrizeCategoryBinding((ConstraintLayout) rootView, clCategory,
          clCurrentSelectMask, clPrizeCategory, imageCategory, imageCategoryBackground,
          imagePrizeSelect, rvPrizeCategory, slSelectStroke);
    }
    // Builds the error message from the resource name of the id that failed, and throws rather
    // than returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
