/*
 * Binds the empty-list layout that has an action button: a button, an icon and top and centre
 * texts. inflate loads the layout and calls bind. bind looks up the four views in order and throws
 * a NullPointerException naming the first absent one. Unlike several sibling layouts here, the
 * root is a NestedScrollView.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class EmptyAbilityMainListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as NestedScrollView to match the layout root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAbility;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvTop;

  private EmptyAbilityMainListBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAbility, @NonNull ImageView ivEmptyIcon, @NonNull TextView tvCenter,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnAbility = btnAbility;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvCenter = tvCenter;
    this.tvTop = tvTop;
  }

  /**
   * Returns the narrower NestedScrollView type, so callers get scroll-view methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAbilityMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAbilityMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below, which needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.empty_ability_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAbilityMainListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so if several views are absent btn_ability is the one named
      // in the error.
      id = R.id.btn_ability;
      Button btnAbility = ViewBindings.findChildViewById(rootView, id);
      if (btnAbility == null) {
        break missingId;
      }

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

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView; a layout rooted in another
      // type throws ClassCastException here.
      return new EmptyAbilityMainListBinding((NestedScrollView) rootView, btnAbility, ivEmptyIcon,
          tvCenter, tvTop);
    }
    // Reached only by break; id still holds the failing lookup's id, and getResourceName turns it
    // into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
