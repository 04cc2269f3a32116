/*
 * Non-null source text plus nullable lastText and nextText, so either neighbour may be absent.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class SentAround(
    var lastText:String?,
    var nextText:String?,
    var srcText:String,
)
