package com.dorraria.yuyi.v2.bean

import java.io.Serializable

/**项目经历*/
data class ProjectExp(
    var id: String?,
    var projectName: String,
    var industryName: String,
    var projectDesc: String
) : Serializable
