package com.dorraria.woordee.orchardmodule.data

/**
 *  desc : DNA上传参数
 */
data class DnaUploadParamData(
    val trId: String,
    val abilityCode: Int,
    val visibility: Int,
    val src: FileSrc?,
    val tar: FileSrc?,
)
