/*
 * Stand-in for XPopup's FullScreenPopupView (XPopup is not served): the content fills the screen.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(@NonNull Context context) {
        super(context, Gravity.NO_GRAVITY, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
