/*
 * Binds one card of a multi-type main list, for a task whose allType is 2, 3, 4 or 5. convert
 * first chooses the header icon, title and nested list by allType. Kinds 2 to 4 fill rv_dot with a
 * DotTaskAdapter over sentList plus a footer from createFootView. Kind 5 uses an EntryTaskAdapter
 * over list and reads termTask. It then sets the extra amount, deadline, total price, time and
 * water rows that all kinds share, and some of these override choices made in the first step.
 */
package com.dorraria.yuyi.v2.adapter.main

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.TimeUtil
import com.dorraria.yuyi.v2.bean.MultiMainBeanItem
import com.dorraria.yuyi.v2.utils.NumberFormatUtil

class DOTaskProvider : BaseItemProvider<MultiMainBeanItem>() {
    override val layoutId = R.layout.item_dot_task
    /**
     * The owning multi-item adapter uses this value to send a row to this provider, so it must
     * match the type that adapter reports for these items.
     */
    override val itemViewType = 12

    override fun convert(helper: BaseViewHolder, item: MultiMainBeanItem) {
        // Reset on every bind because only kind 5 can hide the tip icon; without the reset, a
        // reused card that last showed a kind 5 row with no remark would keep the icon hidden.
        helper.itemView.findViewById<ImageView>(R.id.iv_tip).visibility = View.VISIBLE
        // Values other than 2 to 5 match no branch, so header, inner list and commit time are not
        // set in this step.
        when (item.allType) {
            2 -> {
                helper.itemView.findViewById<ImageView>(R.id.iv_left_title)
                    .setImageResource(R.drawable.ic_marking)
                helper.itemView.findViewById<TextView>(R.id.tv_title).text =
                    context.getString(R.string.tab_text_two)
                helper.itemView.findViewById<Group>(R.id.group_ext_amount).visibility = View.VISIBLE
                // A new layout manager and adapter are created on every bind, so the inner list
                // holds only this item's sentences.
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).layoutManager =
                    LinearLayoutManager(context)
                val adapter = DotTaskAdapter(2)
                // Kind 2 asserts orderId is non-null and throws if it is missing; kinds 3 and 4
                // show an empty order id instead.
                adapter.addFooterView(createFootView(item, item.orderId!!))
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).adapter = adapter
                adapter.setList(item.sentList)
                // Reads as a number of minutes after claiming, e.g. limitTime 30 gives 领取后30分钟.
                helper.itemView.findViewById<TextView>(R.id.tv_commit_time).text =
                    "领取后" + item.limitTime + "分钟"
                // Only kind 2 shows group_expect; tv_expect is hidden for every kind except 5.
                helper.itemView.findViewById<Group>(R.id.group_expect).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_expect).visibility = View.GONE
            }
            3 -> {
                helper.itemView.findViewById<ImageView>(R.id.iv_left_title)
                    .setImageResource(R.drawable.ic_translate)
                helper.itemView.findViewById<TextView>(R.id.tv_title).text =
                    context.getString(R.string.tab_text_three)
                helper.itemView.findViewById<Group>(R.id.group_ext_amount).visibility = View.VISIBLE
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).layoutManager =
                    LinearLayoutManager(context)
                val adapter = DotTaskAdapter(3)
                adapter.addFooterView(createFootView(item, item.orderId ?: ""))
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).adapter = adapter
                adapter.setList(item.sentList)
                helper.itemView.findViewById<TextView>(R.id.tv_commit_time).text =
                    "领取后" + item.limitTime + "分钟"
                helper.itemView.findViewById<Group>(R.id.group_expect).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.tv_expect).visibility = View.GONE
            }
            4 -> {
                helper.itemView.findViewById<ImageView>(R.id.iv_left_title)
                    .setImageResource(R.drawable.ic_audit)
                helper.itemView.findViewById<TextView>(R.id.tv_title).text =
                    context.getString(R.string.tab_text_four)
                helper.itemView.findViewById<Group>(R.id.group_ext_amount).visibility = View.VISIBLE
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).layoutManager =
                    LinearLayoutManager(context)
                val adapter = DotTaskAdapter(4)
                adapter.addFooterView(createFootView(item, item.orderId ?: ""))
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).adapter = adapter
                adapter.setList(item.sentList)
                helper.itemView.findViewById<TextView>(R.id.tv_commit_time).text =
                    "领取后" + item.limitTime + "分钟"
                helper.itemView.findViewById<Group>(R.id.group_expect).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.tv_expect).visibility = View.GONE
            }
            5 -> {
                helper.itemView.findViewById<ImageView>(R.id.iv_left_title)
                    .setImageResource(R.drawable.ic_entry)
                helper.itemView.findViewById<TextView>(R.id.tv_title).text =
                    context.getString(R.string.tab_text_five)
                helper.itemView.findViewById<Group>(R.id.group_ext_amount).visibility = View.GONE
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).layoutManager =
                    LinearLayoutManager(context)
                // Kind 5 lists item.list through its own binding adapter and adds no footer.
                val adapter = EntryTaskAdapter()
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).adapter = adapter
                adapter.setList(item.list)
                // Unlike the other kinds, the commit time is an absolute time: termTask.limitTime
                // as yyyy-MM-dd HH:mm followed by 之前 ("before"). termTask must be non-null here or
                // the assertion throws.
                helper.itemView.findViewById<TextView>(R.id.tv_commit_time).text =
                    TimeUtil.getFormatTimeFromTimestamp(
                        item.termTask!!.limitTime,
                        "yyyy-MM-dd HH:mm"
                    ) + "之前"
                helper.itemView.findViewById<Group>(R.id.group_expect).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.tv_expect).visibility = View.VISIBLE
                // The tip shows only when the term task has a non-empty remark; a null termTask
                // counts as empty.
                if (item.termTask?.remark.isNullOrEmpty()) {
                    helper.itemView.findViewById<ImageView>(R.id.iv_tip).visibility = View.GONE
                } else {
                    helper.itemView.findViewById<ImageView>(R.id.iv_tip).visibility = View.VISIBLE
                }
            }
        }


        // This sets the final visibility of group_ext_amount and overrides whatever the branch
        // above chose. A positive addAmount such as 5 shows ¥5; zero or less hides the group.
        if (item.addAmount > 0) {
            helper.itemView.findViewById<Group>(R.id.group_ext_amount).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tv_ext_amount).text = "¥" + item.addAmount
        } else {
            helper.itemView.findViewById<Group>(R.id.group_ext_amount).visibility = View.GONE
        }
        // Kind 5 takes the deadline from termTask and the total from baseAmt plus addAmt; the
        // other kinds use firstLimitTime and amount.
        if (item.allType == 5) {
            helper.itemView.findViewById<TextView>(R.id.tv_deadline_time).text =
                "截止时间：" + TimeUtil.getFormatTimeFromTimestamp(
                    item.termTask!!.limitTime,
                    "yyyy-MM-dd HH:mm"
                )
            // E.g. baseAmt 10 and addAmt 2.5 give 12.5, which goes through formatDouble; a sum
            // that isInt accepts is cut to its integer part by toInt, so 12.0 would read ¥12.
            val amount = item.baseAmt + item.addAmt
            if (NumberFormatUtil.isInt(amount)) {
                helper.itemView.findViewById<TextView>(R.id.tv_total_amount).text =
                    "¥" + amount.toInt()
            } else {
                helper.itemView.findViewById<TextView>(R.id.tv_total_amount).text =
                    "¥" + NumberFormatUtil.formatDouble(amount)
            }
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_deadline_time).text =
                "截止时间：" + TimeUtil.getFormatTimeFromTimestamp(
                    item.firstLimitTime,
                    "yyyy-MM-dd HH:mm"
                )
            // Unlike kind 5, a non-integer amount is concatenated as it is rather than passed
            // through formatDouble.
            if (NumberFormatUtil.isInt(item.amount)) {
                helper.itemView.findViewById<TextView>(R.id.tv_total_amount).text =
                    "¥" + item.amount.toInt()
            } else {
                helper.itemView.findViewById<TextView>(R.id.tv_total_amount).text =
                    "¥" + item.amount
            }
        }
        // dealTime is shown in minutes, e.g. 15 gives 15分钟.
        helper.itemView.findViewById<TextView>(R.id.tv_time).text = "${item.dealTime}分钟"
        // The water row shows only for a positive minWater. Equal bounds give one value such as
        // 5g; different bounds give a range such as 3~8g.
        if (item.minWater > 0) {
            helper.itemView.findViewById<LinearLayoutCompat>(R.id.ll_water).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tv_water).text =
                if (item.minWater == item.maxWater) "${item.minWater}g" else "${item.minWater}~${item.maxWater}g"
        } else {
            helper.itemView.findViewById<LinearLayoutCompat>(R.id.ll_water).visibility = View.GONE
        }
    }

    /**
     * Builds the footer that kinds 2 to 4 add under their sentence list, showing the order id
     * passed in and the item's packageNo. It inflates with no parent, so the view is not attached
     * here.
     */
    private fun createFootView(item: MultiMainBeanItem, orderId: String): View {
        val footView =
            LayoutInflater.from(context).inflate(R.layout.foot_task, null, false).apply {
                findViewById<TextView>(R.id.tv_order_id).text = orderId
                findViewById<TextView>(R.id.tv_task_id).text = item.packageNo
            }
        return footView
    }
}
