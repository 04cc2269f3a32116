/*
 * Serializable error record; equals and copy ignore the body flags canExt and hasError.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

import java.io.Serializable

data class ErrorBean( var errorSPos:Int, var errorEPos:Int, var msg:String): Serializable{
        var canExt  = false// 是否可扩展
        var hasError = true // 是否有错误
}
