/*
 * Gives typed, non-null references to the back image, a DslTabLayout and a ViewPager2 of the
 * activity_task_term_record layout, plus its ConstraintLayout root. inflate builds the tree and
 * passes the root to bind. bind finds the three views by ID and constructs the binding, or throws
 * a NullPointerException naming the first one missing. This binding does not link the tab layout
 * to the pager; that is left to the caller.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.dorraria.yuyi.im.R;

public final class ActivityTaskTermRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DslTabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityTaskTermRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull DslTabLayout tablayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskTermRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskTermRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_term_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskTermRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the ID of the view being sought, so if tablayout is missing, the throw below
    // reports tablayout and viewpager is never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tablayout;
      DslTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ActivityTaskTermRecordBinding((ConstraintLayout) rootView, ivBack, tablayout,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
