/*
 * Binds one harvest list item whose root is a ShadowLayout rather than a ConstraintLayout. bind
 * finds the card, the exchange arrow icon, the harvest image and the two text views, then stores
 * them with the root. Calling inflate with a parent and attachToParent false gives the item layout
 * params from that parent without adding it to the parent, which is the form a RecyclerView
 * adapter needs. A missing child aborts with a NullPointerException naming its id.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dorraria.woordee.orchardmodule.R;

/**
 * Unlike the popup bindings beside it, getRoot and bind here expect a ShadowLayout root.
 */
public final class MyHarvestItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final CardView cardMyHarvest;

  @NonNull
  public final ImageView iconExchangeArrow;

  @NonNull
  public final ImageView imageMyHarvest;

  @NonNull
  public final TextView tvHarvestDec;

  @NonNull
  public final TextView tvHarvestTime;

  private MyHarvestItemBinding(@NonNull ShadowLayout rootView, @NonNull CardView cardMyHarvest,
      @NonNull ImageView iconExchangeArrow, @NonNull ImageView imageMyHarvest,
      @NonNull TextView tvHarvestDec, @NonNull TextView tvHarvestTime) {
    this.rootView = rootView;
    this.cardMyHarvest = cardMyHarvest;
    this.iconExchangeArrow = iconExchangeArrow;
    this.imageMyHarvest = imageMyHarvest;
    this.tvHarvestDec = tvHarvestDec;
    this.tvHarvestTime = tvHarvestTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    // The return type is ShadowLayout, the same class that bind casts the root to.
    return rootView;
  }

  @NonNull
  public static MyHarvestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHarvestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_harvest_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHarvestItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run from card_my_harvest first to tv_harvest_time last. If only the time text
      // is absent, four lookups succeed before the break reports tv_harvest_time.
      id = R.id.card_my_harvest;
      CardView cardMyHarvest = ViewBindings.findChildViewById(rootView, id);
      if (cardMyHarvest == null) {
        break missingId;
      }

      id = R.id.icon_exchange_arrow;
      ImageView iconExchangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconExchangeArrow == null) {
        break missingId;
      }

      id = R.id.image_my_harvest;
      ImageView imageMyHarvest = ViewBindings.findChildViewById(rootView, id);
      if (imageMyHarvest == null) {
        break missingId;
      }

      id = R.id.tv_harvest_dec;
      TextView tvHarvestDec = ViewBindings.findChildViewById(rootView, id);
      if (tvHarvestDec == null) {
        break missingId;
      }

      id = R.id.tv_harvest_time;
      TextView tvHarvestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHarvestTime == null) {
        break missingId;
      }

      // A root of any class other than ShadowLayout fails here with ClassCastException, even if
      // all five children were found.
      return new MyHarvestItemBinding((ShadowLayout) rootView, cardMyHarvest, iconExchangeArrow,
          imageMyHarvest, tvHarvestDec, tvHarvestTime);
    }
    // The name comes from the id of the lookup that returned null, and it is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
