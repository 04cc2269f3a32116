package com.dorraria.woordee.orchardmodule.data

import java.io.Serializable

/***** 果园首页信息 *****/

data class OrchardHomeInfo(
    // 果园创建时间
    var createTime: String?,
    // 每日浇水上限
    var dailyWateringLimit: Long? = 0,
    // 今日浇水次数
    var dailyWatering: Int? = 0,
    // 累计各类水果的时间天数
    var days: Int?= 0,
    // 当前金币数量
    var gold: Int?= 0,
    // 果园是否初始化（ 0 = 未， 1 = 已 ）
    var isInit: Int = 0,
    // 最大浇水上限
    var maxWateringTimes: Int? = 0,
    // 摇树倒计时
    var shakeCountDown: String?,
    // 摇树结束时间
    var shakeEndTime: String?,
    // 今日已摇树次数
    var shakeTimes: Int? = 0,
    // 总金币
    var totalGold: Int?= 0,
    // 总体力
    var totalWater: Int?= 0,
    // 总浇水次数
    var totalWatering: Int? = 0,
    // 果园id
    var trId: String?= null,
    // 庄园（果树）列表
    var trees: List<Tree>? = null,
    // 果园最后一次更新时间
    var updateTime: String?,
    // 已花费金币
    var usedGold: Int?= 0,
    // 体力
    var water: Int?= 0,
    // 当前浇水次数
    var watering: Int? = 0,
    // 是否达到每日浇水上限 ( 0 = 否， 1 = 是 )
    var isDailyWateringLimit: Int? = 0,
    // 今日完成任务次数
    var finishTaskNum: Int? = 0
) : Serializable
