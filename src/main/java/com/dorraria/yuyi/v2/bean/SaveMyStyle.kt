package com.dorraria.yuyi.v2.bean

import java.io.Serializable

/**保存入参实体*/
data class SaveMyStyle(
    var introduction: String?,
    var mediaUrl: String?,
    var trCertificate: ImageUrlBean?
) : Serializable
