/*
 * A single callback that receives a page index as an int when the page changes.
 */
package com.dorraria.woordee.orchardmodule.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
