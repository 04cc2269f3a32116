/*
 * Binds the loading popup layout. inflate builds R.layout.loading_pop_view and passes the root to
 * bind, which finds the progress bar and the message text by id and keeps them, with the root, in
 * final fields. A binding is returned only when both views exist; otherwise a NullPointerException
 * names the first id that was not found.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class LoadingPopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvLoadingMsg;

  private LoadingPopViewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loading,
      @NonNull TextView tvLoadingMsg) {
    this.rootView = rootView;
    this.loading = loading;
    this.tvLoadingMsg = tvLoadingMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent, and
    // that root is what bind casts.
    View root = inflater.inflate(R.layout.loading_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPopViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The progress bar is checked before the message text, so if both are missing the error
      // reports loading.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView tvLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoadingPopViewBinding((ConstraintLayout) rootView, loading, tvLoadingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
