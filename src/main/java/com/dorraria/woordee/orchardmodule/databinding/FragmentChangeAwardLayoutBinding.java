/*
 * Gives typed access to the views of the fragment_change_award_layout layout. The inflate methods
 * and direct calls to bind all end in bind. bind looks up seven required children in a fixed order
 * and passes them to the private constructor. The layout_title child is an included layout, stored
 * as a LayoutCommonTitleBinding rather than as a raw view. If a child is missing, bind throws with
 * its resource name and creates no binding.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class FragmentChangeAwardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout container rather than a specific widget, so listeners and state
   * for it go on the container.
   */
  @NonNull
  public final ConstraintLayout clChange;

  @NonNull
  public final ImageView imageConfirmChange;

  /**
   * Nested binding for the included title; its own views are reached through this object.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvChangePrize;

  @NonNull
  public final TextView tvChangeTips;

  @NonNull
  public final TextView tvConfirmChange;

  @NonNull
  public final TextView tvCountTips;

  /**
   * Private; the arguments come only from bind, already found and type-checked by the casts there.
   */
  private FragmentChangeAwardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChange, @NonNull ImageView imageConfirmChange,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull RecyclerView rvChangePrize,
      @NonNull TextView tvChangeTips, @NonNull TextView tvConfirmChange,
      @NonNull TextView tvCountTips) {
    this.rootView = rootView;
    this.clChange = clChange;
    this.imageConfirmChange = imageConfirmChange;
    this.layoutTitle = layoutTitle;
    this.rvChangePrize = rvChangePrize;
    this.tvChangeTips = tvChangeTips;
    this.tvConfirmChange = tvConfirmChange;
    this.tvCountTips = tvCountTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by addView below, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_change_award_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAwardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return, with id left on
    // the missing view.
    missingId: {
      id = R.id.cl_change;
      ConstraintLayout clChange = ViewBindings.findChildViewById(rootView, id);
      if (clChange == null) {
        break missingId;
      }

      id = R.id.image_confirm_change;
      ImageView imageConfirmChange = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirmChange == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Found as a plain View, because the include is wrapped into its own binding class on the
      // next step rather than cast to a widget type.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built before the remaining lookups; it is this binding that the constructor receives.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.rv_change_prize;
      RecyclerView rvChangePrize = ViewBindings.findChildViewById(rootView, id);
      if (rvChangePrize == null) {
        break missingId;
      }

      id = R.id.tv_change_tips;
      TextView tvChangeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTips == null) {
        break missingId;
      }

      id = R.id.tv_confirm_change;
      TextView tvConfirmChange = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmChange == null) {
        break missingId;
      }

      id = R.id.tv_count_tips;
      TextView tvCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTips == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; arguments follow the
      // constructor's order.
      return new FragmentChangeAwardLayoutBinding((ConstraintLayout) rootView, clChange,
          imageConfirmChange, binding_layoutTitle, rvChangePrize, tvChangeTips, tvConfirmChange,
          tvCountTips);
    }
    // Example: if cl_change through rv_change_prize are found but tv_change_tips is missing, id
    // holds R.id.tv_change_tips and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
