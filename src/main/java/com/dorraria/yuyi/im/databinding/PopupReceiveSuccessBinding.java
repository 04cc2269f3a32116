/*
 * Gives typed access to the popup_receive_success layout: a ConstraintLayout root holding one
 * image view and three text views. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id in a fixed order and either constructs the binding or
 * throws, so callers never receive a partly filled instance.
 */
package com.dorraria.yuyi.im.databinding;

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

import com.dorraria.yuyi.im.R;

public final class PopupReceiveSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTip;

  private PopupReceiveSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvKnow, @NonNull TextView tvReceive, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvKnow = tvKnow;
    this.tvReceive = tvReceive;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root; when
    // attachToParent is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.popup_receive_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReceiveSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, and the first miss ends the block; if both iv_img and tv_tip
      // are absent, only iv_img is named in the exception.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new PopupReceiveSuccessBinding((ConstraintLayout) rootView, ivImg, tvKnow, tvReceive,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
