/*
 * Binds the orchard home layout. inflate builds the view tree and hands its root to bind, which
 * looks up every required child by id and wraps the two included layouts in their own binding
 * classes. It then passes everything to the private constructor, so the result is a fixed set of
 * final references into one view tree. The root ConstraintLayout is exposed both through getRoot
 * and as clOrchardHome. No lookup is optional: the first id that cannot be found stops the binding
 * with a NullPointerException naming that id, so the layout file and this class must keep the same
 * ids.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.stx.xhb.androidx.XBanner;
import com.dorraria.woordee.orchardmodule.R;
import com.dorraria.woordee.orchardmodule.ui.widget.MyWaterView;

/**
 * Instances exist only through bind, so every public field refers to a view that was present in
 * the tree at bind time; the binding holds no other state and does not query the views again.
 */
public final class FragmentOrchardHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFruitTreeGrowth;

  @NonNull
  public final ConstraintLayout clNumberWaterDroplets;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clOrchardHome;

  @NonNull
  public final ConstraintLayout clReceiveWaterDroplet;

  /**
   * Binding for the included receive-water layout, created by passing the included view to that
   * binding's own bind.
   */
  @NonNull
  public final ReceiveWaterDropletPopBinding clReceiveWaterMask;

  @NonNull
  public final ConstraintLayout clShake;

  @NonNull
  public final ConstraintLayout clSiteBackground;

  @NonNull
  public final ConstraintLayout clTreasureChest;

  @NonNull
  public final ConstraintLayout clWaterMask;

  /**
   * Binding for the included grade progress layout, built the same way from the view found under
   * grade_progress.
   */
  @NonNull
  public final GradeProgressLayoutBinding gradeProgress;

  @NonNull
  public final ImageView iconFruitTree;

  @NonNull
  public final ImageView iconFruitTreeChassis;

  @NonNull
  public final ImageView iconFruitTreeTitle;

  @NonNull
  public final ImageView iconShake;

  @NonNull
  public final ImageView iconTreasureChest;

  @NonNull
  public final ImageView iconWaterKettle;

  @NonNull
  public final ImageView imageAddressManage;

  @NonNull
  public final ImageView imageFruitTreeBackground;

  @NonNull
  public final ImageView imageGoldNumber;

  @NonNull
  public final ImageView imageMyHarvest;

  @NonNull
  public final ImageView imageOrchardClouds;

  @NonNull
  public final ImageView imageOrchardRules;

  @NonNull
  public final XBanner imagePrizeBanner;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final MyWaterView myWaterItem;

  @NonNull
  public final ShadowLayout slGoldNumber;

  @NonNull
  public final ShadowLayout slMultipleWatering;

  @NonNull
  public final ConstraintLayout slShake;

  @NonNull
  public final ConstraintLayout slTreasureChest;

  @NonNull
  public final ShadowLayout slWaterAvailable;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCurrentGradeTitle;

  @NonNull
  public final TextView tvFruitTreeGrade;

  @NonNull
  public final TextView tvFruitTreeGrowthTips;

  @NonNull
  public final TextView tvGoldNumber;

  @NonNull
  public final TextView tvLevelOpen;

  @NonNull
  public final TextView tvNumberWaterDroplets;

  @NonNull
  public final TextView tvReceiveWaterDroplets;

  @NonNull
  public final TextView tvShakeTime;

  @NonNull
  public final TextView tvWateringNumber;

  /**
   * Takes the root and then every child in field order; it does no checks of its own and relies on
   * bind to have rejected missing views.
   */
  private FragmentOrchardHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFruitTreeGrowth,
      @NonNull ConstraintLayout clNumberWaterDroplets, @NonNull ConstraintLayout clOrchardHome,
      @NonNull ConstraintLayout clReceiveWaterDroplet,
      @NonNull ReceiveWaterDropletPopBinding clReceiveWaterMask,
      @NonNull ConstraintLayout clShake, @NonNull ConstraintLayout clSiteBackground,
      @NonNull ConstraintLayout clTreasureChest, @NonNull ConstraintLayout clWaterMask,
      @NonNull GradeProgressLayoutBinding gradeProgress, @NonNull ImageView iconFruitTree,
      @NonNull ImageView iconFruitTreeChassis, @NonNull ImageView iconFruitTreeTitle,
      @NonNull ImageView iconShake, @NonNull ImageView iconTreasureChest,
      @NonNull ImageView iconWaterKettle, @NonNull ImageView imageAddressManage,
      @NonNull ImageView imageFruitTreeBackground, @NonNull ImageView imageGoldNumber,
      @NonNull ImageView imageMyHarvest, @NonNull ImageView imageOrchardClouds,
      @NonNull ImageView imageOrchardRules, @NonNull XBanner imagePrizeBanner,
      @NonNull ImageView imageShare, @NonNull MyWaterView myWaterItem,
      @NonNull ShadowLayout slGoldNumber, @NonNull ShadowLayout slMultipleWatering,
      @NonNull ConstraintLayout slShake, @NonNull ConstraintLayout slTreasureChest,
      @NonNull ShadowLayout slWaterAvailable, @NonNull Space space,
      @NonNull TextView tvCurrentGradeTitle, @NonNull TextView tvFruitTreeGrade,
      @NonNull TextView tvFruitTreeGrowthTips, @NonNull TextView tvGoldNumber,
      @NonNull TextView tvLevelOpen, @NonNull TextView tvNumberWaterDroplets,
      @NonNull TextView tvReceiveWaterDroplets, @NonNull TextView tvShakeTime,
      @NonNull TextView tvWateringNumber) {
    this.rootView = rootView;
    this.clFruitTreeGrowth = clFruitTreeGrowth;
    this.clNumberWaterDroplets = clNumberWaterDroplets;
    this.clOrchardHome = clOrchardHome;
    this.clReceiveWaterDroplet = clReceiveWaterDroplet;
    this.clReceiveWaterMask = clReceiveWaterMask;
    this.clShake = clShake;
    this.clSiteBackground = clSiteBackground;
    this.clTreasureChest = clTreasureChest;
    this.clWaterMask = clWaterMask;
    this.gradeProgress = gradeProgress;
    this.iconFruitTree = iconFruitTree;
    this.iconFruitTreeChassis = iconFruitTreeChassis;
    this.iconFruitTreeTitle = iconFruitTreeTitle;
    this.iconShake = iconShake;
    this.iconTreasureChest = iconTreasureChest;
    this.iconWaterKettle = iconWaterKettle;
    this.imageAddressManage = imageAddressManage;
    this.imageFruitTreeBackground = imageFruitTreeBackground;
    this.imageGoldNumber = imageGoldNumber;
    this.imageMyHarvest = imageMyHarvest;
    this.imageOrchardClouds = imageOrchardClouds;
    this.imageOrchardRules = imageOrchardRules;
    this.imagePrizeBanner = imagePrizeBanner;
    this.imageShare = imageShare;
    this.myWaterItem = myWaterItem;
    this.slGoldNumber = slGoldNumber;
    this.slMultipleWatering = slMultipleWatering;
    this.slShake = slShake;
    this.slTreasureChest = slTreasureChest;
    this.slWaterAvailable = slWaterAvailable;
    this.space = space;
    this.tvCurrentGradeTitle = tvCurrentGradeTitle;
    this.tvFruitTreeGrade = tvFruitTreeGrade;
    this.tvFruitTreeGrowthTips = tvFruitTreeGrowthTips;
    this.tvGoldNumber = tvGoldNumber;
    this.tvLevelOpen = tvLevelOpen;
    this.tvNumberWaterDroplets = tvNumberWaterDroplets;
    this.tvReceiveWaterDroplets = tvReceiveWaterDroplets;
    this.tvShakeTime = tvShakeTime;
    this.tvWateringNumber = tvWateringNumber;
  }

  /**
   * Returns the same ConstraintLayout that is also held in clOrchardHome.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrchardHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrchardHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; with true
    // it would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_orchard_home_layout, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever the
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrchardHomeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id, then breaks out of this labeled block if the view is
    // absent, so the code after the block knows which id failed. Lookups run in a fixed order: if
    // both cl_shake and space were missing, the error would name cl_shake, which is checked first.
    missingId: {
      id = R.id.cl_fruit_tree_growth;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast to the declared type at this assignment, so a view of another
      // class under this id fails with ClassCastException rather than the missing-view error.
      ConstraintLayout clFruitTreeGrowth = ViewBindings.findChildViewById(rootView, id);
      if (clFruitTreeGrowth == null) {
        break missingId;
      }

      id = R.id.cl_number_water_droplets;
      ConstraintLayout clNumberWaterDroplets = ViewBindings.findChildViewById(rootView, id);
      if (clNumberWaterDroplets == null) {
        break missingId;
      }

      // The root is not among its own children, so it cannot be found by id; this cast also means
      // bind requires the layout root to be a ConstraintLayout.
      ConstraintLayout clOrchardHome = (ConstraintLayout) rootView;

      id = R.id.cl_receive_water_droplet;
      ConstraintLayout clReceiveWaterDroplet = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveWaterDroplet == null) {
        break missingId;
      }

      id = R.id.cl_receive_water_mask;
      // An included layout is found as a plain View, because the next step hands it to the
      // included binding's bind rather than using it directly.
      View clReceiveWaterMask = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveWaterMask == null) {
        break missingId;
      }
      // Anything thrown by the included binding's bind propagates from here, before the remaining
      // lookups of this layout run.
      ReceiveWaterDropletPopBinding binding_clReceiveWaterMask = ReceiveWaterDropletPopBinding.bind(clReceiveWaterMask);

      id = R.id.cl_shake;
      ConstraintLayout clShake = ViewBindings.findChildViewById(rootView, id);
      if (clShake == null) {
        break missingId;
      }

      id = R.id.cl_site_background;
      ConstraintLayout clSiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (clSiteBackground == null) {
        break missingId;
      }

      id = R.id.cl_treasure_chest;
      ConstraintLayout clTreasureChest = ViewBindings.findChildViewById(rootView, id);
      if (clTreasureChest == null) {
        break missingId;
      }

      id = R.id.cl_water_mask;
      ConstraintLayout clWaterMask = ViewBindings.findChildViewById(rootView, id);
      if (clWaterMask == null) {
        break missingId;
      }

      id = R.id.grade_progress;
      // Located as a plain View and wrapped on the next step, so the nested binding takes this
      // view as its root.
      View gradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (gradeProgress == null) {
        break missingId;
      }
      GradeProgressLayoutBinding binding_gradeProgress = GradeProgressLayoutBinding.bind(gradeProgress);

      id = R.id.icon_fruit_tree;
      ImageView iconFruitTree = ViewBindings.findChildViewById(rootView, id);
      if (iconFruitTree == null) {
        break missingId;
      }

      id = R.id.icon_fruit_tree_chassis;
      ImageView iconFruitTreeChassis = ViewBindings.findChildViewById(rootView, id);
      if (iconFruitTreeChassis == null) {
        break missingId;
      }

      id = R.id.icon_fruit_tree_title;
      ImageView iconFruitTreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconFruitTreeTitle == null) {
        break missingId;
      }

      id = R.id.icon_shake;
      ImageView iconShake = ViewBindings.findChildViewById(rootView, id);
      if (iconShake == null) {
        break missingId;
      }

      id = R.id.icon_treasure_chest;
      ImageView iconTreasureChest = ViewBindings.findChildViewById(rootView, id);
      if (iconTreasureChest == null) {
        break missingId;
      }

      id = R.id.icon_water_kettle;
      ImageView iconWaterKettle = ViewBindings.findChildViewById(rootView, id);
      if (iconWaterKettle == null) {
        break missingId;
      }

      id = R.id.image_address_manage;
      ImageView imageAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (imageAddressManage == null) {
        break missingId;
      }

      id = R.id.image_fruit_tree_background;
      ImageView imageFruitTreeBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageFruitTreeBackground == null) {
        break missingId;
      }

      id = R.id.image_gold_number;
      ImageView imageGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageGoldNumber == null) {
        break missingId;
      }

      id = R.id.image_my_harvest;
      ImageView imageMyHarvest = ViewBindings.findChildViewById(rootView, id);
      if (imageMyHarvest == null) {
        break missingId;
      }

      id = R.id.image_orchard_clouds;
      ImageView imageOrchardClouds = ViewBindings.findChildViewById(rootView, id);
      if (imageOrchardClouds == null) {
        break missingId;
      }

      id = R.id.image_orchard_rules;
      ImageView imageOrchardRules = ViewBindings.findChildViewById(rootView, id);
      if (imageOrchardRules == null) {
        break missingId;
      }

      id = R.id.image_prize_banner;
      // XBanner and the other widget types are checked only by the assignment cast, so changing a
      // widget class in the layout means changing the type both here and in the field.
      XBanner imagePrizeBanner = ViewBindings.findChildViewById(rootView, id);
      if (imagePrizeBanner == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.my_water_item;
      // Like every other child, a missing MyWaterView aborts the whole bind.
      MyWaterView myWaterItem = ViewBindings.findChildViewById(rootView, id);
      if (myWaterItem == null) {
        break missingId;
      }

      id = R.id.sl_gold_number;
      ShadowLayout slGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (slGoldNumber == null) {
        break missingId;
      }

      id = R.id.sl_multiple_watering;
      ShadowLayout slMultipleWatering = ViewBindings.findChildViewById(rootView, id);
      if (slMultipleWatering == null) {
        break missingId;
      }

      // sl_shake and sl_treasure_chest are typed as ConstraintLayout, unlike the ShadowLayout sl_
      // ids around them, so the layout must declare these two as ConstraintLayout or a subclass.
      id = R.id.sl_shake;
      ConstraintLayout slShake = ViewBindings.findChildViewById(rootView, id);
      if (slShake == null) {
        break missingId;
      }

      id = R.id.sl_treasure_chest;
      ConstraintLayout slTreasureChest = ViewBindings.findChildViewById(rootView, id);
      if (slTreasureChest == null) {
        break missingId;
      }

      id = R.id.sl_water_available;
      ShadowLayout slWaterAvailable = ViewBindings.findChildViewById(rootView, id);
      if (slWaterAvailable == null) {
        break missingId;
      }

      // Even the Space view is required; removing it from the layout would make every bind fail.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_current_grade_title;
      TextView tvCurrentGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fruit_tree_grade;
      TextView tvFruitTreeGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFruitTreeGrade == null) {
        break missingId;
      }

      id = R.id.tv_fruit_tree_growth_tips;
      TextView tvFruitTreeGrowthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFruitTreeGrowthTips == null) {
        break missingId;
      }

      id = R.id.tv_gold_number;
      TextView tvGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNumber == null) {
        break missingId;
      }

      id = R.id.tv_level_open;
      TextView tvLevelOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelOpen == null) {
        break missingId;
      }

      id = R.id.tv_number_water_droplets;
      TextView tvNumberWaterDroplets = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWaterDroplets == null) {
        break missingId;
      }

      id = R.id.tv_receive_water_droplets;
      TextView tvReceiveWaterDroplets = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveWaterDroplets == null) {
        break missingId;
      }

      id = R.id.tv_shake_time;
      TextView tvShakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShakeTime == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 39 id lookups succeeded.
      id = R.id.tv_watering_number;
      TextView tvWateringNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWateringNumber == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; many neighbouring
      // parameters share a type, so a swap would compile and silently bind the wrong view to a
      // field.
      return new FragmentOrchardHomeLayoutBinding((ConstraintLayout) rootView, clFruitTreeGrowth,
          clNumberWaterDroplets, clOrchardHome, clReceiveWaterDroplet, binding_clReceiveWaterMask,
          clShake, clSiteBackground, clTreasureChest, clWaterMask, binding_gradeProgress,
          iconFruitTree, iconFruitTreeChassis, iconFruitTreeTitle, iconShake, iconTreasureChest,
          iconWaterKettle, imageAddressManage, imageFruitTreeBackground, imageGoldNumber,
          imageMyHarvest, imageOrchardClouds, imageOrchardRules, imagePrizeBanner, imageShare,
          myWaterItem, slGoldNumber, slMultipleWatering, slShake, slTreasureChest,
          slWaterAvailable, space, tvCurrentGradeTitle, tvFruitTreeGrade, tvFruitTreeGrowthTips,
          tvGoldNumber, tvLevelOpen, tvNumberWaterDroplets, tvReceiveWaterDroplets, tvShakeTime,
          tvWateringNumber);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a package:type/entry name, e.g. one ending in id/tv_shake_time when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
