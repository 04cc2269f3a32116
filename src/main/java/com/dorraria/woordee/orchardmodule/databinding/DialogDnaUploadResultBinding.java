/*
 * Binds the dialog_dna_upload_result layout to typed view references. Both inflate overloads
 * inflate that layout and end in bind. bind finds each of seven required children by id and only
 * then calls the private constructor, so every instance has all fields set. A layout that lacks
 * one of those ids fails in bind with a NullPointerException naming it, instead of failing later
 * at first use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class DialogDnaUploadResultBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to CardView there; a root of another type
   * throws ClassCastException before construction.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDropContent;

  @NonNull
  public final TextView tvDropTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogDnaUploadResultBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnContinue,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvCount,
      @NonNull TextView tvDropContent, @NonNull TextView tvDropTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnContinue = btnContinue;
    this.clContent = clContent;
    this.tvCount = tvCount;
    this.tvDropContent = tvDropContent;
    this.tvDropTitle = tvDropTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDnaUploadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and the root is added by hand afterwards, so parent only
   * supplies layout params; when attachToParent is true, parent must not be null or addView
   * throws.
   */
  @NonNull
  public static DialogDnaUploadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dna_upload_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so after a break it still holds the id that failed.
   */
  @NonNull
  public static DialogDnaUploadResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_drop_content;
      TextView tvDropContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDropContent == null) {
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

      return new DialogDnaUploadResultBinding((CardView) rootView, btnConfirm, btnContinue,
          clContent, tvCount, tvDropContent, tvDropTitle, tvTitle);
    }
    // getResourceName returns package:type/entry, so a missing btn_continue gives a message ending
    // in :id/btn_continue; only the first gap in lookup order is named, so if tv_count and
    // tv_title are both absent the message names tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
