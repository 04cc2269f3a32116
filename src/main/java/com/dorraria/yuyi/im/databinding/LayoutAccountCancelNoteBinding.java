/*
 * Gives typed access to the layout_account_cancel_note layout: a ConstraintLayout root with a
 * button, a checkbox and three text views, all AppCompat widgets. The inflate overloads produce
 * the view and pass it to bind, which resolves the five children in field order and throws on the
 * first one it cannot find.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class LayoutAccountCancelNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  /**
   * Only the widget is exposed; reading or reacting to its checked state is left to the caller.
   */
  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutAccountCancelNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull AppCompatCheckBox cbAgree,
      @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbAgree = cbAgree;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountCancelNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountCancelNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; when a parent is given, its
    // layout params are still generated.
    View root = inflater.inflate(R.layout.layout_account_cancel_note, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountCancelNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // tv_content here and tv_title below are read from the io.rong.imkit R class, so these
      // lookups use that class's ids rather than the app's R.
      id = io.rong.imkit.R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = io.rong.imkit.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all five children are found; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new LayoutAccountCancelNoteBinding((ConstraintLayout) rootView, btnCommit, cbAgree,
          tvAgree, tvContent, tvTitle);
    }
    // For example, a missing cb_agree would be reported with a resource name ending in
    // id/cb_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
