/*
 * Mutable sentence id plus integer position, Serializable as a whole because both field types are.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

import java.io.Serializable

data class QueryMessageBean(
    var sentenceId:String,
    var position:Int
):Serializable
