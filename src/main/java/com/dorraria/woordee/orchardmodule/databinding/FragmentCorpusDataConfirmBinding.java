/*
 * Gives typed access to the single title TextView of the fragment_corpus_data_confirm layout.
 * Inflation goes through bind, which finds that child and throws if it is absent.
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

public final class FragmentCorpusDataConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after tvTitle has been found.
   */
  private FragmentCorpusDataConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorpusDataConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorpusDataConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so root is the ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.fragment_corpus_data_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorpusDataConfirmBinding bind(@NonNull View rootView) {
    // With only one required child, a direct null check replaces the labeled block used for
    // layouts with several views.
    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      // getResourceName gives the readable package:type/entry name for the message, so a missing
      // tv_title is reported by name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a ConstraintLayout, or the cast throws.
    return new FragmentCorpusDataConfirmBinding((ConstraintLayout) rootView, tvTitle);
  }
}
