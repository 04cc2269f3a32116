/*
 * Holds the three required navigation arguments of the address-add screen, the booleans isEdit and
 * isFirst and an AddressInfo, in a private map keyed by name. fromBundle and fromSavedStateHandle
 * read all three or throw, Builder sets all three, and toBundle and toSavedStateHandle write them
 * back. AddressInfo travels as a Parcelable when its class implements Parcelable or the value is
 * null, and otherwise as a Serializable; any other type fails with UnsupportedOperationException.
 * equals, hashCode and toString all go through the typed getters.
 */
package com.dorraria.woordee.orchardmodule.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dorraria.woordee.orchardmodule.data.AddressInfo;

import java.io.Serializable;
import java.util.HashMap;

public class MyAddressAddFragmentArgs implements NavArgs {
  /**
   * Boxed argument values, keyed by the same strings used in the Bundle and the SavedStateHandle.
   */
  private final HashMap arguments = new HashMap();

  private MyAddressAddFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MyAddressAddFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MyAddressAddFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MyAddressAddFragmentArgs __result = new MyAddressAddFragmentArgs();
    // The loader must be set before bundle.get reads myAddressInfo, since unmarshalling a
    // Parcelable or Serializable AddressInfo needs this module's classes.
    bundle.setClassLoader(MyAddressAddFragmentArgs.class.getClassLoader());
    // Each of the three keys is required; the first one missing stops parsing with
    // IllegalArgumentException.
    if (bundle.containsKey("isEdit")) {
      boolean isEdit;
      isEdit = bundle.getBoolean("isEdit");
      __result.arguments.put("isEdit", isEdit);
    } else {
      throw new IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("myAddressInfo")) {
      AddressInfo myAddressInfo;
      // The check is on the AddressInfo class, not the stored value, so it gives the same answer
      // on every call; the value is then fetched untyped with get and cast.
      if (Parcelable.class.isAssignableFrom(AddressInfo.class) || Serializable.class.isAssignableFrom(AddressInfo.class)) {
        myAddressInfo = (AddressInfo) bundle.get("myAddressInfo");
      } else {
        throw new UnsupportedOperationException(AddressInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null is stored as null, so getMyAddressInfo can return null.
      __result.arguments.put("myAddressInfo", myAddressInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"myAddressInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFirst")) {
      boolean isFirst;
      isFirst = bundle.getBoolean("isFirst");
      __result.arguments.put("isFirst", isFirst);
    } else {
      throw new IllegalArgumentException("Required argument \"isFirst\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MyAddressAddFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MyAddressAddFragmentArgs __result = new MyAddressAddFragmentArgs();
    if (savedStateHandle.contains("isEdit")) {
      boolean isEdit;
      // The stored Boolean is unboxed here, so a null value under this key raises
      // NullPointerException.
      isEdit = savedStateHandle.get("isEdit");
      __result.arguments.put("isEdit", isEdit);
    } else {
      throw new IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("myAddressInfo")) {
      AddressInfo myAddressInfo;
      // This path makes no Parcelable or Serializable check; the handle's stored object is cast to
      // AddressInfo by the assignment.
      myAddressInfo = savedStateHandle.get("myAddressInfo");
      __result.arguments.put("myAddressInfo", myAddressInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"myAddressInfo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isFirst")) {
      boolean isFirst;
      isFirst = savedStateHandle.get("isFirst");
      __result.arguments.put("isFirst", isFirst);
    } else {
      throw new IllegalArgumentException("Required argument \"isFirst\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsEdit() {
    // Unboxes the stored Boolean; every construction path puts a non-null value for this key.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isEdit")) {
      boolean isEdit = (boolean) arguments.get("isEdit");
      __result.putBoolean("isEdit", isEdit);
    }
    if (arguments.containsKey("myAddressInfo")) {
      AddressInfo myAddressInfo = (AddressInfo) arguments.get("myAddressInfo");
      // A null value takes the Parcelable branch even when AddressInfo is only Serializable,
      // because Class.cast and putParcelable both accept null; for example, args with
      // myAddressInfo null yield a Bundle holding a null Parcelable under that key.
      if (Parcelable.class.isAssignableFrom(AddressInfo.class) || myAddressInfo == null) {
        __result.putParcelable("myAddressInfo", (Parcelable) Parcelable.class.cast(myAddressInfo));
      } else if (Serializable.class.isAssignableFrom(AddressInfo.class)) {
        // Reached only for a non-null value whose class implements Serializable but not
        // Parcelable.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isEdit")) {
      boolean isEdit = (boolean) arguments.get("isEdit");
      __result.set("isEdit", isEdit);
    }
    if (arguments.containsKey("myAddressInfo")) {
      AddressInfo myAddressInfo = (AddressInfo) arguments.get("myAddressInfo");
      // Uses the same branch order as toBundle; the casts only fix the static type passed to set,
      // and the stored object is the same one.
      if (Parcelable.class.isAssignableFrom(AddressInfo.class) || myAddressInfo == null) {
        __result.set("myAddressInfo", (Parcelable) Parcelable.class.cast(myAddressInfo));
      } else if (Serializable.class.isAssignableFrom(AddressInfo.class)) {
        __result.set("myAddressInfo", (Serializable) Serializable.class.cast(myAddressInfo));
      } else {
        throw new UnsupportedOperationException(AddressInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("isFirst")) {
      boolean isFirst = (boolean) arguments.get("isFirst");
      __result.set("isFirst", isFirst);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MyAddressAddFragmentArgs that = (MyAddressAddFragmentArgs) object;
    // For each key, presence is compared before the value, so a stored null address differs from
    // an absent one, while both getters return null.
    if (arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
      return false;
    }
    if (getIsEdit() != that.getIsEdit()) {
      return false;
    }
    if (arguments.containsKey("myAddressInfo") != that.arguments.containsKey("myAddressInfo")) {
      return false;
    }
    // AddressInfo values compare through their own equals; two null addresses match.
    if (getMyAddressInfo() != null ? !getMyAddressInfo().equals(that.getMyAddressInfo()) : that.getMyAddressInfo() != null) {
      return false;
    }
    if (arguments.containsKey("isFirst") != that.arguments.containsKey("isFirst")) {
      return false;
    }
    if (getIsFirst() != that.getIsFirst()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three values with the multiply-by-31 step, booleans counting as 1 or 0; for isEdit
    // true, a null address and isFirst false it gives 31 * (31 * (31 * 1 + 1) + 0) + 0 = 30752.
    int result = 1;
    result = 31 * result + (getIsEdit() ? 1 : 0);
    result = 31 * result + (getMyAddressInfo() != null ? getMyAddressInfo().hashCode() : 0);
    result = 31 * result + (getIsFirst() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyAddressAddFragmentArgs{"
        + "isEdit=" + getIsEdit()
        + ", myAddressInfo=" + getMyAddressInfo()
        + ", isFirst=" + getIsFirst()
        + "}";
  }

  /**
   * The builder keeps its own map; build passes it to the private constructor, which copies the
   * entries, so one builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MyAddressAddFragmentArgs original) {
      // Copies the original's entries, including a null address if the original held one.
      this.arguments.putAll(original.arguments);
    }

    /**
     * All three arguments are required up front, so any instance built from this constructor
     * carries every key.
     */
    @SuppressWarnings("unchecked")
    public Builder(boolean isEdit, @NonNull AddressInfo myAddressInfo, boolean isFirst) {
      this.arguments.put("isEdit", isEdit);
      this.arguments.put("myAddressInfo", myAddressInfo);
      this.arguments.put("isFirst", isFirst);
    }

    @NonNull
    public MyAddressAddFragmentArgs build() {
      MyAddressAddFragmentArgs result = new MyAddressAddFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsEdit(boolean isEdit) {
      this.arguments.put("isEdit", isEdit);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMyAddressInfo(@NonNull AddressInfo myAddressInfo) {
      this.arguments.put("myAddressInfo", myAddressInfo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsFirst(boolean isFirst) {
      this.arguments.put("isFirst", isFirst);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsEdit() {
      // Unboxes the current value, reflecting any setter calls made so far.
      return (boolean) arguments.get("isEdit");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public AddressInfo getMyAddressInfo() {
      return (AddressInfo) arguments.get("myAddressInfo");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsFirst() {
      return (boolean) arguments.get("isFirst");
    }
  }
}
