/*
 * Binds the image_text_button layout's root ConstraintLayout and its four required children, one
 * ImageView and three TextViews, to final fields so callers reach them without repeated lookups.
 * Both inflate overloads feed the new root to bind, which either builds the binding or throws a
 * NullPointerException naming the first child it could not find.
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

public final class ImageTextButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSuffixName;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded; each field
   * is therefore non-null.
   */
  private ImageTextButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentIcon, @NonNull TextView tvAttachmentName,
      @NonNull TextView tvPreview, @NonNull TextView tvSuffixName) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.tvAttachmentName = tvAttachmentName;
    this.tvPreview = tvPreview;
    this.tvSuffixName = tvSuffixName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches separately below; parent is still
    // passed so the root's layout parameters are built for it. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.image_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_suffix_name;
      TextView tvSuffixName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root view makes
      // bind throw ClassCastException.
      return new ImageTextButtonBinding((ConstraintLayout) rootView, attachmentIcon,
          tvAttachmentName, tvPreview, tvSuffixName);
    }
    // Reached only through a break, so id still holds the failed lookup's ID: with the icon and
    // name views present but tv_preview absent, the message names tv_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
