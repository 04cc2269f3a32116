package com.dorraria.yuyi.v2.utils

import android.graphics.Rect
import android.view.View

/**
 * Keeps a full-window view's height to the part of the window the soft keyboard leaves visible,
 * so its bottom (e.g. a dialog's input and buttons) is not hidden under the keyboard.
 */
object SoftHideKeyBoardUtil {

    fun assistActivity(content: View) {
        var usableHeightPrevious = 0
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            content.getWindowVisibleDisplayFrame(visible)
            val usableHeightNow = visible.bottom - visible.top
            if (usableHeightNow != usableHeightPrevious) {
                val full = content.rootView.height
                // A keyboard takes more than a quarter of the window; otherwise the view fills it.
                content.layoutParams.height = if (full - usableHeightNow > full / 4) usableHeightNow else full
                content.requestLayout()
                usableHeightPrevious = usableHeightNow
            }
        }
    }
}
