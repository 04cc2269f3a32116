/*
 * Gives typed access to a layout whose root is a LinearLayout holding an OK button and a
 * total-income label. inflate builds R.layout.popup_bird_view and passes it to bind. bind finds
 * both children in order, then returns a binding or throws naming the first missing ID.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;

public final class PopupBirdViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView totalIncome;

    private PopupBirdViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
            @NonNull TextView totalIncome) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.totalIncome = totalIncome;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupBirdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupBirdViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params. When attachToParent is true
        // the parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.popup_bird_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupBirdViewBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its ID.
        int id;
        // A break leaves this labeled block with id set to the view that was not found. For
        // example, if btn_ok is absent, total_income is never looked up and the exception names
        // btn_ok.
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.total_income;
            TextView totalIncome = ViewBindings.findChildViewById(rootView, id);
            if (totalIncome == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top-level view is not a LinearLayout, even
            // when both children were found.
            return new PopupBirdViewBinding((LinearLayout) rootView, btnOk, totalIncome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
