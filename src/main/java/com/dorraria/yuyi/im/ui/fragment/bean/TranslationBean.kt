/*
 * Mutable record whose fields can all be reassigned; price is held as a String rather than a
 * number.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class TranslationBean(
    var time: Long,
    var orderID: String,
    var content: String,
    var price: String,
)
