package com.dorraria.yuyi.v2.bean

// 句段

data class Sent(val auditResult: Int,
                val createTime: String,
                val id: String,
                val isModify: Int,
                val isModifyMt: Int,
                val isSubmit: Int,
                val markResult: Int,
                val orderId: String,
                val peText: String,
                val sentenceId: String,
                val srcText: String,
                val taskId: String,
                val taskType: Int,
                val wordCount: Int)
