/*
 * Holds typed references to the views of the rc_item_message layout: a RelativeLayout root with a
 * selection checkbox, left and right avatars, a content container, title, time, progress, warning,
 * sent-status and read-receipt views. The inflate overloads inflate that layout, optionally add it
 * to a parent, and pass the root to bind. bind looks up each required child by id and builds the
 * holder through the private constructor. The constructor is called only from bind, so every
 * public field is non-null once an instance exists; if any child is missing, bind throws instead
 * of returning a partial holder.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;

public final class RcItemMessageBinding implements ViewBinding {
  /**
   * Root of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMessageCheck;

  @NonNull
  public final CheckBox messageCheck;

  @NonNull
  public final ProviderContainerView rcContent;

  @NonNull
  public final LinearLayout rcLayout;

  /**
   * Same object as the root view: bind casts rootView itself instead of looking up a child, so
   * both references point at one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rcLayoutItemMessage;

  @NonNull
  public final AsyncImageView rcLeft;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final TextView rcReadReceipt;

  @NonNull
  public final TextView rcReadReceiptRequest;

  @NonNull
  public final TextView rcReadReceiptStatus;

  @NonNull
  public final AsyncImageView rcRight;

  @NonNull
  public final TextView rcSentStatus;

  @NonNull
  public final TextView rcTime;

  @NonNull
  public final TextView rcTitle;

  @NonNull
  public final ImageView rcWarning;

  private RcItemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMessageCheck, @NonNull CheckBox messageCheck,
      @NonNull ProviderContainerView rcContent, @NonNull LinearLayout rcLayout,
      @NonNull RelativeLayout rcLayoutItemMessage, @NonNull AsyncImageView rcLeft,
      @NonNull ProgressBar rcProgress, @NonNull TextView rcReadReceipt,
      @NonNull TextView rcReadReceiptRequest, @NonNull TextView rcReadReceiptStatus,
      @NonNull AsyncImageView rcRight, @NonNull TextView rcSentStatus, @NonNull TextView rcTime,
      @NonNull TextView rcTitle, @NonNull ImageView rcWarning) {
    this.rootView = rootView;
    this.llMessageCheck = llMessageCheck;
    this.messageCheck = messageCheck;
    this.rcContent = rcContent;
    this.rcLayout = rcLayout;
    this.rcLayoutItemMessage = rcLayoutItemMessage;
    this.rcLeft = rcLeft;
    this.rcProgress = rcProgress;
    this.rcReadReceipt = rcReadReceipt;
    this.rcReadReceiptRequest = rcReadReceiptRequest;
    this.rcReadReceiptStatus = rcReadReceiptStatus;
    this.rcRight = rcRight;
    this.rcSentStatus = rcSentStatus;
    this.rcTime = rcTime;
    this.rcTitle = rcTitle;
    this.rcWarning = rcWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static RcItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent that an attaching inflate would return. The parent
    // is still passed so the root's layout params come from it. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.rc_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that failed.
    // Checks run in the order below, so if both rc_left and rc_time are missing, only rc_left is
    // reported.
    missingId: {
      id = R.id.ll_message_check;
      LinearLayout llMessageCheck = ViewBindings.findChildViewById(rootView, id);
      if (llMessageCheck == null) {
        break missingId;
      }

      id = R.id.message_check;
      CheckBox messageCheck = ViewBindings.findChildViewById(rootView, id);
      if (messageCheck == null) {
        break missingId;
      }

      id = R.id.rc_content;
      ProviderContainerView rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      LinearLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-view message.
      RelativeLayout rcLayoutItemMessage = (RelativeLayout) rootView;

      id = R.id.rc_left;
      AsyncImageView rcLeft = ViewBindings.findChildViewById(rootView, id);
      if (rcLeft == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt;
      TextView rcReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_request;
      TextView rcReadReceiptRequest = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptRequest == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_status;
      TextView rcReadReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptStatus == null) {
        break missingId;
      }

      id = R.id.rc_right;
      AsyncImageView rcRight = ViewBindings.findChildViewById(rootView, id);
      if (rcRight == null) {
        break missingId;
      }

      id = R.id.rc_sent_status;
      TextView rcSentStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcSentStatus == null) {
        break missingId;
      }

      id = R.id.rc_time;
      TextView rcTime = ViewBindings.findChildViewById(rootView, id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      id = R.id.rc_warning;
      ImageView rcWarning = ViewBindings.findChildViewById(rootView, id);
      if (rcWarning == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, so the first and sixth constructor arguments are the same view.
      return new RcItemMessageBinding((RelativeLayout) rootView, llMessageCheck, messageCheck,
          rcContent, rcLayout, rcLayoutItemMessage, rcLeft, rcProgress, rcReadReceipt,
          rcReadReceiptRequest, rcReadReceiptStatus, rcRight, rcSentStatus, rcTime, rcTitle,
          rcWarning);
    }
    // getResourceName turns the numeric id back into a name of the form package:type/entry, for
    // example ending in id/rc_progress when the progress bar is absent, and bind then fails fast
    // with NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
