/*
 * Serializable example-sentence record; position is declared outside the constructor, so equality
 * and copy ignore it.
 */
package com.dorraria.yuyi.v2.bean

import java.io.Serializable

data class ExampleSentenceBean(
    val qcTxt: String,
    val senID: String,
    val srcTxt: String,
) : Serializable {
    var position: Int = -1
}
