/*
 * Binds the dialog_invite_new layout, whose root is a ConstraintLayout rather than a CardView, to
 * nine typed children, including three tvInvite text views and a nested title binding. inflate
 * creates the tree and defers to bind. bind looks each id up in a fixed order and constructs the
 * instance only when all are present. getRoot returns the root typed as ConstraintLayout.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class DialogInviteNewBinding implements ViewBinding {
  /**
   * Unlike the CardView roots of the other dialogs here, this root is a ConstraintLayout; bind
   * casts to it, so a layout with another root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LayoutCommonDialogTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llDrop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGetDrop;

  /**
   * tvInvite0, tvInvite1 and tvInvite2 are separate fields bound from tv_invite_0, tv_invite_1 and
   * tv_invite_2; they are not held in an array, so code that iterates them must list each one.
   */
  @NonNull
  public final TextView tvInvite0;

  @NonNull
  public final TextView tvInvite1;

  @NonNull
  public final TextView tvInvite2;

  @NonNull
  public final TextView tvInviteNew;

  private DialogInviteNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LayoutCommonDialogTitleBinding layoutTitle,
      @NonNull LinearLayout llDrop, @NonNull TextView tvCancel, @NonNull TextView tvGetDrop,
      @NonNull TextView tvInvite0, @NonNull TextView tvInvite1, @NonNull TextView tvInvite2,
      @NonNull TextView tvInviteNew) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.layoutTitle = layoutTitle;
    this.llDrop = llDrop;
    this.tvCancel = tvCancel;
    this.tvGetDrop = tvGetDrop;
    this.tvInvite0 = tvInvite0;
    this.tvInvite1 = tvInvite1;
    this.tvInvite2 = tvInvite2;
    this.tvInviteNew = tvInviteNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with parent used only for layout params, then added by hand; a
   * null parent with attachToParent true throws from addView.
   */
  @NonNull
  public static DialogInviteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before ll_drop and the rest are checked, so an exception from it is
      // raised ahead of any later missing-id report and is not turned into one.
      LayoutCommonDialogTitleBinding binding_layoutTitle = LayoutCommonDialogTitleBinding.bind(layoutTitle);

      id = R.id.ll_drop;
      LinearLayout llDrop = ViewBindings.findChildViewById(rootView, id);
      if (llDrop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_get_drop;
      TextView tvGetDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDrop == null) {
        break missingId;
      }

      id = R.id.tv_invite_0;
      TextView tvInvite0 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite0 == null) {
        break missingId;
      }

      id = R.id.tv_invite_1;
      TextView tvInvite1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite1 == null) {
        break missingId;
      }

      id = R.id.tv_invite_2;
      TextView tvInvite2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite2 == null) {
        break missingId;
      }

      id = R.id.tv_invite_new;
      TextView tvInviteNew = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNew == null) {
        break missingId;
      }

      // Six of these arguments are TextView, so a reordering among them still compiles and
      // silently binds the wrong views.
      return new DialogInviteNewBinding((ConstraintLayout) rootView, clContent, binding_layoutTitle,
          llDrop, tvCancel, tvGetDrop, tvInvite0, tvInvite1, tvInvite2, tvInviteNew);
    }
    // A missing tv_invite_1 leaves id at R.id.tv_invite_1, so the message ends in :id/tv_invite_1,
    // and tv_invite_2 and tv_invite_new are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
