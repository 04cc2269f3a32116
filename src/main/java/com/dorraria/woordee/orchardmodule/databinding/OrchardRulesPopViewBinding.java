/*
 * Binds the orchard rules popup. inflate builds R.layout.orchard_rules_pop_view, and bind finds
 * bg_dialog_title, cl_know, the scroll view and the guide text, wrapping the included
 * common_title_dialog block in a CommonTitleDialogLayoutBinding. The harvest popup binding uses
 * the same included id and nested binding type for its header. A failed lookup aborts with a
 * NullPointerException naming the id.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

/**
 * This has the same header fields as MyHarvestPopViewBinding, bg_dialog_title plus the nested
 * common_title_dialog binding, followed here by a ScrollView and tv_guide instead of a list.
 */
public final class OrchardRulesPopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgDialogTitle;

  @NonNull
  public final ConstraintLayout clKnow;

  @NonNull
  public final CommonTitleDialogLayoutBinding commonTitleDialog;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvGuide;

  private OrchardRulesPopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgDialogTitle, @NonNull ConstraintLayout clKnow,
      @NonNull CommonTitleDialogLayoutBinding commonTitleDialog, @NonNull ScrollView scrollView,
      @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.bgDialogTitle = bgDialogTitle;
    this.clKnow = clKnow;
    this.commonTitleDialog = commonTitleDialog;
    this.scrollView = scrollView;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrchardRulesPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrchardRulesPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asked to attach, LayoutInflater would return the parent instead of the layout's root.
    // attachToRoot therefore stays false and attaching is done by hand, so the value passed to
    // bind is the ConstraintLayout root.
    View root = inflater.inflate(R.layout.orchard_rules_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrchardRulesPopViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_dialog_title;
      ConstraintLayout bgDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogTitle == null) {
        break missingId;
      }

      id = R.id.cl_know;
      ConstraintLayout clKnow = ViewBindings.findChildViewById(rootView, id);
      if (clKnow == null) {
        break missingId;
      }

      id = R.id.common_title_dialog;
      View commonTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleDialog == null) {
        break missingId;
      }
      // The nested binding is built right after its null check. If that nested bind throws, the
      // scroll view and the guide text are never looked up.
      CommonTitleDialogLayoutBinding binding_commonTitleDialog = CommonTitleDialogLayoutBinding.bind(commonTitleDialog);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This is the last check. When only tv_guide is absent, the message names tv_guide after the
      // four earlier lookups and the nested bind have succeeded.
      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      return new OrchardRulesPopViewBinding((ConstraintLayout) rootView, bgDialogTitle, clKnow,
          binding_commonTitleDialog, scrollView, tvGuide);
    }
    // The message carries the full resource name of the missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
