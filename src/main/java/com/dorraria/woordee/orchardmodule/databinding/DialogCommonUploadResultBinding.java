/*
 * Wraps the dialog_common_upload_result layout in one object with a final field for each child: a
 * CardView root holding two buttons, an image, four text views and a plain background view. bind
 * looks up the eight children in a fixed order and constructs the object only once all are
 * present. inflate builds the tree first and then delegates to bind. Fields are assigned once in
 * the private constructor, so a caller can read them freely after getting an instance.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class DialogCommonUploadResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final TextView tvDropAwardEnd;

  @NonNull
  public final TextView tvDropCount;

  @NonNull
  public final TextView tvDropTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup without a cast
   * failing.
   */
  @NonNull
  public final View vBgDrop;

  private DialogCommonUploadResultBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnContinue,
      @NonNull ImageView ivDrop, @NonNull TextView tvDropAwardEnd, @NonNull TextView tvDropCount,
      @NonNull TextView tvDropTitle, @NonNull TextView tvTitle, @NonNull View vBgDrop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnContinue = btnContinue;
    this.ivDrop = ivDrop;
    this.tvDropAwardEnd = tvDropAwardEnd;
    this.tvDropCount = tvDropCount;
    this.tvDropTitle = tvDropTitle;
    this.tvTitle = tvTitle;
    this.vBgDrop = vBgDrop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonUploadResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent-derived layout params, leaving the caller to place
    // getRoot() into a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonUploadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; inflation
    // itself never attaches, and addView below does so on request.
    View root = inflater.inflate(R.layout.dialog_common_upload_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonUploadResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The generic lookup takes its result type from this variable, so a child with this id of
      // another class fails here with ClassCastException rather than returning null.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.tv_drop_award_end;
      TextView tvDropAwardEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDropAwardEnd == null) {
        break missingId;
      }

      id = R.id.tv_drop_count;
      TextView tvDropCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDropCount == null) {
        break missingId;
      }

      id = R.id.tv_drop_title;
      TextView tvDropTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDropTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_drop;
      View vBgDrop = ViewBindings.findChildViewById(rootView, id);
      if (vBgDrop == null) {
        break missingId;
      }

      return new DialogCommonUploadResultBinding((CardView) rootView, btnConfirm, btnContinue,
          ivDrop, tvDropAwardEnd, tvDropCount, tvDropTitle, tvTitle, vBgDrop);
    }
    // Each lookup above assigned id just before its check, so whichever one broke out left its own
    // id here; getResourceName turns that int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
