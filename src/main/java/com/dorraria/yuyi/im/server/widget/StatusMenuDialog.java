/*
 * Shows a full-width bottom dialog with three items. The busy and free items forward their clicks
 * to the listeners given to setConfirmListener and setMiddleListener, and the cancel item
 * dismisses the dialog. The dialog does not close by itself after busy or free, so a listener that
 * should close it must call dismiss.
 */
package com.dorraria.yuyi.im.server.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorraria.yuyi.im.R;

/**
 * A bottom menu of the two working states: busy (the confirm item), free (the middle item), and
 * cancel, which closes it. The caller's listeners decide what an item does.
 */
public class StatusMenuDialog extends Dialog {

    /**
     * Read at click time, so listeners set after show still take effect. An item whose listener
     * was never set does nothing.
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener middleListener;

    public StatusMenuDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_status_menu);
        Window window = getWindow();
        // The full width and the bottom gravity place the menu as a sheet along the screen's
        // bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_status_busy).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        findViewById(R.id.tv_status_free).setOnClickListener(v -> {
            if (middleListener != null) {
                middleListener.onClick(v);
            }
        });
        findViewById(R.id.tv_status_cancel).setOnClickListener(v -> dismiss());
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setMiddleListener(View.OnClickListener listener) {
        middleListener = listener;
    }
}
