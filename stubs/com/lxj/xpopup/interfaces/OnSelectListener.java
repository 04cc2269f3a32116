/*
 * Stand-in for XPopup's OnSelectListener (XPopup is not served): the pick of a list popup.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
