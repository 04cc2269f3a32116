/*
 * Stand-in for MultiStatePage's SuccessState (MultiStatePage is not served): shows the container's
 * bound view, the page's own content.
 */
package com.zy.multistatepage.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class SuccessState : MultiState() {

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View = container.originTargetView

    override fun onMultiStateViewCreate(view: View) {
    }
}
