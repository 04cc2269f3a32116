/*
 * Wraps the inflated gold-detail layout in a ViewBinding whose fields hold its title include, list
 * and refresh container. Callers either go through inflate, which inflates the layout and hands
 * its root to bind, or call bind directly on a root that is already inflated. bind looks up each
 * child by id in a fixed order, then either builds the immutable binding through the private
 * constructor or throws naming the first id it could not find.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorraria.woordee.orchardmodule.R;

public final class FragmentMyGoldDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srFresh;

  private FragmentMyGoldDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout srFresh) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.srFresh = srFresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGoldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root rather than the
    // parent, so bind receives the ConstraintLayout; the parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_my_gold_detail, parent, false);
    // A true flag needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGoldDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sr_fresh;
      SmartRefreshLayout srFresh = ViewBindings.findChildViewById(rootView, id);
      if (srFresh == null) {
        break missingId;
      }

      return new FragmentMyGoldDetailBinding((ConstraintLayout) rootView, binding_layoutTitle,
          rvContent, srFresh);
    }
    // id still holds the last id tried, so the message names the first missing view, e.g. a
    // resource name ending in id/sr_fresh when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
