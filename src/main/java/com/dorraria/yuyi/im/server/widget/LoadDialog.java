/*
 * Keeps one LoadDialog in a static field. show builds a new one for the given context only when
 * none is showing, and dismiss closes it and clears the field. The cancel flag and the tip text go
 * to the constructor and are applied in onCreate, so they belong to the dialog being built. A show
 * while one is already up keeps the first dialog's text and flag.
 */
package com.dorraria.yuyi.im.server.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorraria.yuyi.im.R;

/**
 * The one loading dialog of the app: show puts it over the given activity (a second show while it
 * is up does nothing), dismiss takes it down.
 */
public class LoadDialog extends Dialog {

    private static LoadDialog loadDialog;

    /**
     * show's isCancel argument lands here unchanged, so the default false leaves the dialog
     * cancelable by back and outside taps.
     */
    private final boolean canNotCancel;
    private final String tipMsg;

    private LoadDialog(Context context, boolean canNotCancel, String tipMsg) {
        super(context, R.style.LoadDialog);
        this.canNotCancel = canNotCancel;
        this.tipMsg = tipMsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_loading);
        setCancelable(!canNotCancel);
        TextView tip = findViewById(R.id.tv_load_dialog);
        // A null or empty tip hides the text view, leaving only the loading layout.
        if (TextUtils.isEmpty(tipMsg)) {
            tip.setVisibility(View.GONE);
        } else {
            tip.setText(tipMsg);
        }
    }

    public static void show(Context context) {
        show(context, null, false);
    }

    public static void show(Context context, String message) {
        show(context, message, false);
    }

    public static void show(Context context, String message, boolean isCancel) {
        // A finishing activity gets no dialog, since adding a window over it can fail.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (loadDialog != null && loadDialog.isShowing()) {
            return;
        }
        loadDialog = new LoadDialog(context, isCancel, message);
        loadDialog.show();
    }

    /**
     * The context given here is only checked for finishing. The dialog that closes is the static
     * one, whichever activity showed it.
     */
    public static void dismiss(Context context) {
        try {
            // When the caller is finishing, the reference is dropped without a dismiss call.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                loadDialog = null;
                return;
            }
            if (loadDialog != null && loadDialog.isShowing()) {
                Context loadContext = loadDialog.getContext();
                if (loadContext instanceof Activity && ((Activity) loadContext).isFinishing()) {
                    loadDialog = null;
                    return;
                }
                loadDialog.dismiss();
                loadDialog = null;
            }
        } catch (Exception e) {
            // Any exception from dismiss still clears the field, so the next show builds a new
            // dialog.
            loadDialog = null;
        }
    }
}
