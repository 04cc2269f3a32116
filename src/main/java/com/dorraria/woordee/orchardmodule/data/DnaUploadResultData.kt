package com.dorraria.woordee.orchardmodule.data

/**
 * 上传结束后的返回
 */
data class DnaUploadResultData(
    val awardSummary: String, //	    本次任务奖励的内容摘要
    val dailyFinishTimes: Int, //	    每日已完成奖励的频次（一共完成的频次，如3表示3次每日奖励（无论任务是否一样），不是指日历天数）
    val dailyMaxTimes: Int, //	    每日奖励的最大频次（如3表示1天最多获得3次汇报奖励，不是指日历天数）
    val dailyMaxWater: Int, //	    今天所有奖励任务的最大肥料奖励
    val dailyRewardSummary: String, //	    整理每日奖励能得到的奖励内容摘要
    val dailyWater: Int, //	    作为i奖励的肥料，返回给用户展示
    val detail: String, //	    本次任务的完整奖励详情
    val icon: String, //	    用户头像（用作页面气泡框的动态展示）
    val id: String, //	    当日任务的编号
    val maxWater: Int, //	    该类别奖励最高可能获得的肥料
    val minWater: Int, //	    该类别奖励最保底可能获得的肥料
    val name: String, //	    用户昵称（滚动通知时使用）
    val receiveTime: String, //	    领取时间（yyyy-MM-dd HH:mm:ss）
    val status: Int, //	    0-未到肥料点`，1-当日未完成，2-当日已完成
    val type: String, //	    任务类型
    val water: Int
)
