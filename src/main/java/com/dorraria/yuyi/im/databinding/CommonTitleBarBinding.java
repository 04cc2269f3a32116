/*
 * Binds the common title bar layout, a back button and a title text, to typed fields. inflate
 * loads the layout and delegates to bind. bind finds both children in order, stops at the first
 * one absent and reports it by resource name.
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

public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backNavigate;

  @NonNull
  public final TextView tvTitle;

  private CommonTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backNavigate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backNavigate = backNavigate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back button is looked up first, so if both views are absent the error names
      // back_navigate.
      id = R.id.back_navigate;
      ImageView backNavigate = ViewBindings.findChildViewById(rootView, id);
      if (backNavigate == null) {
        break missingId;
      }

      // The title id comes from the io.rong.imkit R class instead of the app's own R, so the
      // layout's TextView must carry that library id.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new CommonTitleBarBinding((ConstraintLayout) rootView, backNavigate, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
