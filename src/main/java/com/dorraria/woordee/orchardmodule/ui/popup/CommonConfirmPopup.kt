/*
 * Shows a centered confirmation dialog with a message and a cancel/confirm button pair. The caller
 * can pass texts, a confirm background and callbacks, and any of them left null keeps what the
 * layout defines. onCreate binds the inflated content view and then calls initView, which fills
 * the views and wires the clicks once. Each button first dismisses the dialog and then runs its
 * optional callback.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.annotation.SuppressLint
import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.databinding.DialogCommonConfirmBinding

/**
 * 通用确认框
 */
@SuppressLint("ViewConstructor")
class CommonConfirmPopup(
    context: Context,
    private val content: String,
    private val cancelStr: String? = null,
    private val confirmBackgroundRes: Int? = null,
    private val confirmStr: String? = null,
    private val cancelListener: (() -> Unit)? = null,
    private val confirmListener: (() -> Unit)? = null,
    private val hideCancer: Boolean = false
) : BaseCenterPopup<DialogCommonConfirmBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_confirm
    }

    override fun onCreate() {
        super.onCreate()
        // The binding has to be assigned before initView runs, because initView reads every view
        // through it.
        binding = DialogCommonConfirmBinding.bind(contentView)
        initView()
    }

    private fun initView() = with(binding) {
        tvContent.text = content
        cancelStr?.also {
            btnCancel.text = cancelStr
        }
        // hideCancer is passed as setGone's flag for the cancel button, so the confirm button is
        // the only one that takes no such flag.
        setGone(btnCancel, hideCancer)
        confirmBackgroundRes?.also {
            btnConfirm.setBackgroundResource(confirmBackgroundRes)
        }
        confirmStr?.also {
            btnConfirm.text = confirmStr
        }
        // applySingleDebouncing drops rapid repeat taps on the same view, so a double tap cannot
        // dismiss the dialog and fire the callback twice. Dismiss runs before the callback here.
        ClickUtils.applySingleDebouncing(btnCancel) {
            dismiss()
            cancelListener?.invoke()
        }
        ClickUtils.applySingleDebouncing(btnConfirm) {
            dismiss()
            confirmListener?.invoke()
        }
    }
}
