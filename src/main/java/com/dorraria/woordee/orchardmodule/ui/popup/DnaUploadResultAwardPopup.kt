/*
 * Shows a centered result dialog with a title, a formatted count line, a drop text and two
 * buttons. onCreate binds the layout and sets the title and button labels from the constructor.
 * beforeShow then fills the count and drop text from the two lateinit fields, so both must be
 * assigned before the popup is shown. Each button closes the dialog first and then calls its
 * optional callback.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.content.Context
import android.os.Build
import android.text.Html

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.databinding.DialogDnaUploadResultBinding

class DnaUploadResultAwardPopup(
    context: Context,
    private val content: String,
    private val leftStr: String? = null,
    private val rightStr: String? = null,
    private val leftListener: (() -> Unit)? = null,
    private val rightListener: (() -> Unit)? = null
) : BaseCenterPopup<DialogDnaUploadResultBinding>(context) {

    /**
     * Read in beforeShow; if it is still unassigned when the popup is shown, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var count: String
    lateinit var dropContent: String

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_dna_upload_result
    }

    override fun onCreate() {
        super.onCreate()
        // The binding has to be set here, before initView dereferences it.
        binding = (DialogDnaUploadResultBinding.bind(contentView))
        initView()
    }

    private fun initView() {
        binding.tvTitle.text = content
        // A null label leaves the layout's default button text in place.
        if (leftStr != null){
            binding.btnConfirm.text = leftStr
        }

        if (rightStr != null){
            binding.btnContinue.text = rightStr
        }

        // Debounced, and dismiss runs before the callback, so the callback runs after the dialog
        // has closed.
        ClickUtils.applySingleDebouncing(binding.btnConfirm) {
            dismiss()
            leftListener?.invoke()
        }

        ClickUtils.applySingleDebouncing(binding.btnContinue) {
            dismiss()
            rightListener?.invoke()
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        // The string resource is formatted with count wrapped in a font tag, so only the number is
        // colored. API 24 and up need the flags overload; older versions use the single-argument
        // form.
        binding.tvCount.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                StringUtils.getString(R.string.tip_dialog_upload_count, "<font color='#14BB8C'>${count}</font>"), Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(
                StringUtils.getString(R.string.tip_dialog_upload_count, "<font color='#14BB8C'>${count}</font>")
            )
        }
        binding.tvDropContent.text = dropContent

    }

}
