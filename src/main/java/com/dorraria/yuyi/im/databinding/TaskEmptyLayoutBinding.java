/*
 * Binds the task_empty_layout layout: a ConstraintLayout root with an empty-page container, an
 * icon, a title, a description and two buttons. inflate creates the view tree, and bind resolves
 * six children in a fixed order before building the holder. There is no partially bound result,
 * since any missing child makes bind throw.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class TaskEmptyLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; no public field here aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnStrategy;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private TaskEmptyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
      @NonNull Button btnStrategy, @NonNull ImageView ivIcon, @NonNull LinearLayout llEmptyPage,
      @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnStrategy = btnStrategy;
    this.ivIcon = ivIcon;
    this.llEmptyPage = llEmptyPage;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout root; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.task_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run btn_retry, btn_strategy, iv_icon, ll_empty_page, tv_des, tv_title; if both
    // buttons are missing, the message names btn_retry only.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_strategy;
      Button btnStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnStrategy == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty_page;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Uses the io.rong.imkit.R title id, while every other id here comes from this module's R.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root of another type shows up as
      // ClassCastException only when all six children exist.
      return new TaskEmptyLayoutBinding((ConstraintLayout) rootView, btnRetry, btnStrategy, ivIcon,
          llEmptyPage, tvDes, tvTitle);
    }
    // getResourceName gives a name ending in id/tv_des, for example, when the description is the
    // id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
