/*
 * Binds rc_fr_conversationlist, a RelativeLayout tree that holds a ListView, a
 * RongSwipeRefreshLayout from io.rong.imkit.widget, an empty-state layout with its text, and a
 * status bar with an image and a text. Unlike the other bindings in this package, one field,
 * rcContent, is the root itself rather than a child found by id. Inflation leads into bind, which
 * casts the root first, then resolves seven ids in order and throws NullPointerException with the
 * name of the first id it cannot find.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

import io.rong.imkit.widget.RongSwipeRefreshLayout;

public final class RcFrConversationlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup, so no
   * missing-id error can arise for it.
   */
  @NonNull
  public final RelativeLayout rcContent;

  @NonNull
  public final LinearLayout rcConversationListEmptyLayout;

  @NonNull
  public final TextView rcEmptyTv;

  /**
   * bind only finds this ListView; it sets no adapter or other state on it.
   */
  @NonNull
  public final ListView rcList;

  @NonNull
  public final RongSwipeRefreshLayout rcRefresh;

  @NonNull
  public final LinearLayout rcStatusBar;

  @NonNull
  public final ImageView rcStatusBarImage;

  @NonNull
  public final TextView rcStatusBarText;

  /**
   * rootView and rcContent are expected to be the same reference, as bind passes them.
   */
  private RcFrConversationlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rcContent,
      @NonNull LinearLayout rcConversationListEmptyLayout, @NonNull TextView rcEmptyTv,
      @NonNull ListView rcList, @NonNull RongSwipeRefreshLayout rcRefresh,
      @NonNull LinearLayout rcStatusBar, @NonNull ImageView rcStatusBarImage,
      @NonNull TextView rcStatusBarText) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.rcConversationListEmptyLayout = rcConversationListEmptyLayout;
    this.rcEmptyTv = rcEmptyTv;
    this.rcList = rcList;
    this.rcRefresh = rcRefresh;
    this.rcStatusBar = rcStatusBar;
    this.rcStatusBarImage = rcStatusBarImage;
    this.rcStatusBarText = rcStatusBarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcFrConversationlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcFrConversationlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, must reach bind, so attaching is done by addView after
    // inflating; attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.rc_fr_conversationlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcFrConversationlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException at once, before any missing child can be reported; the constructor call
      // later casts the same view again.
      RelativeLayout rcContent = (RelativeLayout) rootView;

      // The empty layout and its text view are checked before the list and the refresh layout, so
      // when several of them are missing the empty layout's id is the one named.
      id = R.id.rc_conversation_list_empty_layout;
      LinearLayout rcConversationListEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationListEmptyLayout == null) {
        break missingId;
      }

      id = R.id.rc_empty_tv;
      TextView rcEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (rcEmptyTv == null) {
        break missingId;
      }

      id = R.id.rc_list;
      ListView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      RongSwipeRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.rc_status_bar;
      LinearLayout rcStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rcStatusBar == null) {
        break missingId;
      }

      id = R.id.rc_status_bar_image;
      ImageView rcStatusBarImage = ViewBindings.findChildViewById(rootView, id);
      if (rcStatusBarImage == null) {
        break missingId;
      }

      id = R.id.rc_status_bar_text;
      TextView rcStatusBarText = ViewBindings.findChildViewById(rootView, id);
      if (rcStatusBarText == null) {
        break missingId;
      }

      // rootView and rcContent receive the same reference, so getRoot() == rcContent holds for
      // every instance.
      return new RcFrConversationlistBinding((RelativeLayout) rootView, rcContent,
          rcConversationListEmptyLayout, rcEmptyTv, rcList, rcRefresh, rcStatusBar,
          rcStatusBarImage, rcStatusBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
