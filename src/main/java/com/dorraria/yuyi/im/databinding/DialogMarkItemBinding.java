/*
 * Binds the mark-item dialog layout, a RecyclerView and a top text, to typed fields. inflate loads
 * the layout and calls bind. bind finds both children by id, stops at the first absent one and
 * names it in a NullPointerException.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class DialogMarkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCount;

  @NonNull
  public final TextView tvTop;

  private DialogMarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCount, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.rvCount = rvCount;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, never for attaching; attachment happens
    // just below when requested.
    View root = inflater.inflate(R.layout.dialog_mark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the text, so if both are absent rv_count is the id reported.
      id = R.id.rv_count;
      RecyclerView rvCount = ViewBindings.findChildViewById(rootView, id);
      if (rvCount == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new DialogMarkItemBinding((ConstraintLayout) rootView, rvCount, tvTop);
    }
    // id still holds the id whose lookup failed, and getResourceName converts it to its resource
    // name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
