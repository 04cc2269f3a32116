/*
 * Wraps a layout that is a single TextView. That one view serves as both the root and the content
 * label, so no child lookup happens. inflate builds R.layout.popup_item_audit and passes the
 * result to bind.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorraria.yuyi.im.R;

public final class PopupItemAuditBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvContent;

    private PopupItemAuditBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupItemAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupItemAuditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.popup_item_audit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupItemAuditBinding bind(@NonNull View rootView) {
        // With only a cast ahead, a null root is rejected explicitly here rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the content view itself. tvContent and getRoot() return the same TextView,
        // and the cast throws ClassCastException if the root is not a TextView.
        TextView tvContent = (TextView) rootView;

        return new PopupItemAuditBinding((TextView) rootView, tvContent);
    }
}
