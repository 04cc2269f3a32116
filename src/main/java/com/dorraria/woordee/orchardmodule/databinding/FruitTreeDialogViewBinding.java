/*
 * Binds the fruit_tree_dialog_view layout and exposes its two required children, image_triangle
 * and tv_tips, as final fields. inflate inflates the layout and hands its root to bind, which
 * looks up both IDs and then either returns a new instance or throws naming the first missing one.
 */
package com.dorraria.woordee.orchardmodule.databinding;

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

import com.dorraria.woordee.orchardmodule.R;

public final class FruitTreeDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTriangle;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; bind is the only caller, so both fields are non-null.
   */
  private FruitTreeDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTriangle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imageTriangle = imageTriangle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FruitTreeDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FruitTreeDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, reaches bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fruit_tree_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FruitTreeDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image_triangle;
      ImageView imageTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imageTriangle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new FruitTreeDialogViewBinding((ConstraintLayout) rootView, imageTriangle, tvTips);
    }
    // If image_triangle is found but tv_tips is not, id holds R.id.tv_tips here and the message
    // names tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
