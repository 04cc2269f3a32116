/*
 * Holds typed references to the two child views of R.layout.item_index_list_v2. Both inflate
 * overloads pass the inflated root to bind. bind looks up each view by id and throws an exception
 * naming the first missing one, and otherwise builds the instance around the root.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class ItemIndexListV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so any view class found under v_current is accepted.
   */
  @NonNull
  public final View vCurrent;

  private ItemIndexListV2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull View vCurrent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vCurrent = vCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not parent, is returned. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_index_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexListV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This id comes from the io.rong.imkit R class, not the app's own R, so the layout's text
      // view must use that resource name.
      id = io.rong.imkit.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_current;
      View vCurrent = ViewBindings.findChildViewById(rootView, id);
      if (vCurrent == null) {
        break missingId;
      }

      return new ItemIndexListV2Binding((ConstraintLayout) rootView, tvContent, vCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
