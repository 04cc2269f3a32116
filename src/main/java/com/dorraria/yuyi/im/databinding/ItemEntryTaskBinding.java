/*
 * Exposes the twelve named children of the item_entry_task layout, whose root is a
 * ConstraintLayout, as final fields. Three of them are typed as the ShadowLayout view from an
 * external library, and the rest are plain TextView or View. Control flows from inflate, or from a
 * direct call with an existing view, into bind. bind resolves each child in a fixed order and
 * calls the private constructor only when all are present. Otherwise it throws, naming the first
 * absent ID.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorraria.yuyi.im.R;

/**
 * All public fields are final and assigned in one place, so holding this object means holding a
 * fixed set of view references.
 */
public final class ItemEntryTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * line is typed only as View, so its lookup accepts any view class that carries this ID.
   */
  @NonNull
  public final View line;

  /**
   * The three ShadowLayout fields require the layout to use that exact library class under these
   * IDs. A plain view with the same ID would fail the typed assignment in bind.
   */
  @NonNull
  public final ShadowLayout slDetail;

  @NonNull
  public final ShadowLayout slEntryTranslateType;

  @NonNull
  public final ShadowLayout slEntryType;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEntryNum;

  @NonNull
  public final TextView tvEntryTranslateType;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvTranslateEntry;

  /**
   * Private; bind has already ensured every argument is non-null and of the declared type.
   */
  private ItemEntryTaskBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ShadowLayout slDetail, @NonNull ShadowLayout slEntryTranslateType,
      @NonNull ShadowLayout slEntryType, @NonNull TextView tvDeadline, @NonNull TextView tvDetail,
      @NonNull TextView tvEntryNum, @NonNull TextView tvEntryTranslateType,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvTranslateEntry) {
    this.rootView = rootView;
    this.line = line;
    this.slDetail = slDetail;
    this.slEntryTranslateType = slEntryTranslateType;
    this.slEntryType = slEntryType;
    this.tvDeadline = tvDeadline;
    this.tvDetail = tvDetail;
    this.tvEntryNum = tvEntryNum;
    this.tvEntryTranslateType = tvEntryTranslateType;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPrice = tvOrderPrice;
    this.tvSubmitTime = tvSubmitTime;
    this.tvTranslateEntry = tvTranslateEntry;
  }

  /**
   * Overrides the interface method with a narrower return type, so callers receive a
   * ConstraintLayout directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout parameters without attaching. This keeps root pointing at
   * the item view rather than at parent, and the optional addView afterwards requires parent to be
   * non-null.
   */
  @NonNull
  public static ItemEntryTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_entry_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in declaration order, starting with line and ending with
   * tv_translate_entry. Example: if sl_detail and tv_order_price are both missing, sl_detail is
   * checked first, so it alone appears in the message.
   */
  @NonNull
  public static ItemEntryTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // The labeled block funnels every failed lookup to one error path. A complete set returns from
    // inside, so execution after the block means a view was missing.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sl_detail;
      // The typed local forces a cast to ShadowLayout. A view with this ID but another class
      // throws ClassCastException here rather than yielding null.
      ShadowLayout slDetail = ViewBindings.findChildViewById(rootView, id);
      if (slDetail == null) {
        break missingId;
      }

      id = R.id.sl_entry_translate_type;
      ShadowLayout slEntryTranslateType = ViewBindings.findChildViewById(rootView, id);
      if (slEntryTranslateType == null) {
        break missingId;
      }

      id = R.id.sl_entry_type;
      ShadowLayout slEntryType = ViewBindings.findChildViewById(rootView, id);
      if (slEntryType == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_entry_num;
      TextView tvEntryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryNum == null) {
        break missingId;
      }

      id = R.id.tv_entry_translate_type;
      TextView tvEntryTranslateType = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryTranslateType == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_translate_entry;
      TextView tvTranslateEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateEntry == null) {
        break missingId;
      }

      // The root cast runs only once every child has been found, so missing children are reported
      // before a wrong root type.
      return new ItemEntryTaskBinding((ConstraintLayout) rootView, line, slDetail,
          slEntryTranslateType, slEntryType, tvDeadline, tvDetail, tvEntryNum,
          tvEntryTranslateType, tvOrderNumber, tvOrderPrice, tvSubmitTime, tvTranslateEntry);
    }
    // id was last set to the failing lookup's ID, and getResourceName turns it into a name such as
    // one ending in id/tv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor the inflate overloads declare it; the error appears when the
    // layout is first bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
