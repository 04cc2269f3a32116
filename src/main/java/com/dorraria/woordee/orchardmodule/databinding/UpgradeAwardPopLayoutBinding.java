/*
 * Gives typed access to the views of the upgrade_award_pop_layout layout, including a RecyclerView
 * child. Inflation goes through inflate to bind. bind checks seven required children in a fixed
 * order and passes them with the root to the private constructor. If one is absent, bind throws
 * with that view's resource name instead of returning a partly filled binding. Fields are final
 * and public apart from the root, which callers obtain through getRoot, so a binding stays tied to
 * the single view tree it was built from.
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

public final class UpgradeAwardPopLayoutBinding implements ViewBinding {
  /**
   * Private root reference, set from the view bind was given after casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOpenFruit;

  @NonNull
  public final ConstraintLayout clRewardTop;

  @NonNull
  public final ConstraintLayout clRewardView;

  @NonNull
  public final ImageView imageRewardPopTitle;

  /**
   * Only the RecyclerView view itself is held here; no adapter or layout manager is set in this
   * class.
   */
  @NonNull
  public final RecyclerView rvUpgradeAward;

  @NonNull
  public final TextView tvOpenFruit;

  @NonNull
  public final TextView tvRewardTips;

  private UpgradeAwardPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpenFruit, @NonNull ConstraintLayout clRewardTop,
      @NonNull ConstraintLayout clRewardView, @NonNull ImageView imageRewardPopTitle,
      @NonNull RecyclerView rvUpgradeAward, @NonNull TextView tvOpenFruit,
      @NonNull TextView tvRewardTips) {
    this.rootView = rootView;
    this.clOpenFruit = clOpenFruit;
    this.clRewardTop = clRewardTop;
    this.clRewardView = clRewardView;
    this.imageRewardPopTitle = imageRewardPopTitle;
    this.rvUpgradeAward = rvUpgradeAward;
    this.tvOpenFruit = tvOpenFruit;
    this.tvRewardTips = tvRewardTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeAwardPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeAwardPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build layout parameters; attachToRoot is false so
    // the returned root is the inflated view, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.upgrade_award_pop_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeAwardPopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup leaves this block with id still set to the id that failed, so only the
    // first missing view in this order is reported. Example: if cl_reward_view is missing,
    // image_reward_pop_title, rv_upgrade_award and the text views are not looked up.
    missingId: {
      id = R.id.cl_open_fruit;
      // Searches the root's descendants only; the root itself is not considered.
      ConstraintLayout clOpenFruit = ViewBindings.findChildViewById(rootView, id);
      if (clOpenFruit == null) {
        break missingId;
      }

      id = R.id.cl_reward_top;
      ConstraintLayout clRewardTop = ViewBindings.findChildViewById(rootView, id);
      if (clRewardTop == null) {
        break missingId;
      }

      id = R.id.cl_reward_view;
      ConstraintLayout clRewardView = ViewBindings.findChildViewById(rootView, id);
      if (clRewardView == null) {
        break missingId;
      }

      id = R.id.image_reward_pop_title;
      ImageView imageRewardPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageRewardPopTitle == null) {
        break missingId;
      }

      id = R.id.rv_upgrade_award;
      // The generic result is cast to RecyclerView on assignment, so a view with this id of
      // another class throws ClassCastException here rather than returning null.
      RecyclerView rvUpgradeAward = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgradeAward == null) {
        break missingId;
      }

      id = R.id.tv_open_fruit;
      TextView tvOpenFruit = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFruit == null) {
        break missingId;
      }

      id = R.id.tv_reward_tips;
      TextView tvRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTips == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new UpgradeAwardPopLayoutBinding((ConstraintLayout) rootView, clOpenFruit, clRewardTop,
          clRewardView, imageRewardPopTitle, rvUpgradeAward, tvOpenFruit, tvRewardTips);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
