/*
 * Gives typed access to the two child views of the upgrade_prize_category_item layout: a
 * ShapeableImageView from the Material components library and a TextView. inflate builds the tree
 * and passes it to bind. bind checks both children, then passes them with the root cast to
 * ConstraintLayout to the private constructor. A missing child makes bind throw a
 * NullPointerException naming it.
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

public final class UpgradePrizeCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageAward;

  @NonNull
  public final TextView tvAwardName;

  private UpgradePrizeCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageAward, @NonNull TextView tvAwardName) {
    // The image_award id is also looked up in UpgradeAwardItemBinding, where it is typed
    // ImageView. Here the view must be a ShapeableImageView or the lookup's cast fails.
    this.rootView = rootView;
    this.imageAward = imageAward;
    this.tvAwardName = tvAwardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradePrizeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradePrizeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; attaching happens below so the returned
    // root is the inflated view, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.upgrade_prize_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradePrizeCategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If image_award is missing, tv_award_name is not looked up and the message names image_award.
    // Otherwise a missing tv_award_name is the one reported.
    missingId: {
      id = R.id.image_award;
      ShapeableImageView imageAward = ViewBindings.findChildViewById(rootView, id);
      if (imageAward == null) {
        break missingId;
      }

      id = R.id.tv_award_name;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardName == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new UpgradePrizeCategoryItemBinding((ConstraintLayout) rootView, imageAward,
          tvAwardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
