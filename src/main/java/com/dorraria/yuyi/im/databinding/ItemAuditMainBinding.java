/*
 * Binds the item_audit_main layout, a ConstraintLayout root with fourteen required children, to
 * final fields. These children are a Group, four ImageViews, a RecyclerView, seven TextViews and a
 * plain View. inflate creates the root and defers to bind. bind resolves the children in a fixed
 * order and throws a NullPointerException naming the first one that is absent. getRoot returns the
 * root so it can serve as an item or content view.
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

public final class ItemAuditMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together; bind only
   * checks that the Group exists, not which views it references.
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
   * bind only locates this RecyclerView and gives it no adapter or layout manager, so the caller
   * must attach them before it can show items.
   */
  @NonNull
  public final RecyclerView rvAuditWork;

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

  /**
   * Private, so instances come only from bind once all fourteen lookups have succeeded; no field
   * is ever null.
   */
  private ItemAuditMainBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupExtAmount,
      @NonNull ImageView ivAlarm, @NonNull ImageView ivLeftTitle, @NonNull ImageView ivTaskPrize,
      @NonNull ImageView ivTip, @NonNull RecyclerView rvAuditWork, @NonNull TextView tvCommitTime,
      @NonNull TextView tvCommitTimeTitle, @NonNull TextView tvDeadlineTime,
      @NonNull TextView tvExtAmount, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.groupExtAmount = groupExtAmount;
    this.ivAlarm = ivAlarm;
    this.ivLeftTitle = ivLeftTitle;
    this.ivTaskPrize = ivTaskPrize;
    this.ivTip = ivTip;
    this.rvAuditWork = rvAuditWork;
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
  public static ItemAuditMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not built for any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and calls addView itself when asked; passing parent
    // still lets the root's layout parameters be created for it. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_audit_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step assigns id before looking the view up, so a break leaves id naming the absent
    // view. The order of steps therefore decides which view is reported when several are missing:
    // without iv_alarm and tv_time, iv_alarm is named.
    missingId: {
      id = R.id.group_ext_amount;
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

      id = R.id.rv_audit_work;
      RecyclerView rvAuditWork = ViewBindings.findChildViewById(rootView, id);
      if (rvAuditWork == null) {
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

      // Unlike the others, this ID comes from the io.rong.imkit package's R class rather than the
      // app's. The lookup succeeds only if the layout's title view carries that same resource ID.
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

      // The cast assumes the layout root is a ConstraintLayout; binding a view of another type
      // throws ClassCastException instead of the missing-view error.
      return new ItemAuditMainBinding((ConstraintLayout) rootView, groupExtAmount, ivAlarm,
          ivLeftTitle, ivTaskPrize, ivTip, rvAuditWork, tvCommitTime, tvCommitTimeTitle,
          tvDeadlineTime, tvExtAmount, tvTime, tvTimeTitle, tvTitle, viewTop);
    }
    // getResourceName turns the int ID into a package:type/entry string, so a missing
    // tv_deadline_time is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
