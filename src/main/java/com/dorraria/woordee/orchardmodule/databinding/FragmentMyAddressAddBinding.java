/*
 * Binds the views of the fragment_my_address_add layout to typed, final fields. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up all sixteen required
 * children in a fixed order and hands them to the private constructor. The first child not found
 * ends the lookups with a NullPointerException naming its id. The result holds only these
 * references, which callers read through the public fields and getRoot.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class FragmentMyAddressAddBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind requires it to be a ConstraintLayout, because it casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final CardView cdAddress;

  @NonNull
  public final ConstraintLayout clSetDefault;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * A nested binding built by LayoutCommonTitleBinding.bind from the view with id layout_title, so
   * the title's children are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  /**
   * Typed SwitchCompat, so bind assigns the found view to that class. A different widget under
   * sw_set_default fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat swSetDefault;

  @NonNull
  public final TextView tvAddress;

  /**
   * An AppCompatEditText, the same class as etName and etPhone, not a plain TextView like the
   * other tv fields.
   */
  @NonNull
  public final AppCompatEditText tvDetailAddress;

  @NonNull
  public final TextView tvLeftAddress;

  @NonNull
  public final TextView tvLeftDetailAddress;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftPhone;

  @NonNull
  public final TextView tvSetDefault;

  @NonNull
  public final TextView tvTipDefault;

  @NonNull
  public final TextView tvTipTop;

  /**
   * Private; reached only from bind after all sixteen lookups succeed.
   */
  private FragmentMyAddressAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull CardView cdAddress,
      @NonNull ConstraintLayout clSetDefault, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPhone, @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull SwitchCompat swSetDefault, @NonNull TextView tvAddress,
      @NonNull AppCompatEditText tvDetailAddress, @NonNull TextView tvLeftAddress,
      @NonNull TextView tvLeftDetailAddress, @NonNull TextView tvLeftName,
      @NonNull TextView tvLeftPhone, @NonNull TextView tvSetDefault, @NonNull TextView tvTipDefault,
      @NonNull TextView tvTipTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cdAddress = cdAddress;
    this.clSetDefault = clSetDefault;
    this.etName = etName;
    this.etPhone = etPhone;
    this.layoutTitle = layoutTitle;
    this.swSetDefault = swSetDefault;
    this.tvAddress = tvAddress;
    this.tvDetailAddress = tvDetailAddress;
    this.tvLeftAddress = tvLeftAddress;
    this.tvLeftDetailAddress = tvLeftDetailAddress;
    this.tvLeftName = tvLeftName;
    this.tvLeftPhone = tvLeftPhone;
    this.tvSetDefault = tvSetDefault;
    this.tvTipDefault = tvTipDefault;
    this.tvTipTop = tvTipTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static FragmentMyAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent.
    // parent, when given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_my_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id among the children of rootView in the order below. The first id that yields
   * null ends the search.
   */
  @NonNull
  public static FragmentMyAddressAddBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, so the exception can name it.
    int id;
    // The block can be left only by a break, which carries the failed id, or by the return at its
    // end.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cd_address;
      CardView cdAddress = ViewBindings.findChildViewById(rootView, id);
      if (cdAddress == null) {
        break missingId;
      }

      id = R.id.cl_set_default;
      ConstraintLayout clSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (clSetDefault == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // R.id.layout_title and R.id.btn_confirm are also used by FragmentMyAddressListBinding. Each
      // lookup is still limited to this rootView's children.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.sw_set_default;
      SwitchCompat swSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (swSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      AppCompatEditText tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_left_address;
      TextView tvLeftAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAddress == null) {
        break missingId;
      }

      id = R.id.tv_left_detail_address;
      TextView tvLeftDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_phone;
      TextView tvLeftPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPhone == null) {
        break missingId;
      }

      id = R.id.tv_set_default;
      TextView tvSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_tip_default;
      TextView tvTipDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDefault == null) {
        break missingId;
      }

      id = R.id.tv_tip_top;
      TextView tvTipTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new FragmentMyAddressAddBinding((ConstraintLayout) rootView, btnConfirm, cdAddress,
          clSetDefault, etName, etPhone, binding_layoutTitle, swSetDefault, tvAddress,
          tvDetailAddress, tvLeftAddress, tvLeftDetailAddress, tvLeftName, tvLeftPhone, tvSetDefault,
          tvTipDefault, tvTipTop);
    }
    // Example: with btn_confirm and cd_address found but cl_set_default absent, id holds
    // R.id.cl_set_default. The message then ends with its full resource name,
    // package:id/cl_set_default.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
