/*
 * Gives typed access to the views of the dialog_ripe_fruit_rewardt layout, so callers avoid
 * repeated id lookups. Callers either inflate the layout through one of the inflate methods or
 * hand an existing view to bind. Both paths end in bind, which finds each required child by id and
 * passes all of them to the private constructor. The object holds only final references, so it
 * keeps no other state and needs no call order beyond being created once per inflated tree. If any
 * required child is absent, bind throws instead of returning a partly filled object.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class DialogRipeFruitRewardtBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout rather than a Button, so click listeners and styling for this
   * control go on the container view.
   */
  @NonNull
  public final ConstraintLayout btnConfirm;

  @NonNull
  public final CardView cardPicture;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clFruitReward;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; changing its visibility applies
   * to every view it references in the layout.
   */
  @NonNull
  public final Group gpAddressContent;

  @NonNull
  public final ImageView imageAwardPicture;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageFruitRewarTop;

  @NonNull
  public final ImageView ivAddressLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressNotice;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final TextView tvAwardTips;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNamePhone;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private DialogRipeFruitRewardtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnConfirm, @NonNull CardView cardPicture,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clFruitReward,
      @NonNull Group gpAddressContent, @NonNull ImageView imageAwardPicture,
      @NonNull ImageView imageClose, @NonNull ImageView imageFruitRewarTop,
      @NonNull ImageView ivAddressLogo, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressNotice, @NonNull TextView tvAwardName,
      @NonNull TextView tvAwardTips, @NonNull TextView tvConfirm, @NonNull TextView tvNamePhone) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardPicture = cardPicture;
    this.clAddress = clAddress;
    this.clFruitReward = clFruitReward;
    this.gpAddressContent = gpAddressContent;
    this.imageAwardPicture = imageAwardPicture;
    this.imageClose = imageClose;
    this.imageFruitRewarTop = imageFruitRewarTop;
    this.ivAddressLogo = ivAddressLogo;
    this.tvAddress = tvAddress;
    this.tvAddressNotice = tvAddressNotice;
    this.tvAwardName = tvAwardName;
    this.tvAwardTips = tvAwardTips;
    this.tvConfirm = tvConfirm;
    this.tvNamePhone = tvNamePhone;
  }

  /**
   * Returns the same ConstraintLayout that was given to bind, which is the view to add to a parent
   * or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRipeFruitRewardtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes are not turned into layout
    // params; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRipeFruitRewardtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so root is always the layout's top view itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.dialog_ripe_fruit_rewardt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRipeFruitRewardtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the single throw below with id still
    // holding the view that was missing. Reaching the return means all fifteen children were
    // found.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the root's descendants, and the result is cast to the
      // variable's type, so a view with the right id but a different class fails here with a
      // ClassCastException.
      ConstraintLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_picture;
      CardView cardPicture = ViewBindings.findChildViewById(rootView, id);
      if (cardPicture == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_fruit_reward;
      ConstraintLayout clFruitReward = ViewBindings.findChildViewById(rootView, id);
      if (clFruitReward == null) {
        break missingId;
      }

      id = R.id.gp_address_content;
      Group gpAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (gpAddressContent == null) {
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

      id = R.id.iv_address_logo;
      ImageView ivAddressLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressLogo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_notice;
      TextView tvAddressNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNotice == null) {
        break missingId;
      }

      id = R.id.tv_award_name;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardName == null) {
        break missingId;
      }

      id = R.id.tv_award_tips;
      TextView tvAwardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTips == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws; the arguments must follow the
      // constructor's parameter order exactly.
      return new DialogRipeFruitRewardtBinding((ConstraintLayout) rootView, btnConfirm, cardPicture,
          clAddress, clFruitReward, gpAddressContent, imageAwardPicture, imageClose,
          imageFruitRewarTop, ivAddressLogo, tvAddress, tvAddressNotice, tvAwardName, tvAwardTips,
          tvConfirm, tvNamePhone);
    }
    // Example: if btn_confirm and card_picture are found but cl_address is not, id still holds
    // R.id.cl_address, and the message ends with that id's full name in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
