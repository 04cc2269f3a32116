/*
 * Gives typed, final references to every id-bearing view in the item_custom_task_detail layout, so
 * callers can read and fill those views without doing their own lookups. A caller gets an instance
 * from one of the inflate overloads, which inflate the layout and pass its root to bind. A caller
 * can also call bind directly on a view already inflated from that layout. bind looks up each id
 * in a fixed order and throws a NullPointerException naming the first one it cannot find; only
 * when all fifty are found does it call the private constructor, which just stores them. The
 * fields are final, so an instance stays tied to the one view tree it was built from.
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
import com.dorraria.yuyi.im.server.widget.CircleImageView;

public final class ItemCustomTaskDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind fills it with the same view it searched,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind will not construct
   * one until each lookup has returned a view. A layout edit that drops or renames an id therefore
   * fails at bind time rather than at first use of the field.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clAddedServicesAffix;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clListing;

  @NonNull
  public final ConstraintLayout clOrderDemandDescribe;

  @NonNull
  public final ConstraintLayout clPrOrder;

  @NonNull
  public final ConstraintLayout clServicesContent;

  /**
   * The dash lines and line are typed as plain View, so any kind of view carrying these ids
   * satisfies bind, and callers get only View methods on them.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final View dashLine2;

  @NonNull
  public final View dashLine3;

  @NonNull
  public final View dashLine4;

  @NonNull
  public final View dashLine5;

  /**
   * Each field's declared type fixes the cast applied to its lookup result. If the layout entry
   * with this id is not an ImageView, the assignment in bind throws ClassCastException instead of
   * the missing-id exception.
   */
  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final ImageView iconSubmit;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final View line;

  /**
   * The layout entry for profile_picture must be a CircleImageView or a subclass of it for bind to
   * succeed.
   */
  @NonNull
  public final CircleImageView profilePicture;

  /**
   * The five ShadowLayout fields come from the com.lihang library, and their ids must resolve to
   * that class in the layout.
   */
  @NonNull
  public final ShadowLayout slLanguage;

  @NonNull
  public final ShadowLayout slOrderButton;

  @NonNull
  public final ShadowLayout slSite;

  @NonNull
  public final ShadowLayout slTranslateType;

  @NonNull
  public final ShadowLayout slWords;

  /**
   * Every TextView field also accepts a TextView subclass in the layout, such as a Button, since
   * the assignment needs only the declared type.
   */
  @NonNull
  public final TextView tvAffixContent;

  @NonNull
  public final TextView tvAffixPrice;

  @NonNull
  public final TextView tvAffixPriceTitle;

  @NonNull
  public final TextView tvAffixTitle;

  @NonNull
  public final TextView tvDescribeContent;

  @NonNull
  public final TextView tvDescribeTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvListingContent;

  @NonNull
  public final TextView tvListingTitle;

  @NonNull
  public final TextView tvNextSentence;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPreSentence;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvReceiveOrder;

  @NonNull
  public final TextView tvServicesContent;

  @NonNull
  public final TextView tvServicesTitle;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvTaskOrderNumber;

  @NonNull
  public final TextView tvTranslateType;

  @NonNull
  public final TextView tvWords;

  /**
   * Private, so bind is the only way to build an instance. It assigns each argument without checks
   * and relies on bind having already checked every one for null. The parameter order must match
   * the argument list in bind exactly: many neighbouring parameters share a type, so a swap would
   * still compile and silently bind the wrong view.
   */
  private ItemCustomTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clAddedServicesAffix,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clListing, @NonNull ConstraintLayout clOrderDemandDescribe,
      @NonNull ConstraintLayout clPrOrder, @NonNull ConstraintLayout clServicesContent,
      @NonNull View dashLine, @NonNull View dashLine2, @NonNull View dashLine3,
      @NonNull View dashLine4, @NonNull View dashLine5, @NonNull ImageView iconApp,
      @NonNull ImageView iconSubmit, @NonNull ImageView imageView2, @NonNull ImageView ivChat,
      @NonNull ConstraintLayout layoutTop, @NonNull View line,
      @NonNull CircleImageView profilePicture, @NonNull ShadowLayout slLanguage,
      @NonNull ShadowLayout slOrderButton, @NonNull ShadowLayout slSite,
      @NonNull ShadowLayout slTranslateType, @NonNull ShadowLayout slWords,
      @NonNull TextView tvAffixContent, @NonNull TextView tvAffixPrice,
      @NonNull TextView tvAffixPriceTitle, @NonNull TextView tvAffixTitle,
      @NonNull TextView tvDescribeContent, @NonNull TextView tvDescribeTitle,
      @NonNull TextView tvLabel, @NonNull TextView tvLanguage, @NonNull TextView tvLimitTime,
      @NonNull TextView tvListingContent, @NonNull TextView tvListingTitle,
      @NonNull TextView tvNextSentence, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvPreSentence, @NonNull TextView tvProfileName,
      @NonNull TextView tvReceiveOrder, @NonNull TextView tvServicesContent,
      @NonNull TextView tvServicesTitle, @NonNull TextView tvSite, @NonNull TextView tvSubmitTime,
      @NonNull TextView tvTaskOrderNumber, @NonNull TextView tvTranslateType,
      @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clAddedServicesAffix = clAddedServicesAffix;
    this.clContent = clContent;
    this.clHead = clHead;
    this.clListing = clListing;
    this.clOrderDemandDescribe = clOrderDemandDescribe;
    this.clPrOrder = clPrOrder;
    this.clServicesContent = clServicesContent;
    this.dashLine = dashLine;
    this.dashLine2 = dashLine2;
    this.dashLine3 = dashLine3;
    this.dashLine4 = dashLine4;
    this.dashLine5 = dashLine5;
    this.iconApp = iconApp;
    this.iconSubmit = iconSubmit;
    this.imageView2 = imageView2;
    this.ivChat = ivChat;
    this.layoutTop = layoutTop;
    this.line = line;
    this.profilePicture = profilePicture;
    this.slLanguage = slLanguage;
    this.slOrderButton = slOrderButton;
    this.slSite = slSite;
    this.slTranslateType = slTranslateType;
    this.slWords = slWords;
    this.tvAffixContent = tvAffixContent;
    this.tvAffixPrice = tvAffixPrice;
    this.tvAffixPriceTitle = tvAffixPriceTitle;
    this.tvAffixTitle = tvAffixTitle;
    this.tvDescribeContent = tvDescribeContent;
    this.tvDescribeTitle = tvDescribeTitle;
    this.tvLabel = tvLabel;
    this.tvLanguage = tvLanguage;
    this.tvLimitTime = tvLimitTime;
    this.tvListingContent = tvListingContent;
    this.tvListingTitle = tvListingTitle;
    this.tvNextSentence = tvNextSentence;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPreSentence = tvPreSentence;
    this.tvProfileName = tvProfileName;
    this.tvReceiveOrder = tvReceiveOrder;
    this.tvServicesContent = tvServicesContent;
    this.tvServicesTitle = tvServicesTitle;
    this.tvSite = tvSite;
    this.tvSubmitTime = tvSubmitTime;
    this.tvTaskOrderNumber = tvTaskOrderNumber;
    this.tvTranslateType = tvTranslateType;
    this.tvWords = tvWords;
  }

  /**
   * Returns the exact view that was passed to bind, which is the layout's top ConstraintLayout.
   * This is what a caller installs as content or adds to a container, since the public fields
   * reach only views inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater has no container to build layout params
   * from. As a result, the root element's layout_width and layout_height are not applied, and
   * whoever later adds the root to a container decides its params.
   */
  @NonNull
  public static ItemCustomTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. Passing parent
    // still lets the inflater make layout params from the root element's attributes. Attaching
    // separately keeps root as the layout's own top view, because inflate returns the parent
    // instead of the layout's root when asked to attach.
    View root = inflater.inflate(R.layout.item_custom_task_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing it throws, but by then the root
    // has already been added to parent, so a failing bind with attachToParent true leaves the view
    // in the container.
    return bind(root);
  }

  @NonNull
  public static ItemCustomTaskDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the same reporting code below it with a
    // single break. The only normal exit is the return at the end of the block, so anything after
    // the block runs only when a view is missing.
    missingId: {
      // id is overwritten just before each lookup, so when a break fires it still holds the id
      // that failed. For example, if tv_site were absent, the 45 lookups before it would succeed
      // and id would equal R.id.tv_site at the break. tv_submit_time and the later ids would never
      // be searched.
      id = R.id.bottom_layout;
      // findChildViewById searches within rootView and returns the view cast to the declared local
      // type, or null when no view there has this id.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_addedServices_affix;
      ConstraintLayout clAddedServicesAffix = ViewBindings.findChildViewById(rootView, id);
      if (clAddedServicesAffix == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_listing;
      ConstraintLayout clListing = ViewBindings.findChildViewById(rootView, id);
      if (clListing == null) {
        break missingId;
      }

      id = R.id.cl_orderDemand_describe;
      ConstraintLayout clOrderDemandDescribe = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDemandDescribe == null) {
        break missingId;
      }

      id = R.id.cl_pr_order;
      ConstraintLayout clPrOrder = ViewBindings.findChildViewById(rootView, id);
      if (clPrOrder == null) {
        break missingId;
      }

      id = R.id.cl_services_content;
      ConstraintLayout clServicesContent = ViewBindings.findChildViewById(rootView, id);
      if (clServicesContent == null) {
        break missingId;
      }

      // The order of lookups follows the field order and decides which id is reported when several
      // are missing: only the first absent one in this sequence is named.
      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.dash_line2;
      View dashLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine2 == null) {
        break missingId;
      }

      id = R.id.dash_line3;
      View dashLine3 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine3 == null) {
        break missingId;
      }

      id = R.id.dash_line4;
      View dashLine4 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine4 == null) {
        break missingId;
      }

      id = R.id.dash_line5;
      View dashLine5 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine5 == null) {
        break missingId;
      }

      id = R.id.icon_app;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.icon_submit;
      ImageView iconSubmit = ViewBindings.findChildViewById(rootView, id);
      if (iconSubmit == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // A view found with this id but of another class fails with ClassCastException on this
      // assignment, so that case never reaches the missing-id message.
      id = R.id.profile_picture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.sl_language;
      ShadowLayout slLanguage = ViewBindings.findChildViewById(rootView, id);
      if (slLanguage == null) {
        break missingId;
      }

      id = R.id.sl_order_button;
      ShadowLayout slOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (slOrderButton == null) {
        break missingId;
      }

      id = R.id.sl_site;
      ShadowLayout slSite = ViewBindings.findChildViewById(rootView, id);
      if (slSite == null) {
        break missingId;
      }

      id = R.id.sl_translateType;
      ShadowLayout slTranslateType = ViewBindings.findChildViewById(rootView, id);
      if (slTranslateType == null) {
        break missingId;
      }

      id = R.id.sl_words;
      ShadowLayout slWords = ViewBindings.findChildViewById(rootView, id);
      if (slWords == null) {
        break missingId;
      }

      id = R.id.tv_affix_content;
      TextView tvAffixContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAffixContent == null) {
        break missingId;
      }

      id = R.id.tv_affix_price;
      TextView tvAffixPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAffixPrice == null) {
        break missingId;
      }

      id = R.id.tv_affix_price_title;
      TextView tvAffixPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAffixPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_affix_title;
      TextView tvAffixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAffixTitle == null) {
        break missingId;
      }

      id = R.id.tv_describe_content;
      TextView tvDescribeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeContent == null) {
        break missingId;
      }

      id = R.id.tv_describe_title;
      TextView tvDescribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_listing_content;
      TextView tvListingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvListingContent == null) {
        break missingId;
      }

      id = R.id.tv_listing_title;
      TextView tvListingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListingTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_sentence;
      TextView tvNextSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSentence == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_pre_sentence;
      TextView tvPreSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSentence == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_receive_order;
      TextView tvReceiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveOrder == null) {
        break missingId;
      }

      id = R.id.tv_services_content;
      TextView tvServicesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesContent == null) {
        break missingId;
      }

      id = R.id.tv_services_title;
      TextView tvServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesTitle == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_task_order_number;
      TextView tvTaskOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_translateType;
      TextView tvTranslateType = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateType == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all fifty ids resolved under
      // rootView.
      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child lookup has passed. A root that is not
      // a ConstraintLayout therefore throws ClassCastException at this point, never earlier.
      return new ItemCustomTaskDetailBinding((ConstraintLayout) rootView, bottomLayout,
          clAddedServicesAffix, clContent, clHead, clListing, clOrderDemandDescribe, clPrOrder,
          clServicesContent, dashLine, dashLine2, dashLine3, dashLine4, dashLine5, iconApp,
          iconSubmit, imageView2, ivChat, layoutTop, line, profilePicture, slLanguage,
          slOrderButton, slSite, slTranslateType, slWords, tvAffixContent, tvAffixPrice,
          tvAffixPriceTitle, tvAffixTitle, tvDescribeContent, tvDescribeTitle, tvLabel,
          tvLanguage, tvLimitTime, tvListingContent, tvListingTitle, tvNextSentence, tvOrderAmount,
          tvOrderTime, tvOrderTitle, tvPreSentence, tvProfileName, tvReceiveOrder,
          tvServicesContent, tvServicesTitle, tvSite, tvSubmitTime, tvTaskOrderNumber,
          tvTranslateType, tvWords);
    }
    // The numeric id is turned into its resource name, such as "com.dorraria.yuyi.im:id/tv_words",
    // so the message points at the layout entry and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind without an instance, so callers never receive a partly filled
    // binding; it propagates unchanged through both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
