/*
 * Holds the one required argument the Excel file screen receives: a CorpusBaseData stored under
 * the key "corpusBase". Values enter through fromBundle, fromSavedStateHandle or the Builder, and
 * each of these rejects a missing or null value, so a finished instance always holds a non-null
 * corpusBase. toBundle and toSavedStateHandle write the value back under the same key. They choose
 * the Parcelable or Serializable form from the declared type.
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

public class CorpusExcelFileFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. A factory or the Builder fills it once, and this class has no setter,
   * so it does not change afterwards.
   */
  private final HashMap arguments = new HashMap();

  private CorpusExcelFileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CorpusExcelFileFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later setCorpusBase calls on the same Builder do not alter
    // an object already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CorpusExcelFileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CorpusExcelFileFragmentArgs __result = new CorpusExcelFileFragmentArgs();
    // The class loader is set before reading so that the Bundle can rebuild CorpusBaseData
    // instances of the app's own classes when unparcelling.
    bundle.setClassLoader(CorpusExcelFileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("corpusBase")) {
      CorpusBaseData corpusBase;
      // The check runs against the declared class, not the stored value. If CorpusBaseData is
      // neither Parcelable nor Serializable, it therefore fails the same way on every call.
      if (Parcelable.class.isAssignableFrom(CorpusBaseData.class) || Serializable.class.isAssignableFrom(CorpusBaseData.class)) {
        corpusBase = (CorpusBaseData) bundle.get("corpusBase");
      } else {
        throw new UnsupportedOperationException(CorpusBaseData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
  public static CorpusExcelFileFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CorpusExcelFileFragmentArgs __result = new CorpusExcelFileFragmentArgs();
    // Unlike fromBundle, this path does no type check. The handle returns the stored value
    // directly, and only an absent or null value is rejected.
    if (savedStateHandle.contains("corpusBase")) {
      CorpusBaseData corpusBase;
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
    return (CorpusBaseData) arguments.get("corpusBase");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("corpusBase")) {
      CorpusBaseData corpusBase = (CorpusBaseData) this.arguments.get("corpusBase");
      // A null value takes the Parcelable branch, which stores null. A type that is only
      // Serializable falls through to the second branch.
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
    CorpusExcelFileFragmentArgs that = (CorpusExcelFileFragmentArgs) object;
    // Two instances are equal when both hold or both lack the key and their values match by
    // CorpusBaseData.equals. A null on both sides also counts as equal.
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
    // Example: a value whose hashCode is 7 yields 31 * 1 + 7 = 38, and a null value yields 31.
    result = 31 * result + (getCorpusBase() != null ? getCorpusBase().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CorpusExcelFileFragmentArgs{"
        + "corpusBase=" + getCorpusBase()
        + "}";
  }

  /**
   * Creates or edits the arguments before navigation. One constructor starts from an existing
   * instance and the other from a required non-null value, so build never sees an empty map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CorpusExcelFileFragmentArgs original) {
      // putAll copies the map entries but not the CorpusBaseData object itself, so both instances
      // refer to the same value.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull CorpusBaseData corpusBase) {
      if (corpusBase == null) {
        throw new IllegalArgumentException("Argument \"corpusBase\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("corpusBase", corpusBase);
    }

    @NonNull
    public CorpusExcelFileFragmentArgs build() {
      CorpusExcelFileFragmentArgs result = new CorpusExcelFileFragmentArgs(arguments);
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
