/*
 * Gives typed access to the item_receive_light_task layout: a ConstraintLayout root holding nine
 * image views, one ShadowLayout and three text views. Both inflate overloads end in bind, which
 * looks up every child by id in field order. It either returns a binding with all thirteen
 * references filled or throws on the first one it cannot find. The fields are final and set once
 * in the private constructor, so a binding keeps referring to the views it was built from.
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

public final class ItemReceiveLightTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconAddTerminology;

  @NonNull
  public final ImageView iconOriginal;

  @NonNull
  public final ImageView iconRiskTask;

  @NonNull
  public final ImageView iconTerminology;

  @NonNull
  public final ImageView iconTranslate;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivSmartCheck;

  @NonNull
  public final ImageView ivTiming;

  @NonNull
  public final ImageView ivTranslateContext;

  @NonNull
  public final ShadowLayout slTranslate;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvTarText;

  @NonNull
  public final TextView tvTerminology;

  private ItemReceiveLightTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconAddTerminology, @NonNull ImageView iconOriginal,
      @NonNull ImageView iconRiskTask, @NonNull ImageView iconTerminology,
      @NonNull ImageView iconTranslate, @NonNull ImageView ivChat,
      @NonNull ImageView ivSmartCheck, @NonNull ImageView ivTiming,
      @NonNull ImageView ivTranslateContext, @NonNull ShadowLayout slTranslate,
      @NonNull TextView tvOriginal, @NonNull TextView tvTarText, @NonNull TextView tvTerminology) {
    this.rootView = rootView;
    this.iconAddTerminology = iconAddTerminology;
    this.iconOriginal = iconOriginal;
    this.iconRiskTask = iconRiskTask;
    this.iconTerminology = iconTerminology;
    this.iconTranslate = iconTranslate;
    this.ivChat = ivChat;
    this.ivSmartCheck = ivSmartCheck;
    this.ivTiming = ivTiming;
    this.ivTranslateContext = ivTranslateContext;
    this.slTranslate = slTranslate;
    this.tvOriginal = tvOriginal;
    this.tvTarText = tvTarText;
    this.tvTerminology = tvTerminology;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveLightTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes in the XML are dropped; use the three-argument form when a container is
    // at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveLightTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params are generated for the root. Attaching is
    // left to the explicit addView below so that bind receives the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_receive_light_task, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveLightTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried,
    // so the code after the block knows which view was missing without tracking anything else.
    missingId: {
      id = R.id.icon_add_terminology;
      // The returned type is inferred from the variable, so a view with this id but an
      // incompatible class throws ClassCastException here instead of returning null.
      ImageView iconAddTerminology = ViewBindings.findChildViewById(rootView, id);
      if (iconAddTerminology == null) {
        break missingId;
      }

      id = R.id.icon_original;
      ImageView iconOriginal = ViewBindings.findChildViewById(rootView, id);
      if (iconOriginal == null) {
        break missingId;
      }

      id = R.id.icon_risk_task;
      ImageView iconRiskTask = ViewBindings.findChildViewById(rootView, id);
      if (iconRiskTask == null) {
        break missingId;
      }

      id = R.id.icon_terminology;
      ImageView iconTerminology = ViewBindings.findChildViewById(rootView, id);
      if (iconTerminology == null) {
        break missingId;
      }

      id = R.id.icon_translate;
      ImageView iconTranslate = ViewBindings.findChildViewById(rootView, id);
      if (iconTranslate == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_smart_check;
      ImageView ivSmartCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartCheck == null) {
        break missingId;
      }

      id = R.id.iv_timing;
      ImageView ivTiming = ViewBindings.findChildViewById(rootView, id);
      if (ivTiming == null) {
        break missingId;
      }

      id = R.id.iv_translate_context;
      ImageView ivTranslateContext = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateContext == null) {
        break missingId;
      }

      id = R.id.sl_translate;
      ShadowLayout slTranslate = ViewBindings.findChildViewById(rootView, id);
      if (slTranslate == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_tar_text;
      TextView tvTarText = ViewBindings.findChildViewById(rootView, id);
      if (tvTarText == null) {
        break missingId;
      }

      id = R.id.tv_terminology;
      TextView tvTerminology = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminology == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ItemReceiveLightTaskBinding((ConstraintLayout) rootView, iconAddTerminology,
          iconOriginal, iconRiskTask, iconTerminology, iconTranslate, ivChat, ivSmartCheck, ivTiming,
          ivTranslateContext, slTranslate, tvOriginal, tvTarText, tvTerminology);
    }
    // getResourceName yields the package:type/entry form; for example, if iv_chat were absent, the
    // message would end in :id/iv_chat after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
