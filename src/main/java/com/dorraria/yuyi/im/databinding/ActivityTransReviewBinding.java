/*
 * Gives typed, non-null references to a DslTabLayout and a ViewPager2 in the activity_trans_review
 * layout, plus its ConstraintLayout root. inflate builds the tree and hands the root to bind. bind
 * finds both views by ID and builds the binding, or throws a NullPointerException naming the first
 * one absent.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.dorraria.yuyi.im.R;

public final class ActivityTransReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityTransReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout tablayout, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters, and attaching is done below. A true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_trans_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tablayout is found but viewpager2 is not, id still holds R.id.viewpager2 when the break
    // runs, so the message names viewpager2.
    missingId: {
      id = R.id.tablayout;
      DslTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, else ClassCastException.
      return new ActivityTransReviewBinding((ConstraintLayout) rootView, tablayout, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
