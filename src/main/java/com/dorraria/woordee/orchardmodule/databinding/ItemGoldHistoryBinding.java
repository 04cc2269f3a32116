/*
 * Binds the item_gold_history layout, a ConstraintLayout holding three TextViews, so callers reach
 * those views as final fields instead of repeated id lookups. Both inflate overloads build the
 * view tree detached and end in bind, the one place the fields are found. bind can also wrap a
 * view tree that other code inflated.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class ItemGoldHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  private ItemGoldHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of that parent's type, and
    // attaching is left to the next step. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_gold_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so after a break it still names the first view not found.
    // With tv_num and tv_time both absent, the message names tv_num.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemGoldHistoryBinding((ConstraintLayout) rootView, tvContent, tvNum, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
