/*
 * Callback interface with one method that receives a flag saying whether data is empty.
 */
package com.dorraria.yuyi.im.interfacePackage

interface DataResultCallBack {
    fun isEmptyData(isEmpty: Boolean)
}
