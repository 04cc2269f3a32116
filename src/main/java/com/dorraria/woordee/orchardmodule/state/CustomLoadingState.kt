/*
 * Builds the loading view in code, a FrameLayout holding one ProgressBar, with no layout file.
 */
package com.dorraria.woordee.orchardmodule.state

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * The orchard's loading state: a spinner in the middle of the area it stands for.
 */
class CustomLoadingState : MultiState() {

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View = FrameLayout(context).apply {
        // WRAP_CONTENT with CENTER gravity keeps the spinner at its own size in the middle of the
        // frame.
        addView(ProgressBar(context), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * There is nothing to wire once the view exists.
     */
    override fun onMultiStateViewCreate(view: View) {
    }
}
