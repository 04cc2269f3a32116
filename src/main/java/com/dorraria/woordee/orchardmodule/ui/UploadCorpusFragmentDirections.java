/*
 * Collects the navigation requests reachable from the corpus upload screen. Every factory forwards
 * its arguments unchanged to NavGraphDirections and returns that result. The screen has no actions
 * of its own, so all argument handling for these moves lives in the shared class.
 */
package com.dorraria.woordee.orchardmodule.ui;

import androidx.navigation.NavDirections;

import com.dorraria.woordee.orchardmodule.NavGraphDirections;
import com.dorraria.woordee.orchardmodule.data.AddressInfo;
import com.dorraria.woordee.orchardmodule.data.ProductInfo;

public class UploadCorpusFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private UploadCorpusFragmentDirections() {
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
