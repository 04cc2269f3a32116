/*
 * Binds the web_title_bar layout, a ConstraintLayout root with a back icon and a title text.
 * inflate builds the tree, and bind checks back_navigate and then tv_title, throwing
 * NullPointerException with the resource name of the first one missing.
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

public final class WebTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backNavigate;

  @NonNull
  public final TextView tvTitle;

  private WebTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backNavigate,
      @NonNull TextView tvTitle) {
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
  public static WebTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.web_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_navigate;
      ImageView backNavigate = ViewBindings.findChildViewById(rootView, id);
      if (backNavigate == null) {
        break missingId;
      }

      // The title id is the imkit library's tv_title, not this module's, so the layout's title
      // must carry that id to be found.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only after
      // both children were found.
      return new WebTitleBarBinding((ConstraintLayout) rootView, backNavigate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
