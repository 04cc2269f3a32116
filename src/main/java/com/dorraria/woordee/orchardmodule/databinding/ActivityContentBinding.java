/*
 * Binds the activity_content layout: a ConstraintLayout root holding a FragmentContainerView with
 * id fragment. Both inflate overloads end in bind, which looks the child up. It either returns the
 * binding or throws a NullPointerException naming the missing id's resource name.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class ActivityContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragment;

  private ActivityContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params, and attaching is done by addView
    // below. That way root is the inflated layout itself, not the parent that inflate would return
    // when attaching, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityContentBinding((ConstraintLayout) rootView, fragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
