/*
 * Binds the dialog_gold_conversion layout, a CardView root with twelve required children, to typed
 * fields. inflate creates the tree and hands it to bind. bind checks each id in a fixed order,
 * wraps the included title view in its own LayoutCommonDialogTitleBinding, and builds the instance
 * only when all lookups succeed. Callers then reach views through the public fields and reach the
 * root through getRoot, which returns it already typed as CardView.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorraria.woordee.orchardmodule.R;

public final class DialogGoldConversionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * It is typed as ConstraintLayout, not a Button, so only View and ViewGroup methods are
   * available on it and button-specific APIs are not.
   */
  @NonNull
  public final ConstraintLayout btnConfirm;

  @NonNull
  public final ConstraintLayout clAddress;

  /**
   * A ConstraintLayout Group helper; visibility set on it is applied by ConstraintLayout to every
   * view it references, not to a view of its own.
   */
  @NonNull
  public final Group gpAddressContent;

  @NonNull
  public final ImageView ivAddressLogo;

  @NonNull
  public final ShapeableImageView ivContent;

  /**
   * Holds a nested binding built from the view with id layout_title rather than that view itself,
   * so the title's children are reached through this object.
   */
  @NonNull
  public final LayoutCommonDialogTitleBinding layoutTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressNotice;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvNamePhone;

  private DialogGoldConversionBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout btnConfirm, @NonNull ConstraintLayout clAddress,
      @NonNull Group gpAddressContent, @NonNull ImageView ivAddressLogo,
      @NonNull ShapeableImageView ivContent, @NonNull LayoutCommonDialogTitleBinding layoutTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressNotice, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvGoldNum, @NonNull TextView tvNamePhone) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clAddress = clAddress;
    this.gpAddressContent = gpAddressContent;
    this.ivAddressLogo = ivAddressLogo;
    this.ivContent = ivContent;
    this.layoutTitle = layoutTitle;
    this.tvAddress = tvAddress;
    this.tvAddressNotice = tvAddressNotice;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvGoldNum = tvGoldNum;
    this.tvNamePhone = tvNamePhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets inflation derive layout params, while false keeps the root detached; the
   * root is then added by hand, so attachToParent true with a null parent throws from addView.
   */
  @NonNull
  public static DialogGoldConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gold_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldConversionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ConstraintLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.gp_address_content;
      Group gpAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (gpAddressContent == null) {
        break missingId;
      }

      id = R.id.iv_address_logo;
      ImageView ivAddressLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressLogo == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // layout_title is fetched as a plain View and only checked for presence; the title's own
      // children are resolved by LayoutCommonDialogTitleBinding.bind. An exception thrown there
      // passes straight out of this method, since the labeled block handles only break.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCommonDialogTitleBinding binding_layoutTitle = LayoutCommonDialogTitleBinding.bind(layoutTitle);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_notice;
      TextView tvAddressNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNotice == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      // Argument order must follow the constructor; six arguments are TextView and two are
      // ConstraintLayout, so swapping two of the same type still compiles but binds the wrong
      // views.
      return new DialogGoldConversionBinding((CardView) rootView, btnConfirm, clAddress,
          gpAddressContent, ivAddressLogo, ivContent, binding_layoutTitle, tvAddress,
          tvAddressNotice, tvConfirm, tvContent, tvGoldNum, tvNamePhone);
    }
    // If, say, tv_gold_num is absent, id still holds R.id.tv_gold_num and the message ends in
    // :id/tv_gold_num; a missing layout_title is reported the same way, before the nested bind
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
