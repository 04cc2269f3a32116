/*
 * Wraps an inflated receive_seed_pop_view tree, exposing its named children as typed final fields
 * plus a nested binding for the included common_title_dialog layout. The inflate overloads build
 * the tree and pass its root to bind. bind resolves the ids in a fixed order, wraps the included
 * view with CommonTitleDialogLayoutBinding.bind as soon as it is found, and constructs this
 * binding only when every lookup succeeded. Otherwise it throws an exception naming the first
 * absent id.
 */
package com.dorraria.woordee.orchardmodule.databinding;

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

import com.dorraria.woordee.orchardmodule.R;

public final class ReceiveSeedPopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgDialogTitle;

  @NonNull
  public final ConstraintLayout clOk;

  /**
   * Holds a binding object, not a View. bind builds it from the view found under
   * common_title_dialog.
   */
  @NonNull
  public final CommonTitleDialogLayoutBinding commonTitleDialog;

  @NonNull
  public final ImageView imageSeedTop;

  @NonNull
  public final TextView tvSeeKTips;

  @NonNull
  public final TextView tvSeeKTips2;

  private ReceiveSeedPopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialogTitle, @NonNull ConstraintLayout clOk,
      @NonNull CommonTitleDialogLayoutBinding commonTitleDialog, @NonNull ImageView imageSeedTop,
      @NonNull TextView tvSeeKTips, @NonNull TextView tvSeeKTips2) {
    this.rootView = rootView;
    this.bgDialogTitle = bgDialogTitle;
    this.clOk = clOk;
    this.commonTitleDialog = commonTitleDialog;
    this.imageSeedTop = imageSeedTop;
    this.tvSeeKTips = tvSeeKTips;
    this.tvSeeKTips2 = tvSeeKTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveSeedPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveSeedPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and addView then attaches it when requested. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.receive_seed_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveSeedPopViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id. The
    // constructor call is therefore reached only when nothing broke out.
    missingId: {
      id = R.id.bg_dialog_title;
      ConstraintLayout bgDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogTitle == null) {
        break missingId;
      }

      id = R.id.cl_ok;
      ConstraintLayout clOk = ViewBindings.findChildViewById(rootView, id);
      if (clOk == null) {
        break missingId;
      }

      id = R.id.common_title_dialog;
      View commonTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleDialog == null) {
        break missingId;
      }
      // Runs right after its null check and before the remaining lookups. Any exception thrown by
      // the nested bind leaves this method directly and skips the missing-id report below.
      CommonTitleDialogLayoutBinding binding_commonTitleDialog = CommonTitleDialogLayoutBinding.bind(commonTitleDialog);

      id = R.id.image_seed_top;
      ImageView imageSeedTop = ViewBindings.findChildViewById(rootView, id);
      if (imageSeedTop == null) {
        break missingId;
      }

      id = R.id.tv_seeK_tips;
      TextView tvSeeKTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeKTips == null) {
        break missingId;
      }

      id = R.id.tv_seeK_tips2;
      TextView tvSeeKTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeKTips2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ReceiveSeedPopViewBinding((ConstraintLayout) rootView, bgDialogTitle, clOk,
          binding_commonTitleDialog, imageSeedTop, tvSeeKTips, tvSeeKTips2);
    }
    // Example: if only tv_seeK_tips2 is absent, all earlier lookups and the nested bind succeed,
    // id holds R.id.tv_seeK_tips2, and the message ends with id/tv_seeK_tips2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
