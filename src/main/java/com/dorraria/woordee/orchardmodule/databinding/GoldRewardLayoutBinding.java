/*
 * Binds the gold_reward_layout layout, holding its two inner ConstraintLayouts, three ImageViews
 * and three TextViews as final fields. inflate creates the view tree and hands its root to bind.
 * bind checks each required ID in order and either builds the object or throws naming the first ID
 * that is absent. The object only stores views; it sets no text or listeners.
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

public final class GoldRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAcceptReward;

  @NonNull
  public final ConstraintLayout clGoldRewardNum;

  @NonNull
  public final ImageView imageGoldReward;

  @NonNull
  public final ImageView imageGoldRewardTips;

  @NonNull
  public final ImageView imageStarlight;

  @NonNull
  public final TextView tvAcceptTips;

  @NonNull
  public final TextView tvGoldRewardNum;

  @NonNull
  public final TextView tvGoldRewardTips;

  /**
   * Private; bind passes the views in field order after confirming none is null.
   */
  private GoldRewardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAcceptReward, @NonNull ConstraintLayout clGoldRewardNum,
      @NonNull ImageView imageGoldReward, @NonNull ImageView imageGoldRewardTips,
      @NonNull ImageView imageStarlight, @NonNull TextView tvAcceptTips,
      @NonNull TextView tvGoldRewardNum, @NonNull TextView tvGoldRewardTips) {
    this.rootView = rootView;
    this.clAcceptReward = clAcceptReward;
    this.clGoldRewardNum = clGoldRewardNum;
    this.imageGoldReward = imageGoldReward;
    this.imageGoldRewardTips = imageGoldRewardTips;
    this.imageStarlight = imageStarlight;
    this.tvAcceptTips = tvAcceptTips;
    this.tvGoldRewardNum = tvGoldRewardNum;
    this.tvGoldRewardTips = tvGoldRewardTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the caller gets a root that is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; with attachToParent
    // true, parent is then required because addView is called on it.
    View root = inflater.inflate(R.layout.gold_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root inflated elsewhere, as long as it is a ConstraintLayout containing all eight
   * IDs below it.
   */
  @NonNull
  public static GoldRewardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // cl_accept_reward is checked first, so when several IDs are absent the message always names
      // the earliest one in this sequence.
      id = R.id.cl_accept_reward;
      ConstraintLayout clAcceptReward = ViewBindings.findChildViewById(rootView, id);
      if (clAcceptReward == null) {
        break missingId;
      }

      id = R.id.cl_gold_reward_num;
      ConstraintLayout clGoldRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (clGoldRewardNum == null) {
        break missingId;
      }

      id = R.id.image_gold_reward;
      ImageView imageGoldReward = ViewBindings.findChildViewById(rootView, id);
      if (imageGoldReward == null) {
        break missingId;
      }

      id = R.id.image_gold_reward_tips;
      ImageView imageGoldRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (imageGoldRewardTips == null) {
        break missingId;
      }

      id = R.id.image_starlight;
      ImageView imageStarlight = ViewBindings.findChildViewById(rootView, id);
      if (imageStarlight == null) {
        break missingId;
      }

      id = R.id.tv_accept_tips;
      TextView tvAcceptTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTips == null) {
        break missingId;
      }

      id = R.id.tv_gold_reward_num;
      TextView tvGoldRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRewardNum == null) {
        break missingId;
      }

      // Last lookup; if only tv_gold_reward_tips is missing, all seven earlier lookups pass and
      // the throw names tv_gold_reward_tips.
      id = R.id.tv_gold_reward_tips;
      TextView tvGoldRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRewardTips == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new GoldRewardLayoutBinding((ConstraintLayout) rootView, clAcceptReward,
          clGoldRewardNum, imageGoldReward, imageGoldRewardTips, imageStarlight, tvAcceptTips,
          tvGoldRewardNum, tvGoldRewardTips);
    }
    // Reached only through a break; getResourceName turns the int ID held in id into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
