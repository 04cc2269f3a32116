package com.dorraria.appframework2.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.dorraria.appframework2.R
import com.dorraria.appframework2.utils.DeviceUtils

/**
 * 简单的进度 Dialog 实现
 */

class LoadingDialog private constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    private var bgView: View? = null
    /**
     * Default seen by initDialog, which runs from init before any secondary constructor body
     * assigns this.
     */
    private var isCancel = true
    /**
     * Display progress dialog with original style.
     *
     * @param context    app context
     * @param cancelable cancelable
     */
    constructor(context: Context, cancelable: Boolean) : this(
        context,
        R.style.AppFramework2LoadingDialog
    ) {
        isCancel = cancelable
        // initDialog already ran with the default, so apply the requested value here
        setCancelable(isCancel)
    }


    /**
     * Create new progress dialog
     *
     * @param context app context
     */

    constructor(context: Context) : this(context, R.style.AppFramework2LoadingDialog)

    init {
        initDialog(context)
    }

    private fun initDialog(context: Context) {
        val layoutParams: WindowManager.LayoutParams
        setContentView(R.layout.appframework_dialog_loading)
        this.setCanceledOnTouchOutside(false)
        this.window!!.setGravity(Gravity.CENTER)
        layoutParams = this.window!!.attributes
        // Requires an Activity context, otherwise the cast throws ClassCastException; the window
        // spans the full screen size.
        layoutParams.width = DeviceUtils.getScreenWidth(context as Activity)
        layoutParams.height = DeviceUtils.getScreenHeight(context)
        this.window!!.attributes = layoutParams
        setCanceledOnTouchOutside(false)
        setCancelable(isCancel)
        bgView= findViewById<View>(R.id.view_bg)

    }

    override  fun show()
    {
        super.show()
        // Fades view_bg from transparent to opaque over 1000 ms on every show; throws if the
        // layout lacks view_bg.
        ObjectAnimator.ofFloat(bgView!!,"alpha",0f,1f).setDuration(1000).start()


    }
}
