/*
 * Wraps the root of the receive_droplet_task_mask layout, which exposes no child views. The
 * binding holds only that root. The inflate overloads build the tree and pass its root to bind,
 * which checks for null and casts. No lookups run, so bind cannot fail because a child is missing.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorraria.woordee.orchardmodule.R;

public final class ReceiveDropletTaskMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ReceiveDropletTaskMaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveDropletTaskMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveDropletTaskMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receive_droplet_task_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveDropletTaskMaskBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so the check throws a
    // NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ConstraintLayout.
    return new ReceiveDropletTaskMaskBinding((ConstraintLayout) rootView);
  }
}
