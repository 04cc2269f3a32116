/*
 * Binds a running-task row. convert picks the icon, title and inner task list by allType, then
 * fills in the extra amount, the deadline and the total price, and last starts a one-second
 * countdown to item.limitTime. The countdown's Disposable is stored both in a provider field and
 * as the row view's tag under R.id.tv_time, so the next convert on the same holder can stop it
 * before rebinding. Each tick writes the remaining time into tv_time on the main thread. A
 * completed countdown posts true to the "task_finish" LiveEventBus channel.
 * OrderMultiAdapter.releaseTimer stops all timers through disposeLocal and disposeLocal0.
 */
package com.dorraria.yuyi.v2.adapter.main

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.DateUtils
import com.dorraria.yuyi.im.utils.TimeUtil
import com.dorraria.yuyi.v2.bean.MultiMainBeanItem
import com.dorraria.yuyi.v2.utils.NumberFormatUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Binds rows of view type 16. Countdowns are kept in disposable0 for the row at adapter position 0,
 * and in disposables, one per row holder, for the other rows.
 */
class MainTaskRunningProvider(
): BaseItemProvider<MultiMainBeanItem>() {

    /**
     * Must equal the value OrderMultiAdapter.getItemType returns for firstType 1 with a status
     * other than 1, or these rows never reach this provider.
     */
    override val itemViewType : Int = 16

    override val layoutId: Int = R.layout.item_task_running

    /**
     * Keyed by holder, not by position; an entry is replaced when its holder is rebound and is
     * never removed.
     */
    val disposables = HashMap<BaseViewHolder, Disposable>()

    /**
     * Only one first-row timer exists at a time, because startCountDown0 disposes the previous one
     * before assigning a new one; the field is not cleared after disposal.
     */
    var disposable0: Disposable? = null

    override fun convert(helper: BaseViewHolder, item: MultiMainBeanItem) {

        // allType values other than 2 to 5 match no branch, so the icon, title and inner list stay
        // as the reused holder last had them.
        when(item.allType) {
            2 -> {        // 人工标注

                helper.itemView.findViewById<ImageView>(R.id.iv_left_title).setImageResource(R.drawable.ic_marking)
                helper.itemView.findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.tab_text_two)
                helper.itemView.findViewById<Group>(R.id.group_ext_amount).visibility = View.VISIBLE

                // Each bind builds a new layout manager, adapter and footer for rv_dot, so nothing
                // from the holder's previous item survives in the inner list.
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).layoutManager =
                    LinearLayoutManager(context)
                val taskAdapter = DotTaskAdapter(allType = 2)
                // The footer follows the sentList rows and shows this item's orderId and
                // packageNo.
                taskAdapter.addFooterView(createFootView(item))
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).adapter = taskAdapter
                taskAdapter.setList(item.sentList)
            }
            3 -> {     // 翻译

                helper.itemView.findViewById<ImageView>(R.id.iv_left_title).setImageResource(R.drawable.ic_translate)
                helper.itemView.findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.tab_text_three)
                helper.itemView.findViewById<Group>(R.id.group_ext_amount).visibility = View.VISIBLE

                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).layoutManager =
                    LinearLayoutManager(context)
                val taskAdapter = DotTaskAdapter(allType = 3)
                taskAdapter.addFooterView(createFootView(item))
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).adapter = taskAdapter
                taskAdapter.setList(item.sentList)
            }
            4 -> {     // 审校

                helper.itemView.findViewById<ImageView>(R.id.iv_left_title).setImageResource(R.drawable.ic_audit)
                helper.itemView.findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.tab_text_four)
                helper.itemView.findViewById<Group>(R.id.group_ext_amount).visibility = View.VISIBLE

                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).layoutManager =
                    LinearLayoutManager(context)
                val taskAdapter = DotTaskAdapter(allType = 4)
                taskAdapter.addFooterView(createFootView(item))
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).adapter = taskAdapter
                taskAdapter.setList(item.sentList)
            }
            5 -> {     // 录入

                helper.itemView.findViewById<ImageView>(R.id.iv_left_title).setImageResource(R.drawable.ic_entry)
                helper.itemView.findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.tab_text_five)
                // Entry rows hide the extra-amount group here, but the addAmount check below sets
                // its final visibility in every branch.
                helper.itemView.findViewById<Group>(R.id.group_ext_amount).visibility = View.GONE

                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).layoutManager =
                    LinearLayoutManager(context)
                val taskAdapter = DotTaskAdapter(allType = 5)
                taskAdapter.addFooterView(createFootView(item))
                helper.itemView.findViewById<RecyclerView>(R.id.rv_dot).adapter = taskAdapter
                taskAdapter.setList(item.sentList)
            }
        }
        // This runs after the branch and overrides its visibility: with addAmount 12.5 the group
        // shows ¥12.5, and with 0 or less it is hidden even for types 2 to 4.
        if(item.addAmount > 0){
            helper.itemView.findViewById<Group>(R.id.group_ext_amount).visibility = View.VISIBLE
            // When isInt holds, toInt() drops the trailing .0, so 30.0 shows as ¥30 rather than
            // ¥30.0.
            if (NumberFormatUtil.isInt(item.addAmount)){
                helper.itemView.findViewById<TextView>(R.id.tv_ext_amount).text = "¥" + item.addAmount.toInt().toString()
            }else{
                helper.itemView.findViewById<TextView>(R.id.tv_ext_amount).text = "¥" + item.addAmount.toString()
            }
        }else{
            helper.itemView.findViewById<Group>(R.id.group_ext_amount).visibility = View.GONE
        }

        // 获取总价
        if(item.allType == 5){
            // Entry rows take the deadline from termTask, which must be non-null here or !!
            // throws. Their total is baseAmt plus addAmt, so 20 + 5.5 gives 25.5, which is passed
            // through formatDouble.
            helper.itemView.findViewById<TextView>(R.id.tv_deadline_time).text =  "截止时间：${TimeUtil.getFormatTimeFromTimestamp(item.termTask!!.limitTime,"yyyy-MM-dd HH:mm")}"
            val total = item.baseAmt + item.addAmt
            if (NumberFormatUtil.isInt(total)){
                helper.itemView.findViewById<TextView>(R.id.tv_total_amount).text =  "¥" + total.toInt()
            }else{
                helper.itemView.findViewById<TextView>(R.id.tv_total_amount).text =  "¥" + NumberFormatUtil.formatDouble(total)
            }
        }else{
            // Other types show firstLimitTime and the single amount field; the countdown below
            // still uses item.limitTime for every type.
            helper.itemView.findViewById<TextView>(R.id.tv_deadline_time).text =  "截止时间：${TimeUtil.getFormatTimeFromTimestamp(item.firstLimitTime,"yyyy-MM-dd HH:mm")}"
            if (NumberFormatUtil.isInt(item.amount)){
                helper.itemView.findViewById<TextView>(R.id.tv_total_amount).text =  "¥" + item.amount.toInt()
            }else{
                helper.itemView.findViewById<TextView>(R.id.tv_total_amount).text =  "¥" + item.amount.toString()
            }
        }

        // The first row has its own slot, so binding other rows never cancels its timer.
        // A countdown still writing into this reused row is stopped before the row is rebound.
        (helper.itemView.getTag(R.id.tv_time) as? Disposable)?.dispose()
        // adapterPosition is read at bind time; any other value, including
        // RecyclerView.NO_POSITION (-1), goes to the per-holder map.
        if(helper.adapterPosition == 0){
            startCountDown0(helper,item)
        }else{
            startCountDown(helper,item)
        }

    }
    private fun startCountDown0(
        helper: BaseViewHolder,
        item: MultiMainBeanItem
    ) {
        // Whole seconds left, truncated: 90,500 ms left gives 90. At zero or below, no timer
        // starts and the row shows zero; a timer in this slot for another row keeps running.
        var countTime: Long = (item.limitTime - System.currentTimeMillis()) / 1000
        if (countTime > 0) {
            disposeLocal0()
            // intervalRange emits countTime ticks, the first at once. Each tick decrements before
            // display, so with countTime 3 the view shows 2, 1, 0 over about two seconds, and then
            // onComplete fires.
            disposable0 = Observable.intervalRange(
                0,
                countTime,
                0,
                1,
                TimeUnit.SECONDS
            ) //初始延迟0s，重复执行count次，每次间隔1s，单位：秒
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        //每次onNext都会回调这里，num从0开始每次+1
                        countTime -= 1
                        // Runs on the main thread because of observeOn, which touching the
                        // TextView requires.
                        helper.itemView.findViewById<TextView>(R.id.tv_time)
                            .setText(DateUtils.formatChronometer(countTime))
                    },
                    {
                        //错误时回调这里
                    },
                    {
                        //  倒计时结束，通知任务结束
                        LiveEventBus.get<Boolean>("task_finish").post(true)
                    }
                )
            // Tagging the view lets convert find and dispose this timer when the holder is
            // rebound, whichever slot stored it.
            helper.itemView.setTag(R.id.tv_time, disposable0)
        } else {
            // An expired task shows zero at once and posts nothing to task_finish.
            helper.itemView.findViewById<TextView>(R.id.tv_time)
                .setText(DateUtils.formatChronometer(0L))
        }
    }
    private fun startCountDown(
        helper: BaseViewHolder,
        item: MultiMainBeanItem
    ) {
        // Same rules as startCountDown0, but each non-first row keeps its own timer, so binding
        // another such row leaves the previous row's timer running.
        var countTime: Long = (item.limitTime - System.currentTimeMillis()) / 1000
        if (countTime > 0) {
            // Any earlier entry for this holder is overwritten without being disposed here;
            // convert has already disposed it through the view tag before calling this.
            disposables[helper] = Observable.intervalRange(
                0,
                countTime,
                0,
                1,
                TimeUnit.SECONDS
            ) //初始延迟0s，重复执行count次，每次间隔1s，单位：秒
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        //每次onNext都会回调这里，num从0开始每次+1
                        countTime -= 1
                        helper.itemView.findViewById<TextView>(R.id.tv_time)
                            .setText(DateUtils.formatChronometer(countTime))
                    },
                    {
                        //错误时回调这里
                    },
                    {
                        //  倒计时结束，通知任务结束
                        LiveEventBus.get<Boolean>("task_finish").post(true)
                    }
                )
            // The tag holds the same Disposable as the map entry, so either path can stop it.
            helper.itemView.setTag(R.id.tv_time, disposables[helper])
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_time)
                .setText(DateUtils.formatChronometer(0L))
        }
    }
    /**
     * Inflated with a null root, so layout params from the root of foot_task are not applied; a
     * new footer is built on every bind.
     */
    private fun createFootView(item: MultiMainBeanItem): View {
        val footView = LayoutInflater.from(context)
            .inflate(R.layout.foot_task, null, false)
        footView.findViewById<TextView>(R.id.tv_order_id).text = item.orderId
        footView.findViewById<TextView>(R.id.tv_task_id).text = item.packageNo
        return footView
    }
    /**
     * Stops the timer of every row other than the first; one already disposed stays as it is.
     */
    fun disposeLocal() {
        disposables.values.forEach { it.dispose() }
    }

    /**
     * Disposes the first-row timer only if one was started and is still running; the field keeps
     * the disposed reference.
     */
    fun disposeLocal0() {
        if (null != disposable0) {
            if (!disposable0!!.isDisposed) disposable0!!.dispose()
        }
    }
}
