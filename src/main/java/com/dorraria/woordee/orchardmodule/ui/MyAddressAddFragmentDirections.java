/*
 * Gathers the navigation actions available from the address-add screen; each static method
 * delegates to the same-named NavGraphDirections factory with unchanged arguments.
 */
package com.dorraria.woordee.orchardmodule.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dorraria.woordee.orchardmodule.NavGraphDirections;
import com.dorraria.woordee.orchardmodule.data.AddressInfo;
import com.dorraria.woordee.orchardmodule.data.ProductInfo;

public class MyAddressAddFragmentDirections {
  /**
   * No instances are made; the class is only a namespace for these factories.
   */
  private MyAddressAddFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalOrchardHomeFragment() {
    // This action needs no arguments, so the plain NavDirections type is returned.
    return NavGraphDirections.actionGlobalOrchardHomeFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionMyGoldFragmentToMyGoldConversionResultFragment actionMyGoldFragmentToMyGoldConversionResultFragment(
      @NonNull ProductInfo productInfo) {
    return NavGraphDirections.actionMyGoldFragmentToMyGoldConversionResultFragment(productInfo);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalMyAddressListFragment actionGlobalMyAddressListFragment(
      boolean isChoose, @Nullable AddressInfo addressInfo) {
    // isChoose and a possibly null addressInfo become the arguments of the address-list action.
    return NavGraphDirections.actionGlobalMyAddressListFragment(isChoose, addressInfo);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalChangeAwardFragment actionGlobalChangeAwardFragment(
      @NonNull String treeId, int changeTime) {
    // A non-null treeId and changeTime are handed on to build the change-award action.
    return NavGraphDirections.actionGlobalChangeAwardFragment(treeId, changeTime);
  }
}
