/*
 * Binds rc_ext_input_edit_text, a LinearLayout root that carries an EditText, an ImageView and a
 * FrameLayout with ids rc_edit_text, rc_emoticon_toggle and rc_send_toggle. inflate creates the
 * hierarchy and hands its root to bind, which finds the three children in that order and throws if
 * any of them is absent.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class RcExtInputEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText rcEditText;

  @NonNull
  public final ImageView rcEmoticonToggle;

  /**
   * Typed as FrameLayout, so the layout must declare rc_send_toggle as that class or a subclass;
   * any other class fails in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout rcSendToggle;

  private RcExtInputEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText rcEditText,
      @NonNull ImageView rcEmoticonToggle, @NonNull FrameLayout rcSendToggle) {
    this.rootView = rootView;
    this.rcEditText = rcEditText;
    this.rcEmoticonToggle = rcEmoticonToggle;
    this.rcSendToggle = rcSendToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtInputEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInputEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated LinearLayout as the result instead of the parent; addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_ext_input_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtInputEditTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // A layout lacking rc_edit_text throws before the other two ids are even searched, and only
      // rc_edit_text appears in the message.
      id = R.id.rc_edit_text;
      EditText rcEditText = ViewBindings.findChildViewById(rootView, id);
      if (rcEditText == null) {
        break missingId;
      }

      id = R.id.rc_emoticon_toggle;
      ImageView rcEmoticonToggle = ViewBindings.findChildViewById(rootView, id);
      if (rcEmoticonToggle == null) {
        break missingId;
      }

      id = R.id.rc_send_toggle;
      FrameLayout rcSendToggle = ViewBindings.findChildViewById(rootView, id);
      if (rcSendToggle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a wrong root
      // class is reported after any missing child.
      return new RcExtInputEditTextBinding((LinearLayout) rootView, rcEditText, rcEmoticonToggle,
          rcSendToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
