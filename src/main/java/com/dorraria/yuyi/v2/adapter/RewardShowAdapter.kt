package com.dorraria.yuyi.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.v2.bean.PlanDetail
import com.dorraria.yuyi.v2.utils.NumberFormatUtil

/**
 * The prizes of a turntable plan, one row per grade: "一等奖" and what it gives, e.g.
 * "10元现金 5翼币".
 */
class RewardShowAdapter : BaseQuickAdapter<PlanDetail, BaseViewHolder>(R.layout.item_reward_show) {

    override fun convert(holder: BaseViewHolder, item: PlanDetail) {
        holder.setText(R.id.tv_grade, gradeName(item.code))
            .setText(R.id.tv_reward, rewardText(item.amt, item.coin?.toDouble(), item.cardName))
    }

    companion object {
        private val GRADES = arrayOf("谢谢参与", "一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖")

        fun gradeName(code: Int): String = GRADES.getOrElse(code) { "" }

        /**
         * Cash, coins and card joined by spaces, each only when there is one.
         */
        fun rewardText(amt: Double?, coin: Double?, cardName: String?): String {
            val parts = mutableListOf<String>()
            if (amt != null && amt > 0) {
                parts.add((if (NumberFormatUtil.isInt(amt)) amt.toInt().toString() else NumberFormatUtil.formatDouble(amt)) + "元现金")
            }
            if (coin != null && coin > 0) {
                parts.add(coin.toInt().toString() + "翼币")
            }
            if (!cardName.isNullOrEmpty()) {
                parts.add(cardName + "翼卡")
            }
            return parts.joinToString(" ")
        }
    }
}
