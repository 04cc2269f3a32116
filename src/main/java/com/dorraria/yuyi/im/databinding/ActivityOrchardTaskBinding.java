/*
 * Gives typed, non-null references to seven views of the activity_orchard_task layout plus its
 * ConstraintLayout root. Either inflate overload builds the view tree from that layout and hands
 * its root to bind. bind looks up each child by ID in a fixed order and passes them to the private
 * constructor only when every one is found. The first missing view ends bind with a
 * NullPointerException that names it, so a returned object never holds a null field.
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

public final class ActivityOrchardTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBirdGif;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final DslTabLayout taskTab;

  /**
   * Typed as ImageView despite its tv prefix; bind finds it with the tv_title ID from the
   * io.rong.imkit R class rather than the app's own R, so that ID must belong to an ImageView
   * inside this layout.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityOrchardTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBirdGif, @NonNull ImageView ivChange, @NonNull ImageView ivOperation,
      @NonNull DslTabLayout taskTab, @NonNull ImageView tvTitle, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBirdGif = ivBirdGif;
    this.ivChange = ivChange;
    this.ivOperation = ivOperation;
    this.taskTab = taskTab;
    this.tvTitle = tvTitle;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrchardTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrchardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters and the
    // attaching happens below instead. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_orchard_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrchardTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out to the throw
    // below, so id then holds the first missing view's ID. For example, if iv_back is found but
    // iv_bird_gif is not, the remaining five lookups are skipped and the message names
    // iv_bird_gif.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bird_gif;
      ImageView ivBirdGif = ViewBindings.findChildViewById(rootView, id);
      if (ivBirdGif == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.task_tab;
      DslTabLayout taskTab = ViewBindings.findChildViewById(rootView, id);
      if (taskTab == null) {
        break missingId;
      }

      id = io.rong.imkit.R.id.tv_title;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new ActivityOrchardTaskBinding((ConstraintLayout) rootView, ivBack, ivBirdGif,
          ivChange, ivOperation, taskTab, tvTitle, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
