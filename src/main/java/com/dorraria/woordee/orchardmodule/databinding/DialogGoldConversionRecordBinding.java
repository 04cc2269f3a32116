/*
 * Binds the dialog_gold_conversion_record layout, a CardView holding a save container, an included
 * title and a RecyclerView, to typed fields. bind looks up the three ids in order, wraps the title
 * view in LayoutCommonDialogTitleBinding, and constructs the instance only once all are found.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class DialogGoldConversionRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout btnSave;

  @NonNull
  public final LayoutCommonDialogTitleBinding layoutTitle;

  /**
   * Only the view is bound here; its adapter and layout manager are not set by this class, so the
   * caller must supply them before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvContent;

  private DialogGoldConversionRecordBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout btnSave, @NonNull LayoutCommonDialogTitleBinding layoutTitle,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldConversionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; attachToParent true requires a non-null parent because the
   * root is added by hand via addView.
   */
  @NonNull
  public static DialogGoldConversionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gold_conversion_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldConversionRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.btn_save;
      ConstraintLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before rv_content is checked, so a title problem surfaces ahead of a missing list,
      // and whatever that call throws propagates unchanged.
      LayoutCommonDialogTitleBinding binding_layoutTitle = LayoutCommonDialogTitleBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new DialogGoldConversionRecordBinding((CardView) rootView, btnSave, binding_layoutTitle,
          rvContent);
    }
    // A missing rv_content leaves id at R.id.rv_content, giving a message ending in
    // :id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
