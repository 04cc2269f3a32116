package com.dorraria.yuyi.v2.mytask

data class TranFileCooperate(
    val countResult: Int?,//是否可以统计字数 0：不可以，1可以有结果，2可以没结果
    val createTime: String?,//文件创建时间
    val fileName: String?,//整合文件名称
    val fileSize: String?,//整合文件大小
    val fileSource: Int?,//文件来源 1.文档转换的文件，2.上传的文件
    val fileUrl: String?,//整合文件下载地址
    val fileZs1: Int?,//是否可以编辑 0.不可以，1.可以
    val fileZs2: Int?,//是否可以下载 0：不可以，1：可以
    val fileZs3: Int?,//1.更新中 0.未更新
    val id: String?,//id
    val isSelect: Int?,//是否选中 0:未选中 1.已选中
    val taskNo: String?,//任务编号
    val tid: String?,//可编辑的线上文档id(fileZs1=1时才有值，否则没有值)
)
