/*
 * Reward dialog built like CustomPEDialog, with configurable texts for the confirm and back
 * buttons; an empty text hides that button. DialogBuild gathers the content, image and button
 * texts, and build() copies them through the secondary constructor. onCreate applies them after
 * inflating reward_dialog. The confirm button forwards its click to the given listener and then
 * dismisses.
 */
package com.dorraria.yuyi.im.ui.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.DeviceUtils

/**
 * 自定义弹框
 */
class CustomRewardDialog(context: Context, private var onClickListener: View.OnClickListener) : AlertDialog(context, R.style.MyDialogStyle) {

    private val mContext: Context = context
    private var titleStr: String = ""
    private var contentStr: CharSequence = ""
    private var resource: Int = 0
    /**
     * Empty by default, so a dialog built without button texts shows neither button.
     */
    private var cancelText: String = ""
    private var confirmText: String = ""

    /**
     * Copies the builder values, including both button texts.
     */
    constructor(build: DialogBuild, context: Context, onClickListener: View.OnClickListener) : this(context, onClickListener){
        this.titleStr = build.titleStr
        this.contentStr = build.contentStr
        this.resource = build.resource
        this.cancelText = build.cancelText
        this.confirmText = build.confirmText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reward_dialog)
        val params = window?.attributes
        params?.width = DeviceUtils.getScreenWidth(mContext as Activity)
        params?.height = DeviceUtils.getScreenHeight(mContext as Activity)
        window?.attributes = params
        setCancelable(true)
        // A tap outside closes the dialog.
        setCanceledOnTouchOutside(true)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.btn_back_update).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            onClickListener.onClick(it)
            dismiss()
        }
        setTitle(titleStr)
        setContent(contentStr)
        setResource(resource)
        // Runs last, after the click listeners are attached; a hidden button keeps its listener
        // but cannot be tapped.
        setButtonView()
    }

    /**
     * 按钮视图
     */
    private fun setButtonView(){
        // e.g. confirmText "" hides the confirm button, while "OK" shows it labelled OK.
        if (confirmText.isEmpty()){
            findViewById<TextView>(R.id.btn_ok).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.btn_ok).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn_ok).text = confirmText
        }

        // The back button follows the same rule; with both texts empty, dismissal is left to
        // iv_close, back press or an outside tap.
        if (cancelText.isEmpty()){
            findViewById<TextView>(R.id.btn_back_update).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.btn_back_update).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn_back_update).text = cancelText
        }
    }

    /**
     * Chainable; the view lookup needs onCreate to have run.
     */
    fun setContent(str: CharSequence): CustomRewardDialog{
        findViewById<TextView>(R.id.tv_des).text = str
        return this
    }
    fun setResource(resource: Int): CustomRewardDialog{
        findViewById<ImageView>(R.id.iv_top).setImageResource(resource)
        return this
    }

    class DialogBuild{
        var titleStr: String = ""
        var contentStr: CharSequence = ""
        var resource: Int = 0
        var cancelText: String = ""
        var confirmText: String = ""

        fun setCancelText(str: String): DialogBuild{
            cancelText = str
            return this
        }
        fun setConfirmText(str: String): DialogBuild{
            confirmText = str
            return this
        }

        fun setContent(str: CharSequence): DialogBuild{
            contentStr = str
            return this
        }
        fun setResource(resource: Int): DialogBuild{
            this.resource = resource
            return this
        }
        /**
         * Creates the dialog without showing it; the caller's show() triggers onCreate, which
         * applies the copied values.
         */
        fun build(context: Context, onClickListener: View.OnClickListener): CustomRewardDialog {
            return CustomRewardDialog(this, context, onClickListener)
        }
    }
}
