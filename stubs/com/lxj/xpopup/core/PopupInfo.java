/*
 * Stand-in for XPopup's PopupInfo (XPopup is not served): the options XPopup.Builder sets on a
 * popup, with the library's defaults. Only the options the app sets.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean isDestroyOnDismiss = false;
    /** Shown inside the anchor's (or the activity's) window instead of a dialog of its own. */
    public boolean isViewMode = false;
    public View atView;
    public int offsetX;
    public int offsetY;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
}
