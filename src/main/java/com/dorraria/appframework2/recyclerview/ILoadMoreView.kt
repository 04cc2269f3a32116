/*
 * Supplies the views and status texts a load-more footer needs, leaving its layout and wording to
 * implementers.
 */
package com.dorraria.appframework2.recyclerview

import android.view.View
import android.widget.TextView

interface ILoadMoreView {

    fun getLoadMoreView(): View

    fun getLoadResultTextView(): TextView

    fun getLoadMoreIcon(): View

    fun loadMoreFailedDes(): String

    fun loadMoreDes(): String

    fun loadMoreSucDes(): String
}
