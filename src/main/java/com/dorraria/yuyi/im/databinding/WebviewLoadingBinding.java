/*
 * Binds the webview_loading layout, a ConstraintLayout root with one ProgressBar; bind resolves
 * that single child, and the inflate overloads feed it the freshly inflated root.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class WebviewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  private WebviewLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLoadingBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; the loading id is used directly both for
    // the lookup and for the error message.
    ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
    if (loading == null) {
      // Produces a name ending in id/loading before throwing NullPointerException.
      String missingId = rootView.getResources().getResourceName(R.id.loading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast follows the child check, so a missing loading view is reported before a wrong
    // root type.
    return new WebviewLoadingBinding((ConstraintLayout) rootView, loading);
  }
}
