/*
 * Builds the two navigation requests the corpus home screen issues: one to the Excel file screen
 * and one to the normal file screen, both carrying a required CorpusBaseData. Each request keeps
 * the value in a map under "corpusBase". getArguments writes it into a Bundle under that same key,
 * which CorpusExcelFileFragmentArgs.fromBundle reads on the receiving side. The two classes differ
 * only in their class and action id, so a change to the key must be made in both and in the
 * receiving argument class.
 */
package com.dorraria.woordee.orchardmodule.ui.corpus;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dorraria.woordee.orchardmodule.R;
import com.dorraria.woordee.orchardmodule.data.CorpusBaseData;

import java.io.Serializable;
import java.util.HashMap;

public class CorpusHomeFragmentDirections {
  private CorpusHomeFragmentDirections() {
  }

  @NonNull
  public static ActionCorpusHomeFragmentToCorpusExcelFileFragment actionCorpusHomeFragmentToCorpusExcelFileFragment(
      @NonNull CorpusBaseData corpusBase) {
    return new ActionCorpusHomeFragmentToCorpusExcelFileFragment(corpusBase);
  }

  @NonNull
  public static ActionCorpusHomeFragmentToCorpusNormalFileFragment actionCorpusHomeFragmentToCorpusNormalFileFragment(
      @NonNull CorpusBaseData corpusBase) {
    return new ActionCorpusHomeFragmentToCorpusNormalFileFragment(corpusBase);
  }

  /**
   * Request for the Excel file screen. Both the constructor and setCorpusBase reject null, so the
   * map holds a non-null value for the whole life of the object.
   */
  public static class ActionCorpusHomeFragmentToCorpusExcelFileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCorpusHomeFragmentToCorpusExcelFileFragment(@NonNull CorpusBaseData corpusBase) {
      // @NonNull is only an annotation and does not stop a null at run time. This explicit check
      // turns a null into an IllegalArgumentException here rather than in the receiving screen's
      // fromBundle.
      if (corpusBase == null) {
        throw new IllegalArgumentException("Argument \"corpusBase\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("corpusBase", corpusBase);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCorpusHomeFragmentToCorpusExcelFileFragment setCorpusBase(
        @NonNull CorpusBaseData corpusBase) {
      if (corpusBase == null) {
        throw new IllegalArgumentException("Argument \"corpusBase\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("corpusBase", corpusBase);
      // Returning this lets callers chain changes before the request is passed to navigation.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("corpusBase")) {
        CorpusBaseData corpusBase = (CorpusBaseData) this.arguments.get("corpusBase");
        // The branch is chosen by the declared type. Parcelable types go through putParcelable and
        // Serializable-only types through putSerializable; any other type throws
        // UnsupportedOperationException on every call.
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

    @Override
    public int getActionId() {
      return R.id.action_corpusHomeFragment_to_corpusExcelFileFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CorpusBaseData getCorpusBase() {
      return (CorpusBaseData) arguments.get("corpusBase");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCorpusHomeFragmentToCorpusExcelFileFragment that = (ActionCorpusHomeFragmentToCorpusExcelFileFragment) object;
      if (arguments.containsKey("corpusBase") != that.arguments.containsKey("corpusBase")) {
        return false;
      }
      // Values are compared with CorpusBaseData.equals, so equality of requests follows whatever
      // that class defines; the action id is then checked as well.
      if (getCorpusBase() != null ? !getCorpusBase().equals(that.getCorpusBase()) : that.getCorpusBase() != null) {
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
      // Example: a value hashing to 7 gives 31 * 1 + 7 = 38, then 38 * 31 + action id.
      result = 31 * result + (getCorpusBase() != null ? getCorpusBase().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCorpusHomeFragmentToCorpusExcelFileFragment(actionId=" + getActionId() + "){"
          + "corpusBase=" + getCorpusBase()
          + "}";
    }
  }

  /**
   * Same shape as the Excel request but aimed at the normal file screen. The two never compare
   * equal, even with equal values, because equals checks the class first.
   */
  public static class ActionCorpusHomeFragmentToCorpusNormalFileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCorpusHomeFragmentToCorpusNormalFileFragment(@NonNull CorpusBaseData corpusBase) {
      if (corpusBase == null) {
        throw new IllegalArgumentException("Argument \"corpusBase\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("corpusBase", corpusBase);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCorpusHomeFragmentToCorpusNormalFileFragment setCorpusBase(
        @NonNull CorpusBaseData corpusBase) {
      // Same null guard as the constructor, so the value stays non-null after any change.
      if (corpusBase == null) {
        throw new IllegalArgumentException("Argument \"corpusBase\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("corpusBase", corpusBase);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("corpusBase")) {
        CorpusBaseData corpusBase = (CorpusBaseData) this.arguments.get("corpusBase");
        // Writes the value under the same key, and by the same type-based rule, as the Excel
        // request.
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

    @Override
    public int getActionId() {
      return R.id.action_corpusHomeFragment_to_corpusNormalFileFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CorpusBaseData getCorpusBase() {
      return (CorpusBaseData) arguments.get("corpusBase");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCorpusHomeFragmentToCorpusNormalFileFragment that = (ActionCorpusHomeFragmentToCorpusNormalFileFragment) object;
      if (arguments.containsKey("corpusBase") != that.arguments.containsKey("corpusBase")) {
        return false;
      }
      if (getCorpusBase() != null ? !getCorpusBase().equals(that.getCorpusBase()) : that.getCorpusBase() != null) {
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
      result = 31 * result + (getCorpusBase() != null ? getCorpusBase().hashCode() : 0);
      // The action id term makes this hash differ from the Excel request's for the same value
      // whenever the two ids differ.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCorpusHomeFragmentToCorpusNormalFileFragment(actionId=" + getActionId() + "){"
          + "corpusBase=" + getCorpusBase()
          + "}";
    }
  }
}
