/*
 * Wraps an inflated ripe_fruit_reward_layout tree, exposing its named children as typed final
 * fields plus a nested PreviewRewardPictureLayoutBinding for the preview_reward subtree. The
 * inflate overloads build the tree and pass its root to bind. bind resolves the ids in a fixed
 * order and hands the preview_reward view to the preview binding's own bind, which resolves eight
 * more ids beneath it. The binding is constructed only after every lookup at both levels succeeds.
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

public final class RipeFruitRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFruitReward;

  @NonNull
  public final ImageView imageAwardPicture;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageFruitRewarTop;

  /**
   * A nested binding whose fields are the views inside the preview_reward subtree. It is built by
   * PreviewRewardPictureLayoutBinding.bind.
   */
  @NonNull
  public final PreviewRewardPictureLayoutBinding previewReward;

  @NonNull
  public final TextView tvInvite0;

  @NonNull
  public final TextView tvInvite1;

  @NonNull
  public final TextView tvInvite2;

  @NonNull
  public final TextView tvSaveAlbum;

  private RipeFruitRewardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFruitReward, @NonNull ImageView imageAwardPicture,
      @NonNull ImageView imageClose, @NonNull ImageView imageFruitRewarTop,
      @NonNull PreviewRewardPictureLayoutBinding previewReward, @NonNull TextView tvInvite0,
      @NonNull TextView tvInvite1, @NonNull TextView tvInvite2, @NonNull TextView tvSaveAlbum) {
    this.rootView = rootView;
    this.clFruitReward = clFruitReward;
    this.imageAwardPicture = imageAwardPicture;
    this.imageClose = imageClose;
    this.imageFruitRewarTop = imageFruitRewarTop;
    this.previewReward = previewReward;
    this.tvInvite0 = tvInvite0;
    this.tvInvite1 = tvInvite1;
    this.tvInvite2 = tvInvite2;
    this.tvSaveAlbum = tvSaveAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RipeFruitRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RipeFruitRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only shapes the layout params. The explicit addView
    // then attaches, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.ripe_fruit_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RipeFruitRewardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out here with id still set to the failing id. The lookups follow
    // field order, so the earliest absent view is the one reported.
    missingId: {
      id = R.id.cl_fruit_reward;
      ConstraintLayout clFruitReward = ViewBindings.findChildViewById(rootView, id);
      if (clFruitReward == null) {
        break missingId;
      }

      id = R.id.image_award_picture;
      ImageView imageAwardPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageAwardPicture == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_fruit_rewar_top;
      ImageView imageFruitRewarTop = ViewBindings.findChildViewById(rootView, id);
      if (imageFruitRewarTop == null) {
        break missingId;
      }

      id = R.id.preview_reward;
      View previewReward = ViewBindings.findChildViewById(rootView, id);
      if (previewReward == null) {
        break missingId;
      }
      // The nested bind casts previewReward to ConstraintLayout and looks up its eight child ids
      // beneath it, throwing its own NullPointerException for the first one absent. Either
      // exception leaves this method directly, and the tv_invite and tv_save_album lookups never
      // run.
      PreviewRewardPictureLayoutBinding binding_previewReward = PreviewRewardPictureLayoutBinding.bind(previewReward);

      id = R.id.tv_invite_0;
      TextView tvInvite0 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite0 == null) {
        break missingId;
      }

      id = R.id.tv_invite_1;
      TextView tvInvite1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite1 == null) {
        break missingId;
      }

      id = R.id.tv_invite_2;
      TextView tvInvite2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite2 == null) {
        break missingId;
      }

      id = R.id.tv_save_album;
      TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      // Reached only after all eight lookups here and the nested bind succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new RipeFruitRewardLayoutBinding((ConstraintLayout) rootView, clFruitReward,
          imageAwardPicture, imageClose, imageFruitRewarTop, binding_previewReward, tvInvite0,
          tvInvite1, tvInvite2, tvSaveAlbum);
    }
    // Example: if tv_invite_1 is absent, every earlier lookup and the nested bind pass, id holds
    // R.id.tv_invite_1, and the message ends with id/tv_invite_1. A view missing inside
    // preview_reward is reported by the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
