/*
 * Shows a full-screen message dialog with the given msg. The close icon only dismisses the dialog;
 * the confirm button notifies the caller first. The context must be an Activity, because it is
 * cast to one to get the screen size.
 */
package com.dorraria.yuyi.im.ui.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.DeviceUtils

class TaskMissDialog2(context: Context, private val onClickListener: View.OnClickListener, var msg: String) : AlertDialog(context, R.style.MyDialogStyle) {

    private val mContext: Context = context



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_task_miss2)
        val params = window?.attributes
        params?.width = DeviceUtils.getScreenWidth(mContext as Activity) //屏幕宽度
        params?.height = DeviceUtils.getScreenHeight(mContext as Activity) //屏幕高度
        window?.attributes = params
        setCancelable(true) // 是否可以按回退键取消
        setCanceledOnTouchOutside(true) // 是否点击窗口外区域,取消对话框
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)// 设置对话框是否可获得焦点，使其可以输入文字框
        // msg is read only here, so a change made after the first show does not reach the view.
        findViewById<TextView>(R.id.tv_des).text = msg
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // The listener runs before dismiss and receives the confirm button as its view.
        findViewById<Button>(R.id.btn_ok).setOnClickListener {
            onClickListener.onClick(it)
            dismiss()
        }

    }

}
