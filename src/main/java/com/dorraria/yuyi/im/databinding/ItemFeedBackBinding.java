/*
 * Holds typed references to the sixteen child views of R.layout.item_feed_back so callers can
 * reach them without repeated lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks each view up by id in a fixed order and throws an exception naming the
 * first id it cannot find. It builds an instance only when every lookup succeeds, and no field
 * changes after the constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.ui.widget.ScrollEditText;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemFeedBackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomEdit;

  /**
   * Typed as the app's ScrollEditText, so the view under edt_commit must be that class or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollEditText edtCommit;

  /**
   * A ConstraintLayout Group holds no views of its own. It refers to other views by id and applies
   * its visibility to them, so visibility set directly on those views can be overridden by it.
   */
  @NonNull
  public final Group groupStar;

  @NonNull
  public final ImageView ivFeed;

  @NonNull
  public final ImageView ivReference;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final ImageView ivTar;

  @NonNull
  public final RecyclerView rvStartReason;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final ShadowLayout slStart;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFeedLevel;

  @NonNull
  public final TextView tvReferenceText;

  @NonNull
  public final TextView tvSrcText;

  @NonNull
  public final TextView tvTarText;

  /**
   * bind is the only caller and null-checks every view before calling, so the constructor just
   * stores them.
   */
  private ItemFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomEdit, @NonNull ScrollEditText edtCommit,
      @NonNull Group groupStar, @NonNull ImageView ivFeed, @NonNull ImageView ivReference,
      @NonNull ImageView ivSrc, @NonNull ImageView ivTar, @NonNull RecyclerView rvStartReason,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull ShadowLayout slStart,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvFeedLevel,
      @NonNull TextView tvReferenceText, @NonNull TextView tvSrcText, @NonNull TextView tvTarText) {
    this.rootView = rootView;
    this.clBottomEdit = clBottomEdit;
    this.edtCommit = edtCommit;
    this.groupStar = groupStar;
    this.ivFeed = ivFeed;
    this.ivReference = ivReference;
    this.ivSrc = ivSrc;
    this.ivTar = ivTar;
    this.rvStartReason = rvStartReason;
    this.simpleRatingBar = simpleRatingBar;
    this.slStart = slStart;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFeedLevel = tvFeedLevel;
    this.tvReferenceText = tvReferenceText;
    this.tvSrcText = tvSrcText;
    this.tvTarText = tvTarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is not attached and gets no layout params from a container, so the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the inflated view rather than
    // parent. Passing parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.item_feed_back, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast before the return throws ClassCastException.
   */
  @NonNull
  public static ItemFeedBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, which skips the constructor.
    // The block itself can only end by returning.
    missingId: {
      id = R.id.cl_bottom_edit;
      // Returns null when no view under rootView has the id. The generic result is cast to the
      // local's type, so a view of another class throws ClassCastException here instead.
      ConstraintLayout clBottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (clBottomEdit == null) {
        break missingId;
      }

      id = R.id.edt_commit;
      ScrollEditText edtCommit = ViewBindings.findChildViewById(rootView, id);
      if (edtCommit == null) {
        break missingId;
      }

      id = R.id.group_star;
      Group groupStar = ViewBindings.findChildViewById(rootView, id);
      if (groupStar == null) {
        break missingId;
      }

      id = R.id.iv_feed;
      ImageView ivFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivFeed == null) {
        break missingId;
      }

      id = R.id.iv_reference;
      ImageView ivReference = ViewBindings.findChildViewById(rootView, id);
      if (ivReference == null) {
        break missingId;
      }

      id = R.id.iv_src;
      ImageView ivSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivSrc == null) {
        break missingId;
      }

      id = R.id.iv_tar;
      ImageView ivTar = ViewBindings.findChildViewById(rootView, id);
      if (ivTar == null) {
        break missingId;
      }

      id = R.id.rv_start_reason;
      RecyclerView rvStartReason = ViewBindings.findChildViewById(rootView, id);
      if (rvStartReason == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.sl_start;
      ShadowLayout slStart = ViewBindings.findChildViewById(rootView, id);
      if (slStart == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_feed_level;
      TextView tvFeedLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedLevel == null) {
        break missingId;
      }

      id = R.id.tv_reference_text;
      TextView tvReferenceText = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceText == null) {
        break missingId;
      }

      id = R.id.tv_src_text;
      TextView tvSrcText = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcText == null) {
        break missingId;
      }

      id = R.id.tv_tar_text;
      TextView tvTarText = ViewBindings.findChildViewById(rootView, id);
      if (tvTarText == null) {
        break missingId;
      }

      return new ItemFeedBackBinding((ConstraintLayout) rootView, clBottomEdit, edtCommit,
          groupStar, ivFeed, ivReference, ivSrc, ivTar, rvStartReason, simpleRatingBar, slStart,
          tvCancel, tvConfirm, tvFeedLevel, tvReferenceText, tvSrcText, tvTarText);
    }
    // id still holds the first id that failed. For example, if cl_bottom_edit and tv_cancel are
    // both absent, the message names cl_bottom_edit because it is looked up first. getResourceName
    // gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
