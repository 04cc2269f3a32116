/*
 * Binds the three views of the dialog_common_confirm layout, whose root is a CardView, to typed
 * fields. inflate creates the tree and forwards it to bind. bind checks that each child exists
 * before the private constructor runs, so the fields are never null on a live instance.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class DialogCommonConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogCommonConfirmBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller places getRoot()
    // wherever the dialog needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_confirm, parent, false);
    if (attachToParent) {
      // Attaching happens right after inflation and bind runs afterwards, so a missing view throws
      // after the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogCommonConfirmBinding((CardView) rootView, btnCancel, btnConfirm, tvContent);
    }
    // Example: if btn_cancel is found but btn_confirm is not, id still holds R.id.btn_confirm, so
    // the message ends with the full resource name of btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
