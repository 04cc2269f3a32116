/*
 * Binds the common_receive_water_layout: a ConstraintLayout holding a bg_dialog_title container,
 * an included title dialog header and the rv_water_task RecyclerView. bind checks each id in turn
 * and wraps the included header in its own CommonTitleDialogLayoutBinding, so the header's views
 * are reached through commonTitleDialog. A missing id ends in a NullPointerException naming it.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class CommonReceiveWaterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgDialogTitle;

  /**
   * Nested binding for the included header; its root is the view found with id
   * common_title_dialog.
   */
  @NonNull
  public final CommonTitleDialogLayoutBinding commonTitleDialog;

  @NonNull
  public final RecyclerView rvWaterTask;

  private CommonReceiveWaterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialogTitle,
      @NonNull CommonTitleDialogLayoutBinding commonTitleDialog,
      @NonNull RecyclerView rvWaterTask) {
    this.rootView = rootView;
    this.bgDialogTitle = bgDialogTitle;
    this.commonTitleDialog = commonTitleDialog;
    this.rvWaterTask = rvWaterTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonReceiveWaterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonReceiveWaterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.common_receive_water_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonReceiveWaterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_dialog_title;
      ConstraintLayout bgDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogTitle == null) {
        break missingId;
      }

      id = R.id.common_title_dialog;
      View commonTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleDialog == null) {
        break missingId;
      }
      // The nested bind runs before rv_water_task is checked. A header missing one of its own
      // views, such as ic_close_white, throws here with that nested id's name, even when
      // rv_water_task is also absent.
      CommonTitleDialogLayoutBinding binding_commonTitleDialog = CommonTitleDialogLayoutBinding.bind(commonTitleDialog);

      id = R.id.rv_water_task;
      RecyclerView rvWaterTask = ViewBindings.findChildViewById(rootView, id);
      if (rvWaterTask == null) {
        break missingId;
      }

      return new CommonReceiveWaterLayoutBinding((ConstraintLayout) rootView, bgDialogTitle,
          binding_commonTitleDialog, rvWaterTask);
    }
    // id holds the last id tried in this method; failures inside the nested bind throw from there
    // and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
