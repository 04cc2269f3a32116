/*
 * Binds the layout_common_dialog_title layout: a ConstraintLayout root holding ImageView ivClose
 * and TextView tvTitle. The inflate overloads build the tree and hand it to bind, which checks
 * iv_close and then tv_title and returns a binding only when both are found.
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

public final class LayoutCommonDialogTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonDialogTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the attach happens only under attachToParent, while parent
    // still supplies the root's layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDialogTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      // If both ids are missing, the break here leaves id at iv_close, so the message names
      // iv_close.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCommonDialogTitleBinding((ConstraintLayout) rootView, ivClose, tvTitle);
    }
    // The message carries the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
