/*
 * Binds the four children of the item_example layout, two image views and two text views under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind looks up iv_src,
 * iv_tar, tv_src_text and tv_tar_text in that order, then calls the private constructor or throws
 * for the first missing ID.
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

public final class ItemExampleBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. bind casts the view to ConstraintLayout before it is
   * stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final ImageView ivTar;

  @NonNull
  public final TextView tvSrcText;

  @NonNull
  public final TextView tvTarText;

  /**
   * Only bind calls this, after confirming all four children exist.
   */
  private ItemExampleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSrc,
      @NonNull ImageView ivTar, @NonNull TextView tvSrcText, @NonNull TextView tvTarText) {
    this.rootView = rootView;
    this.ivSrc = ivSrc;
    this.ivTar = ivTar;
    this.tvSrcText = tvSrcText;
    this.tvTarText = tvTarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives correct layout parameters while keeping root
   * as the item view. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ItemExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if iv_tar and tv_tar_text are both absent, iv_tar comes first in the lookup order and
   * is the only ID reported.
   */
  @NonNull
  public static ItemExampleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_src;
      ImageView ivSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivSrc == null) {
        break missingId;
      }

      id = R.id.iv_tar;
      ImageView ivTar = ViewBindings.findChildViewById(rootView, id);
      if (ivTar == null) {
        break missingId;
      }

      id = R.id.tv_src_text;
      TextView tvSrcText = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcText == null) {
        break missingId;
      }

      id = R.id.tv_tar_text;
      TextView tvTarText = ViewBindings.findChildViewById(rootView, id);
      if (tvTarText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so the constructor never sees null.
      return new ItemExampleBinding((ConstraintLayout) rootView, ivSrc, ivTar, tvSrcText,
          tvTarText);
    }
    // id still holds the failed lookup's ID, and getResourceName converts it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
