/*
 * Gives typed access to the six child views of the check-user layout: a button, a
 * ClearWriteEditText, a LinearLayoutCompat and three text views under a ConstraintLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind. Bind finds each child in
 * order and only then calls the private constructor. If a child is missing, it throws and names
 * the first absent id.
 */
package com.dorraria.yuyi.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraria.yuyi.im.R;
import com.dorraria.yuyi.im.server.widget.ClearWriteEditText;

public final class LayoutCheckUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    /**
     * Typed as the project's ClearWriteEditText, so the view with id ed_code must be that class or
     * a subclass. Otherwise bind fails with ClassCastException at its lookup.
     */
    @NonNull
    public final ClearWriteEditText edCode;

    @NonNull
    public final LinearLayoutCompat llContent;

    @NonNull
    public final AppCompatTextView tvCheckTitle;

    @NonNull
    public final AppCompatTextView tvGetCode;

    @NonNull
    public final TextView tvPhone;

    /**
     * Only bind calls this, passing each view positionally. tvCheckTitle and tvGetCode share a
     * type and sit next to each other, so swapping them would compile but attach each field to the
     * other view.
     */
    private LayoutCheckUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnNext, @NonNull ClearWriteEditText edCode,
            @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvCheckTitle,
            @NonNull AppCompatTextView tvGetCode, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.edCode = edCode;
        this.llContent = llContent;
        this.tvCheckTitle = tvCheckTitle;
        this.tvGetCode = tvGetCode;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from one and the caller must
        // add it to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows the parent for layout params and does not attach; addView
        // below does that. So attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_check_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckUserBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Views are checked in the order btn_next, ed_code, ll_content, tv_check_title,
        // tv_get_code, tv_phone. A failure at any step skips all later lookups.
        missingId: {
            id = R.id.btn_next;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ed_code;
            ClearWriteEditText edCode = ViewBindings.findChildViewById(rootView, id);
            if (edCode == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_check_title;
            AppCompatTextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckTitle == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            AppCompatTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new LayoutCheckUserBinding((ConstraintLayout) rootView, btnNext, edCode,
                    llContent, tvCheckTitle, tvGetCode, tvPhone);
        }
        // Example: if tv_get_code is absent, id holds R.id.tv_get_code and the message names it.
        // That happens even when tv_phone is also missing, because tv_phone is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
