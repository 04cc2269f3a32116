/*
 * Holds direct references to the twenty-one child views of the item_dot_task layout, whose root is
 * a ConstraintLayout, so callers read fields instead of repeating ID lookups. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. bind resolves
 * every child by ID in a fixed order. It either builds the object from all of them or throws,
 * naming the first ID it could not find. Once built, every field is final and non-null, so the
 * binding keeps pointing at the same views for as long as it is held.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. Every field is assigned exactly once, in the constructor.
 */
public final class ItemDotTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the incoming view to
   * ConstraintLayout before it gets here, so a root of any other type never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both Group fields are ConstraintLayout groups: a group's visibility is applied to every view
   * it references, so changing groupExpect or groupExtAmount shows or hides a whole set of views
   * at once.
   */
  @NonNull
  public final Group groupExpect;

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

  @NonNull
  public final LinearLayoutCompat llWater;

  @NonNull
  public final RecyclerView rvDot;

  @NonNull
  public final TextView tvCommitTime;

  @NonNull
  public final TextView tvCommitTimeTitle;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvExpect;

  @NonNull
  public final TextView tvExtAmount;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor itself only stores references and performs no lookups.
   */
  private ItemDotTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupExpect,
      @NonNull Group groupExtAmount, @NonNull ImageView ivAlarm, @NonNull ImageView ivLeftTitle,
      @NonNull ImageView ivTaskPrize, @NonNull ImageView ivTip,
      @NonNull LinearLayoutCompat llWater, @NonNull RecyclerView rvDot, @NonNull TextView tvCommitTime,
      @NonNull TextView tvCommitTimeTitle, @NonNull TextView tvDeadlineTime,
      @NonNull TextView tvExpect, @NonNull TextView tvExtAmount, @NonNull TextView tvReceive,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvWater, @NonNull View viewLine,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.groupExpect = groupExpect;
    this.groupExtAmount = groupExtAmount;
    this.ivAlarm = ivAlarm;
    this.ivLeftTitle = ivLeftTitle;
    this.ivTaskPrize = ivTaskPrize;
    this.ivTip = ivTip;
    this.llWater = llWater;
    this.rvDot = rvDot;
    this.tvCommitTime = tvCommitTime;
    this.tvCommitTimeTitle = tvCommitTimeTitle;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvExpect = tvExpect;
    this.tvExtAmount = tvExtAmount;
    this.tvReceive = tvReceive;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvWater = tvWater;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's real
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root element have no container
   * to build parameters from and are dropped. Use the three-argument form when the view will sit
   * inside a ViewGroup.
   */
  @NonNull
  public static ItemDotTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters that suit that container. The
   * inflater is still told not to attach, so the returned root is always the item view itself and
   * never the parent.
   */
  @NonNull
  public static ItemDotTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dot_task, parent, false);
    // parent is dereferenced only on this branch, so it may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child ID is missing the exception is thrown after the
    // view has already joined parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout and checks children in field-declaration
   * order. Example: if both iv_alarm and tv_title are absent, iv_alarm is checked first, so the
   * exception names iv_alarm and tv_title is never looked up.
   */
  @NonNull
  public static ItemDotTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // A labeled block gives every failed lookup a single break to one shared error path. The
    // success path returns from inside the block, so the code after it runs only when a view is
    // missing.
    missingId: {
      // id is overwritten just before each lookup, so after a break it still holds the ID that
      // failed.
      id = R.id.group_expect;
      // The generic result is assigned to a typed local, so a view that has this ID but a
      // different class fails here with a ClassCastException instead of producing null.
      Group groupExpect = ViewBindings.findChildViewById(rootView, id);
      if (groupExpect == null) {
        break missingId;
      }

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

      id = R.id.ll_water;
      LinearLayoutCompat llWater = ViewBindings.findChildViewById(rootView, id);
      if (llWater == null) {
        break missingId;
      }

      id = R.id.rv_dot;
      RecyclerView rvDot = ViewBindings.findChildViewById(rootView, id);
      if (rvDot == null) {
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

      id = R.id.tv_expect;
      TextView tvExpect = ViewBindings.findChildViewById(rootView, id);
      if (tvExpect == null) {
        break missingId;
      }

      id = R.id.tv_ext_amount;
      TextView tvExtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtAmount == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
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

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type would be.
      return new ItemDotTaskBinding((ConstraintLayout) rootView, groupExpect, groupExtAmount,
          ivAlarm, ivLeftTitle, ivTaskPrize, ivTip, llWater, rvDot, tvCommitTime,
          tvCommitTimeTitle, tvDeadlineTime, tvExpect, tvExtAmount, tvReceive, tvTime, tvTimeTitle,
          tvTitle, tvTotalAmount, tvWater, viewLine, viewTop);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, for example one ending
    // in id/view_top, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it. The failure
    // surfaces the first time a layout lacking the view is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
