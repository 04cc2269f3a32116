/*
 * Gives typed access to the views of the upgrade_prize_category_dialog layout. Unlike most
 * bindings here, its root is a FrameLayout, which getRoot returns. inflate creates the view tree
 * and hands it to bind. bind resolves six required children in a fixed order and passes them with
 * the cast root to the private constructor. If a child is missing, bind throws a
 * NullPointerException naming the first absent id instead of building the binding.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class UpgradePrizeCategoryDialogBinding implements ViewBinding {
  /**
   * The private root is typed FrameLayout, so bind requires the layout's root element to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clOpenFruit;

  @NonNull
  public final ConstraintLayout clUpgradeAward;

  @NonNull
  public final RecyclerView rvUpgradeAward;

  @NonNull
  public final TextView tvOpenFruit;

  @NonNull
  public final TextView tvPrizeTitle1;

  @NonNull
  public final TextView tvPrizeTitle2;

  private UpgradePrizeCategoryDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clOpenFruit, @NonNull ConstraintLayout clUpgradeAward,
      @NonNull RecyclerView rvUpgradeAward, @NonNull TextView tvOpenFruit,
      @NonNull TextView tvPrizeTitle1, @NonNull TextView tvPrizeTitle2) {
    this.rootView = rootView;
    this.clOpenFruit = clOpenFruit;
    this.clUpgradeAward = clUpgradeAward;
    this.rvUpgradeAward = rvUpgradeAward;
    this.tvOpenFruit = tvOpenFruit;
    this.tvPrizeTitle1 = tvPrizeTitle1;
    this.tvPrizeTitle2 = tvPrizeTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradePrizeCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradePrizeCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout parameters; the explicit addView below does the
    // attaching so the inflated root is what bind receives and the method returns.
    View root = inflater.inflate(R.layout.upgrade_prize_category_dialog, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradePrizeCategoryDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id left at the failing value, so only the first missing
    // view is reported. For example, with tv_prize_title_1 absent, tv_prize_title_2 is not looked
    // up and the message names tv_prize_title_1.
    missingId: {
      id = R.id.cl_open_fruit;
      // cl_open_fruit, rv_upgrade_award and tv_open_fruit are the same ids
      // UpgradeAwardPopLayoutBinding looks up. Lookups here search only this root's descendants,
      // so the two layouts do not interfere.
      ConstraintLayout clOpenFruit = ViewBindings.findChildViewById(rootView, id);
      if (clOpenFruit == null) {
        break missingId;
      }

      id = R.id.cl_upgrade_award;
      ConstraintLayout clUpgradeAward = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeAward == null) {
        break missingId;
      }

      id = R.id.rv_upgrade_award;
      // Assigning the generic result to RecyclerView casts it, so a differently typed view with
      // this id throws ClassCastException.
      RecyclerView rvUpgradeAward = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgradeAward == null) {
        break missingId;
      }

      id = R.id.tv_open_fruit;
      TextView tvOpenFruit = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFruit == null) {
        break missingId;
      }

      id = R.id.tv_prize_title_1;
      TextView tvPrizeTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_prize_title_2;
      TextView tvPrizeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeTitle2 == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new UpgradePrizeCategoryDialogBinding((FrameLayout) rootView, clOpenFruit,
          clUpgradeAward, rvUpgradeAward, tvOpenFruit, tvPrizeTitle1, tvPrizeTitle2);
    }
    // Reports the missing view by its resource name, taken from the last id assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
