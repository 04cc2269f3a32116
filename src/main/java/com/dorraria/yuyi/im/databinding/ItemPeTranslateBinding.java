/*
 * Holds typed references to the twenty-three child views of R.layout.item_pe_translate. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks the views up one by
 * one in a fixed order. On the first null it leaves the labeled block and throws an exception
 * naming that id. Otherwise it casts the root to ConstraintLayout and hands every view to the
 * private constructor, and no field is reassigned afterwards.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorraria.yuyi.im.R;

public final class ItemPeTranslateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the root passed to bind after the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTool;

  /**
   * Found and typed as FrameLayout, so a different container class under fl_src fails the lookup's
   * cast.
   */
  @NonNull
  public final FrameLayout flSrc;

  /**
   * A ConstraintLayout Group does not contain views. It lists other views by id and applies its
   * visibility to them.
   */
  @NonNull
  public final Group groupState;

  /**
   * As with groupState, visibility set directly on the views this Group references can be
   * overridden by the Group's own visibility.
   */
  @NonNull
  public final Group groupTips;

  @NonNull
  public final ImageView iconAddTerminology;

  @NonNull
  public final ImageView iconOriginal;

  @NonNull
  public final ImageView iconTranslate;

  @NonNull
  public final ImageView ivAuditState;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivPreNext;

  @NonNull
  public final ImageView ivRecordInfo;

  @NonNull
  public final ImageView ivShape;

  @NonNull
  public final ImageView ivSmartCheck;

  @NonNull
  public final ImageView ivTerminology;

  @NonNull
  public final ImageView ivTip;

  /**
   * Typed as the appcompat LinearLayoutCompat, so a plain LinearLayout under ll_add_term would
   * make bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llAddTerm;

  @NonNull
  public final LinearLayoutCompat llTerminology;

  /**
   * ShadowLayout is the imported com.lihang class, and the view under sl_translate must be that
   * type.
   */
  @NonNull
  public final ShadowLayout slTranslate;

  @NonNull
  public final TextView tvAuditState;

  @NonNull
  public final TextView tvAuditTips;

  @NonNull
  public final TextView tvLeaveMessage;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvTarget;

  /**
   * Called only from bind, after each of the twenty-three views has been checked for null, so the
   * constructor does no checks of its own.
   */
  private ItemPeTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTool, @NonNull FrameLayout flSrc, @NonNull Group groupState,
      @NonNull Group groupTips, @NonNull ImageView iconAddTerminology,
      @NonNull ImageView iconOriginal, @NonNull ImageView iconTranslate,
      @NonNull ImageView ivAuditState, @NonNull ImageView ivMessage, @NonNull ImageView ivPreNext,
      @NonNull ImageView ivRecordInfo, @NonNull ImageView ivShape, @NonNull ImageView ivSmartCheck,
      @NonNull ImageView ivTerminology, @NonNull ImageView ivTip,
      @NonNull LinearLayoutCompat llAddTerm, @NonNull LinearLayoutCompat llTerminology,
      @NonNull ShadowLayout slTranslate, @NonNull TextView tvAuditState,
      @NonNull TextView tvAuditTips, @NonNull TextView tvLeaveMessage,
      @NonNull TextView tvOriginal, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.clTool = clTool;
    this.flSrc = flSrc;
    this.groupState = groupState;
    this.groupTips = groupTips;
    this.iconAddTerminology = iconAddTerminology;
    this.iconOriginal = iconOriginal;
    this.iconTranslate = iconTranslate;
    this.ivAuditState = ivAuditState;
    this.ivMessage = ivMessage;
    this.ivPreNext = ivPreNext;
    this.ivRecordInfo = ivRecordInfo;
    this.ivShape = ivShape;
    this.ivSmartCheck = ivSmartCheck;
    this.ivTerminology = ivTerminology;
    this.ivTip = ivTip;
    this.llAddTerm = llAddTerm;
    this.llTerminology = llTerminology;
    this.slTranslate = slTranslate;
    this.tvAuditState = tvAuditState;
    this.tvAuditTips = tvAuditTips;
    this.tvLeaveMessage = tvLeaveMessage;
    this.tvOriginal = tvOriginal;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot to a hierarchy and the
    // root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root, which bind needs.
    // When parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_pe_translate, parent, false);
    if (attachToParent) {
      // Runs only when asked, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from item_pe_translate that is a ConstraintLayout. Any other root type
   * fails at the cast before the return.
   */
  @NonNull
  public static ItemPeTranslateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the code after this block. Without the break, a null would be
    // stored in a field marked non-null.
    missingId: {
      id = R.id.cl_tool;
      // The generic return is cast to the declared local type, so a view of the wrong class throws
      // ClassCastException here, before the null check.
      ConstraintLayout clTool = ViewBindings.findChildViewById(rootView, id);
      if (clTool == null) {
        break missingId;
      }

      id = R.id.fl_src;
      FrameLayout flSrc = ViewBindings.findChildViewById(rootView, id);
      if (flSrc == null) {
        break missingId;
      }

      id = R.id.group_state;
      Group groupState = ViewBindings.findChildViewById(rootView, id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.group_tips;
      Group groupTips = ViewBindings.findChildViewById(rootView, id);
      if (groupTips == null) {
        break missingId;
      }

      id = R.id.icon_add_terminology;
      ImageView iconAddTerminology = ViewBindings.findChildViewById(rootView, id);
      if (iconAddTerminology == null) {
        break missingId;
      }

      id = R.id.icon_original;
      ImageView iconOriginal = ViewBindings.findChildViewById(rootView, id);
      if (iconOriginal == null) {
        break missingId;
      }

      id = R.id.icon_translate;
      ImageView iconTranslate = ViewBindings.findChildViewById(rootView, id);
      if (iconTranslate == null) {
        break missingId;
      }

      id = R.id.iv_audit_state;
      ImageView ivAuditState = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditState == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_pre_next;
      ImageView ivPreNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPreNext == null) {
        break missingId;
      }

      id = R.id.iv_record_info;
      ImageView ivRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordInfo == null) {
        break missingId;
      }

      id = R.id.iv_shape;
      ImageView ivShape = ViewBindings.findChildViewById(rootView, id);
      if (ivShape == null) {
        break missingId;
      }

      id = R.id.iv_smart_check;
      ImageView ivSmartCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartCheck == null) {
        break missingId;
      }

      id = R.id.iv_terminology;
      ImageView ivTerminology = ViewBindings.findChildViewById(rootView, id);
      if (ivTerminology == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_add_term;
      LinearLayoutCompat llAddTerm = ViewBindings.findChildViewById(rootView, id);
      if (llAddTerm == null) {
        break missingId;
      }

      id = R.id.ll_terminology;
      LinearLayoutCompat llTerminology = ViewBindings.findChildViewById(rootView, id);
      if (llTerminology == null) {
        break missingId;
      }

      id = R.id.sl_translate;
      ShadowLayout slTranslate = ViewBindings.findChildViewById(rootView, id);
      if (slTranslate == null) {
        break missingId;
      }

      id = R.id.tv_audit_state;
      TextView tvAuditState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditState == null) {
        break missingId;
      }

      id = R.id.tv_audit_tips;
      TextView tvAuditTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditTips == null) {
        break missingId;
      }

      id = R.id.tv_leave_message;
      TextView tvLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMessage == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views, so no field is ever null.
      return new ItemPeTranslateBinding((ConstraintLayout) rootView, clTool, flSrc, groupState,
          groupTips, iconAddTerminology, iconOriginal, iconTranslate, ivAuditState, ivMessage,
          ivPreNext, ivRecordInfo, ivShape, ivSmartCheck, ivTerminology, ivTip, llAddTerm,
          llTerminology, slTranslate, tvAuditState, tvAuditTips, tvLeaveMessage, tvOriginal,
          tvTarget);
    }
    // id holds the id whose lookup failed first. If both cl_tool and tv_target are missing, only
    // cl_tool is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
