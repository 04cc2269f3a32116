/*
 * Provides the navigation actions that can start from the address list screen. One action is
 * local: it packs isEdit, an optional AddressInfo and isFirst into a NavDirections object whose
 * action id leads to the address add destination. The other four static factories hand their
 * arguments unchanged to the graph-wide NavGraphDirections, so those arguments and ids are defined
 * there. Only static members and a private constructor exist, so the class is never instantiated.
 */
package com.dorraria.woordee.orchardmodule.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dorraria.woordee.orchardmodule.NavGraphDirections;
import com.dorraria.woordee.orchardmodule.R;
import com.dorraria.woordee.orchardmodule.data.AddressInfo;
import com.dorraria.woordee.orchardmodule.data.ProductInfo;

import java.io.Serializable;
import java.util.HashMap;

public class MyAddressListFragmentDirections {
  private MyAddressListFragmentDirections() {
  }

  /**
   * Passes all three values straight to the private constructor; none is checked, and a null
   * myAddressInfo is allowed.
   */
  @NonNull
  public static ActionMyAddressListFragmentToMyAddressAddFragment actionMyAddressListFragmentToMyAddressAddFragment(
      boolean isEdit, @Nullable AddressInfo myAddressInfo, boolean isFirst) {
    return new ActionMyAddressListFragmentToMyAddressAddFragment(isEdit, myAddressInfo, isFirst);
  }

  /**
   * Delegates to the graph-wide action, so this screen shares one definition of the move to the
   * OrchardHome destination with the other screens.
   */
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

  /**
   * Keeps the three arguments in a HashMap whose keys are also the Bundle keys read on arrival;
   * the constructor always sets all three, so the unboxing getters never meet an absent entry.
   */
  public static class ActionMyAddressListFragmentToMyAddressAddFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMyAddressListFragmentToMyAddressAddFragment(boolean isEdit,
        @Nullable AddressInfo myAddressInfo, boolean isFirst) {
      this.arguments.put("isEdit", isEdit);
      this.arguments.put("myAddressInfo", myAddressInfo);
      this.arguments.put("isFirst", isFirst);
    }

    /**
     * Each setter overwrites one entry and returns this, so calls can be chained before the object
     * is handed to the navigation controller.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMyAddressListFragmentToMyAddressAddFragment setIsEdit(boolean isEdit) {
      this.arguments.put("isEdit", isEdit);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMyAddressListFragmentToMyAddressAddFragment setMyAddressInfo(
        @Nullable AddressInfo myAddressInfo) {
      this.arguments.put("myAddressInfo", myAddressInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMyAddressListFragmentToMyAddressAddFragment setIsFirst(boolean isFirst) {
      this.arguments.put("isFirst", isFirst);
      return this;
    }

    /**
     * Builds a fresh Bundle from the map on each call; a null myAddressInfo takes the Parcelable
     * branch and is stored as a null Parcelable, so the receiving side finds the key with a null
     * value instead of no key.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isEdit")) {
        boolean isEdit = (boolean) arguments.get("isEdit");
        __result.putBoolean("isEdit", isEdit);
      }
      if (arguments.containsKey("myAddressInfo")) {
        AddressInfo myAddressInfo = (AddressInfo) arguments.get("myAddressInfo");
        if (Parcelable.class.isAssignableFrom(AddressInfo.class) || myAddressInfo == null) {
          __result.putParcelable("myAddressInfo", (Parcelable) Parcelable.class.cast(myAddressInfo));
        } else if (Serializable.class.isAssignableFrom(AddressInfo.class)) {
          __result.putSerializable("myAddressInfo", (Serializable) Serializable.class.cast(myAddressInfo));
        } else {
          throw new UnsupportedOperationException(AddressInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isFirst")) {
        boolean isFirst = (boolean) arguments.get("isFirst");
        __result.putBoolean("isFirst", isFirst);
      }
      return __result;
    }

    /**
     * Returns the resource id of the action to the address add destination; equals, hashCode and
     * toString also include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_myAddressListFragment_to_myAddressAddFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEdit() {
      return (boolean) arguments.get("isEdit");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddressInfo getMyAddressInfo() {
      return (AddressInfo) arguments.get("myAddressInfo");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirst() {
      return (boolean) arguments.get("isFirst");
    }

    /**
     * Checks key presence and then the value of each argument in turn, and the action id last;
     * myAddressInfo is compared with AddressInfo.equals, and two nulls count as equal.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyAddressListFragmentToMyAddressAddFragment that = (ActionMyAddressListFragmentToMyAddressAddFragment) object;
      if (arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
        return false;
      }
      if (getIsEdit() != that.getIsEdit()) {
        return false;
      }
      if (arguments.containsKey("myAddressInfo") != that.arguments.containsKey("myAddressInfo")) {
        return false;
      }
      if (getMyAddressInfo() != null ? !getMyAddressInfo().equals(that.getMyAddressInfo()) : that.getMyAddressInfo() != null) {
        return false;
      }
      if (arguments.containsKey("isFirst") != that.arguments.containsKey("isFirst")) {
        return false;
      }
      if (getIsFirst() != that.getIsFirst()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For isEdit true, a null address and isFirst false the accumulator runs 1, 32, 992, 30752,
     * and the result is 31 * 30752 + the action id, that is 953312 plus the id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsEdit() ? 1 : 0);
      result = 31 * result + (getMyAddressInfo() != null ? getMyAddressInfo().hashCode() : 0);
      result = 31 * result + (getIsFirst() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Puts the action id ahead of the argument values, so a log line shows which action a set of
     * arguments belongs to.
     */
    @Override
    public String toString() {
      return "ActionMyAddressListFragmentToMyAddressAddFragment(actionId=" + getActionId() + "){"
          + "isEdit=" + getIsEdit()
          + ", myAddressInfo=" + getMyAddressInfo()
          + ", isFirst=" + getIsFirst()
          + "}";
    }
  }
}
