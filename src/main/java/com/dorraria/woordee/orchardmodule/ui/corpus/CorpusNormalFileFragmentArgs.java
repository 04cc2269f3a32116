/*
 * Carries one argument, corpusBase, in a map keyed by its name, and converts it to and from a
 * Bundle or a SavedStateHandle for navigation. fromBundle and fromSavedStateHandle read the
 * argument back and throw when it is absent or null. toBundle and toSavedStateHandle write it as
 * Parcelable or Serializable, depending on what CorpusBaseData implements. Builder holds its own
 * map, and build copies that map into a new instance, which has no setters and so never changes
 * after creation.
 */
package com.dorraria.woordee.orchardmodule.ui.corpus;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dorraria.woordee.orchardmodule.data.CorpusBaseData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed arguments for the Word file corpus screen: the languages and field chosen on the corpus
 * home (corpusBase), which the screen needs and which may not be null.
 */
public class CorpusNormalFileFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; "corpusBase" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private CorpusNormalFileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CorpusNormalFileFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CorpusNormalFileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CorpusNormalFileFragmentArgs __result = new CorpusNormalFileFragmentArgs();
    // Sets the class loader so the Bundle can rebuild a CorpusBaseData stored as Parcelable or
    // Serializable.
    bundle.setClassLoader(CorpusNormalFileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("corpusBase")) {
      CorpusBaseData corpusBase;
      // The type test depends only on the class, so it passes on every call or throws on every
      // call.
      if (Parcelable.class.isAssignableFrom(CorpusBaseData.class) || Serializable.class.isAssignableFrom(CorpusBaseData.class)) {
        corpusBase = (CorpusBaseData) bundle.get("corpusBase");
      } else {
        throw new UnsupportedOperationException(CorpusBaseData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value is rejected like a missing key, but with its own
      // message.
      if (corpusBase == null) {
        throw new IllegalArgumentException("Argument \"corpusBase\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("corpusBase", corpusBase);
    } else {
      throw new IllegalArgumentException("Required argument \"corpusBase\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CorpusNormalFileFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CorpusNormalFileFragmentArgs __result = new CorpusNormalFileFragmentArgs();
    if (savedStateHandle.contains("corpusBase")) {
      CorpusBaseData corpusBase;
      // No class loader or type test is used here. The value is cast to CorpusBaseData on
      // assignment, so a value of another type throws ClassCastException.
      corpusBase = savedStateHandle.get("corpusBase");
      if (corpusBase == null) {
        throw new IllegalArgumentException("Argument \"corpusBase\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("corpusBase", corpusBase);
    } else {
      throw new IllegalArgumentException("Required argument \"corpusBase\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CorpusBaseData getCorpusBase() {
    // Never null on an instance from this class, since every path that stores the value rejects
    // null.
    return (CorpusBaseData) arguments.get("corpusBase");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("corpusBase")) {
      CorpusBaseData corpusBase = (CorpusBaseData) this.arguments.get("corpusBase");
      // A null value also takes the Parcelable branch, since casting null succeeds. Parcelable is
      // tried before Serializable when the class implements both.
      if (Parcelable.class.isAssignableFrom(CorpusBaseData.class) || corpusBase == null) {
        __result.putParcelable("corpusBase", (Parcelable) Parcelable.class.cast(corpusBase));
      } else if (Serializable.class.isAssignableFrom(CorpusBaseData.class)) {
        __result.putSerializable("corpusBase", (Serializable) Serializable.class.cast(corpusBase));
      } else {
        throw new UnsupportedOperationException(CorpusBaseData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("corpusBase")) {
      CorpusBaseData corpusBase = (CorpusBaseData) this.arguments.get("corpusBase");
      if (Parcelable.class.isAssignableFrom(CorpusBaseData.class) || corpusBase == null) {
        // Makes the same choice of type as toBundle, so both forms hold the value the same way.
        __result.set("corpusBase", (Parcelable) Parcelable.class.cast(corpusBase));
      } else if (Serializable.class.isAssignableFrom(CorpusBaseData.class)) {
        __result.set("corpusBase", (Serializable) Serializable.class.cast(corpusBase));
      } else {
        throw new UnsupportedOperationException(CorpusBaseData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    CorpusNormalFileFragmentArgs that = (CorpusNormalFileFragmentArgs) object;
    // Key presence is compared first. When both keys are present, equality falls to
    // CorpusBaseData.equals.
    if (arguments.containsKey("corpusBase") != that.arguments.containsKey("corpusBase")) {
      return false;
    }
    if (getCorpusBase() != null ? !getCorpusBase().equals(that.getCorpusBase()) : that.getCorpusBase() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same value as equals, so equal instances hash alike: with a corpusBase hash of h,
    // the result is 31 + h.
    result = 31 * result + (getCorpusBase() != null ? getCorpusBase().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CorpusNormalFileFragmentArgs{"
        + "corpusBase=" + getCorpusBase()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CorpusNormalFileFragmentArgs original) {
      // Copies the original's entries into this builder's own map, so setCorpusBase here leaves
      // the original unchanged. The CorpusBaseData object itself is shared, not copied.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull CorpusBaseData corpusBase) {
      // The @NonNull annotation does not stop a null at run time, so this check enforces it.
      if (corpusBase == null) {
        throw new IllegalArgumentException("Argument \"corpusBase\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("corpusBase", corpusBase);
    }

    @NonNull
    public CorpusNormalFileFragmentArgs build() {
      // build may be called more than once, and each result gets its own copy of the map as it
      // stands at that moment.
      CorpusNormalFileFragmentArgs result = new CorpusNormalFileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCorpusBase(@NonNull CorpusBaseData corpusBase) {
      if (corpusBase == null) {
        throw new IllegalArgumentException("Argument \"corpusBase\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("corpusBase", corpusBase);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CorpusBaseData getCorpusBase() {
      return (CorpusBaseData) arguments.get("corpusBase");
    }
  }
}
