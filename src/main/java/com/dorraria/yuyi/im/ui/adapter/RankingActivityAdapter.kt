/*
 * Binds plan reward tiers in two layouts chosen by type. Type 1 shows the finish count, the reward
 * and the privilege count, and any other value shows a rank range and the reward. convert reads
 * type at bind time.
 */
package com.dorraria.yuyi.im.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.work.model.PlanDetail
import com.dorraria.yuyi.v2.utils.NumberFormatUtil

class RankingActivityAdapter : BaseQuickAdapter<PlanDetail, BaseViewHolder>(R.layout.item_ranking) {
    var type: Int = 1

    override fun convert(holder: BaseViewHolder, item: PlanDetail) {
        // Amounts that NumberFormatUtil.isInt accepts are printed through toInt(), which drops any
        // decimal part from the text.
        val amt: Number = if (NumberFormatUtil.isInt(item.amt)) {
            item.amt.toInt()
        } else {
            item.amt
        }
        // Each reward part is empty unless its value is positive.
        val rebate = if (item.amt > 0) "现金" + amt + "元" else ""
        val exp = if (item.coin > 0) " 翼币" + item.coin + "个" else ""
        val tvAddPrivilege = holder.getView<TextView>(R.id.tv_add_privilege)
        if (type == 1) {
            tvAddPrivilege.visibility = View.VISIBLE
            holder.setText(R.id.tv_left, item.finishCount.toString() + "个")
                    .setText(R.id.tv_center, rebate + exp)
                    .setText(R.id.tv_add_privilege, item.rewardNum.toString() + "个")
        } else {
            tvAddPrivilege.visibility = View.GONE
            // Equal bounds give one rank, so 3 and 3 show 第3名, while 1 and 3 show 第1—3名.
            holder.setText(R.id.tv_left, if (item.startSort == item.endSort) "第${item.startSort}名" else "第${item.startSort}—${item.endSort}名")
                    .setText(R.id.tv_center, rebate + exp)
        }

    }

    fun setPlanType(type: Int) {
        this.type = type
    }
}
