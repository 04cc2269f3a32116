/*
 * Binds the common_title_dialog_layout, a ConstraintLayout header with a close icon, a title and a
 * usage-record TextView. It serves both on its own through inflate and through bind on the
 * included header of other dialog layouts. bind looks up ic_close_white, tv_title and
 * tv_usage_record below the root and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class CommonTitleDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout bgDialog;

  @NonNull
  public final ImageView icCloseWhite;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsageRecord;

  private CommonTitleDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialog, @NonNull ImageView icCloseWhite,
      @NonNull TextView tvTitle, @NonNull TextView tvUsageRecord) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.icCloseWhite = icCloseWhite;
    this.tvTitle = tvTitle;
    this.tvUsageRecord = tvUsageRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so bind receives the inflated header itself, which it must
    // cast to ConstraintLayout as both root and bgDialog.
    View root = inflater.inflate(R.layout.common_title_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as bgDialog, so no id check happens for it and it can never be the view
      // named in the missing-view error.
      ConstraintLayout bgDialog = (ConstraintLayout) rootView;

      id = R.id.ic_close_white;
      ImageView icCloseWhite = ViewBindings.findChildViewById(rootView, id);
      if (icCloseWhite == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usage_record;
      TextView tvUsageRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageRecord == null) {
        break missingId;
      }

      // rootView and bgDialog are passed as the same reference, so changes through either field
      // affect one view.
      return new CommonTitleDialogLayoutBinding((ConstraintLayout) rootView, bgDialog,
          icCloseWhite, tvTitle, tvUsageRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
