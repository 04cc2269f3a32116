/*
 * Holds one page of list items with paging totals and last item id.
 */
package com.dorraria.appframework2.bean

class PageData<T> {
    var totalPage: Int? = null
    var totalRow: Int? = null
    var pageNumber: Int? = null
    var list: ArrayList<T>? = null
    var lastItemId: String? = null
}
