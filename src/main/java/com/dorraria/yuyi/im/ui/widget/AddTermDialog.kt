/*
 * Full-screen bottom dialog that collects a source text and its translation and hands both to the
 * addTerm callback. onCreate inflates the layout, sizes the window to the screen and wires the
 * close, cancel and confirm views. Only a confirm with both fields non-empty after trimming calls
 * back and closes.
 */
package com.dorraria.yuyi.im.ui.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.DeviceUtils
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.utils.SoftHideKeyBoardUtil

class AddTermDialog(context: Context, private val addTerm: (String, String) -> Unit) : AlertDialog(context, R.style.BottomDialogStyle) {

    /**
     * Cast to Activity in onCreate for the screen size, so the dialog must be built with an
     * Activity context.
     */
    private val mContext: Context = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_term)
        SoftHideKeyBoardUtil.assistActivity(findViewById<FrameLayout>(R.id.root))
        val params = window?.attributes
        params?.width = DeviceUtils.getScreenWidth(mContext as Activity)
        params?.height = DeviceUtils.getScreenHeight(mContext as Activity)
        window?.attributes = params
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditTexts raise the soft keyboard inside this
        // AlertDialog.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            val src = findViewById<EditText>(R.id.edt_src_content).text.toString().trim()
            val tar = findViewById<EditText>(R.id.edt_tar_content).text.toString().trim()
            // Whitespace-only input counts as empty after trim, e.g. "  " shows a toast and keeps
            // the dialog open.
            if (src.isEmpty() || tar.isEmpty()) {
                ToastUtil.showMessage("原文或译文不能为空")
            } else {
                // The callback runs before dismiss, while the dialog is still showing.
                addTerm.invoke(src, tar)
                dismiss()
            }
        }
    }
}
