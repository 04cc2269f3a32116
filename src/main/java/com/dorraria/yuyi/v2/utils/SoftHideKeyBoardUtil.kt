package com.dorraria.yuyi.v2.utils

import android.graphics.Rect
import android.view.View

/**
 * Keeps a full-screen dialog's content above the soft keyboard: the content view is made as tall
 * as the part of the window the keyboard leaves visible (only what AddTermDialog calls; issue 12
 * names this class).
 */
object SoftHideKeyBoardUtil {

    fun assistActivity(content: View) {
        var usableHeightPrevious = 0
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            content.getWindowVisibleDisplayFrame(r)
            val usableHeight = r.bottom - r.top
            if (usableHeight != usableHeightPrevious && usableHeight > 0) {
                content.layoutParams.height = usableHeight
                content.requestLayout()
                usableHeightPrevious = usableHeight
            }
        }
    }
}
