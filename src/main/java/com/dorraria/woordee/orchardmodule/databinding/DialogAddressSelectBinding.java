/*
 * Binds the dialog_address_select layout, a ConstraintLayout dialog with a close icon, an
 * auto-location row, a DslTabLayout and a content RecyclerView. It also holds TextViews for
 * address, province, city, area, title and get-location, plus two plain Views, v_mid and v_top.
 * inflate creates the view tree and hands it to bind, which checks the twelve ids in the order
 * written and builds the binding only after every lookup succeeds. The first id not found is
 * turned into its resource name and thrown in a NullPointerException, so no field is null on a
 * returned binding.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.dorraria.woordee.orchardmodule.R;

public final class DialogAddressSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAutoLocation;

  @NonNull
  public final DslTabLayout mTab;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvGetLocation;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vMid;

  @NonNull
  public final View vTop;

  private DialogAddressSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAutoLocation,
      @NonNull DslTabLayout mTab, @NonNull RecyclerView rvContent, @NonNull TextView tvAddress,
      @NonNull TextView tvArea, @NonNull TextView tvCity, @NonNull TextView tvGetLocation,
      @NonNull TextView tvProvince, @NonNull TextView tvTitle, @NonNull View vMid,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAutoLocation = llAutoLocation;
    this.mTab = mTab;
    this.rvContent = rvContent;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvGetLocation = tvGetLocation;
    this.tvProvince = tvProvince;
    this.tvTitle = tvTitle;
    this.vMid = vMid;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens in addView below, so bind is given the
    // inflated dialog root instead of the parent and its ConstraintLayout cast holds.
    View root = inflater.inflate(R.layout.dialog_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_auto_location;
      LinearLayout llAutoLocation = ViewBindings.findChildViewById(rootView, id);
      if (llAutoLocation == null) {
        break missingId;
      }

      id = R.id.m_tab;
      DslTabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_get_location;
      TextView tvGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLocation == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_mid;
      View vMid = ViewBindings.findChildViewById(rootView, id);
      if (vMid == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root cast assumes a
      // ConstraintLayout.
      return new DialogAddressSelectBinding((ConstraintLayout) rootView, ivClose, llAutoLocation,
          mTab, rvContent, tvAddress, tvArea, tvCity, tvGetLocation, tvProvince, tvTitle, vMid,
          vTop);
    }
    // For example, if tv_city is absent, id still holds R.id.tv_city and the message ends with
    // that resource name, even if later views such as tv_title are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
