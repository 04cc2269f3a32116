/*
 * Gives typed access to the button, top image and content text of the dialog_corpus_help layout,
 * whose root is a CardView. inflate builds the tree and passes it to bind. bind confirms that all
 * three children exist before calling the private constructor, so the public fields are never
 * null.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class DialogCorpusHelpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvContent;

  private DialogCorpusHelpBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnCommit,
      @NonNull ImageView ivTop, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCorpusHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent to resolve layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCorpusHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_corpus_help, parent, false);
    // Adding happens before bind, so if a child is missing the exception comes after the root is
    // already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCorpusHelpBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The CardView cast fails with ClassCastException if the root passed to bind is of another
      // type; the fields are passed in the constructor's parameter order.
      return new DialogCorpusHelpBinding((CardView) rootView, btnCommit, ivTop, tvContent);
    }
    // If iv_top is absent, id holds R.id.iv_top here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
