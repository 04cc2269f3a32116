/*
 * Supplies the navigation requests a gold screen can issue, each built on demand by a static
 * factory. The one local move carries no arguments, so it is an ActionOnlyNavDirections holding
 * only its action id. The rest forward their arguments unchanged to NavGraphDirections, which
 * keeps the shared actions and their argument handling in one place.
 */
package com.dorraria.woordee.orchardmodule.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorraria.woordee.orchardmodule.NavGraphDirections;
import com.dorraria.woordee.orchardmodule.R;
import com.dorraria.woordee.orchardmodule.data.AddressInfo;
import com.dorraria.woordee.orchardmodule.data.ProductInfo;

public class MyGoldFragmentDirections {
  /**
   * Private so the class serves only as a holder for its static factories and is never
   * instantiated.
   */
  private MyGoldFragmentDirections() {
  }

  public static NavDirections actionMyGoldFragmentToMyGoldDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_myGoldFragment_to_myGoldDetailFragment);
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
