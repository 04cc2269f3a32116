/*
 * Stand-in for MultiStatePage's MultiState (MultiStatePage is not served): a state that a
 * MultiStateContainer can show. It makes its view, then sets it up; the container builds a state
 * with its no-argument constructor.
 */
package com.zy.multistatepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class MultiState {

    abstract fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View

    abstract fun onMultiStateViewCreate(view: View)
}
