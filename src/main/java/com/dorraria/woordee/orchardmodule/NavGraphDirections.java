/*
 * Builds the NavDirections objects that NavController.navigate takes. Each factory returns an
 * object carrying an action id and, except for the home action, typed arguments that getArguments
 * packs into a new Bundle on every call. The argument classes have private constructors, so the
 * static factories are the only way to create them, and their fields never change once set.
 */
package com.dorraria.woordee.orchardmodule;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorraria.woordee.orchardmodule.data.AddressInfo;
import com.dorraria.woordee.orchardmodule.data.ProductInfo;

/**
 * The global actions of nav_graph, which every screen's Directions class forwards to. Argument
 * names are the ones the destinations' Args classes read.
 */
public class NavGraphDirections {
  /**
   * Holds only static factories and is never instantiated.
   */
  private NavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalOrchardHomeFragment() {
    // The home action takes no arguments, so its Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_global_orchardHomeFragment);
  }

  @NonNull
  public static ActionMyGoldFragmentToMyGoldConversionResultFragment actionMyGoldFragmentToMyGoldConversionResultFragment(
      @NonNull ProductInfo productInfo) {
    return new ActionMyGoldFragmentToMyGoldConversionResultFragment(productInfo);
  }

  @NonNull
  public static ActionGlobalMyAddressListFragment actionGlobalMyAddressListFragment(
      boolean needResult, @Nullable AddressInfo myAddressInfo) {
    return new ActionGlobalMyAddressListFragment(needResult, myAddressInfo);
  }

  @NonNull
  public static ActionGlobalChangeAwardFragment actionGlobalChangeAwardFragment(
      @Nullable String treeId, int changeTime) {
    return new ActionGlobalChangeAwardFragment(treeId, changeTime);
  }

  /**
   * Carries the required product to the conversion result screen.
   */
  public static class ActionMyGoldFragmentToMyGoldConversionResultFragment implements NavDirections {
    @NonNull
    private final ProductInfo productInfo;

    private ActionMyGoldFragmentToMyGoldConversionResultFragment(@NonNull ProductInfo productInfo) {
      this.productInfo = productInfo;
    }

    @NonNull
    public ProductInfo getProductInfo() {
      return productInfo;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Each call makes a new Bundle, so changing one returned Bundle does not affect the action
      // or later calls.
      Bundle __result = new Bundle();
      // The cast needs ProductInfo to be Parcelable at run time, or it throws ClassCastException.
      __result.putParcelable("productInfo", (Parcelable) productInfo);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_myGoldFragment_to_myGoldConversionResultFragment;
    }
  }

  /**
   * Carries the needResult flag and an optional address to the address list screen.
   */
  public static class ActionGlobalMyAddressListFragment implements NavDirections {
    private final boolean needResult;

    @Nullable
    private final AddressInfo myAddressInfo;

    private ActionGlobalMyAddressListFragment(boolean needResult, @Nullable AddressInfo myAddressInfo) {
      this.needResult = needResult;
      this.myAddressInfo = myAddressInfo;
    }

    public boolean getNeedResult() {
      return needResult;
    }

    @Nullable
    public AddressInfo getMyAddressInfo() {
      return myAddressInfo;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putBoolean("needResult", needResult);
      // A null address is still put under its key, with a null value.
      __result.putParcelable("myAddressInfo", (Parcelable) myAddressInfo);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_myAddressListFragment;
    }
  }

  /**
   * Carries an optional treeId and the int changeTime.
   */
  public static class ActionGlobalChangeAwardFragment implements NavDirections {
    @Nullable
    private final String treeId;

    private final int changeTime;

    private ActionGlobalChangeAwardFragment(@Nullable String treeId, int changeTime) {
      this.treeId = treeId;
      this.changeTime = changeTime;
    }

    @Nullable
    public String getTreeId() {
      return treeId;
    }

    public int getChangeTime() {
      return changeTime;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A null treeId is stored as a null string, while changeTime always goes in as an int.
      __result.putString("treeId", treeId);
      __result.putInt("changeTime", changeTime);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_changeAwardFragment;
    }
  }
}
