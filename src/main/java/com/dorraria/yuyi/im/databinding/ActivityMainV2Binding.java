/*
 * Wraps activity_main_v2 around a LinearLayout root. bind looks up the bottom bar, then the top
 * bar, then the pager. It hands each included bar's root View to that bar's own binding class and
 * stops with NullPointerException at the first id it cannot find. inflate only creates the tree
 * and then defers to bind, so both paths run the same checks in the same order.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorraria.yuyi.im.R;

/**
 * Holds the views of activity_main_v2: the pager of the main screen's pages, and the included top
 * and bottom bars with their own bindings.
 */
public final class ActivityMainV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomBinding layoutBottom;

  @NonNull
  public final LayoutTopBinding layoutTop;

  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityMainV2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomBinding layoutBottom, @NonNull LayoutTopBinding layoutTop,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens through addView when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_bottom;
      // The include is found as a plain View under the include's own id and bound at once by
      // LayoutBottomBinding.bind. The bottom bar is therefore bound before the top bar or the
      // pager is even looked up.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      LayoutBottomBinding binding_layoutBottom = LayoutBottomBinding.bind(layoutBottom);

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTopBinding binding_layoutTop = LayoutTopBinding.bind(layoutTop);

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new ActivityMainV2Binding((LinearLayout) rootView, binding_layoutBottom,
          binding_layoutTop, viewpager2);
    }
    // id still holds the id whose lookup returned null, because every step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
