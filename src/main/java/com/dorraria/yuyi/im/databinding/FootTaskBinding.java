/*
 * Binds the task footer layout, four texts for order and task ids and titles, to typed fields.
 * inflate loads the layout and passes the root to bind. bind finds the four TextViews in order,
 * builds the instance when all exist, and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class FootTaskBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; the public text fields below are final and set once in
   * the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTaskTitle;

  private FootTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvTaskId, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.tvOrderId = tvOrderId;
    this.tvOrderTitle = tvOrderTitle;
    this.tvTaskId = tvTaskId;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below only if asked; when attachToParent is true
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.foot_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error text: if tv_order_id is present but both order title and task
      // id are absent, tv_order_title is named.
      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_id;
      TextView tvTaskId = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskId == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // All four TextViews exist here; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new FootTaskBinding((ConstraintLayout) rootView, tvOrderId, tvOrderTitle, tvTaskId,
          tvTaskTitle);
    }
    // Reached only by break; getResourceName turns the numeric id still held in id into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
