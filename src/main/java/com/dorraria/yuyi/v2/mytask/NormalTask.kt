/*
 * Holds one task record as a value: every field is nullable, amounts and num are kept as text,
 * times as Long values, and each attached file list holds TranFileCooperate items.
 */
package com.dorraria.yuyi.v2.mytask

/**
 * Callers must pass allType, firstType, role, tags, taskNo and title, even if only as null, while
 * every other field defaults to null. As a data class, equality and copy cover all fields; the
 * file lists are ArrayList, so their contents can still change though each reference is val.
 */
data class NormalTask(
    val allType:Int?,
    val amount:String?=null,
    val amt:String?=null,
    val clientName:String?=null,
    val composType:String?=null,
    val firstType:Int?,
    val lables:List<String>?=null,
    val limitTime:Long?=null,
    val submitTime:Long?=null,
    val confirmTime:Long?=null,
    val theme:Int?=null,
    val num: String? = null,
    val orderTime:Long?=null,
    val remark:String?=null,
    val role:Int?,
    val slanName:String?=null,
    val tags:Int?,
    val taskNo:String?,
    val title:String?,
    val tlanName:String?=null,
    val  imTargetId:String?=null,
    val  imType:String?=null,
    val  trPreOrder: TrPreOrder?=null,
    val trTaskListingWrite:TrTaskListingWrite?=null,
    val trTaskListingOptimize:TrTaskListingWrite?=null,
    val  tranFileCooperateList: ArrayList<TranFileCooperate>? = null,
    val  particpantsFileCooperateList: ArrayList<TranFileCooperate>? = null,
    val   trTaskCooperateFileList: ArrayList<TranFileCooperate>? = null,
    val  exampleFileCooperateList: ArrayList<TranFileCooperate>? = null,
    val  qcFileCooperateList: ArrayList<TranFileCooperate>? = null,
    val qaFileCooperateList: ArrayList<TranFileCooperate>? = null,
    val  machineFileCooperateList: ArrayList<TranFileCooperate>? = null,
    val  reportFileCooperateList: ArrayList<TranFileCooperate>? = null,
    val  tranReportCooperateList: ArrayList<TranFileCooperate>? = null



)
