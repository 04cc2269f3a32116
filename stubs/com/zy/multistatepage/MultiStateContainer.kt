/*
 * Stand-in for MultiStatePage's MultiStateContainer (MultiStatePage is not served): stands where
 * the bound view stood and shows one state's view at a time; SuccessState shows the bound view
 * itself. Only the members the app calls. The switch is immediate (no animation).
 */
package com.zy.multistatepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class MultiStateContainer(context: Context, val originTargetView: View) : FrameLayout(context) {

    /** Shows a new state of the class and hands it to [notify]. */
    fun <T : MultiState> show(clazz: Class<T>, enableAnimator: Boolean = true, notify: (T) -> Unit = {}) {
        val state = clazz.getDeclaredConstructor().newInstance()
        val view = state.onCreateMultiStateView(context, LayoutInflater.from(context), this)
        state.onMultiStateViewCreate(view)
        if (childCount != 1 || getChildAt(0) !== view) {
            removeAllViews()
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        notify(state)
    }

    inline fun <reified T : MultiState> show(enableAnimator: Boolean = true, noinline notify: (T) -> Unit = {}) {
        show(T::class.java, enableAnimator, notify)
    }
}
