/*
 * Binds the upload-corpus layout, which holds a FragmentContainerView and an included title bar.
 * inflate inflates the layout without attaching it and passes its root to bind. bind finds the
 * container first and the title second, wraps the title in its own binding, and builds the
 * final-field binding, or throws naming the first id it cannot find.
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

public final class FragmentUploadCorpusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  private FragmentUploadCorpusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragment, @NonNull LayoutCommonTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadCorpusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadCorpusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload_corpus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadCorpusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The container is found like any other view; this binding only holds the reference and adds
      // no fragment to it.
      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, after both lookups have succeeded.
      return new FragmentUploadCorpusBinding((ConstraintLayout) rootView, fragment,
          binding_layoutTitle);
    }
    // If the container is missing, the title is never looked up and the message names the fragment
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
