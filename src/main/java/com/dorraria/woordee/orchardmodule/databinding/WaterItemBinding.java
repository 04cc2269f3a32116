/*
 * Binds the water_item layout, a LinearLayout holding a Chronometer and two TextViews. The inflate
 * overloads create the layout and pass its root to bind. bind resolves crm, tv_content and
 * tv_water and throws naming the first id it cannot find.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class WaterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Chronometer, so the view under R.id.crm must be one; a different widget there fails
   * with a ClassCastException in bind.
   */
  @NonNull
  public final Chronometer crm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvWater;

  private WaterItemBinding(@NonNull LinearLayout rootView, @NonNull Chronometer crm,
      @NonNull TextView tvContent, @NonNull TextView tvWater) {
    this.rootView = rootView;
    this.crm = crm;
    this.tvContent = tvContent;
    this.tvWater = tvWater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the LinearLayout as the returned view for bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.water_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.crm;
      Chronometer crm = ViewBindings.findChildViewById(rootView, id);
      if (crm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type, so a differently typed
      // root throws a ClassCastException.
      return new WaterItemBinding((LinearLayout) rootView, crm, tvContent, tvWater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
