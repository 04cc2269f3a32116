/*
 * Stand-in for XPopup's PopupAnimation (XPopup is not served). Only the value the app names; the
 * stand-in shows and hides popups without animating them.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromTop
}
