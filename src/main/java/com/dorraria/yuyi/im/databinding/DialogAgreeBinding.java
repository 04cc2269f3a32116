/*
 * Binds the agreement dialog layout, a button plus title and content texts, to typed fields.
 * inflate loads the layout and hands the root to bind. bind looks up the three views in order and
 * either returns a fully filled instance or throws a NullPointerException naming the first absent
 * id.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class DialogAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogAgreeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; with attachToParent true the explicit
    // addView does it, and a null parent would then throw.
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button id comes from the app's R, while both text ids below come from the
      // io.rong.imkit R class; the layout must use exactly these sources.
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = io.rong.imkit.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded, so the constructor receives only non-null views. The cast
      // requires a ConstraintLayout root.
      return new DialogAgreeBinding((ConstraintLayout) rootView, btnAgree, tvContent, tvTitle);
    }
    // The label block ends only by break or return, so this line runs only when a lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
