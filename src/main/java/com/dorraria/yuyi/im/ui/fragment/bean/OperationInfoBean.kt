/*
 * Wraps exactly one non-null OperationInfo, which must be supplied at construction.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class OperationInfoBean(
    var operationInfo: OperationInfo
)
