/*
 * Binds the fragment_task_list layout, whose root is a SwipeRefreshLayout, to typed child fields.
 * inflate builds the tree and passes the root to bind, which checks each required child by id and
 * throws on the first one it cannot find. The root does double duty: it is kept both as the
 * private rootView and as the public refreshLayout field. A caller can therefore reach the
 * refreshing container either way and gets the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class FragmentTaskListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final LinearLayoutCompat llCurrentPosition;

  @NonNull
  public final LinearLayoutCompat llTopRunning;

  /**
   * Holds the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvTotal;

  private FragmentTaskListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPrize, @NonNull LinearLayoutCompat llCurrentPosition,
      @NonNull LinearLayoutCompat llTopRunning, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOrderList, @NonNull TextView tvCurrentPosition,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPrize = ivPrize;
    this.llCurrentPosition = llCurrentPosition;
    this.llTopRunning = llTopRunning;
    this.refreshLayout = refreshLayout;
    this.rvOrderList = rvOrderList;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the root itself; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the lookup that failed and jumps to the throw; if iv_prize is absent,
    // the message names iv_prize.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.ll_current_position;
      LinearLayoutCompat llCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentPosition == null) {
        break missingId;
      }

      id = R.id.ll_top_running;
      LinearLayoutCompat llTopRunning = ViewBindings.findChildViewById(rootView, id);
      if (llTopRunning == null) {
        break missingId;
      }

      // refreshLayout is the root itself, so it is taken by a cast rather than a lookup. It sets
      // no id and has no null check, and a root of another type throws ClassCastException here,
      // before rv_order_list is looked up.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_order_list;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView and refreshLayout are passed the same object, so the two fields always refer to
      // one view.
      return new FragmentTaskListBinding((SwipeRefreshLayout) rootView, ivClose, ivPrize,
          llCurrentPosition, llTopRunning, refreshLayout, rvOrderList, tvCurrentPosition, tvTotal);
    }
    // getResourceName gives the package:type/entry form of the last id tried, which names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
