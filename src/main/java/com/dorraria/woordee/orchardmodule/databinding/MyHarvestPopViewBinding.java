/*
 * Binds the harvest list popup. bind looks up the title background, the exchange entry, the list
 * and its SmartRefreshLayout, and wraps the included title block in a nested
 * CommonTitleDialogLayoutBinding. The nested binding is created in the middle of the sequence, so
 * an exception from its own bind surfaces before the list and the refresh layout are checked.
 * Every lookup must succeed before the outer binding is built.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorraria.woordee.orchardmodule.R;

public final class MyHarvestPopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgDialogTitle;

  @NonNull
  public final ConstraintLayout clToExchange;

  /**
   * This field holds a whole binding for the included title layout rather than a single view, and
   * the header's views are reached through it.
   */
  @NonNull
  public final CommonTitleDialogLayoutBinding commonTitleDialog;

  @NonNull
  public final RecyclerView rvMyHarvest;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private MyHarvestPopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialogTitle, @NonNull ConstraintLayout clToExchange,
      @NonNull CommonTitleDialogLayoutBinding commonTitleDialog,
      @NonNull RecyclerView rvMyHarvest, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.bgDialogTitle = bgDialogTitle;
    this.clToExchange = clToExchange;
    this.commonTitleDialog = commonTitleDialog;
    this.rvMyHarvest = rvMyHarvest;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHarvestPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHarvestPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_harvest_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHarvestPopViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_dialog_title;
      ConstraintLayout bgDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogTitle == null) {
        break missingId;
      }

      id = R.id.cl_to_exchange;
      ConstraintLayout clToExchange = ViewBindings.findChildViewById(rootView, id);
      if (clToExchange == null) {
        break missingId;
      }

      id = R.id.common_title_dialog;
      // The included title block is fetched as a plain View; the typed access to its contents
      // comes from the nested binding made just below.
      View commonTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleDialog == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind never receives null.
      CommonTitleDialogLayoutBinding binding_commonTitleDialog = CommonTitleDialogLayoutBinding.bind(commonTitleDialog);

      id = R.id.rv_my_harvest;
      RecyclerView rvMyHarvest = ViewBindings.findChildViewById(rootView, id);
      if (rvMyHarvest == null) {
        break missingId;
      }

      // The refresh layout is checked last. If it is missing, the nested title binding has already
      // been built and is discarded along with the exception.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MyHarvestPopViewBinding((ConstraintLayout) rootView, bgDialogTitle, clToExchange,
          binding_commonTitleDialog, rvMyHarvest, smartRefreshLayout);
    }
    // id still holds the last id that was tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
