/*
 * Gives typed access to the ten named children of the item_entry layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view hierarchy and hand it to bind. bind
 * finds each child by ID in a fixed order and passes them all to the private constructor, or
 * throws for the first one it cannot find. The fields are final and set once, so a binding always
 * refers to the views it was built with.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class ItemEntryBinding implements ViewBinding {
  /**
   * Private; the only route to it is getRoot. It has already been cast to ConstraintLayout by
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivLeftTitle;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RecyclerView rvEntryWork;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCommitTime;

  @NonNull
  public final TextView tvCommitTimeTitle;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  /**
   * Reachable only from bind, so it never receives a null view or a root of another type.
   */
  private ItemEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivLeftTitle, @NonNull ImageView ivTip,
      @NonNull RecyclerView rvEntryWork, @NonNull TextView tvAmount, @NonNull TextView tvCommitTime,
      @NonNull TextView tvCommitTimeTitle, @NonNull TextView tvDeadlineTime,
      @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.ivLeftTitle = ivLeftTitle;
    this.ivTip = ivTip;
    this.rvEntryWork = rvEntryWork;
    this.tvAmount = tvAmount;
    this.tvCommitTime = tvCommitTime;
    this.tvCommitTimeTitle = tvCommitTimeTitle;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  /**
   * Returns ConstraintLayout rather than View, which lets callers use the root's own API without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only so it can build layout parameters, and attachToRoot stays
   * false. Attaching separately means root is the item view and not parent; a true attachToParent
   * with a null parent fails at addView.
   */
  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the field order. Example: with both rv_entry_work and tv_amount removed
   * from the layout, rv_entry_work is reached first and is the one named in the exception.
   */
  @NonNull
  public static ItemEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // The labeled block is left by break only on a failed lookup. Completing every lookup returns
    // from inside it, so the lines after it form the error path alone.
    missingId: {
      // id always holds the most recent ID being looked up, which is the value the error path
      // reports.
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

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rv_entry_work;
      RecyclerView rvEntryWork = ViewBindings.findChildViewById(rootView, id);
      if (rvEntryWork == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, after every child lookup has succeeded.
      return new ItemEntryBinding((ConstraintLayout) rootView, ivAlarm, ivLeftTitle, ivTip,
          rvEntryWork, tvAmount, tvCommitTime, tvCommitTimeTitle, tvDeadlineTime, tvTitle, viewTop);
    }
    // Resolves the numeric ID to its resource name, for example one ending in id/tv_title, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers see it at the first bind of a layout that lacks the
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
