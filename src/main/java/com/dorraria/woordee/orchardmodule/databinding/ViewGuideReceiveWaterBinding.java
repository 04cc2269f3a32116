/*
 * Holds typed references into the view_guide_receive_water layout: an inner ConstraintLayout, an
 * ImageView and a TextView, all under a ConstraintLayout root. inflate creates the layout and
 * delegates to bind. bind checks the three ids in field order and stops at the first one missing
 * from the tree.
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

public final class ViewGuideReceiveWaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReceiveWaterDroplet;

  @NonNull
  public final ImageView imageReceiveWater;

  @NonNull
  public final TextView tvReceiveWaterDroplets;

  private ViewGuideReceiveWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReceiveWaterDroplet, @NonNull ImageView imageReceiveWater,
      @NonNull TextView tvReceiveWaterDroplets) {
    this.rootView = rootView;
    this.clReceiveWaterDroplet = clReceiveWaterDroplet;
    this.imageReceiveWater = imageReceiveWater;
    this.tvReceiveWaterDroplets = tvReceiveWaterDroplets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideReceiveWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is neither attached nor given container layout params, so the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideReceiveWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating straight into
    // parent would return parent rather than this layout's root; the addView afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_guide_receive_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideReceiveWaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing child breaks out with id still set to its own id: if image_receive_water were
    // absent, the exception would name that id even though cl_receive_water_droplet had been
    // found.
    missingId: {
      id = R.id.cl_receive_water_droplet;
      ConstraintLayout clReceiveWaterDroplet = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveWaterDroplet == null) {
        break missingId;
      }

      id = R.id.image_receive_water;
      ImageView imageReceiveWater = ViewBindings.findChildViewById(rootView, id);
      if (imageReceiveWater == null) {
        break missingId;
      }

      id = R.id.tv_receive_water_droplets;
      TextView tvReceiveWaterDroplets = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveWaterDroplets == null) {
        break missingId;
      }

      return new ViewGuideReceiveWaterBinding((ConstraintLayout) rootView, clReceiveWaterDroplet,
          imageReceiveWater, tvReceiveWaterDroplets);
    }
    // getResourceName turns the failing int id back into a readable resource name for the message,
    // and the error is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
