/*
 * Binds the dialog_date_pick layout: a DatePickerView and two text views, cancel and confirm,
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind, which resolves
 * each child before building the object. The fields are therefore set and non-null for the
 * object's whole life.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;
import com.zyyoona7.picker.DatePickerView;

public final class DialogDatePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The picker is held as its own DatePickerView class, so callers reach its own methods without
   * casting.
   */
  @NonNull
  public final DatePickerView pickerDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogDatePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerView pickerDate, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.pickerDate = pickerDate;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; addView below attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.dialog_date_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.picker_date;
      // The result type follows this variable, so a picker_date view of another class throws
      // ClassCastException instead of failing the null check.
      DatePickerView pickerDate = ViewBindings.findChildViewById(rootView, id);
      if (pickerDate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogDatePickBinding((ConstraintLayout) rootView, pickerDate, tvCancel,
          tvConfirm);
    }
    // Example: with picker_date and tv_cancel present but tv_confirm absent, id still holds
    // R.id.tv_confirm, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
