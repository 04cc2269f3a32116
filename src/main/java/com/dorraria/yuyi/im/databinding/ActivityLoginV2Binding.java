/*
 * Inflates or wraps the activity_login_v2 tree and exposes its login controls as typed fields.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up the eight
 * required children by id in a fixed order and builds the binding only when all of them are found.
 * If any child is absent, bind throws NullPointerException naming the first missing id. getRoot
 * hands back the ConstraintLayout that every field hangs from.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.server.widget.ClearWriteEditText;

/**
 * Binding for activity_login_v2.
 */
public final class ActivityLoginV2Binding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so binding a root of any other type fails
   * with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox cbPwdLook;

  /**
   * The layout must declare ClearWriteEditText for the et_phone and et_pwd ids, because bind
   * assigns each found view straight to this type and any other class fails the cast there.
   */
  @NonNull
  public final ClearWriteEditText etPhone;

  @NonNull
  public final ClearWriteEditText etPwd;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvRegister;

  private ActivityLoginV2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbAgree, @NonNull CheckBox cbPwdLook, @NonNull ClearWriteEditText etPhone,
      @NonNull ClearWriteEditText etPwd, @NonNull ImageView ivLoginWechat,
      @NonNull TextView tvAgree, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.cbPwdLook = cbPwdLook;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivLoginWechat = ivLoginWechat;
    this.tvAgree = tvAgree;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attachToParent false, so parent only supplies layout
    // params. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginV2Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores its id in id before searching, so a break leaves id holding
    // the first missing view. For example, if cb_agree is absent, btn_login passes, id becomes
    // R.id.cb_agree, the break fires, and the exception below names that resource.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cb_pwd_look;
      CheckBox cbPwdLook = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdLook == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearWriteEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearWriteEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new ActivityLoginV2Binding((ConstraintLayout) rootView, btnLogin, cbAgree, cbPwdLook,
          etPhone, etPwd, ivLoginWechat, tvAgree, tvRegister);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
