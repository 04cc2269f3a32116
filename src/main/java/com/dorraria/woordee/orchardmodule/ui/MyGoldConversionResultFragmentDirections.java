/*
 * Lists the navigation actions available from the gold conversion result screen. Each is a static
 * factory that forwards its arguments unchanged to the matching graph-wide action in
 * NavGraphDirections, so argument checks, Bundle keys and action ids all come from there. None of
 * the actions belongs to this screen alone, and the private constructor prevents instances.
 */
package com.dorraria.woordee.orchardmodule.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dorraria.woordee.orchardmodule.NavGraphDirections;
import com.dorraria.woordee.orchardmodule.data.AddressInfo;
import com.dorraria.woordee.orchardmodule.data.ProductInfo;

public class MyGoldConversionResultFragmentDirections {
  private MyGoldConversionResultFragmentDirections() {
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
