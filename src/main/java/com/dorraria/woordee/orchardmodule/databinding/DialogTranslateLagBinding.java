/*
 * Gives typed access to the three required children of the dialog_translate_lag layout: a
 * RecyclerView, a TextView and a plain View. Inflating the layout and wrapping an existing view
 * both go through bind. bind looks each child up in a fixed order and either builds the binding or
 * throws, naming the first missing id.
 */
package com.dorraria.woordee.orchardmodule.databinding;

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

import com.dorraria.woordee.orchardmodule.R;

public final class DialogTranslateLagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed only as View, so subclass-specific methods are not available without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to obtain an instance; this guarantees that every field was
   * found.
   */
  private DialogTranslateLagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvCancel, @NonNull View vLine) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateLagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateLagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always receives the ConstraintLayout root and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_translate_lag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateLagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order rv_content, tv_cancel, v_line; the first null breaks out with id
    // still set to that view.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new DialogTranslateLagBinding((ConstraintLayout) rootView, rvContent, tvCancel, vLine);
    }
    // getResourceName turns the int id into a readable resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
