/*
 * Shows a rules notice with an optional image; the only way to close it is its acknowledge button.
 * With hasTimer, an RxJava countdown updates the button label every second and, when it completes,
 * restores the label and enables the button. The subscription is kept in dis and disposed when the
 * window detaches. A click passes the no-remind checkbox state to the caller through the view tag,
 * then dismisses the dialog.
 */
package com.dorraria.yuyi.im.ui.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.DeviceUtils
import com.dorraria.yuyi.v2.widget.GlideRequestOptions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ReceiveRuleDialog(context: Context, private val content: String?, private val imageUrl: String?, private val onClickListener: View.OnClickListener, private val hasTimer: Boolean = true) : AlertDialog(context, R.style.MyDialogStyle) {

    private var dis: Disposable? = null
    private val mContext: Context = context



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_receive_rule)
        val params = window?.attributes
        params?.width = DeviceUtils.getScreenWidth(mContext as Activity) //屏幕宽度
        params?.height = DeviceUtils.getScreenHeight(mContext as Activity) //屏幕高度
        window?.attributes = params
        // Back press and outside touches are disabled, so the acknowledge button is the only way
        // out.
        setCancelable(false) // 是否可以按回退键取消
        setCanceledOnTouchOutside(false) // 是否点击窗口外区域,取消对话框
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        findViewById<TextView>(R.id.tv_content).text = content
        // LinkMovementMethod makes the link spans in the content clickable.
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        if (imageUrl.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.iv_er_code).visibility = View.GONE
        }else {
            findViewById<ImageView>(R.id.iv_er_code).visibility = View.VISIBLE
            Glide.with(mContext as Activity)
                .load(imageUrl)
                .apply(GlideRequestOptions.configNormalOptions())
                .into(findViewById<ImageView>(R.id.iv_er_code))
        }

        findViewById<Button>(R.id.btn_know).setOnClickListener {
            // The checkbox state travels as a Boolean tag on the button, so the listener reads
            // view.tag to learn the choice.
            it.tag = findViewById<CheckBox>(R.id.cb_no_remind).isChecked
            onClickListener.onClick(it)
            dismiss()
        }

        if (hasTimer) {
            // Cancels any earlier countdown before starting a new one, so two timers never write
            // to the same button.
            dispose()
            // 8 秒倒计时，结束后按钮可点击
            dis = Observable.intervalRange(0L, 8L, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // intervalRange emits 0 through 7 one second apart, starting at once, so the
                    // label reads 8s, 7s and so on down to 1s. The completion callback then sets
                    // the plain label and enables the button.
                    findViewById<Button>(R.id.btn_know).text = "我已仔细阅读（" + (8 - it) + "s）"
                }, {}, {
                    findViewById<Button>(R.id.btn_know).text = "我已仔细阅读"
                    findViewById<Button>(R.id.btn_know).isEnabled =true
                })
            findViewById<CheckBox>(R.id.cb_no_remind).visibility = View.VISIBLE
        }else {
            findViewById<CheckBox>(R.id.cb_no_remind).visibility = View.GONE
            // Without a timer the button is usable at once and no checkbox is offered.
            findViewById<Button>(R.id.btn_know).isEnabled = true
            findViewById<Button>(R.id.btn_know).text = "我已仔细阅读"
        }


    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown so its callbacks no longer touch views after the dialog has left the
        // window.
        dispose()
    }

    private fun dispose() {
        dis?.takeIf {
            !it.isDisposed
        }?.run {
            // Inside run the Disposable is the nearest receiver, so this calls its own dispose
            // rather than this method again.
            dispose()
        }
    }
}
