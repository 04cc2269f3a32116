/*
 * Immutable gold history entry with a derived month grouping label.
 */
package com.dorraria.woordee.orchardmodule.data

import com.blankj.utilcode.util.TimeUtils

data class GoldHistoryItemData(
    val createTime: Long,
    val detail: String,
    val id: String,
    val remainingGold: Int,
    val trId: String,
    val useGold: Int
) {
    /**
     * Recomputed on each read from createTime, which is treated as milliseconds.
     */
    val groupName: String
        get() = TimeUtils.millis2String(createTime, "yyyy年MM月")
}
