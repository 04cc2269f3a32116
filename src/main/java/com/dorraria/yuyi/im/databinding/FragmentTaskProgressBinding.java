/*
 * Binds the fragment_task_progress layout, rooted in a ScrollView, to five typed child views.
 * inflate creates the tree and calls bind on its root. bind finds the children by id in a fixed
 * order and either builds the binding or throws, naming the first missing id. The fields are final
 * and public, so callers read the views directly and cannot replace them.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class FragmentTaskProgressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTransTxt;

  @NonNull
  public final TextView tvSrcTxt;

  @NonNull
  public final TextView tvTitle;

  private FragmentTaskProgressBinding(@NonNull ScrollView rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTransTxt, @NonNull TextView tvSrcTxt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llEmpty = llEmpty;
    this.llTransTxt = llTransTxt;
    this.tvSrcTxt = tvSrcTxt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root narrowed to ScrollView instead of ViewBinding's plain View.
    return rootView;
  }

  @NonNull
  public static FragmentTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back for bind; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_task_progress, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break here skips the return, and the throw reports whichever id was assigned last. If
    // ll_empty is missing, ll_trans_txt and later ids are never checked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_trans_txt;
      LinearLayout llTransTxt = ViewBindings.findChildViewById(rootView, id);
      if (llTransTxt == null) {
        break missingId;
      }

      id = R.id.tv_src_txt;
      TextView tvSrcTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcTxt == null) {
        break missingId;
      }

      // This id constant comes from io.rong.imkit.R, not from the app's R class used for the other
      // four lookups.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, or it throws ClassCastException after all
      // lookups succeeded.
      return new FragmentTaskProgressBinding((ScrollView) rootView, ivIcon, llEmpty, llTransTxt,
          tvSrcTxt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
