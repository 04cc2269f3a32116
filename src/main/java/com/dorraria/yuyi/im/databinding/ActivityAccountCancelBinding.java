/*
 * Holds typed references to activity_account_cancel's views. inflate builds the layout and hands
 * its root to bind. bind finds each required child by id, wraps the three included layouts in
 * their own bindings, and returns the holder. When an id is not found, it throws a
 * NullPointerException naming that id.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

/**
 * Binding for activity_account_cancel: the title, the WeChat check button and the three steps
 * (check the user, the notes, the result), each an included layout.
 */
public final class ActivityAccountCancelBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckUser;

  /**
   * Wraps the included title layout rather than a bare view.
   */
  @NonNull
  public final LayoutCommonTitleBinding commonTitle;

  @NonNull
  public final LayoutAccountCancelNoteBinding layoutCancelNote;

  @NonNull
  public final LayoutAccountCancelResultBinding layoutCancelResult;

  @NonNull
  public final LayoutCheckUserBinding layoutCheckUser;

  /**
   * Private so that bind, which checks every view, is the only way to build one.
   */
  private ActivityAccountCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCheckUser, @NonNull LayoutCommonTitleBinding commonTitle,
      @NonNull LayoutAccountCancelNoteBinding layoutCancelNote,
      @NonNull LayoutAccountCancelResultBinding layoutCancelResult,
      @NonNull LayoutCheckUserBinding layoutCheckUser) {
    this.rootView = rootView;
    this.btnCheckUser = btnCheckUser;
    this.commonTitle = commonTitle;
    this.layoutCancelNote = layoutCancelNote;
    this.layoutCancelResult = layoutCancelResult;
    this.layoutCheckUser = layoutCheckUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against.
   */
  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand means bind always receives the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    // attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error names the first one that is missing.
    int id;
    // Each break jumps past the return to the throw.
    missingId: {
      id = R.id.btn_check_user;
      // Searches the root's descendants, not only its direct children.
      AppCompatButton btnCheckUser = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUser == null) {
        break missingId;
      }

      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The included layout's root goes to its own bind, which checks that layout's ids in turn.
      LayoutCommonTitleBinding binding_commonTitle = LayoutCommonTitleBinding.bind(commonTitle);

      id = R.id.layout_cancel_note;
      View layoutCancelNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelNote == null) {
        break missingId;
      }
      LayoutAccountCancelNoteBinding binding_layoutCancelNote = LayoutAccountCancelNoteBinding.bind(layoutCancelNote);

      id = R.id.layout_cancel_result;
      View layoutCancelResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelResult == null) {
        break missingId;
      }
      LayoutAccountCancelResultBinding binding_layoutCancelResult = LayoutAccountCancelResultBinding.bind(layoutCancelResult);

      id = R.id.layout_check_user;
      View layoutCheckUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckUser == null) {
        break missingId;
      }
      LayoutCheckUserBinding binding_layoutCheckUser = LayoutCheckUserBinding.bind(layoutCheckUser);

      return new ActivityAccountCancelBinding((ConstraintLayout) rootView, btnCheckUser,
          binding_commonTitle, binding_layoutCancelNote, binding_layoutCancelResult,
          binding_layoutCheckUser);
    }
    // getResourceName gives the full "package:id/name" form, such as
    // com.dorraria.yuyi.im:id/btn_check_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
