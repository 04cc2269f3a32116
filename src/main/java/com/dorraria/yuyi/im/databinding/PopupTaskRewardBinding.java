/*
 * Binds the popup_task_reward layout, rooted in a CardView, and exposes a nested common dialog
 * title binding, two LinearLayoutCompat rows and four text views. Both inflate overloads lead to
 * bind, which checks seven ids in order, wraps the title view in its own binding, and throws
 * NullPointerException naming the first id it cannot find. The resulting object does not change:
 * all fields are final and set once in the private constructor.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class PopupTaskRewardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Wrapper produced from the layout_title view by LayoutCommonDialogTitleBinding.bind; the plain
   * view is not kept as a separate field.
   */
  @NonNull
  public final LayoutCommonDialogTitleBinding layoutTitle;

  @NonNull
  public final LinearLayoutCompat llAmount;

  @NonNull
  public final LinearLayoutCompat llWater;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGetOther;

  @NonNull
  public final TextView tvToWater;

  @NonNull
  public final TextView tvWater;

  private PopupTaskRewardBinding(@NonNull CardView rootView,
      @NonNull LayoutCommonDialogTitleBinding layoutTitle, @NonNull LinearLayoutCompat llAmount,
      @NonNull LinearLayoutCompat llWater, @NonNull TextView tvAmount,
      @NonNull TextView tvGetOther, @NonNull TextView tvToWater, @NonNull TextView tvWater) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llAmount = llAmount;
    this.llWater = llWater;
    this.tvAmount = tvAmount;
    this.tvGetOther = tvGetOther;
    this.tvToWater = tvToWater;
    this.tvWater = tvWater;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating against no parent without attaching; the caller must place getRoot() into
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs, while a
    // non-null parent still supplies layout params; attaching happens afterwards through addView,
    // which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.popup_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapping happens right after the title lookup and before ll_amount is searched, so
      // anything the nested bind throws surfaces ahead of any later missing id here.
      LayoutCommonDialogTitleBinding binding_layoutTitle =
          LayoutCommonDialogTitleBinding.bind(layoutTitle);

      id = R.id.ll_amount;
      LinearLayoutCompat llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_water;
      LinearLayoutCompat llWater = ViewBindings.findChildViewById(rootView, id);
      if (llWater == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_get_other;
      TextView tvGetOther = ViewBindings.findChildViewById(rootView, id);
      if (tvGetOther == null) {
        break missingId;
      }

      id = R.id.tv_to_water;
      TextView tvToWater = ViewBindings.findChildViewById(rootView, id);
      if (tvToWater == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      return new PopupTaskRewardBinding((CardView) rootView, binding_layoutTitle, llAmount, llWater,
          tvAmount, tvGetOther, tvToWater, tvWater);
    }
    // id still holds the last value assigned before the break, which is the first id whose lookup
    // returned null; getResourceName turns it into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
