/*
 * Bundles profile data: an introduction, a nullable media URL and certificate list, required
 * project and work lists, and base person info.
 */
package com.dorraria.yuyi.v2.bean

import java.util.ArrayList

data class TranslatorInfo(
    val introduction: String,
    val mediaUrl: String?,
    val trCertificateList: ArrayList<ImageUrlBean>?,
    val trUserProjectList: ArrayList<ProjectExp>,
    val trUserWorkList: ArrayList<JobExp>,
    val translatorDto: PersonBaseInfo
)
