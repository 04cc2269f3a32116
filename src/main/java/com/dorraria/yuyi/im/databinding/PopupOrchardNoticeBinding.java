/*
 * Wraps the popup_orchard_notice layout, whose root is a CardView, in a typed holder for a
 * checkbox, a nested title binding and four text views. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind resolves every required child by id and either returns a fully populated
 * instance or throws, so each public field of a returned binding refers to a real view.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class PopupOrchardNoticeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * Holds the wrapper that LayoutOrchardTitleBinding.bind returns for the view with id
   * layout_title, not that view itself.
   */
  @NonNull
  public final LayoutOrchardTitleBinding layoutTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNotice;

  private PopupOrchardNoticeBinding(@NonNull CardView rootView, @NonNull CheckBox cbAgree,
      @NonNull LayoutOrchardTitleBinding layoutTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvCheckbox, @NonNull TextView tvNext, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.layoutTitle = layoutTitle;
    this.tvCancel = tvCancel;
    this.tvCheckbox = tvCheckbox;
    this.tvNext = tvNext;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrchardNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrchardNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent
    // instead of the inflated root, and bind needs the root; attaching is done by addView below,
    // so a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.popup_orchard_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrchardNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is found as a plain View first and only then wrapped, so a missing layout_title
      // is reported by this method before the nested bind ever runs.
      LayoutOrchardTitleBinding binding_layoutTitle =
          LayoutOrchardTitleBinding.bind(layoutTitle);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_checkbox;
      TextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new PopupOrchardNoticeBinding((CardView) rootView, cbAgree, binding_layoutTitle,
          tvCancel, tvCheckbox, tvNext, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
