/*
 * Offers the gold detail screen the same four graph-wide navigation actions as the other gold
 * screens: home, the conversion result with a ProductInfo, the address list with needResult and an
 * AddressInfo, and award change with an id and a gold count. Each factory only forwards to
 * NavGraphDirections, so an action's arguments or id can change only there.
 */
package com.dorraria.woordee.orchardmodule.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dorraria.woordee.orchardmodule.NavGraphDirections;
import com.dorraria.woordee.orchardmodule.data.AddressInfo;
import com.dorraria.woordee.orchardmodule.data.ProductInfo;

public class MyGoldDetailFragmentDirections {
  private MyGoldDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalOrchardHomeFragment() {
    return NavGraphDirections.actionGlobalOrchardHomeFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionMyGoldFragmentToMyGoldConversionResultFragment actionMyGoldFragmentToMyGoldConversionResultFragment(
      @NonNull ProductInfo productInfo) {
    return NavGraphDirections.actionMyGoldFragmentToMyGoldConversionResultFragment(productInfo);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalMyAddressListFragment actionGlobalMyAddressListFragment(
      boolean needResult, @NonNull AddressInfo myAddressInfo) {
    return NavGraphDirections.actionGlobalMyAddressListFragment(needResult, myAddressInfo);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalChangeAwardFragment actionGlobalChangeAwardFragment(
      @NonNull String awardId, int goldNum) {
    return NavGraphDirections.actionGlobalChangeAwardFragment(awardId, goldNum);
  }
}
