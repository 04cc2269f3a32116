/*
 * Stand-in for XPopup's BottomPopupView (XPopup is not served): the content sits at the bottom of
 * the screen, full width, in bottomPopupContainer (whose first child is the content).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context, Gravity.BOTTOM, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomPopupContainer = container();
    }
}
