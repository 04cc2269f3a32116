/*
 * Binds the address row layout, a check box and four text views under a ConstraintLayout root.
 * Both inflate methods inflate item_address without attaching it, add it to the parent only when
 * asked, and pass it to bind. bind looks up the five views in a fixed order and fails on the first
 * one it cannot find.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheckDefault;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNamePhone;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCheckDefault, @NonNull TextView tvAddress, @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvNamePhone) {
    this.rootView = rootView;
    this.cbCheckDefault = cbCheckDefault;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvNamePhone = tvNamePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as passing a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies the layout params; attaching is done by hand below so
    // that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If tv_address and tv_delete were both absent,
    // only tv_address would be named, since the block breaks at the first null.
    missingId: {
      id = R.id.cb_check_default;
      CheckBox cbCheckDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckDefault == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      // The cast means this row must have a ConstraintLayout at its top.
      return new ItemAddressBinding((ConstraintLayout) rootView, cbCheckDefault, tvAddress, tvDelete, tvEdit, tvNamePhone);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
