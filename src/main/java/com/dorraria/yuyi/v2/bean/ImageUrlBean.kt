/*
 * Serializable record of one file URL with category, language and type fields.
 */
package com.dorraria.yuyi.v2.bean

import java.io.Serializable

data class ImageUrlBean(
    var category: String,
    var fileUrl: String,
    var id: String,
    var lan: String,
    var trId: String,
    var typeName: String
) : Serializable
