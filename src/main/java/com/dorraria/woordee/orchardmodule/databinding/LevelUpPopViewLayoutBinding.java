/*
 * Wraps the level-up popup layout. inflate builds the view tree from
 * R.layout.level_up_pop_view_layout and hands its root to bind. bind resolves seven child views by
 * id and stores them, with the root, in final public fields. Callers can inflate fresh or call
 * bind on a root that is already inflated; both paths end in the same lookup, so a binding exists
 * only when every listed view was found. A missing view stops construction with a
 * NullPointerException that carries the view's resource name.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

/**
 * The constructor is private and is called only from bind, so every instance holds views that
 * passed the null checks there. Each field is assigned exactly once.
 */
public final class LevelUpPopViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRewardUpgrade;

  @NonNull
  public final ImageView imageLevelUp;

  @NonNull
  public final ImageView imageLevelUpTree;

  @NonNull
  public final ImageView imageUpgradeBeam;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvLevelUpTips;

  private LevelUpPopViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRewardUpgrade, @NonNull ImageView imageLevelUp,
      @NonNull ImageView imageLevelUpTree, @NonNull ImageView imageUpgradeBeam,
      @NonNull ScrollView scrollView, @NonNull Space space, @NonNull TextView tvLevelUpTips) {
    this.rootView = rootView;
    this.clRewardUpgrade = clRewardUpgrade;
    this.imageLevelUp = imageLevelUp;
    this.imageLevelUpTree = imageLevelUpTree;
    this.imageUpgradeBeam = imageUpgradeBeam;
    this.scrollView = scrollView;
    this.space = space;
    this.tvLevelUpTips = tvLevelUpTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelUpPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no container-derived layout params for the root
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelUpPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; any attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.level_up_pop_view_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelUpPopViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These lookups run in a fixed order, so when several views are absent the error names the
      // earliest one. For example, with both image_level_up and scrollView missing, the message
      // reports image_level_up.
      id = R.id.cl_reward_upgrade;
      ConstraintLayout clRewardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clRewardUpgrade == null) {
        break missingId;
      }

      id = R.id.image_level_up;
      ImageView imageLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (imageLevelUp == null) {
        break missingId;
      }

      id = R.id.image_level_up_tree;
      ImageView imageLevelUpTree = ViewBindings.findChildViewById(rootView, id);
      if (imageLevelUpTree == null) {
        break missingId;
      }

      id = R.id.image_upgrade_beam;
      ImageView imageUpgradeBeam = ViewBindings.findChildViewById(rootView, id);
      if (imageUpgradeBeam == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_level_up_tips;
      TextView tvLevelUpTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelUpTips == null) {
        break missingId;
      }

      // If the root passed to bind is not a ConstraintLayout, this cast throws ClassCastException
      // even when every child was found.
      return new LevelUpPopViewLayoutBinding((ConstraintLayout) rootView, clRewardUpgrade,
          imageLevelUp, imageLevelUpTree, imageUpgradeBeam, scrollView, space, tvLevelUpTips);
    }
    // getResourceName turns the numeric id into the full resource name of the view that failed,
    // which makes the absent view identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
