/*
 * Stand-in for XPopup's CenterPopupView (XPopup is not served): the content sits in the middle of
 * the screen, its width and height capped by getMaxWidth()/getMaxHeight().
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context, Gravity.CENTER, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
