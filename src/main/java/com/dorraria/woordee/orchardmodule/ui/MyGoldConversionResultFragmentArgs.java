/*
 * Carries the single non-null ProductInfo argument of the gold conversion result screen.
 * fromBundle and fromSavedStateHandle read it and reject both an absent key and a null value with
 * IllegalArgumentException, and toBundle and toSavedStateHandle write it back. The nested Builder
 * applies the same null check in its constructor and setter, so every path that takes a new value
 * refuses null. The value sits in one HashMap keyed by the argument name, and build copies the
 * Builder's map into the new instance.
 */
package com.dorraria.woordee.orchardmodule.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dorraria.woordee.orchardmodule.data.ProductInfo;

import java.io.Serializable;
import java.util.HashMap;

public class MyGoldConversionResultFragmentArgs implements NavArgs {
  /**
   * The key productInfo is also the Bundle and SavedStateHandle key.
   */
  private final HashMap arguments = new HashMap();

  private MyGoldConversionResultFragmentArgs() {
  }

  private MyGoldConversionResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * An absent key and a present null raise different messages, so the exception tells whether the
   * argument was left out or passed as null.
   */
  @SuppressWarnings("unchecked")
  public static MyGoldConversionResultFragmentArgs fromBundle(Bundle bundle) {
    MyGoldConversionResultFragmentArgs __result = new MyGoldConversionResultFragmentArgs();
    // Must come before the read so the Bundle can unparcel ProductInfo, an app class.
    bundle.setClassLoader(MyGoldConversionResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("productInfo")) {
      ProductInfo productInfo;
      // bundle.get returns the stored object untyped; the cast below fails with ClassCastException
      // for any other type.
      if (Parcelable.class.isAssignableFrom(ProductInfo.class) || Serializable.class.isAssignableFrom(ProductInfo.class)) {
        productInfo = (ProductInfo) bundle.get("productInfo");
      } else {
        throw new UnsupportedOperationException(ProductInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (productInfo == null) {
        throw new IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("productInfo", productInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"productInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same two checks as fromBundle, with no class loader step.
   */
  @SuppressWarnings("unchecked")
  public static MyGoldConversionResultFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    MyGoldConversionResultFragmentArgs __result = new MyGoldConversionResultFragmentArgs();
    if (savedStateHandle.contains("productInfo")) {
      ProductInfo productInfo;
      productInfo = (ProductInfo) savedStateHandle.get("productInfo");
      if (productInfo == null) {
        throw new IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("productInfo", productInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"productInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Every path that stores this value rejects null, and Builder(original) copies an already
   * checked value, so this never returns null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public ProductInfo getProductInfo() {
    return (ProductInfo) arguments.get("productInfo");
  }

  /**
   * Uses putParcelable when ProductInfo implements Parcelable and putSerializable when it only
   * implements Serializable, and throws UnsupportedOperationException if it implements neither.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("productInfo")) {
      ProductInfo productInfo = (ProductInfo) arguments.get("productInfo");
      if (Parcelable.class.isAssignableFrom(ProductInfo.class) || productInfo == null) {
        __result.putParcelable("productInfo", (Parcelable) Parcelable.class.cast(productInfo));
      } else if (Serializable.class.isAssignableFrom(ProductInfo.class)) {
        __result.putSerializable("productInfo", (Serializable) Serializable.class.cast(productInfo));
      } else {
        throw new UnsupportedOperationException(ProductInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Uses the same branch order as toBundle, writing into a new SavedStateHandle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("productInfo")) {
      ProductInfo productInfo = (ProductInfo) arguments.get("productInfo");
      if (Parcelable.class.isAssignableFrom(ProductInfo.class) || productInfo == null) {
        __result.set("productInfo", (Parcelable) Parcelable.class.cast(productInfo));
      } else if (Serializable.class.isAssignableFrom(ProductInfo.class)) {
        __result.set("productInfo", (Serializable) Serializable.class.cast(productInfo));
      } else {
        throw new UnsupportedOperationException(ProductInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Compares key presence first, then the products through ProductInfo.equals.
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
    MyGoldConversionResultFragmentArgs that = (MyGoldConversionResultFragmentArgs) object;
    if (arguments.containsKey("productInfo") != that.arguments.containsKey("productInfo")) {
      return false;
    }
    if (getProductInfo() != null ? !getProductInfo().equals(that.getProductInfo()) : that.getProductInfo() != null) {
      return false;
    }
    return true;
  }

  /**
   * With one field the result is 31 plus the product's hash code, for example 31 + 7 = 38 for a
   * hash of 7.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getProductInfo() != null ? getProductInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyGoldConversionResultFragmentArgs{"
        + "productInfo=" + getProductInfo()
        + "}";
  }

  /**
   * Starts from either a checked non-null product or a copy of an existing instance; both fill the
   * key, so build never yields an empty instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProductInfo productInfo) {
      if (productInfo == null) {
        throw new IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productInfo", productInfo);
    }

    @SuppressWarnings("unchecked")
    public Builder(MyGoldConversionResultFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Copies the map into the new instance, so later setProductInfo calls do not affect instances
     * already built.
     */
    @NonNull
    public MyGoldConversionResultFragmentArgs build() {
      MyGoldConversionResultFragmentArgs result = new MyGoldConversionResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setProductInfo(@NonNull ProductInfo productInfo) {
      if (productInfo == null) {
        throw new IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productInfo", productInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductInfo getProductInfo() {
      return (ProductInfo) arguments.get("productInfo");
    }
  }
}
