/*
 * Shows a centered help dialog with a caller-given title and body, an optional top logo and one
 * confirm button. Tapping confirm runs commitListener first and then dismisses, which is the
 * reverse of the order the other popups use.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.annotation.SuppressLint
import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.databinding.DialogDnaHelpBinding

@SuppressLint("ViewConstructor")
class DnaHelpPopup(
    context: Context,
    private val titleStr: String,
    private val contentStr: String,
    private val showTopLogo: Boolean = false,
    private val commitListener: () -> Unit,
) : BaseCenterPopup<DialogDnaHelpBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_dna_help
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogDnaHelpBinding.bind(contentView)
        initView()
    }

    private fun initView() = with(binding) {
        // commitListener is not nullable and must be supplied. It runs while the dialog is still
        // showing.
        ClickUtils.applySingleDebouncing(btnConfirm) {
            commitListener()
            dismiss()
        }
        tvTitle.text = titleStr
        tvContent.text = contentStr
        // When showTopLogo is false (the default), ivTop is flagged gone.
        setGone(ivTop, !showTopLogo)
    }
}
