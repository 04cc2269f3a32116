/*
 * Shows a full-screen custom dialog with a top image, a title and a description. Two close
 * controls call the cancel listener and one confirm button calls the action listener, and each
 * dismisses the dialog after its listener runs. DialogBuild gathers the title, content and image
 * resource, and build() hands them to the four-argument constructor, which first runs the
 * three-argument one to store the listeners and context. The stored values reach the views only in
 * onCreate, after setContentView, because the view setters need the inflated layout.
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

class TermExitDialog : AlertDialog {
    /**
     * These defaults apply when the dialog is made with the three-argument constructor: an empty
     * title, empty content and image resource 0.
     */
    private var titleStr: String = ""
    private var contentStr: CharSequence = ""
    private var resource: Int = 0
    private var cancelListener: View.OnClickListener
    private var onClickListener: View.OnClickListener
    /**
     * This must be an Activity, because onCreate casts it to read the real screen size; any other
     * Context throws ClassCastException there.
     */
    private val mContext : Context

    constructor(
        build: DialogBuild,
        context: Context,
        cancelListener: View.OnClickListener,
        onClickListener: View.OnClickListener
    ) : this(context, cancelListener, onClickListener) {
        // Values are copied from the builder once, so changing the builder afterwards does not
        // affect this dialog.
        this.titleStr = build.titleStr
        this.contentStr = build.contentStr
        this.resource = build.resource

    }

    constructor(context: Context, cancelListener: View.OnClickListener, onClickListener: View.OnClickListener) : super(context, R.style.MyDialogStyle) {
        this.cancelListener = cancelListener
        this.onClickListener = onClickListener
        mContext = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_custom_pe)
        val layoutParams = window?.attributes
        // Width and height are set to the full real display size, which includes system bar areas,
        // so the dialog window covers the whole screen.
        layoutParams?.width = DeviceUtils.getScreenWidth(mContext as Activity)
        layoutParams?.height = DeviceUtils.getScreenHeight(mContext as Activity)
        window?.attributes = layoutParams
        // Back or an outside tap cancels the dialog without calling either listener.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        //允许键盘弹出
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            cancelListener.onClick(it)
            dismiss()
        }

        findViewById<Button>(R.id.btn_back_update).setOnClickListener {
            cancelListener.onClick(it)
            dismiss()
        }

        findViewById<Button>(R.id.btn_ok).setOnClickListener {
            onClickListener.onClick(it)
            dismiss()
        }

        // The stored values are applied here because the views exist only after setContentView;
        // setTitle also forces the title visible, even for an empty string.
        setTitle(titleStr)
        setContent(contentStr)
        setResource(resource)

    }


    /**
     * Returns this so calls can be chained; it needs the layout to be set, so it is only
     * meaningful once onCreate has run.
     */
    fun setTitle(str: String): TermExitDialog {
        findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_title).text = str
        return this
    }

    fun setContent(str: CharSequence): TermExitDialog {
        findViewById<TextView>(R.id.tv_des).text = str
        return this
    }


    fun setResource(resource: Int): TermExitDialog {
        this.findViewById<ImageView>(R.id.iv_top).setImageResource(resource)
        return this
    }

    /**
     * Mutable holder whose setters return itself for chaining; build() creates a new dialog on
     * each call, and the caller still has to show it.
     */
    class DialogBuild {
        var resource: Int = 0
        var contentStr: CharSequence = ""
        var titleStr: String = ""


        fun setTitle(str: String): DialogBuild {
            titleStr = str
            return this
        }

        fun setContent(contentStr: CharSequence): DialogBuild {
            this.contentStr = contentStr
            return this
        }

        fun setResource(resource: Int): DialogBuild {
            this.resource = resource
            return this
        }


        fun build(
            context: Context,
            cancelListener: View.OnClickListener,
            onClickListener: View.OnClickListener
        ): TermExitDialog {
            return TermExitDialog(this, context, cancelListener, onClickListener)
        }


    }


}
