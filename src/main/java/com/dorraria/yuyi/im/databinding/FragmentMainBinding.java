/*
 * Binds the fragment_main layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up each required child by id. bind then either returns a binding holding
 * all of them or throws, naming the first view it could not find. A caller usually inflates once,
 * keeps the binding and shows getRoot(); bind alone serves a tree that is already inflated. The
 * fields are final and set only through the private constructor, so a binding never holds a null
 * or a replaced view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.dorraria.yuyi.im.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBirdGif;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final DslTabLayout tablayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBirdGif,
      @NonNull ImageView ivChange, @NonNull ImageView ivOperation,
      @NonNull DslTabLayout tablayout, @NonNull TextView tvTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivBirdGif = ivBirdGif;
    this.ivChange = ivChange;
    this.ivOperation = ivOperation;
    this.tablayout = tablayout;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout params from, so the root's
    // own layout_width and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // always false here and attaching is done below, because a true value would make inflate
    // return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls to the throw, with id still holding the lookup that
    // failed. If iv_change is absent, for example, id equals R.id.iv_change and the message names
    // that resource.
    missingId: {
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

      id = R.id.tablayout;
      DslTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // This id constant comes from io.rong.imkit.R, not from the app's R class used by the other
      // lookups.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout. A root of another type throws
      // ClassCastException here, after every child was already found.
      return new FragmentMainBinding((ConstraintLayout) rootView, ivBirdGif, ivChange, ivOperation,
          tablayout, tvTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
