package com.dorraria.yuyi.v2.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.v2.bean.Reward

/**
 * The surprises the user got for light tasks: when, and the cash, coins or card.
 */
class SurpriseRewardAdapter : BaseQuickAdapter<Reward, BaseViewHolder>(R.layout.item_reward_record) {

    override fun convert(holder: BaseViewHolder, item: Reward) {
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.createTime, "yyyy-MM-dd HH:mm"))
            .setText(R.id.tv_reward, RewardShowAdapter.rewardText(item.amt, item.coin, item.cardName))
    }
}
