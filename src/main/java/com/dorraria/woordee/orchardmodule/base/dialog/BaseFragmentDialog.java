/*
 * Turns a DialogFragment into a sized dialog. onCreate applies the no-title style, onCreateView
 * inflates the subclass's layout and passes it to convertView, and onStart copies the stored
 * gravity, margin, height and cancel flag onto the dialog window. The setters only store values,
 * so they take effect at the next onStart; set them before show for the first display.
 */
package com.dorraria.woordee.orchardmodule.base.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dorraria.woordee.orchardmodule.R;

/**
 * Base of the orchard's dialogs: the subclass names its layout ({@link #intLayoutId()}) and binds
 * it in {@link #convertView}; the window's gravity, side margin, height and touch-outside
 * cancelling are set through the fluent setters, in dp where they are sizes.
 */
public abstract class BaseFragmentDialog extends DialogFragment {
    private int gravity = Gravity.CENTER;
    private int margin;
    private int height;
    private boolean outCancel = true;

    @LayoutRes
    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseFragmentDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must come before the dialog is built, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because DialogFragment puts the view into the dialog itself.
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        // There is no dialog when the fragment is not shown as one, so the window settings are
        // skipped.
        if (window == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outCancel);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        // This is the screen width less the margin on both sides. At a width of 1080 px and
        // density 3, a margin of 15 dp leaves 1080 - 2 * 45 = 990 px, and a margin of 0 gives the
        // full width.
        params.width = metrics.widthPixels - 2 * dp(margin);
        // A positive height is converted to pixels and capped at the screen height; a height of 0
        // or less wraps the content.
        params.height = height > 0 ? Math.min(dp(height), metrics.heightPixels) : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 15 dp at density 2.75 is 41.25 + 0.5, which truncates to
        // 41.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BaseFragmentDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseFragmentDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseFragmentDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseFragmentDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseFragmentDialog show(FragmentManager manager) {
        // The class's simple name is the tag, so dialogs of the same class share it.
        show(manager, getClass().getSimpleName());
        return this;
    }
}
