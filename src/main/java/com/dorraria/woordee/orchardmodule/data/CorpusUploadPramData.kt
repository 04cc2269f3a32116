package com.dorraria.woordee.orchardmodule.data

/**
 *  desc : 语料包上传以及导入的参数
 */
data class CorpusUploadPramData(
    val trId: String,
    //是否不双语 文件导入类型 1双语 2单语
    val importType:Int,
    val industryCode: String,
    val srcLan: String,
    val tarLan: String,
    val src: FileSrc?,
    val tar: FileSrc?=null
)
