/*
 * Exposes the button, top image, content text and title text of the dialog_dna_help layout as
 * final fields, with a CardView as root. Instances come only from bind, which inflate calls after
 * building the tree. bind checks all four children in turn and constructs the binding when each is
 * present.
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

public final class DialogDnaHelpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and every field it receives has already
   * passed a null check.
   */
  private DialogDnaHelpBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnConfirm,
      @NonNull ImageView ivTop, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDnaHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root that the caller adds
    // wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDnaHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached during inflation; it only shapes the root's layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_dna_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDnaHelpBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a CardView raises
      // ClassCastException here.
      return new DialogDnaHelpBinding((CardView) rootView, btnConfirm, ivTop, tvContent, tvTitle);
    }
    // If btn_confirm is missing, the first lookup breaks out, so id is R.id.btn_confirm and none
    // of the later children are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
