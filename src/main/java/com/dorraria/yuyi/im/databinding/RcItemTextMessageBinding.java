/*
 * Binds the rc_item_text_message layout, whose root is itself an AutoLinkTextView with no children
 * to look up; inflate creates and optionally attaches the view, then bind wraps it.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorraria.yuyi.im.R;

import io.rong.imkit.widget.AutoLinkTextView;

public final class RcItemTextMessageBinding implements ViewBinding {
  @NonNull
  private final AutoLinkTextView rootView;

  /**
   * Same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final AutoLinkTextView text1;

  private RcItemTextMessageBinding(@NonNull AutoLinkTextView rootView,
      @NonNull AutoLinkTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AutoLinkTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemTextMessageBinding bind(@NonNull View rootView) {
    // Checked explicitly because there is no child lookup that would fail first; a null root
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    AutoLinkTextView text1 = (AutoLinkTextView) rootView;

    return new RcItemTextMessageBinding((AutoLinkTextView) rootView, text1);
  }
}
