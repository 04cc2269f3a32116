/*
 * Binds the dialog_gold_not_enough layout, a CardView root with a save container, an included
 * title and a content TextView. Both inflate overloads end in bind. bind resolves those three ids
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class DialogGoldNotEnoughBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout btnSave;

  /**
   * A nested binding for the included title, built from the view with id layout_title, rather than
   * the view itself.
   */
  @NonNull
  public final LayoutCommonDialogTitleBinding layoutTitle;

  @NonNull
  public final TextView tvContent;

  private DialogGoldNotEnoughBinding(@NonNull CardView rootView, @NonNull ConstraintLayout btnSave,
      @NonNull LayoutCommonDialogTitleBinding layoutTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.layoutTitle = layoutTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root by hand when asked; parent may
   * be null only when attachToParent is false.
   */
  @NonNull
  public static DialogGoldNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gold_not_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldNotEnoughBinding bind(@NonNull View rootView) {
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
      // The title view is checked for null here, but the title's inner views are resolved by the
      // nested bind; an exception from it escapes, as the labeled block catches only break.
      LayoutCommonDialogTitleBinding binding_layoutTitle = LayoutCommonDialogTitleBinding.bind(layoutTitle);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogGoldNotEnoughBinding((CardView) rootView, btnSave, binding_layoutTitle,
          tvContent);
    }
    // If btn_save is absent, id never advances past R.id.btn_save and the message ends in
    // :id/btn_save, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
