/*
 * Binds the water_drop_usage_record layout under a ConstraintLayout root: a title
 * ConstraintLayout, a nested title-dialog layout exposed through its own
 * CommonTitleDialogLayoutBinding, a RecyclerView and a bottom TextView. inflate builds the layout
 * and passes its root to bind, which finds each child in field order and throws on the first
 * missing id. The nested part is bound from its own root view, so its children are reached through
 * commonTitleDialog rather than as fields here.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class WaterDropUsageRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgDialogTitle;

  /**
   * Holds a binding, not a view; its root is the view found under common_title_dialog.
   */
  @NonNull
  public final CommonTitleDialogLayoutBinding commonTitleDialog;

  @NonNull
  public final RecyclerView rvWaterRecord;

  @NonNull
  public final TextView tvBottom;

  private WaterDropUsageRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialogTitle,
      @NonNull CommonTitleDialogLayoutBinding commonTitleDialog,
      @NonNull RecyclerView rvWaterRecord, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.bgDialogTitle = bgDialogTitle;
    this.commonTitleDialog = commonTitleDialog;
    this.rvWaterRecord = rvWaterRecord;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterDropUsageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterDropUsageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; a true attachToParent adds the root with addView
    // and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.water_drop_usage_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterDropUsageRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bg_dialog_title;
      ConstraintLayout bgDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogTitle == null) {
        break missingId;
      }

      id = R.id.common_title_dialog;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved by the nested binding's bind.
      View commonTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleDialog == null) {
        break missingId;
      }
      // The included layout is bound before rv_water_record is looked up, so whatever this call
      // throws propagates before the remaining lookups run.
      CommonTitleDialogLayoutBinding binding_commonTitleDialog = CommonTitleDialogLayoutBinding.bind(commonTitleDialog);

      id = R.id.rv_water_record;
      RecyclerView rvWaterRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvWaterRecord == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a ConstraintLayout for this cast to pass.
      return new WaterDropUsageRecordBinding((ConstraintLayout) rootView, bgDialogTitle,
          binding_commonTitleDialog, rvWaterRecord, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
