/*
 * Gives typed access to the views of the dialog_share_wechat layout, whose root is a CardView. The
 * inflate methods build the view tree and call bind. bind finds six required children by id and
 * passes them to the private constructor. One of them, layout_title, is an included layout that is
 * wrapped in its own LayoutCommonDialogTitleBinding. A missing child makes bind throw rather than
 * return a partial object.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class DialogShareWechatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout btnSave;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Holds a nested binding rather than a plain view, so the included title is used through that
   * binding's members.
   */
  @NonNull
  public final LayoutCommonDialogTitleBinding layoutTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTipQuestions;

  @NonNull
  public final TextView tvTipWechat;

  /**
   * Only bind reaches this constructor, after every required child has been found.
   */
  private DialogShareWechatBinding(@NonNull CardView rootView, @NonNull ConstraintLayout btnSave,
      @NonNull ImageView ivQrCode, @NonNull LayoutCommonDialogTitleBinding layoutTitle,
      @NonNull TextView tvContent, @NonNull TextView tvTipQuestions,
      @NonNull TextView tvTipWechat) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivQrCode = ivQrCode;
    this.layoutTitle = layoutTitle;
    this.tvContent = tvContent;
    this.tvTipQuestions = tvTipQuestions;
    this.tvTipWechat = tvTipWechat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so root is the layout's own top
    // view and bind can cast it to CardView.
    View root = inflater.inflate(R.layout.dialog_share_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWechatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the throw with id naming the missing view; the lookups run
    // in a fixed order, so the first absent one is reported.
    missingId: {
      id = R.id.btn_save;
      ConstraintLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because only its presence matters here; the typed wrapping
      // happens on the next line.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built at once, and the constructor stores this object, not the raw
      // view.
      LayoutCommonDialogTitleBinding binding_layoutTitle = LayoutCommonDialogTitleBinding.bind(layoutTitle);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_questions;
      TextView tvTipQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvTipQuestions == null) {
        break missingId;
      }

      id = R.id.tv_tip_wechat;
      TextView tvTipWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvTipWechat == null) {
        break missingId;
      }

      // rootView must be a CardView, matching the field type, or the cast throws.
      return new DialogShareWechatBinding((CardView) rootView, btnSave, ivQrCode,
          binding_layoutTitle, tvContent, tvTipQuestions, tvTipWechat);
    }
    // Example: if btn_save and iv_qr_code are found but layout_title is not, id holds
    // R.id.layout_title and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
