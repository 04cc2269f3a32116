/*
 * Shows a full-screen reward summary from a RewardRemindBean: the award count, the total cash and
 * the total coin, each with its unit appended. The close icon only dismisses the dialog; the
 * confirm button calls the caller's listener and then dismisses. The context must be an Activity,
 * because it is cast to one to get the screen size.
 */
package com.dorraria.yuyi.im.ui.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.work.model.RewardRemindBean
import com.dorraria.yuyi.im.utils.DeviceUtils

class TaskPrizeDialog constructor(context: Context, private val rewardRemindBean: RewardRemindBean, private val onClickListener: android.view.View.OnClickListener) : AlertDialog(context, R.style.MyDialogStyle) {
    private val mContext: Context = context



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_task_prize)
        val params = window?.attributes
        params?.width = DeviceUtils.getScreenWidth(mContext as Activity) //屏幕宽度
        params?.height = DeviceUtils.getScreenHeight(mContext as Activity) //屏幕高度
        window?.attributes = params
        setCancelable(true) // 是否可以按回退键取消
        setCanceledOnTouchOutside(true) // 是否点击窗口外区域,取消对话框
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)// 设置对话框是否可获得焦点，使其可以输入文字框
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<Button>(R.id.btn_ok).setOnClickListener {
            onClickListener.onClick(it)
            dismiss()
        }
        // Null or empty totals fall back to "0". For example, with totalAmt null, totalCoin "12"
        // and count 3, the views read 3个, 0元 and 12个.
        val money = if (rewardRemindBean.totalAmt.isNullOrEmpty()) "0" else rewardRemindBean.totalAmt
        val totalCoin = if (rewardRemindBean.totalCoin.isNullOrEmpty()) "0" else rewardRemindBean.totalCoin
        findViewById<TextView>(R.id.tv_award_num).text = rewardRemindBean.count.toString()+"个"
        findViewById<TextView>(R.id.tv_money).text = money+"元"
        findViewById<TextView>(R.id.tv_coin).text = totalCoin+"个"


    }
}
