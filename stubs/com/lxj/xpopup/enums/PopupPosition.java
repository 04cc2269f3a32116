/*
 * Stand-in for XPopup's PopupPosition (XPopup is not served): where an attached popup sits
 * against its anchor. Only the value the app names.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top
}
