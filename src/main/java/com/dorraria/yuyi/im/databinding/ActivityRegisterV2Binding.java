/*
 * Gives typed, non-null references to thirteen views of the activity_register_v2 layout and its
 * ConstraintLayout root: a button, a check box, four ClearWriteEditText fields, three images and
 * four text views. inflate builds the tree from the layout and passes its root to bind, which
 * finds each view by ID and hands them to the private constructor. bind throws a
 * NullPointerException naming the first view it cannot find, so an instance always has every field
 * set.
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

public final class ActivityRegisterV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * ClearWriteEditText is a widget from the app's server.widget package; this binding only stores
   * the reference and adds no behaviour of its own.
   */
  @NonNull
  public final ClearWriteEditText etCode;

  @NonNull
  public final ClearWriteEditText etPhone;

  @NonNull
  public final ClearWriteEditText etPwd;

  @NonNull
  public final ClearWriteEditText etPwdVerify;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogoRegister;

  @NonNull
  public final ImageView ivLogoText;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTipRegister;

  /**
   * Private, so only bind can build an instance. Four parameters in a row share the
   * ClearWriteEditText type, so their order must match the call in bind or the fields would
   * silently swap.
   */
  private ActivityRegisterV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegister, @NonNull CheckBox cbAgree, @NonNull ClearWriteEditText etCode,
      @NonNull ClearWriteEditText etPhone, @NonNull ClearWriteEditText etPwd,
      @NonNull ClearWriteEditText etPwdVerify, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogoRegister, @NonNull ImageView ivLogoText, @NonNull TextView tvAgree,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvTipRegister) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdVerify = etPwdVerify;
    this.ivBack = ivBack;
    this.ivLogoRegister = ivLogoRegister;
    this.ivLogoText = ivLogoText;
    this.tvAgree = tvAgree;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvTipRegister = tvTipRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. The view is attached below when
    // attachToParent is true, which also needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup jumps out of this block to the throw, skipping the return, and id then still
    // holds the failed view's ID. For example, if btn_register, cb_agree and et_code are found but
    // et_phone is not, nine lookups remain unrun and the message names et_phone.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The assignment casts to ClearWriteEditText, so an et_code view of another class fails here
      // with ClassCastException rather than the missing-view error.
      ClearWriteEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.et_pwd_verify;
      ClearWriteEditText etPwdVerify = ViewBindings.findChildViewById(rootView, id);
      if (etPwdVerify == null) {
        break missingId;
      }

      // R.id.iv_back is also looked up by other bindings, but the search stays inside rootView, so
      // only this layout's view is found.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo_register;
      ImageView ivLogoRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoRegister == null) {
        break missingId;
      }

      id = R.id.iv_logo_text;
      ImageView ivLogoText = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoText == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_tip_register;
      TextView tvTipRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvTipRegister == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityRegisterV2Binding((ConstraintLayout) rootView, btnRegister, cbAgree,
          etCode, etPhone, etPwd, etPwdVerify, ivBack, ivLogoRegister, ivLogoText, tvAgree,
          tvGetCode, tvLogin, tvTipRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
