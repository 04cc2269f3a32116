/*
 * Gives typed access to the image and text views of the empty_view_layout layout. The two inflate
 * methods create the tree and pass its root to bind. bind can also wrap a view that is already
 * inflated. bind requires both children and throws with the missing id's name if either is absent,
 * so a returned binding always has both fields set.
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

public final class EmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Reached only from bind once both lookups succeed.
   */
  private EmptyViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below rather than in the inflater, so root stays the
    // layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw below, and id keeps the value of the view that was not
    // found.
    missingId: {
      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new EmptyViewLayoutBinding((ConstraintLayout) rootView, imageEmpty, tvEmpty);
    }
    // Example: if image_empty is present but tv_empty is not, id holds R.id.tv_empty, so the
    // message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
