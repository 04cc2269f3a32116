/*
 * Gives typed access to the three TextViews of the water_drop_usage_record_item layout, which sits
 * under a ConstraintLayout root. The inflate overloads create the layout, add it to a parent if
 * asked, and call bind. bind finds tv_usage_num, tv_usage_time and tv_usage_type in that order and
 * builds the binding only when all three exist.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class WaterDropUsageRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUsageNum;

  @NonNull
  public final TextView tvUsageTime;

  @NonNull
  public final TextView tvUsageType;

  private WaterDropUsageRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUsageNum, @NonNull TextView tvUsageTime, @NonNull TextView tvUsageType) {
    this.rootView = rootView;
    this.tvUsageNum = tvUsageNum;
    this.tvUsageTime = tvUsageTime;
    this.tvUsageType = tvUsageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterDropUsageRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterDropUsageRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a container as parent with attachToParent false gives the root layout params of that
    // container's type without adding it; the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.water_drop_usage_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterDropUsageRecordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block replaces a chain of nested null checks: each break skips the constructor
    // and lands on the throw with id naming the failed lookup, so a missing tv_usage_time leaves
    // id equal to R.id.tv_usage_time.
    missingId: {
      id = R.id.tv_usage_num;
      TextView tvUsageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageNum == null) {
        break missingId;
      }

      id = R.id.tv_usage_time;
      TextView tvUsageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTime == null) {
        break missingId;
      }

      id = R.id.tv_usage_type;
      TextView tvUsageType = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws here
      // even when all three TextViews were found.
      return new WaterDropUsageRecordItemBinding((ConstraintLayout) rootView, tvUsageNum,
          tvUsageTime, tvUsageType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
