/*
 * Gives typed access to the two children of the view_file_empty layout, an ImageView and a
 * TextView under a ConstraintLayout root. Both inflate methods create the layout and pass its root
 * to bind. bind can also take a root inflated elsewhere, and it either returns the binding or
 * throws.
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

public final class ViewFileEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  private ViewFileEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFileEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFileEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build layout params for that container, but attachToRoot
    // is false so the call returns the layout's own root, which bind expects; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_file_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFileEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break out of this block it still holds the id that
    // came back null, and the exception names that view.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewFileEmptyBinding((ConstraintLayout) rootView, ivEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
