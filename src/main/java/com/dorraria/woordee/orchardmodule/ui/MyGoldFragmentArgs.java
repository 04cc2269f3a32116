/*
 * Carries one int argument, stored under the key gold_num, for the MyGold fragment, converting it
 * between a navigation Bundle or SavedStateHandle and a typed getter. The from methods throw
 * IllegalArgumentException when the key is absent, and both Builder constructors store it, so
 * getGoldNum always has a value to unbox. The nested Builder edits its own map, and build copies
 * that map into a new instance.
 */
package com.dorraria.woordee.orchardmodule.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MyGoldFragmentArgs implements NavArgs {
  /**
   * The map key is the snake-case gold_num while the getter and Builder use goldNum; only the map
   * key travels in the Bundle and SavedStateHandle.
   */
  private final HashMap arguments = new HashMap();

  private MyGoldFragmentArgs() {
  }

  private MyGoldFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MyGoldFragmentArgs fromBundle(Bundle bundle) {
    MyGoldFragmentArgs __result = new MyGoldFragmentArgs();
    bundle.setClassLoader(MyGoldFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("gold_num")) {
      // getInt returns 0 when the stored value is not an int, so a value of the wrong type becomes
      // 0 instead of raising an exception.
      int goldNum = bundle.getInt("gold_num");
      __result.arguments.put("gold_num", goldNum);
    } else {
      throw new IllegalArgumentException("Required argument \"gold_num\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static MyGoldFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    MyGoldFragmentArgs __result = new MyGoldFragmentArgs();
    if (savedStateHandle.contains("gold_num")) {
      // The handle's value is unboxed here, so a stored null throws NullPointerException rather
      // than IllegalArgumentException.
      int goldNum = savedStateHandle.get("gold_num");
      __result.arguments.put("gold_num", goldNum);
    } else {
      throw new IllegalArgumentException("Required argument \"gold_num\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getGoldNum() {
    return (int) arguments.get("gold_num");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("gold_num")) {
      int goldNum = (int) arguments.get("gold_num");
      __result.putInt("gold_num", goldNum);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("gold_num")) {
      int goldNum = (int) arguments.get("gold_num");
      __result.set("gold_num", goldNum);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MyGoldFragmentArgs that = (MyGoldFragmentArgs) object;
    if (arguments.containsKey("gold_num") != that.arguments.containsKey("gold_num")) {
      return false;
    }
    if (getGoldNum() != that.getGoldNum()) {
      return false;
    }
    return true;
  }

  /**
   * The result is 31 plus the count, for example 31 + 50 = 81 for a gold_num of 50; negative
   * counts give values below 31.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getGoldNum();
    return result;
  }

  @Override
  public String toString() {
    return "MyGoldFragmentArgs{"
        + "goldNum=" + getGoldNum()
        + "}";
  }

  /**
   * Both constructors fill gold_num, so build never yields an instance without it; no range check
   * is made, so zero or negative counts pass through unchanged.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int goldNum) {
      this.arguments.put("gold_num", goldNum);
    }

    @SuppressWarnings("unchecked")
    public Builder(MyGoldFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MyGoldFragmentArgs build() {
      MyGoldFragmentArgs result = new MyGoldFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGoldNum(int goldNum) {
      this.arguments.put("gold_num", goldNum);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getGoldNum() {
      return (int) arguments.get("gold_num");
    }
  }
}
