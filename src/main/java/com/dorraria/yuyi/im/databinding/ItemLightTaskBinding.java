/*
 * Holds typed references to the twelve child views of R.layout.item_light_task. The inflate
 * overloads inflate the layout and hand its root to bind. bind finds each view by id in order and
 * jumps to the throw at the end on the first miss, so the message names that id. It constructs the
 * binding only when all twelve are found, and the root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorraria.yuyi.im.R;

public final class ItemLightTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ImageView iconSubmit;

  /**
   * Typed as plain View, so the lookup accepts any view class under the id line.
   */
  @NonNull
  public final View line;

  /**
   * ShadowLayout comes from the imported com.lihang package, and the view under sl_detail must be
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout slDetail;

  @NonNull
  public final ShadowLayout slSubmitStatus;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvSubmitStatus;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmitTimeTitle;

  /**
   * Only bind calls this, and only after every view has passed a null check.
   */
  private ItemLightTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull ImageView iconSubmit, @NonNull View line,
      @NonNull ShadowLayout slDetail, @NonNull ShadowLayout slSubmitStatus,
      @NonNull TextView tvDeadline, @NonNull TextView tvDeliveryTime, @NonNull TextView tvDetail,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvSubmitStatus,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvSubmitTimeTitle) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.iconSubmit = iconSubmit;
    this.line = line;
    this.slDetail = slDetail;
    this.slSubmitStatus = slSubmitStatus;
    this.tvDeadline = tvDeadline;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDetail = tvDetail;
    this.tvOrderPrice = tvOrderPrice;
    this.tvSubmitStatus = tvSubmitStatus;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmitTimeTitle = tvSubmitTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root rather than parent.
    // Attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.item_light_task, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block, so the constructor is reached only when
    // all lookups succeed.
    missingId: {
      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.icon_submit;
      ImageView iconSubmit = ViewBindings.findChildViewById(rootView, id);
      if (iconSubmit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sl_detail;
      ShadowLayout slDetail = ViewBindings.findChildViewById(rootView, id);
      if (slDetail == null) {
        break missingId;
      }

      id = R.id.sl_submit_status;
      ShadowLayout slSubmitStatus = ViewBindings.findChildViewById(rootView, id);
      if (slSubmitStatus == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_submit_status;
      TextView tvSubmitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_time_title;
      TextView tvSubmitTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTimeTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here and throws ClassCastException if the layout root
      // is another type.
      return new ItemLightTaskBinding((ConstraintLayout) rootView, clTime, iconSubmit, line,
          slDetail, slSubmitStatus, tvDeadline, tvDeliveryTime, tvDetail, tvOrderPrice,
          tvSubmitStatus, tvSubmitTime, tvSubmitTimeTitle);
    }
    // If tv_deadline and tv_detail are both absent, id still holds tv_deadline's id, because that
    // lookup runs first and stops the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
