/*
 * Binds the custom_state_error layout, whose LinearLayout root holds an error image, a message
 * TextView, a ShadowLayout with id sl_retry and a retry TextView. inflate builds the tree, and
 * bind looks up img_error, sl_retry, tv_error_msg and tv_retry in that order. It returns a binding
 * only when all four are found. The first absent id is turned into its resource name and thrown as
 * a NullPointerException.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorraria.woordee.orchardmodule.R;

public final class CustomStateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ShadowLayout slRetry;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvRetry;

  private CustomStateErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgError,
      @NonNull ShadowLayout slRetry, @NonNull TextView tvErrorMsg, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.slRetry = slRetry;
    this.tvErrorMsg = tvErrorMsg;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout, matching the cast in bind, so callers get the concrete root type
    // without casting.
    return rootView;
  }

  @NonNull
  public static CustomStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView handles it, so the returned root is the inflated
    // LinearLayout that bind expects, not the parent.
    View root = inflater.inflate(R.layout.custom_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStateErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.sl_retry;
      ShadowLayout slRetry = ViewBindings.findChildViewById(rootView, id);
      if (slRetry == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new CustomStateErrorBinding((LinearLayout) rootView, imgError, slRetry, tvErrorMsg,
          tvRetry);
    }
    // For example, with sl_retry missing, id still equals R.id.sl_retry and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
