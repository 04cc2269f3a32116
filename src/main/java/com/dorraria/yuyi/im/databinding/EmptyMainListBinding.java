/*
 * Binds the main empty-list layout, an icon plus top, centre and refresh texts, to typed fields,
 * with a NestedScrollView root. inflate loads the layout and delegates to bind. bind checks each
 * id in order and returns a filled instance only if all four views exist. Otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class EmptyMainListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final TextView tvCenter;

  /**
   * A TextView like the other texts, filled from the tv_refresh id; nothing in this type attaches
   * listeners to it.
   */
  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTop;

  private EmptyMainListBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivEmptyIcon,
      @NonNull TextView tvCenter, @NonNull TextView tvRefresh, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvCenter = tvCenter;
    this.tvRefresh = tvRefresh;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment is controlled only by the flag below;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.empty_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMainListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which id is reported: with the icon present but both tv_center and
      // tv_refresh absent, the error names tv_center.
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

      // All four lookups succeeded, so each field is non-null; the root must be a NestedScrollView
      // for this cast.
      return new EmptyMainListBinding((NestedScrollView) rootView, ivEmptyIcon, tvCenter, tvRefresh,
          tvTop);
    }
    // Runs only after a break; getResourceName converts the numeric id left in id into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
