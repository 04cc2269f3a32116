/*
 * Holds the two required navigation arguments, a String treeId and an int changeTime, in a private
 * map keyed by argument name. Instances come from fromBundle, fromSavedStateHandle or
 * Builder.build, and each path puts both keys or throws, so toBundle and toSavedStateHandle write
 * both back. The getters cast map values back to their types, and equals, hashCode and toString
 * read through those getters.
 */
package com.dorraria.woordee.orchardmodule.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChangeAwardFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the key strings must match those used when the
   * arguments were stored.
   */
  private final HashMap arguments = new HashMap();

  private ChangeAwardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChangeAwardFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangeAwardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeAwardFragmentArgs __result = new ChangeAwardFragmentArgs();
    // Set before any read so the Bundle unmarshals stored values with this class's loader.
    bundle.setClassLoader(ChangeAwardFragmentArgs.class.getClassLoader());
    // A missing key aborts with IllegalArgumentException instead of falling back to a default,
    // because neither argument declares one.
    if (bundle.containsKey("treeId")) {
      String treeId;
      treeId = bundle.getString("treeId");
      __result.arguments.put("treeId", treeId);
    } else {
      throw new IllegalArgumentException("Required argument \"treeId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("changeTime")) {
      int changeTime;
      changeTime = bundle.getInt("changeTime");
      __result.arguments.put("changeTime", changeTime);
    } else {
      throw new IllegalArgumentException("Required argument \"changeTime\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChangeAwardFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChangeAwardFragmentArgs __result = new ChangeAwardFragmentArgs();
    if (savedStateHandle.contains("treeId")) {
      String treeId;
      // Reads the stored object as is; unlike the Bundle path, no class loader is set here.
      treeId = savedStateHandle.get("treeId");
      __result.arguments.put("treeId", treeId);
    } else {
      throw new IllegalArgumentException("Required argument \"treeId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("changeTime")) {
      int changeTime;
      // The value is unboxed into an int, so a stored null here would raise NullPointerException.
      changeTime = savedStateHandle.get("changeTime");
      __result.arguments.put("changeTime", changeTime);
    } else {
      throw new IllegalArgumentException("Required argument \"changeTime\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTreeId() {
    return (String) arguments.get("treeId");
  }

  @SuppressWarnings("unchecked")
  public int getChangeTime() {
    // Unboxes the stored Integer, which every factory and builder path fills with a non-null
    // value.
    return (int) arguments.get("changeTime");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present, so a round trip through fromBundle keeps exactly the
    // two arguments.
    if (arguments.containsKey("treeId")) {
      String treeId = (String) arguments.get("treeId");
      __result.putString("treeId", treeId);
    }
    if (arguments.containsKey("changeTime")) {
      int changeTime = (int) arguments.get("changeTime");
      __result.putInt("changeTime", changeTime);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("treeId")) {
      String treeId = (String) arguments.get("treeId");
      __result.set("treeId", treeId);
    }
    if (arguments.containsKey("changeTime")) {
      int changeTime = (int) arguments.get("changeTime");
      __result.set("changeTime", changeTime);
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
    ChangeAwardFragmentArgs that = (ChangeAwardFragmentArgs) object;
    // Key presence is compared first, so an explicitly stored null treeId differs from an absent
    // one, even though getTreeId returns null for both.
    if (arguments.containsKey("treeId") != that.arguments.containsKey("treeId")) {
      return false;
    }
    if (getTreeId() != null ? !getTreeId().equals(that.getTreeId()) : that.getTreeId() != null) {
      return false;
    }
    if (arguments.containsKey("changeTime") != that.arguments.containsKey("changeTime")) {
      return false;
    }
    if (getChangeTime() != that.getChangeTime()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines treeId's hash and changeTime with the usual multiply-by-31 step; for a null treeId
    // and changeTime 3 the result is 31 * (31 * 1 + 0) + 3 = 964.
    int result = 1;
    result = 31 * result + (getTreeId() != null ? getTreeId().hashCode() : 0);
    result = 31 * result + getChangeTime();
    return result;
  }

  @Override
  public String toString() {
    return "ChangeAwardFragmentArgs{"
        + "treeId=" + getTreeId()
        + ", changeTime=" + getChangeTime()
        + "}";
  }

  /**
   * A mutable builder over its own map; build hands that map to the private constructor, which
   * copies it, so later setter calls do not change an instance already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChangeAwardFragmentArgs original) {
      // Copies the original's entries, so edits through this builder leave the original arguments
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String treeId, int changeTime) {
      this.arguments.put("treeId", treeId);
      this.arguments.put("changeTime", changeTime);
    }

    @NonNull
    public ChangeAwardFragmentArgs build() {
      ChangeAwardFragmentArgs result = new ChangeAwardFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTreeId(@NonNull String treeId) {
      this.arguments.put("treeId", treeId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setChangeTime(int changeTime) {
      this.arguments.put("changeTime", changeTime);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getTreeId() {
      return (String) arguments.get("treeId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getChangeTime() {
      return (int) arguments.get("changeTime");
    }
  }
}
