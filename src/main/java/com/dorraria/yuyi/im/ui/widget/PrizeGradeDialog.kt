/*
 * Shows a prize summary dialog built from a PlanDetail, with cash, coin and card rows that appear
 * only when their values are present. Button labels and the description come from text held in the
 * dialog. DialogBuild supplies that text through the secondary constructor, while the primary
 * constructor leaves it empty. onCreate inflates the layout, wires the clicks, fills the prize
 * rows and then applies the description and button text, so that text must be set before the first
 * show.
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

import androidx.constraintlayout.widget.Group

import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.DeviceUtils
import com.dorraria.yuyi.v2.bean.PlanDetail
import com.dorraria.yuyi.v2.utils.NumberFormatUtil

class PrizeGradeDialog constructor(context: Context, var plate: PlanDetail?, private val onClickListener: View.OnClickListener) : AlertDialog(context, R.style.MyDialogStyle) {
    private val mContext: Context = context
    /**
     * Held until onCreate, which pushes it into the description view; it stays empty unless set
     * through DialogBuild.
     */
    private var contentStr: CharSequence = ""
    private var resource: Int = 0
    private var cancelText: String = ""
    private var confirmText: String = ""

    /**
     * Runs after the primary constructor, then copies the builder's description, resource and
     * button labels into this dialog.
     */
    constructor(
        build: DialogBuild,
        context: Context,
        plate: PlanDetail?,
        onClickListener: View.OnClickListener
    ) : this(context, plate, onClickListener) {
        this.contentStr = build.contentStr
        this.resource = build.resource
        this.cancelText = build.cancelText
        this.confirmText = build.confirmText
    }

    /**
     * Fluent holder for the dialog's text. Each setter returns the same builder, so calls can be
     * chained before build.
     */
    class DialogBuild {
        var titleStr = ""

        var contentStr: CharSequence = ""

        var resource: Int = 0
        var cancelText: String = ""
        var confirmText: String = ""

        fun setCancelText(str: String): DialogBuild {
            this.cancelText = str
            return this
        }

        fun setConfirmText(str: String): DialogBuild {
            this.confirmText = str
            return this
        }

        fun setContent(contentStr: CharSequence): DialogBuild {
            this.contentStr = contentStr
            return this
        }

        fun build(
            context: Context,
            plate: PlanDetail?,
            onClickListener: View.OnClickListener
        ): PrizeGradeDialog {
            return PrizeGradeDialog(this, context, plate, onClickListener)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prize_grade_dialog)
        val params = window?.attributes
        params?.width = DeviceUtils.getScreenWidth(mContext as Activity) //屏幕宽度
        params?.height = DeviceUtils.getScreenHeight(mContext as Activity) //屏幕高度
        window?.attributes = params
        setCancelable(true) // 是否可以按回退键取消
        setCanceledOnTouchOutside(true) // 是否点击窗口外区域,取消对话框
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)// 设置对话框是否可获得焦点，使其可以输入文字框
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_back_update).setOnClickListener { dismiss() }
        // The caller's listener runs before dismiss and receives the clicked confirm button as its
        // view.
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            onClickListener.onClick(it)
            dismiss() }
        // Order matters: the prize rows are filled first, then contentStr replaces the
        // description, and setButtonView hides any button whose label is empty.
        setData()

        setContent(contentStr)
        setButtonView()
    }

    private fun setData() {
        // With a null plate nothing is touched, so the prize groups keep the visibility defined in
        // the layout.
        plate?.let { plateData ->
            if (plateData.amt != null && plateData.amt!! > 0.00) {
                findViewById<Group>(R.id.group_cash).visibility = View.VISIBLE

                // Whole amounts print without a decimal part: an amt of 5.0 that isInt accepts
                // goes through toInt and shows "5元现金", while 5.5 stays "5.5元现金".
                val money = if (NumberFormatUtil.isInt(plateData.amt!!.toDouble())) {
                    plateData.amt!!.toInt()
                }else {
                    plateData.amt!!
                }
                findViewById<TextView>(R.id.tv_cash).text =
                    money.toString() + "元现金"
            }else {
                findViewById<Group>(R.id.group_cash).visibility = View.GONE
            }

            // The coin row shows only when the coin value converts to a positive Int; a null or
            // zero value hides the group.
            if (plateData.coin != null && plateData.coin!!.toInt() > 0) {
                findViewById<Group>(R.id.group_eb).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_eb).text = plateData.coin!!.toString() + "翼币"
            }else {
                findViewById<Group>(R.id.group_eb).visibility = View.GONE
            }

            // Any non-null card name shows the row, even an empty one, with 翼卡 appended.
            if (plateData.cardName != null) {
                findViewById<Group>(R.id.group_ecard).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_ecard).text = plateData.cardName!! + "翼卡"
            }else {
                findViewById<Group>(R.id.group_ecard).visibility = View.GONE
            }
        }
    }

    private fun setButtonView() {
        // An empty label hides the button, so a dialog made with the primary constructor shows
        // neither button.
        if (confirmText.isEmpty()) {
            findViewById<TextView>(R.id.btn_ok).visibility = View.GONE
        }else {
            findViewById<TextView>(R.id.btn_ok).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn_ok).text = confirmText
        }

        if (cancelText.isEmpty()) {
            findViewById<TextView>(R.id.btn_back_update).visibility = View.GONE
        }else {
            findViewById<TextView>(R.id.btn_back_update).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn_back_update).text = cancelText
        }
    }



    /**
     * The views come from the layout set in onCreate, so call this and setContent after the dialog
     * has been shown; each returns the dialog for chaining.
     */
    fun setTitle(str: String): PrizeGradeDialog {
        findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_title).text = str
        return this
    }


    /**
     * A later call replaces the description that onCreate set from contentStr.
     */
    fun setContent(str: CharSequence): PrizeGradeDialog {
        findViewById<TextView>(R.id.tv_des).text = str
        return this
    }
}
