/*
 * Binds the receive_light_task_toolbar layout: a ConstraintLayout root holding a back icon, a
 * second icon and a title text. inflate produces the root, and bind resolves the three children by
 * id, throwing NullPointerException that names the first one it cannot find.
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

public final class ReceiveLightTaskToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backNavigate;

  /**
   * Same view as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final TextView tvTitle;

  private ReceiveLightTaskToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backNavigate, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivOther, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backNavigate = backNavigate;
    this.clTitle = clTitle;
    this.ivOther = ivOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveLightTaskToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveLightTaskToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the toolbar root itself; passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.receive_light_task_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveLightTaskToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_navigate;
      ImageView backNavigate = ViewBindings.findChildViewById(rootView, id);
      if (backNavigate == null) {
        break missingId;
      }

      // Cast between the back_navigate and iv_other lookups; a root that is not a ConstraintLayout
      // throws ClassCastException here, before iv_other is checked.
      ConstraintLayout clTitle = (ConstraintLayout) rootView;

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      // The title id comes from io.rong.imkit.R, not this module's R, so the lookup matches only a
      // view tagged with that library's tv_title id.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ReceiveLightTaskToolbarBinding((ConstraintLayout) rootView, backNavigate, clTitle,
          ivOther, tvTitle);
    }
    // id still holds the failing lookup's id, for example iv_other when only that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
