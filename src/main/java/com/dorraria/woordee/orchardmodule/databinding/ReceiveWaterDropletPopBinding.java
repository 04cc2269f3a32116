/*
 * Wraps an inflated receive_water_droplet_pop tree, exposing a title container, a nested binding
 * for the included common_title_dialog layout, and a RecyclerView. The inflate overloads create
 * the tree and pass its root to bind. bind resolves the three ids in order and wraps the included
 * view as soon as it is found. It builds the binding only when all three are present, and
 * otherwise throws an exception naming the first missing id.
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

public final class ReceiveWaterDropletPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgDialogTitle;

  @NonNull
  public final CommonTitleDialogLayoutBinding commonTitleDialog;

  @NonNull
  public final RecyclerView rvWaterTask;

  private ReceiveWaterDropletPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialogTitle,
      @NonNull CommonTitleDialogLayoutBinding commonTitleDialog, @NonNull RecyclerView rvWaterTask) {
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
  public static ReceiveWaterDropletPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveWaterDropletPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater can still use parent for layout params. The optional
    // addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.receive_water_droplet_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveWaterDropletPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block to the error path, leaving id equal to the
    // id that was not found.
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
      // Called immediately after the null check and before rv_water_task is looked up. An
      // exception from the nested bind propagates directly instead of through the missing-id
      // report.
      CommonTitleDialogLayoutBinding binding_commonTitleDialog = CommonTitleDialogLayoutBinding.bind(commonTitleDialog);

      id = R.id.rv_water_task;
      RecyclerView rvWaterTask = ViewBindings.findChildViewById(rootView, id);
      if (rvWaterTask == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ReceiveWaterDropletPopBinding((ConstraintLayout) rootView, bgDialogTitle,
          binding_commonTitleDialog, rvWaterTask);
    }
    // Example: if rv_water_task is absent, bg_dialog_title and the nested bind have already
    // succeeded, id holds R.id.rv_water_task, and the message ends with id/rv_water_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
