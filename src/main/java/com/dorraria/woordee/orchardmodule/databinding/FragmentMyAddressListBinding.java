/*
 * Binds the four required children of the fragment_my_address_list layout: an AppCompatButton, a
 * ConstraintLayout, the nested title binding and a RecyclerView. inflate builds the tree and
 * passes its root to bind. bind resolves the children in order. It either returns a binding
 * holding them all or throws a NullPointerException naming the first id it could not find.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class FragmentMyAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Nested binding produced by LayoutCommonTitleBinding.bind, not the raw included view.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvAddress;

  private FragmentMyAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clBottom,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull RecyclerView rvAddress) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clBottom = clBottom;
    this.layoutTitle = layoutTitle;
    this.rvAddress = rvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs; addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_my_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAddressListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, so the exception can name it.
    int id;
    // Every lookup writes its id first, so a break leaves the missing one in id. The return at the
    // block's end is the only other exit.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentMyAddressListBinding((ConstraintLayout) rootView, btnConfirm, clBottom,
          binding_layoutTitle, rvAddress);
    }
    // Example: if rv_address alone is absent, the three earlier lookups pass and id is
    // R.id.rv_address. The exception message then ends with package:id/rv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
