/*
 * Binds the web-page screen layout to typed fields. inflate loads the layout and passes its root
 * to bind. bind looks up four required children by id in a fixed order and wraps the web_bar child
 * in its own nested binding before building the instance. The first view it cannot find is
 * reported by resource name in a NullPointerException, so every field of a returned instance is
 * non-null.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ProgressBar loading;

  /**
   * Holds a nested binding made from the web_bar view rather than the view itself, so the views
   * inside that bar are reached through its fields.
   */
  @NonNull
  public final WebTitleBarBinding webBar;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull ProgressBar loading,
      @NonNull WebTitleBarBinding webBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.loading = loading;
    this.webBar = webBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing the attach flag to false lets the inflater size the root from
    // parent's layout params. Attaching is done just below instead, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id holding the first missing
    // view. For example, if cl_loading is found but loading is not, the message names loading.
    missingId: {
      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.web_bar;
      View webBar = ViewBindings.findChildViewById(rootView, id);
      if (webBar == null) {
        break missingId;
      }
      // The bar is wrapped only after its view is confirmed present, so a missing web_bar is
      // reported here instead of inside the nested bind.
      WebTitleBarBinding binding_webBar = WebTitleBarBinding.bind(webBar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, clLoading, loading,
          binding_webBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
