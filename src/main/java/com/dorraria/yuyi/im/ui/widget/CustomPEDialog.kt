/*
 * Full-screen dialog with a title, a description, a top image and confirm/back buttons, filled
 * either directly or through DialogBuild. DialogBuild collects the values, build() passes them to
 * the secondary constructor, which copies them into fields, and onCreate applies them once the
 * layout exists. The public setters look up views, so they need onCreate to have run first.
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

/**
 * 自定义弹框
 */
class CustomPEDialog(context: Context, private var onClickListener: View.OnClickListener) : AlertDialog(context, R.style.MyDialogStyle) {

    /**
     * Cast to Activity when sizing the window, so an Activity context is required.
     */
    private val mContext: Context = context
    private var titleStr: String = ""
    private var contentStr: CharSequence = ""
    /**
     * Drawable resource id; stays 0 when the builder never sets one and is passed to
     * setImageResource as is.
     */
    private var resource: Int = 0

    /**
     * Copies the builder values; the primary constructor alone leaves the title and content empty
     * and the resource 0.
     */
    constructor(build: DialogBuild, context: Context, onClickListener: View.OnClickListener) : this(context, onClickListener){
        this.titleStr = build.titleStr
        this.contentStr = build.contentStr
        this.resource = build.resource
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_custom_pe)
        val params = window?.attributes
        params?.width = DeviceUtils.getScreenWidth(mContext as Activity)
        params?.height = DeviceUtils.getScreenHeight(mContext as Activity)
        window?.attributes = params
        setCancelable(true)
        // Unlike AddTermDialog, a tap outside closes this dialog.
        setCanceledOnTouchOutside(true)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btn_back_update).setOnClickListener {
            dismiss()
        }
        // The listener receives the clicked button view and runs before dismiss.
        findViewById<Button>(R.id.btn_ok).setOnClickListener {
            onClickListener.onClick(it)
            dismiss()
        }
        // Applied after setContentView so the views exist; setTitle also forces the title visible,
        // even for an empty string.
        setTitle(titleStr)
        setContent(contentStr)
        setResource(resource)
    }

    /**
     * Returns this so calls on an already created dialog can be chained.
     */
    fun setTitle(str: String): CustomPEDialog{
        findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_title).text = str
        return this
    }
    fun setContent(str: CharSequence): CustomPEDialog{
        findViewById<TextView>(R.id.tv_des).text = str
        return this
    }
    fun setResource(resource: Int): CustomPEDialog{
        findViewById<ImageView>(R.id.iv_top).setImageResource(resource)
        return this
    }

    /**
     * Mutable holder of display values; each setter returns the builder for chaining, and build()
     * copies the current values into a new dialog.
     */
    class DialogBuild{
        var titleStr: String = ""
        var contentStr: CharSequence = ""
        var resource: Int = 0

        fun setTitle(str: String): DialogBuild{
            titleStr = str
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
        fun build(context: Context, onClickListener: View.OnClickListener): CustomPEDialog {
            return CustomPEDialog(this, context, onClickListener)
        }
    }
}
