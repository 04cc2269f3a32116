/*
 * Serializable holder for a code, a message and a nullable water count.
 */
package com.dorraria.yuyi.im.http.bean

import java.io.Serializable

 data class ResultCodeMsg (
     var code: Int,
     var msg: String,
     var water: Int?,
 ) : Serializable {
     /**
      * Declared in the body, so equals, hashCode, toString and copy ignore it.
      */
     var taskId:String = ""
}
