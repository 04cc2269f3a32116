/*
 * Serializable pair of source and translated text.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

import java.io.Serializable

/**
 * 子内容
 */
data class SentTerms(
    /**
     * 原文
     */
    var srcText: String,
    /**
     * 译文
     */
    var tranText: String,
    /**
     * 译文ID
     */
    var orderId: String?
):Serializable{
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isWords = false
}
