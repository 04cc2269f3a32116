/*
 * Wraps the item_entry_recevie layout, a LinearLayout root holding the three text views
 * tvPosition, tvRight and tvSrcText. inflate creates the views and delegates to bind. bind either
 * finds all three children by ID and builds the binding, or throws naming the first ID that is
 * absent.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class ItemEntryRecevieBinding implements ViewBinding {
  /**
   * Stored only after bind casts the view to LinearLayout, so any other root type fails before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSrcText;

  private ItemEntryRecevieBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPosition,
      @NonNull TextView tvRight, @NonNull TextView tvSrcText) {
    this.rootView = rootView;
    this.tvPosition = tvPosition;
    this.tvRight = tvRight;
    this.tvSrcText = tvSrcText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryRecevieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation; attaching, when requested, is done
   * afterwards by hand and needs a non-null parent.
   */
  @NonNull
  public static ItemEntryRecevieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_entry_recevie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_position, then tv_right, then tv_src_text; if the last two are both missing, only
   * tv_right is reported.
   */
  @NonNull
  public static ItemEntryRecevieBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_src_text;
      TextView tvSrcText = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcText == null) {
        break missingId;
      }

      // All three children exist by this point, so the constructor receives only non-null views.
      return new ItemEntryRecevieBinding((LinearLayout) rootView, tvPosition, tvRight, tvSrcText);
    }
    // id still holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
