package com.dorraria.yuyi.v2.mytask

data class TrTaskListingWrite(
    val businessPackage: String,//业务身份
    val businessPackageName: String,//业务身份名称
    val businessPlatform: String,//业务平台id
    val businessPlatformName: String,//业务平台名称
    val businessWebsite: String,//业务渠道
    val createTime: String,//创建时间
    val id: String,//write表自增id
    val productType: String //文件类型
)
