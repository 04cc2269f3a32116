/*
 * Mutable record of one sentence: source and PE texts, ids, term and word counts, and several
 * integer result or status fields.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

data class Sent(
    var auditResult:Int,
    var createTime:String,
    var id:String,
    var isModify:Int,
    var isSubmit:Int,
    var markResult:Int,
    var peText:String,
    var sentenceId:String,
    var srcText:String,
    var taskType:Int,
    var termCount:Int,
    var wordCount:Int,
)
