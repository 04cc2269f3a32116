/*
 * Binds the task empty-list layout, an icon plus top, centre and refresh texts, to typed fields.
 * It uses the same ids as the main empty-list binding, but the root is a ConstraintLayout. inflate
 * loads the layout and calls bind. bind throws a NullPointerException naming the first id it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class EmptyTaskListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so binding a view from a layout rooted in another type fails at the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTop;

  private EmptyTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyIcon, @NonNull TextView tvCenter, @NonNull TextView tvRefresh,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvCenter = tvCenter;
    this.tvRefresh = tvRefresh;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the flag is forced false and attaching happens
    // below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTaskListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id before searching, so after a break id names the first missing view
      // in this order: icon, centre, refresh, top.
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only with all four views found, so no field can be null; the cast requires a
      // ConstraintLayout root.
      return new EmptyTaskListBinding((ConstraintLayout) rootView, ivEmptyIcon, tvCenter,
          tvRefresh, tvTop);
    }
    // Only a break from the block above leads here; getResourceName turns the failing id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
