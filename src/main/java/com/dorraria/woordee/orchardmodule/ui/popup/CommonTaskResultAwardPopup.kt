/*
 * Shows a centered result dialog with a title, two buttons that can be relabelled, and a drop area
 * that holds either a count or an award-ended message. onCreate binds the layout and wires the
 * buttons once. beforeShow runs on each show and reads the public dropCount and
 * dropNoAwardContent, so the caller must set these before showing. setGone always gets opposite
 * flags for the two drop views.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.annotation.SuppressLint
import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.databinding.DialogCommonUploadResultBinding

/**
 * The left texts and callback drive btnConfirm, and the right ones drive btnContinue. Each button
 * dismisses the dialog before its callback runs.
 */
@SuppressLint("ViewConstructor")
class CommonTaskResultAwardPopup(
    context: Context,
    private val content: String,
    private val leftStr: String? = null,
    private val rightStr: String? = null,
    private val leftListener: (() -> Unit)? = null,
    private val rightListener: (() -> Unit)? = null
) : BaseCenterPopup<DialogCommonUploadResultBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_upload_result
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogCommonUploadResultBinding.bind(contentView)
        initView()
    }

    private fun initView() = with(binding) {
        tvTitle.text = content
        leftStr?.also {
            btnConfirm.text = leftStr
        }
        rightStr?.also {
            btnContinue.text = rightStr
        }
        ClickUtils.applySingleDebouncing(btnConfirm) {
            dismiss()
            leftListener?.invoke()
        }
        ClickUtils.applySingleDebouncing(btnContinue) {
            dismiss()
            rightListener?.invoke()
        }
    }

    /**
     * Null or empty means tvDropCount is flagged gone and tvDropAwardEnd is not. For example, "5g"
     * flags tvDropAwardEnd and puts "5g" on tvDropCount.
     */
    var dropCount: String? = null

    //奖励结束文案，可外部传入，或传入""
    var dropNoAwardContent: String = StringUtils.getString(R.string.text_award_end)

    /**
     * This work is done here rather than in onCreate, so values changed between two shows of the
     * same instance still take effect.
     */
    override fun beforeShow() {
        super.beforeShow()
        binding.apply {
            setGone(tvDropCount, dropCount.isNullOrEmpty())
            setGone(tvDropAwardEnd, !dropCount.isNullOrEmpty())

            dropCount?.apply {
                tvDropCount.text = this
            }

            // The award-ended text is set on every show, even when that view is flagged gone.
            tvDropAwardEnd.text = dropNoAwardContent
        }
    }
}
