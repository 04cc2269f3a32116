/*
 * Gives typed access to the views of the shake_reward_layout layout. inflate builds the view tree
 * and delegates to bind, which resolves six required children by id in a fixed order and passes
 * them with the root to the private constructor. The root and every child reference are final, so
 * a binding is a fixed snapshot of one inflated tree. Callers read the public fields directly and
 * call getRoot to obtain the view to attach or show.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class ShakeRewardLayoutBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same object bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShakeReward;

  @NonNull
  public final ImageView imageShakeReward;

  @NonNull
  public final ImageView imageShakeTips;

  @NonNull
  public final TextView tvShakeTips;

  @NonNull
  public final TextView tvShakeTips2;

  @NonNull
  public final TextView tvShakeTips3;

  private ShakeRewardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShakeReward, @NonNull ImageView imageShakeReward,
      @NonNull ImageView imageShakeTips, @NonNull TextView tvShakeTips,
      @NonNull TextView tvShakeTips2, @NonNull TextView tvShakeTips3) {
    this.rootView = rootView;
    this.clShakeReward = clShakeReward;
    this.imageShakeReward = imageShakeReward;
    this.imageShakeTips = imageShakeTips;
    this.tvShakeTips = tvShakeTips;
    this.tvShakeTips2 = tvShakeTips2;
    this.tvShakeTips3 = tvShakeTips3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShakeRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShakeRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when a parent is given: parent only supplies layout
    // parameters here, and the explicit addView below does the attaching so the inflated root
    // itself is returned.
    View root = inflater.inflate(R.layout.shake_reward_layout, parent, false);
    // Requires a non-null parent when true; a null parent with attachToParent true fails with a
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShakeRewardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result exits this block early, and id still holds the value that failed, which the
    // code after the block reads. With tv_shake_tips2 missing, for instance, tv_shake_tips3 is not
    // looked up and the error names tv_shake_tips2.
    missingId: {
      id = R.id.cl_shake_reward;
      // The lookup starts from the root's children, so a root that carries this id itself would
      // not match.
      ConstraintLayout clShakeReward = ViewBindings.findChildViewById(rootView, id);
      if (clShakeReward == null) {
        break missingId;
      }

      id = R.id.image_shake_reward;
      ImageView imageShakeReward = ViewBindings.findChildViewById(rootView, id);
      if (imageShakeReward == null) {
        break missingId;
      }

      id = R.id.image_shake_tips;
      ImageView imageShakeTips = ViewBindings.findChildViewById(rootView, id);
      if (imageShakeTips == null) {
        break missingId;
      }

      id = R.id.tv_shake_tips;
      TextView tvShakeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShakeTips == null) {
        break missingId;
      }

      id = R.id.tv_shake_tips2;
      TextView tvShakeTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShakeTips2 == null) {
        break missingId;
      }

      id = R.id.tv_shake_tips3;
      TextView tvShakeTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShakeTips3 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new ShakeRewardLayoutBinding((ConstraintLayout) rootView, clShakeReward,
          imageShakeReward, imageShakeTips, tvShakeTips, tvShakeTips2, tvShakeTips3);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // NullPointerException is thrown instead of returning a binding that holds a null view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
