/*
 * Holds one page of parsed list results with its page number.
 */
package com.allen.appframework.http.bean

/**
 *  网络列表的解析
 */
class PageListBean<T> {
    var list: List<T>? = null
    var pageNum = 0
}
