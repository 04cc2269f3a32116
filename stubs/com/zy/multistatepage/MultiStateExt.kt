/*
 * Stand-in for MultiStatePage's bindMultiState (MultiStatePage is not served): puts a
 * MultiStateContainer in the view's place in its parent (same index and layout params) and the
 * view inside it. Only the View form, which the app calls.
 */
package com.zy.multistatepage

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

fun View.bindMultiState(): MultiStateContainer {
    val parent = parent as ViewGroup
    val index = parent.indexOfChild(this)
    val params = layoutParams
    parent.removeView(this)
    val container = MultiStateContainer(context, this)
    parent.addView(container, index, params)
    container.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    return container
}
