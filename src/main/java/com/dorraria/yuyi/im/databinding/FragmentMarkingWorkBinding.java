/*
 * Binds the fragment_marking_work layout, whose root is a LinearLayout, to twenty typed child
 * fields. inflate creates the tree and passes its root to bind. bind looks up the children one at
 * a time in a fixed order and stops at the first id it cannot find. On success the private
 * constructor stores every view once in a final field. On failure bind throws with the resource
 * name of that id, so a binding is either complete or never created.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.ui.widget.selectTextview.SelectableTextView;

/**
 * Instances come only from bind, through inflate or directly, because the constructor is private.
 */
public final class FragmentMarkingWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMark;

  @NonNull
  public final ImageView ivArrowUp0;

  @NonNull
  public final ImageView ivArrowUp1;

  @NonNull
  public final ImageView ivArrowUp2;

  @NonNull
  public final ImageView ivArrowUp3;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivTerminology;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final LinearLayout llTerminology;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final NestedScrollView scMark;

  @NonNull
  public final TextView tvContentClick;

  @NonNull
  public final TextView tvMarkTop;

  @NonNull
  public final SelectableTextView tvOriginal;

  @NonNull
  public final RadioButton tvSelect0;

  @NonNull
  public final RadioButton tvSelect1;

  @NonNull
  public final RadioButton tvSelect2;

  @NonNull
  public final RadioButton tvSelect3;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final SelectableTextView tvTranslate;

  private FragmentMarkingWorkBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMark, @NonNull ImageView ivArrowUp0,
      @NonNull ImageView ivArrowUp1, @NonNull ImageView ivArrowUp2, @NonNull ImageView ivArrowUp3,
      @NonNull ImageView ivOriginal, @NonNull ImageView ivTerminology,
      @NonNull ImageView ivTranslate, @NonNull LinearLayout llTerminology,
      @NonNull RadioGroup rgSelect, @NonNull NestedScrollView scMark,
      @NonNull TextView tvContentClick, @NonNull TextView tvMarkTop,
      @NonNull SelectableTextView tvOriginal, @NonNull RadioButton tvSelect0,
      @NonNull RadioButton tvSelect1, @NonNull RadioButton tvSelect2,
      @NonNull RadioButton tvSelect3, @NonNull TextView tvTips,
      @NonNull SelectableTextView tvTranslate) {
    // Arguments arrive in the same order bind finds them. Several share a type, such as the four
    // ImageView arrows and the four RadioButtons, so swapping two of them would compile and
    // silently bind the wrong view.
    this.rootView = rootView;
    this.clMark = clMark;
    this.ivArrowUp0 = ivArrowUp0;
    this.ivArrowUp1 = ivArrowUp1;
    this.ivArrowUp2 = ivArrowUp2;
    this.ivArrowUp3 = ivArrowUp3;
    this.ivOriginal = ivOriginal;
    this.ivTerminology = ivTerminology;
    this.ivTranslate = ivTranslate;
    this.llTerminology = llTerminology;
    this.rgSelect = rgSelect;
    this.scMark = scMark;
    this.tvContentClick = tvContentClick;
    this.tvMarkTop = tvMarkTop;
    this.tvOriginal = tvOriginal;
    this.tvSelect0 = tvSelect0;
    this.tvSelect1 = tvSelect1;
    this.tvSelect2 = tvSelect2;
    this.tvSelect3 = tvSelect3;
    this.tvTips = tvTips;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root rather than a plain View, narrowing ViewBinding's return type.
    return rootView;
  }

  @NonNull
  public static FragmentMarkingWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkingWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false, so the call returns the layout's own root, which bind needs; a
    // true value would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_marking_work, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent; with a null parent and attachToParent true,
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkingWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the throw below. Lookups run in field-name
    // order, so when several views are absent only the first is reported: with both cl_mark and
    // tv_tips missing, the message names cl_mark.
    missingId: {
      id = R.id.cl_mark;
      ConstraintLayout clMark = ViewBindings.findChildViewById(rootView, id);
      if (clMark == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up_0;
      ImageView ivArrowUp0 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp0 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up_1;
      ImageView ivArrowUp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up_2;
      ImageView ivArrowUp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up_3;
      ImageView ivArrowUp3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp3 == null) {
        break missingId;
      }

      id = R.id.iv_original;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.iv_terminology;
      ImageView ivTerminology = ViewBindings.findChildViewById(rootView, id);
      if (ivTerminology == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.ll_terminology;
      LinearLayout llTerminology = ViewBindings.findChildViewById(rootView, id);
      if (llTerminology == null) {
        break missingId;
      }

      id = R.id.rg_select;
      RadioGroup rgSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.sc_mark;
      NestedScrollView scMark = ViewBindings.findChildViewById(rootView, id);
      if (scMark == null) {
        break missingId;
      }

      id = R.id.tv_content_click;
      TextView tvContentClick = ViewBindings.findChildViewById(rootView, id);
      if (tvContentClick == null) {
        break missingId;
      }

      id = R.id.tv_mark_top;
      TextView tvMarkTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkTop == null) {
        break missingId;
      }

      id = R.id.tv_original;
      // findChildViewById is generic, so its result is cast to SelectableTextView at this
      // assignment. A view that has this id but another class throws ClassCastException instead of
      // reaching the missing-id message.
      SelectableTextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_select_0;
      // Four RadioButtons of the same type follow, told apart only by their ids tv_select_0 to
      // tv_select_3.
      RadioButton tvSelect0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect0 == null) {
        break missingId;
      }

      id = R.id.tv_select_1;
      RadioButton tvSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect1 == null) {
        break missingId;
      }

      id = R.id.tv_select_2;
      RadioButton tvSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_select_3;
      RadioButton tvSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect3 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      SelectableTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException even after all twenty lookups passed.
      return new FragmentMarkingWorkBinding((LinearLayout) rootView, clMark, ivArrowUp0, ivArrowUp1,
          ivArrowUp2, ivArrowUp3, ivOriginal, ivTerminology, ivTranslate, llTerminology, rgSelect,
          scMark, tvContentClick, tvMarkTop, tvOriginal, tvSelect0, tvSelect1, tvSelect2, tvSelect3,
          tvTips, tvTranslate);
    }
    // id still holds the last constant assigned before the break, and getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
