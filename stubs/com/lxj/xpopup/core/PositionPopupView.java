/*
 * Stand-in for XPopup's PositionPopupView (XPopup is not served): the content sits at the top left
 * of the screen, moved by the Builder's offsetX/offsetY.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(@NonNull Context context) {
        super(context, Gravity.TOP | Gravity.START, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        container().setTranslationX(popupInfo.offsetX);
        container().setTranslationY(popupInfo.offsetY);
    }
}
