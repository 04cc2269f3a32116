package com.dorraria.yuyi.v2.bean

// 术语
data class Term(val createTime: String,
                val delFlag: String,
                val freq: Int,
                val id: String,
                val resultStatus: Int,
                val srcText: String,
                val taskNo: String,
                val termType: Int,
                val tranText: String)
