/*
 * Gives typed access to the two child views of the account-cancel result layout: a button and a
 * text view under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. Bind finds each child before it calls the private constructor, so every instance
 * has all fields set. If either child is missing, bind throws and names the first absent id.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class LayoutAccountCancelResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnComplete;

    @NonNull
    public final AppCompatTextView tvAccountCanceled;

    private LayoutAccountCancelResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnComplete, @NonNull AppCompatTextView tvAccountCanceled) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.tvAccountCanceled = tvAccountCanceled;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAccountCancelResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAccountCancelResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching is done
        // separately below. So when attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.layout_account_cancel_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAccountCancelResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_complete;
            AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.tv_account_canceled;
            AppCompatTextView tvAccountCanceled = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountCanceled == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new LayoutAccountCancelResultBinding((ConstraintLayout) rootView, btnComplete,
                    tvAccountCanceled);
        }
        // Example: btn_complete is found but tv_account_canceled is not. Then id still holds
        // R.id.tv_account_canceled, and the message ends with that id's full resource name in
        // package:id/tv_account_canceled form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
