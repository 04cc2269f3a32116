/*
 * Binds the view_my_file_name layout, whose two TextViews are inflated straight into a parent the
 * caller supplies rather than under a root of their own. inflate adds the layout to parent and
 * then binds against parent, so getRoot returns that parent.
 */
package com.dorraria.woordee.orchardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.woordee.orchardmodule.R;

public final class ViewMyFileNameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSuffix;

  private ViewMyFileNameBinding(@NonNull View rootView, @NonNull TextView tvName,
      @NonNull TextView tvSuffix) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSuffix = tvSuffix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Although parent is annotated @NonNull, it is checked at run time and fails early with the
    // bare message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind then searches for
    // them under parent.
    inflater.inflate(R.layout.view_my_file_name, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMyFileNameBinding bind(@NonNull View view) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = ViewBindings.findChildViewById(view, id);
      if (tvSuffix == null) {
        break missingId;
      }

      // No cast is applied: the view passed in becomes the root as it is, whatever its View type.
      return new ViewMyFileNameBinding(view, tvName, tvSuffix);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
