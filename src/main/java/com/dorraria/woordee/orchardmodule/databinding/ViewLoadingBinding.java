/*
 * Wraps the view_loading layout, whose root is a CardView holding a ProgressBar and a title
 * TextView. The inflate overloads create the layout and call bind, which resolves both children by
 * id and throws if either is missing.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  private ViewLoadingBinding(@NonNull CardView rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that no container has given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; with attachToRoot false the returned view is the
    // CardView itself, and addView below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind accepts only a root of that type; progress and
      // tvTitle are both non-null by this point.
      return new ViewLoadingBinding((CardView) rootView, progress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
