/*
 * Gives typed access to the item_task_running layout: a ConstraintLayout root with one Group, four
 * image views, a RecyclerView, seven text views and two plain views. The inflate overloads create
 * the view and pass it to bind. bind resolves each child by id in field order and throws on the
 * first absent one, so a returned binding has all fifteen references set.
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

public final class ItemTaskRunningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Binding only locates this list; it shows nothing until it is given a layout manager and an
   * adapter.
   */
  @NonNull
  public final RecyclerView rvDot;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvExtAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  private ItemTaskRunningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupExtAmount, @NonNull ImageView ivAlarm, @NonNull ImageView ivLeftTitle,
      @NonNull ImageView ivTaskPrize, @NonNull ImageView ivTip, @NonNull RecyclerView rvDot,
      @NonNull TextView tvDeadlineTime, @NonNull TextView tvEnter, @NonNull TextView tvExtAmount,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAmount, @NonNull View viewLine, @NonNull View viewTop) {
    this.rootView = rootView;
    this.groupExtAmount = groupExtAmount;
    this.ivAlarm = ivAlarm;
    this.ivLeftTitle = ivLeftTitle;
    this.ivTaskPrize = ivTaskPrize;
    this.ivTip = ivTip;
    this.rvDot = rvDot;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvEnter = tvEnter;
    this.tvExtAmount = tvExtAmount;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML cannot be turned into layout
    // params and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, which is what
    // bind expects; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.item_task_running, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRunningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets every failed lookup jump straight to the error path, and id keeps the last
    // value assigned, naming the view that could not be found.
    missingId: {
      id = R.id.group_ext_amount;
      // The result is cast to the variable's type, so a view with this id but an unrelated class
      // throws ClassCastException rather than being skipped.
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

      id = R.id.rv_dot;
      RecyclerView rvDot = ViewBindings.findChildViewById(rootView, id);
      if (rvDot == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time;
      TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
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

      // This id comes from the io.rong.imkit R class, not the app's own, so the lookup matches the
      // integer that class holds for tv_title.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups returned non-null; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemTaskRunningBinding((ConstraintLayout) rootView, groupExtAmount, ivAlarm,
          ivLeftTitle, ivTaskPrize, ivTip, rvDot, tvDeadlineTime, tvEnter, tvExtAmount, tvTime,
          tvTimeTitle, tvTitle, tvTotalAmount, viewLine, viewTop);
    }
    // Resolves the failed id to its package:type/entry name, so a missing rv_dot, for instance,
    // would produce a message ending in id/rv_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
