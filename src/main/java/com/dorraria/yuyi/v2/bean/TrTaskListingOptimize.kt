package com.dorraria.yuyi.v2.bean

//listing 翻译
data class TrTaskListingOptimize(
    val businessPackage: String,
    val businessPackageName: String,
    val businessPlatform: String,
    val businessPlatformName: String,
    val businessWebsite: String,
    val createTime: String,
    val id: String,
    val productSource: String,
    val productUrl: String
)
