/*
 * Builds the navigation requests available from the orchard home screen. Two moves are defined
 * here: the DNA upload move needs no data, while the gold move is an
 * ActionOrchardHomeFragmentToMyGoldFragment. That object keeps its gold count in a map until
 * getArguments copies it into a Bundle under "gold_num". The remaining factories pass their
 * arguments unchanged to NavGraphDirections and return its result.
 */
package com.dorraria.woordee.orchardmodule.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorraria.woordee.orchardmodule.NavGraphDirections;
import com.dorraria.woordee.orchardmodule.R;
import com.dorraria.woordee.orchardmodule.data.AddressInfo;
import com.dorraria.woordee.orchardmodule.data.ProductInfo;

import java.util.HashMap;

public class OrchardHomeFragmentDirections {
  private OrchardHomeFragmentDirections() {
  }

  public static ActionOrchardHomeFragmentToMyGoldFragment actionOrchardHomeFragmentToMyGoldFragment(
      int goldNum) {
    return new ActionOrchardHomeFragmentToMyGoldFragment(goldNum);
  }

  public static NavDirections actionOrchardHomeFragmentToUploadDnaFragment() {
    return new ActionOnlyNavDirections(R.id.action_orchardHomeFragment_to_uploadDnaFragment);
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

  /**
   * A navigation request carrying one int. The constructor puts "gold_num" into the map, so
   * getGoldNum can unbox it without a null case. setGoldNum returns this, so calls can chain
   * before the request is handed to navigation.
   */
  public static class ActionOrchardHomeFragmentToMyGoldFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrchardHomeFragmentToMyGoldFragment(int goldNum) {
      this.arguments.put("gold_num", goldNum);
    }

    @NonNull
    public ActionOrchardHomeFragmentToMyGoldFragment setGoldNum(int goldNum) {
      this.arguments.put("gold_num", goldNum);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets the key, so this branch is always taken for instances built
      // here. The receiving screen must read the same "gold_num" key to get the value.
      if (arguments.containsKey("gold_num")) {
        int goldNum = (int) this.arguments.get("gold_num");
        __result.putInt("gold_num", goldNum);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_orchardHomeFragment_to_myGoldFragment;
    }

    @SuppressWarnings("unchecked")
    public int getGoldNum() {
      return (int) arguments.get("gold_num");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrchardHomeFragmentToMyGoldFragment that = (ActionOrchardHomeFragmentToMyGoldFragment) object;
      // Two requests are equal when they match on key presence, gold count and action id. The
      // getClass check above makes an instance of any other class unequal, even one with the same
      // action id.
      if (arguments.containsKey("gold_num") != that.arguments.containsKey("gold_num")) {
        return false;
      }
      if (getGoldNum() != that.getGoldNum()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: goldNum 5 gives 31 * 1 + 5 = 36, then 36 * 31 + action id. Equal requests
      // therefore share a hash, as equals requires.
      result = 31 * result + getGoldNum();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrchardHomeFragmentToMyGoldFragment(actionId=" + getActionId() + "){"
          + "goldNum=" + getGoldNum()
          + "}";
    }
  }
}
