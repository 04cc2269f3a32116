/*
 * Gives typed access to the views of the upgrade_award_item layout. inflate produces the view tree
 * and routes it through bind, which checks for five required children and then builds the
 * immutable binding via the private constructor. Because bind accepts any root view, the same
 * class can wrap a layout that was inflated elsewhere. The binding keeps no other state, so each
 * call yields an independent instance tied to one view tree.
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

import com.dorraria.woordee.orchardmodule.R;

public final class UpgradeAwardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting its argument, so its type follows the
   * layout's root element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAwardMask;

  @NonNull
  public final ConstraintLayout clCurrentSelectMask;

  @NonNull
  public final ImageView imageAward;

  @NonNull
  public final ImageView imagePrizeSelect;

  @NonNull
  public final TextView tvAwardMask;

  private UpgradeAwardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAwardMask, @NonNull ConstraintLayout clCurrentSelectMask,
      @NonNull ImageView imageAward, @NonNull ImageView imagePrizeSelect,
      @NonNull TextView tvAwardMask) {
    this.rootView = rootView;
    this.clAwardMask = clAwardMask;
    this.clCurrentSelectMask = clCurrentSelectMask;
    this.imageAward = imageAward;
    this.imagePrizeSelect = imagePrizeSelect;
    this.tvAwardMask = tvAwardMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape the root's layout parameters, with attachToRoot false.
    // Attaching is done below, so the method still returns the inflated root and never the parent.
    View root = inflater.inflate(R.layout.upgrade_award_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeAwardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the single error
    // path. The lookups run in a fixed order, so the first absent id wins: if
    // cl_current_select_mask is missing, image_award and the later ids are not searched.
    missingId: {
      id = R.id.cl_award_mask;
      // Matches only descendants of the root, not the root view itself, and returns null when none
      // has this id.
      ConstraintLayout clAwardMask = ViewBindings.findChildViewById(rootView, id);
      if (clAwardMask == null) {
        break missingId;
      }

      id = R.id.cl_current_select_mask;
      ConstraintLayout clCurrentSelectMask = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentSelectMask == null) {
        break missingId;
      }

      id = R.id.image_award;
      ImageView imageAward = ViewBindings.findChildViewById(rootView, id);
      if (imageAward == null) {
        break missingId;
      }

      id = R.id.image_prize_select;
      ImageView imagePrizeSelect = ViewBindings.findChildViewById(rootView, id);
      if (imagePrizeSelect == null) {
        break missingId;
      }

      id = R.id.tv_award_mask;
      TextView tvAwardMask = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardMask == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new UpgradeAwardItemBinding((ConstraintLayout) rootView, clAwardMask,
          clCurrentSelectMask, imageAward, imagePrizeSelect, tvAwardMask);
    }
    // Converts the last id tried into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
