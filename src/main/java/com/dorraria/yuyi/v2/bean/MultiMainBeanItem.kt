/*
 * Holds one order or task record for a list screen. Most fields are immutable, but isPreview,
 * hasRead, isTimer, minWater, maxWater and itemType are var and can change after construction. It
 * implements the BRVAH MultiItemEntity interface, so a multi-type adapter reads itemType to choose
 * the view layout for each record. The cooperation file lists and nested cooperate objects default
 * to null, so callers must treat an absent list differently from an empty one.
 */
package com.dorraria.yuyi.v2.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorraria.yuyi.v2.mytask.TrPreOrder
import com.dorraria.yuyi.v2.mytask.TrTaskCooperate
import com.dorraria.yuyi.v2.mytask.TrTaskListingWrite
import com.dorraria.yuyi.v2.mytask.TranFileCooperate

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * var ones. Setting hasRead or itemType on an instance stored in a set or used as a map key
 * changes its hash and can make it unfindable.
 */
data class MultiMainBeanItem(
    val actualTime: Long,
    val addAmount: Double,
    val addAmt: Double,
    val allType: Int,
    val amount: Double,
    val amt: String?,
    val baseAmt: Double,
    val clientName: String,
    val composType: String?,
    val dealTime: Int,//时效ID
    val exampleFileList: List<Any>,
    val firstLimitTime: Long,
    val firstType: Int,
    val hasOperation: Boolean,
    val id: String,
    val lables: List<String>?,
    val limitTime: Long,
    val list: List<TermBean>,
    val machineFileList: List<MachineFile>,
    val manuscriptFileList: List<ManuscriptFile>,
    val num: String?,
    val orderId: String?,
    val orderTime: String,
    val packageNo: String,
    val packageSort: Int,
    val remark: String?,
    val remarkList: Any,
    val reportFileList: List<Any>,
    val role: Int,
    val sentCount: Int,
    val sentList: List<Sent>,
    val status: Int,
    val taskId: String,
    val taskType: Int,
    val termTask: TermTask?,
    val totalAmt: Double,
    val slanName: String? = null,
    val tags: Int?,
    var isPreview: Boolean,
    val taskNo: String?,
    val pushId: String?,
    val title: String?,
    val tlanName: String? = null,
    val trTaskCooperate: TrTaskCooperate? = null,
    val trPreOrder: TrPreOrder? = null,
    val tranFileCooperateList: ArrayList<TranFileCooperate>? = null, // 合作文件列表
    val particpantsFileCooperateList: ArrayList<TranFileCooperate>? = null, // 合作参考文件
    val trTaskCooperateFileList: ArrayList<TranFileCooperate>? = null, // 学员文件列表
    val exampleFileCooperateList: ArrayList<TranFileCooperate>? = null, // 样例文件列表
    val qcFileCooperateList: ArrayList<TranFileCooperate>? = null, // 辅助文件列表
    val machineFileCooperateList: ArrayList<TranFileCooperate>? = null, // 机审文件列表
    val reportFileCooperateList: ArrayList<TranFileCooperate>? = null, // 自检报告列表
    val tranReportCooperateList: ArrayList<TranFileCooperate>? = null, // 参考语料
    val qaFileCooperateList: ArrayList<TranFileCooperate>? = null, // QA报告
    val trTaskListingWrite: TrTaskListingWrite? = null, // 听录转写
    val trTaskListingOptimize: TrTaskListingOptimize? = null, // 听录优化
    var hasRead: Boolean,
    var isTimer: Int,
    var minWater: Int,
    var maxWater: Int,
    override var itemType: Int,
) : MultiItemEntity {
    // Named integer codes let callers compare against constants instead of raw numbers. The values
    // 2, 12 and 16 are distinct, so each can select its own branch.
    companion object{
        const val TYPE_CUSTOM_ORDER = 2 //私单
        const val TYPE_DOT = 12 //点位
        const val TYPE_TASK_RUNNING = 16 //进行中
    }
}
