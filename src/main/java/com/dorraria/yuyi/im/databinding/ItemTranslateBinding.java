/*
 * Gives typed access to the item_translate layout: a ConstraintLayout root with a Group, four
 * image views, a RecyclerView, seven text views and one plain view. Its fields overlap heavily
 * with ItemTaskRunningBinding, but it adds the commit-time pair and a translation list in place of
 * the dot list. Inflation goes through bind, which checks all fourteen ids in field order and
 * throws on the first missing one.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class ItemTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Visibility set on this Group is applied to all of its referenced views at once.
   */
  @NonNull
  public final Group groupExtAmount;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivLeftTitle;

  @NonNull
  public final ImageView ivTaskPrize;

  @NonNull
  public final ImageView ivTip;

  /**
   * Located here only; it displays rows once it has a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvTranslate;

  @NonNull
  public final TextView tvCommitTime;

  @NonNull
  public final TextView tvCommitTimeTitle;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvExtAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  private ItemTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupExtAmount,
      @NonNull ImageView ivAlarm, @NonNull ImageView ivLeftTitle, @NonNull ImageView ivTaskPrize,
      @NonNull ImageView ivTip, @NonNull RecyclerView rvTranslate, @NonNull TextView tvCommitTime,
      @NonNull TextView tvCommitTimeTitle, @NonNull TextView tvDeadlineTime,
      @NonNull TextView tvExtAmount, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.groupExtAmount = groupExtAmount;
    this.ivAlarm = ivAlarm;
    this.ivLeftTitle = ivLeftTitle;
    this.ivTaskPrize = ivTaskPrize;
    this.ivTip = ivTip;
    this.rvTranslate = rvTranslate;
    this.tvCommitTime = tvCommitTime;
    this.tvCommitTimeTitle = tvCommitTimeTitle;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvExtAmount = tvExtAmount;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes in the XML are discarded, since there are
    // no params to hold them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind, while still
    // letting the parent shape its layout params.
    View root = inflater.inflate(R.layout.item_translate, parent, false);
    // Needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor call, and because id is reassigned before
    // each lookup, it names the first view not found.
    missingId: {
      id = R.id.group_ext_amount;
      // A view with this id whose class does not fit the variable throws ClassCastException on
      // assignment.
      Group groupExtAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupExtAmount == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_left_title;
      ImageView ivLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTitle == null) {
        break missingId;
      }

      id = R.id.iv_task_prize;
      ImageView ivTaskPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskPrize == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rv_translate;
      RecyclerView rvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_commit_time;
      TextView tvCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitTime == null) {
        break missingId;
      }

      id = R.id.tv_commit_time_title;
      TextView tvCommitTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time;
      TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_ext_amount;
      TextView tvExtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtAmount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The tv_title id is taken from the io.rong.imkit R class, so this lookup depends on that
      // class's value rather than one from the app's R.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all fourteen children exist; the root cast needs a ConstraintLayout at
      // the top of the layout.
      return new ItemTranslateBinding((ConstraintLayout) rootView, groupExtAmount, ivAlarm,
          ivLeftTitle, ivTaskPrize, ivTip, rvTranslate, tvCommitTime, tvCommitTimeTitle,
          tvDeadlineTime, tvExtAmount, tvTime, tvTimeTitle, tvTitle, viewTop);
    }
    // The message carries the resource name, so a missing rv_translate would be reported with a
    // name ending in id/rv_translate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
