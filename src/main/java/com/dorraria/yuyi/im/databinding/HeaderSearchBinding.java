/*
 * Binds the header_search layout: a ConstraintLayout root holding a search icon view and a text
 * view. inflate builds the tree and passes its root to bind. bind checks both children by id and
 * either returns the binding or throws, naming the first one missing.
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

public final class HeaderSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvSearch;

  private HeaderSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSearch,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attach stays false so bind receives the
    // header's own root.
    View root = inflater.inflate(R.layout.header_search, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // iv_search is checked first, so when both views are absent the message names iv_search.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new HeaderSearchBinding((ConstraintLayout) rootView, ivSearch, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
