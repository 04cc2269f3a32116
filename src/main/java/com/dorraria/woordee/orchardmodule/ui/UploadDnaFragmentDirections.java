/*
 * Lists the navigation requests reachable from the DNA upload screen. Each factory delegates to
 * NavGraphDirections with the same arguments, so these requests carry exactly what the shared
 * definitions build. No action here belongs only to this screen.
 */
package com.dorraria.woordee.orchardmodule.ui;

import androidx.navigation.NavDirections;

import com.dorraria.woordee.orchardmodule.NavGraphDirections;
import com.dorraria.woordee.orchardmodule.data.AddressInfo;
import com.dorraria.woordee.orchardmodule.data.ProductInfo;

public class UploadDnaFragmentDirections {
  /**
   * Private so no instance is created; callers use the static methods directly.
   */
  private UploadDnaFragmentDirections() {
  }

  public static NavDirections actionGlobalOrchardHomeFragment() {
    return NavGraphDirections.actionGlobalOrchardHomeFragment();
  }

  public static NavGraphDirections.ActionMyGoldFragmentToMyGoldConversionResultFragment
      actionMyGoldFragmentToMyGoldConversionResultFragment(ProductInfo productInfo) {
    return NavGraphDirections.actionMyGoldFragmentToMyGoldConversionResultFragment(productInfo);
  }

  public static NavGraphDirections.ActionGlobalMyAddressListFragment actionGlobalMyAddressListFragment(
      boolean isSelectedAddress, AddressInfo selectedAddressInfo) {
    return NavGraphDirections.actionGlobalMyAddressListFragment(isSelectedAddress, selectedAddressInfo);
  }

  public static NavGraphDirections.ActionGlobalChangeAwardFragment actionGlobalChangeAwardFragment(String activityId,
      int goldNum) {
    return NavGraphDirections.actionGlobalChangeAwardFragment(activityId, goldNum);
  }
}
