/*
 * Binds the fragment_task_state layout, a ConstraintLayout root with one required RecyclerView
 * child. inflate builds the tree and calls bind, which returns the binding or throws naming the
 * missing id.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class FragmentTaskStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFeedBack;

  private FragmentTaskStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFeedBack) {
    this.rootView = rootView;
    this.rvFeedBack = rvFeedBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root itself is returned; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_task_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The only lookup, so a failure here always reports rv_feed_back.
      id = R.id.rv_feed_back;
      RecyclerView rvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTaskStateBinding((ConstraintLayout) rootView, rvFeedBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
