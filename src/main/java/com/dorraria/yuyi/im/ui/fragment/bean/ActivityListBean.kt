/*
 * Holds a list of ActivityTaskBean entries along with two counts, total and currTotal.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class ActivityListBean (
        val total: Int,
        val currTotal: Int,
        val list: List<ActivityTaskBean>
)
