/*
 * Binds the update dialog layout to typed fields: a close image, a centre container, a download
 * text and an update button. inflate loads the layout and hands the root to bind. bind checks the
 * four ids in a fixed order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class DialogUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as LinearLayoutCompat, so the view found under ll_center_layout is assigned as that
   * type.
   */
  @NonNull
  public final LinearLayoutCompat llCenterLayout;

  @NonNull
  public final TextView tvGoOutDownload;

  @NonNull
  public final Button updateBtn;

  private DialogUpdateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull LinearLayoutCompat llCenterLayout,
      @NonNull TextView tvGoOutDownload, @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llCenterLayout = llCenterLayout;
    this.tvGoOutDownload = tvGoOutDownload;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the flag false applies parent's layout params without attaching; the
    // explicit addView below attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the id left at a break is the one missing. With
    // iv_delete and ll_center_layout present but tv_go_out_download absent, the error names
    // tv_go_out_download.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_center_layout;
      LinearLayoutCompat llCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCenterLayout == null) {
        break missingId;
      }

      id = R.id.tv_go_out_download;
      TextView tvGoOutDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOutDownload == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // All four views are non-null at this point; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogUpdateLayoutBinding((ConstraintLayout) rootView, ivDelete, llCenterLayout,
          tvGoOutDownload, updateBtn);
    }
    // Runs only after a break out of the block above; getResourceName maps the failing numeric id
    // to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
