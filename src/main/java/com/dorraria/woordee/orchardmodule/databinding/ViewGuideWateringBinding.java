/*
 * Maps the view_guide_watering layout onto six typed fields, with a ConstraintLayout as root: an
 * inner ConstraintLayout, two ImageViews, a ShadowLayout and two TextViews. Either inflate
 * overload builds the hierarchy and hands its root to bind, which can also take a root inflated by
 * other means. bind resolves the six ids one after another and throws as soon as one is missing,
 * so a binding exists only when all six views were found.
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

import com.lihang.ShadowLayout;
import com.dorraria.woordee.orchardmodule.R;

public final class ViewGuideWateringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNumberWaterDroplets;

  @NonNull
  public final ImageView iconWaterKettle;

  @NonNull
  public final ImageView imageWateringBorder;

  /**
   * The view under sl_watering must be a com.lihang ShadowLayout, since bind assigns it to a
   * variable of that type.
   */
  @NonNull
  public final ShadowLayout slWatering;

  @NonNull
  public final TextView tvNumberWaterDroplets;

  @NonNull
  public final TextView tvWateringNumber;

  private ViewGuideWateringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNumberWaterDroplets, @NonNull ImageView iconWaterKettle,
      @NonNull ImageView imageWateringBorder, @NonNull ShadowLayout slWatering,
      @NonNull TextView tvNumberWaterDroplets, @NonNull TextView tvWateringNumber) {
    this.rootView = rootView;
    this.clNumberWaterDroplets = clNumberWaterDroplets;
    this.iconWaterKettle = iconWaterKettle;
    this.imageWateringBorder = imageWateringBorder;
    this.slWatering = slWatering;
    this.tvNumberWaterDroplets = tvNumberWaterDroplets;
    this.tvWateringNumber = tvWateringNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideWateringBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideWateringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below runs only when attachToParent
    // is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_guide_watering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideWateringBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id gets reported when several are missing: if both
    // sl_watering and tv_watering_number are absent, the block breaks at sl_watering and only that
    // name reaches the message.
    missingId: {
      id = R.id.cl_number_water_droplets;
      ConstraintLayout clNumberWaterDroplets = ViewBindings.findChildViewById(rootView, id);
      if (clNumberWaterDroplets == null) {
        break missingId;
      }

      id = R.id.icon_water_kettle;
      ImageView iconWaterKettle = ViewBindings.findChildViewById(rootView, id);
      if (iconWaterKettle == null) {
        break missingId;
      }

      id = R.id.image_watering_border;
      ImageView imageWateringBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageWateringBorder == null) {
        break missingId;
      }

      id = R.id.sl_watering;
      // findChildViewById infers its return type from the assignment, so a non-ShadowLayout view
      // under sl_watering fails with a ClassCastException rather than taking the missing-id path.
      ShadowLayout slWatering = ViewBindings.findChildViewById(rootView, id);
      if (slWatering == null) {
        break missingId;
      }

      id = R.id.tv_number_water_droplets;
      TextView tvNumberWaterDroplets = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWaterDroplets == null) {
        break missingId;
      }

      id = R.id.tv_watering_number;
      TextView tvWateringNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWateringNumber == null) {
        break missingId;
      }

      // Reaching here means all six lookups were non-null; the root is cast to ConstraintLayout to
      // match getRoot.
      return new ViewGuideWateringBinding((ConstraintLayout) rootView, clNumberWaterDroplets,
          iconWaterKettle, imageWateringBorder, slWatering, tvNumberWaterDroplets, tvWateringNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
