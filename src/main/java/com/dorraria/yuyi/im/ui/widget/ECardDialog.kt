/*
 * Shows the e-card layout as a full-screen dialog that closes on back press, on a touch outside
 * it, or on the close icon.
 */
package com.dorraria.yuyi.im.ui.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView

import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.DeviceUtils

class ECardDialog(private val mContext: Context) : AlertDialog(mContext, R.style.MyDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_e_card)
        val params = window?.attributes
        // The window size comes from the Activity's screen metrics, so the context passed in must
        // be an Activity or this cast fails when the dialog is created.
        params?.width = DeviceUtils.getScreenWidth(mContext as Activity) //屏幕宽度
        params?.height = DeviceUtils.getScreenHeight(mContext as Activity) //屏幕高度
        window?.attributes = params
        setCancelable(true) // 是否可以按回退键取消
        setCanceledOnTouchOutside(true) // 是否点击窗口外区域,取消对话框
        // AlertDialog can set this flag when no view needs text input; clearing it lets an input
        // method attach to text fields in the layout.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)// 设置对话框是否可获得焦点，使其可以输入文字框
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
