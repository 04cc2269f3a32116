/*
 * Stand-in for XPopup's AttachPopupView (XPopup is not served): the content, in
 * attachPopupContainer (whose first child is the content), sits against the Builder's atView: its
 * left edge at the anchor's, above the anchor for PopupPosition.Top, else below it, moved by
 * offsetX/offsetY.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context, Gravity.TOP | Gravity.START, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        attachPopupContainer = container();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationOnScreen(at);
        getLocationOnScreen(self);
        int y = popupInfo.popupPosition == PopupPosition.Top
                ? at[1] - self[1] - attachPopupContainer.getHeight()
                : at[1] - self[1] + anchor.getHeight();
        attachPopupContainer.setTranslationX(at[0] - self[0] + popupInfo.offsetX);
        attachPopupContainer.setTranslationY(y + popupInfo.offsetY);
    }
}
