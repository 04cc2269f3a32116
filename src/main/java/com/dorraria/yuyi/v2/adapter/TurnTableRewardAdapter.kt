/*
 * Shows each draw's time and a line that pairs the grade name with its prize text, both built by
 * RewardShowAdapter.
 */
package com.dorraria.yuyi.v2.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.v2.bean.Reward

/**
 * The user's turntable draws: when, and the grade won with its prize.
 */
class TurnTableRewardAdapter : BaseQuickAdapter<Reward, BaseViewHolder>(R.layout.item_reward_record) {

    override fun convert(holder: BaseViewHolder, item: Reward) {
        // The colon is added only when there is a prize: code 0 with nothing won shows just 谢谢参与,
        // while code 1 with 10 yuan shows 一等奖：10元现金.
        val prize = RewardShowAdapter.rewardText(item.amt, item.coin, item.cardName)
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.createTime, "yyyy-MM-dd HH:mm"))
            .setText(R.id.tv_reward, RewardShowAdapter.gradeName(item.code) + if (prize.isEmpty()) "" else "：$prize")
    }
}
