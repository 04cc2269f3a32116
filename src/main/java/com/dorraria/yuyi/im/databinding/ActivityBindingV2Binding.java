/*
 * Gives typed access to activity_binding_v2's seven views. inflate creates the layout unattached
 * and passes its root to bind. bind looks up each id in turn and builds the holder only when all
 * seven are present. The four input fields are ClearWriteEditText, so a layout that uses a
 * different view type for any of those ids would fail at the lookup.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binding for activity_binding_v2.
 */
public final class ActivityBindingV2Binding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must use one as its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBind;

  /**
   * Four typed fields for the code, the phone, the password and its repeat; none of them may be
   * null once bound.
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
  public final TextView tvGetCode;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityBindingV2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnBind,
      @NonNull ClearWriteEditText etCode, @NonNull ClearWriteEditText etPhone,
      @NonNull ClearWriteEditText etPwd, @NonNull ClearWriteEditText etPwdVerify,
      @NonNull ImageView ivBack, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdVerify = etPwdVerify;
    this.ivBack = ivBack;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout parameters are not applied; use the three-argument form
    // to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so the inflater returns the layout's root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_binding_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingV2Binding bind(@NonNull View rootView) {
    // The id of the current lookup, kept so the exception can name it.
    int id;
    missingId: {
      id = R.id.btn_bind;
      // The type comes from the assignment target; a view of another type with this id fails the
      // cast.
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_code;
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      // The last lookup; if it succeeds, every required view was found.
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      return new ActivityBindingV2Binding((ConstraintLayout) rootView, btnBind, etCode, etPhone,
          etPwd, etPwdVerify, ivBack, tvGetCode);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
