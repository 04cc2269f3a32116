/*
 * Binds the item_rating_reason layout, whose root is a single TextView serving as both root and
 * tvContent. The inflate overloads create the view and pass it to bind, which also works on a view
 * the caller already holds.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorraria.yuyi.im.R;

public final class ItemRatingReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemRatingReasonBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingReasonBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null argument is caught here and reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the text view itself; a root of any other type
    // fails this cast with ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new ItemRatingReasonBinding((TextView) rootView, tvContent);
  }
}
