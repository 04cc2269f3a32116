/*
 * Wraps an inflated receive_droplet_task_item tree and gives typed final fields for its named
 * child views, one of which is the root itself. The inflate overloads create the tree and pass its
 * root to bind. bind looks up twelve child ids in a fixed order, reuses the root for the field
 * that needs no lookup, and constructs the binding only after every lookup succeeds. Any absent
 * child ends bind with an exception that names the first missing id.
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

public final class ReceiveDropletTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAwardWater;

  @NonNull
  public final ConstraintLayout clAwardWaterDrop;

  /**
   * The same object as rootView. bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clTaskWaterDrop;

  @NonNull
  public final ImageView iconDailyPunch;

  @NonNull
  public final ImageView imageProblem;

  @NonNull
  public final ShadowLayout slTaskStatus;

  @NonNull
  public final TextView tvAwardTitle;

  @NonNull
  public final TextView tvAwardWater;

  @NonNull
  public final TextView tvDailyRewardDescribe;

  @NonNull
  public final TextView tvDailyWaterDroplets;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskWaterDroplets;

  @NonNull
  public final TextView tvWaterTaskName;

  /**
   * Private, so the only way to get an instance is bind, which supplies views it has already
   * resolved.
   */
  private ReceiveDropletTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAwardWater, @NonNull ConstraintLayout clAwardWaterDrop,
      @NonNull ConstraintLayout clTaskWaterDrop, @NonNull ImageView iconDailyPunch,
      @NonNull ImageView imageProblem, @NonNull ShadowLayout slTaskStatus,
      @NonNull TextView tvAwardTitle, @NonNull TextView tvAwardWater,
      @NonNull TextView tvDailyRewardDescribe, @NonNull TextView tvDailyWaterDroplets,
      @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskWaterDroplets,
      @NonNull TextView tvWaterTaskName) {
    this.rootView = rootView;
    this.clAwardWater = clAwardWater;
    this.clAwardWaterDrop = clAwardWaterDrop;
    this.clTaskWaterDrop = clTaskWaterDrop;
    this.iconDailyPunch = iconDailyPunch;
    this.imageProblem = imageProblem;
    this.slTaskStatus = slTaskStatus;
    this.tvAwardTitle = tvAwardTitle;
    this.tvAwardWater = tvAwardWater;
    this.tvDailyRewardDescribe = tvDailyRewardDescribe;
    this.tvDailyWaterDroplets = tvDailyWaterDroplets;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskWaterDroplets = tvTaskWaterDroplets;
    this.tvWaterTaskName = tvWaterTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveDropletTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveDropletTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root is always inflated detached
    // and then attached with addView when requested. A true flag with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.receive_droplet_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveDropletTaskItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block to the error path below, leaving id set to the id
    // that failed. The order of the assignments decides which missing view is named when several
    // are absent.
    missingId: {
      id = R.id.cl_award_water;
      ConstraintLayout clAwardWater = ViewBindings.findChildViewById(rootView, id);
      if (clAwardWater == null) {
        break missingId;
      }

      id = R.id.cl_award_water_drop;
      ConstraintLayout clAwardWaterDrop = ViewBindings.findChildViewById(rootView, id);
      if (clAwardWaterDrop == null) {
        break missingId;
      }

      // Uses the root view itself, so id is not reassigned and this step cannot reach the
      // missing-id report. The cast throws ClassCastException before the remaining lookups run if
      // the root is not a ConstraintLayout.
      ConstraintLayout clTaskWaterDrop = (ConstraintLayout) rootView;

      id = R.id.icon_daily_punch;
      ImageView iconDailyPunch = ViewBindings.findChildViewById(rootView, id);
      if (iconDailyPunch == null) {
        break missingId;
      }

      id = R.id.image_problem;
      ImageView imageProblem = ViewBindings.findChildViewById(rootView, id);
      if (imageProblem == null) {
        break missingId;
      }

      id = R.id.sl_task_status;
      ShadowLayout slTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (slTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_award_title;
      TextView tvAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      id = R.id.tv_award_water;
      TextView tvAwardWater = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardWater == null) {
        break missingId;
      }

      id = R.id.tv_daily_reward_describe;
      TextView tvDailyRewardDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyRewardDescribe == null) {
        break missingId;
      }

      id = R.id.tv_daily_water_droplets;
      TextView tvDailyWaterDroplets = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyWaterDroplets == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_water_droplets;
      TextView tvTaskWaterDroplets = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskWaterDroplets == null) {
        break missingId;
      }

      id = R.id.tv_water_task_name;
      TextView tvWaterTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTaskName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView is cast again for the root field,
      // so rootView and clTaskWaterDrop end up holding the same view.
      return new ReceiveDropletTaskItemBinding((ConstraintLayout) rootView, clAwardWater,
          clAwardWaterDrop, clTaskWaterDrop, iconDailyPunch, imageProblem, slTaskStatus, tvAwardTitle,
          tvAwardWater, tvDailyRewardDescribe, tvDailyWaterDroplets, tvTaskStatus, tvTaskWaterDroplets,
          tvWaterTaskName);
    }
    // Example: if image_problem is absent, the lookups for cl_award_water, cl_award_water_drop and
    // icon_daily_punch succeed, id holds R.id.image_problem, and the message ends with
    // id/image_problem. Because the clTaskWaterDrop step never sets id, this message can never
    // point to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
