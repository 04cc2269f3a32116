/*
 * Binds the layout_common_title layout: a ConstraintLayout root with two ImageViews and two
 * TextViews, exposed as final fields. Every instance comes from bind, which looks up iv_back,
 * iv_right, tv_right and tv_title in that order and throws on the first one missing, so no field
 * is ever null.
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

public final class LayoutCommonTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the root's layout params, but attaching waits for the attachToParent check.
    // When that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the code after the block knows which one failed. With
      // only tv_right and tv_title missing, the message names tv_right.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new LayoutCommonTitleBinding((ConstraintLayout) rootView, ivBack, ivRight, tvRight, tvTitle);
    }
    // The resource name, in package:type/entry form, is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
