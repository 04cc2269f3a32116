/*
 * Carries the address list screen's two arguments, a boolean needResult and an AddressInfo,
 * between a navigation Bundle or SavedStateHandle and typed getters. All values sit in one untyped
 * HashMap keyed by the argument names. fromBundle and fromSavedStateHandle fill it and throw if
 * either key is absent, while toBundle and toSavedStateHandle write back only the keys present.
 * Every way of creating an instance stores both keys, which the unboxing getters and equals,
 * hashCode and toString rely on.
 */
package com.dorraria.woordee.orchardmodule.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dorraria.woordee.orchardmodule.data.AddressInfo;

import java.io.Serializable;
import java.util.HashMap;

public class MyAddressListFragmentArgs implements NavArgs {
  /**
   * The key strings here are also the Bundle and SavedStateHandle keys, so renaming one changes
   * what is read and written on both sides.
   */
  private final HashMap arguments = new HashMap();

  private MyAddressListFragmentArgs() {
  }

  /**
   * Copies the Builder's map instead of keeping it, so a Builder reused after build cannot alter
   * this instance.
   */
  private MyAddressListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * An absent key throws IllegalArgumentException, but a present myAddressInfo key holding null is
   * accepted and stored as null.
   */
  @SuppressWarnings("unchecked")
  public static MyAddressListFragmentArgs fromBundle(Bundle bundle) {
    MyAddressListFragmentArgs __result = new MyAddressListFragmentArgs();
    // The class loader must be set before the first read so the Bundle can unparcel AddressInfo,
    // an app class.
    bundle.setClassLoader(MyAddressListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("needResult")) {
      boolean needResult = bundle.getBoolean("needResult");
      __result.arguments.put("needResult", needResult);
    } else {
      throw new IllegalArgumentException("Required argument \"needResult\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("myAddressInfo")) {
      AddressInfo myAddressInfo;
      // bundle.get returns the stored object untyped, so a value of another type fails at the cast
      // with ClassCastException.
      if (Parcelable.class.isAssignableFrom(AddressInfo.class) || Serializable.class.isAssignableFrom(AddressInfo.class)) {
        myAddressInfo = (AddressInfo) bundle.get("myAddressInfo");
      } else {
        throw new UnsupportedOperationException(AddressInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("myAddressInfo", myAddressInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"myAddressInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same rules as fromBundle, without the class loader step; the boolean is unboxed on read, so a
   * stored null needResult throws NullPointerException.
   */
  @SuppressWarnings("unchecked")
  public static MyAddressListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    MyAddressListFragmentArgs __result = new MyAddressListFragmentArgs();
    if (savedStateHandle.contains("needResult")) {
      boolean needResult = savedStateHandle.get("needResult");
      __result.arguments.put("needResult", needResult);
    } else {
      throw new IllegalArgumentException("Required argument \"needResult\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("myAddressInfo")) {
      AddressInfo myAddressInfo;
      myAddressInfo = (AddressInfo) savedStateHandle.get("myAddressInfo");
      __result.arguments.put("myAddressInfo", myAddressInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"myAddressInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Every instance holds this key, so the unboxing cast never meets a null from an absent entry.
   */
  public boolean getNeedResult() {
    return (boolean) arguments.get("needResult");
  }

  /**
   * Returns null when the source Bundle or handle held null under this key.
   */
  @SuppressWarnings("unchecked")
  public AddressInfo getMyAddressInfo() {
    return (AddressInfo) arguments.get("myAddressInfo");
  }

  /**
   * For myAddressInfo the Parcelable branch is taken when AddressInfo implements Parcelable or the
   * value is null, because a null can be put as a Parcelable whatever its type; otherwise the
   * Serializable branch is used.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("needResult")) {
      boolean needResult = (boolean) arguments.get("needResult");
      __result.putBoolean("needResult", needResult);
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
    return __result;
  }

  /**
   * Uses the same branch order as toBundle, writing into a new SavedStateHandle.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("needResult")) {
      boolean needResult = (boolean) arguments.get("needResult");
      __result.set("needResult", needResult);
    }
    if (arguments.containsKey("myAddressInfo")) {
      AddressInfo myAddressInfo = (AddressInfo) arguments.get("myAddressInfo");
      if (Parcelable.class.isAssignableFrom(AddressInfo.class) || myAddressInfo == null) {
        __result.set("myAddressInfo", (Parcelable) Parcelable.class.cast(myAddressInfo));
      } else if (Serializable.class.isAssignableFrom(AddressInfo.class)) {
        __result.set("myAddressInfo", (Serializable) Serializable.class.cast(myAddressInfo));
      } else {
        throw new UnsupportedOperationException(AddressInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Key presence is compared before values, needResult as a primitive, and myAddressInfo through
   * AddressInfo.equals, with null equal only to null.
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
    MyAddressListFragmentArgs that = (MyAddressListFragmentArgs) object;
    if (arguments.containsKey("needResult") != that.arguments.containsKey("needResult")) {
      return false;
    }
    if (getNeedResult() != that.getNeedResult()) {
      return false;
    }
    if (arguments.containsKey("myAddressInfo") != that.arguments.containsKey("myAddressInfo")) {
      return false;
    }
    if (getMyAddressInfo() != null ? !getMyAddressInfo().equals(that.getMyAddressInfo()) : that.getMyAddressInfo() != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the fields in order with multiplier 31: needResult true and a null address give 31 *
   * (31 * 1 + 1) + 0 = 992.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNeedResult() ? 1 : 0);
    result = 31 * result + (getMyAddressInfo() != null ? getMyAddressInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyAddressListFragmentArgs{"
        + "needResult=" + getNeedResult()
        + ", myAddressInfo=" + getMyAddressInfo()
        + "}";
  }

  /**
   * Both constructors fill both keys, so build always yields an instance whose getters find their
   * values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so edits do not reach the original.
     */
    @SuppressWarnings("unchecked")
    public Builder(MyAddressListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean needResult, AddressInfo myAddressInfo) {
      this.arguments.put("needResult", needResult);
      this.arguments.put("myAddressInfo", myAddressInfo);
    }

    /**
     * Each call returns a new instance holding a copy of the current map, so one Builder can
     * produce several independent instances.
     */
    @NonNull
    public MyAddressListFragmentArgs build() {
      MyAddressListFragmentArgs result = new MyAddressListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setNeedResult(boolean needResult) {
      this.arguments.put("needResult", needResult);
      return this;
    }

    @NonNull
    public Builder setMyAddressInfo(@NonNull AddressInfo myAddressInfo) {
      this.arguments.put("myAddressInfo", myAddressInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedResult() {
      return (boolean) arguments.get("needResult");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddressInfo getMyAddressInfo() {
      return (AddressInfo) arguments.get("myAddressInfo");
    }
  }
}
