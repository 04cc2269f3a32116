/*
 * Shows a centered notice with a "don't remind" checkbox and three exits. The close button logs
 * event_app_to_garden_tips_close with notRemind set to the checkbox state. If the box is checked,
 * it also stores the current time in SPUtils under the user's trID, then dismisses without calling
 * either callback. Cancel and next dismiss and then pass the checkbox state to cancelFuncation or
 * funcation. Neither of them stores the timestamp or logs the event.
 */
package com.dorraria.yuyi.v2.main

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.CenterPopupView
import com.dorraria.woordee.orchardmodule.common.helper.StatisticsHelp
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.databinding.PopupOrchardNoticeBinding
import com.dorraria.yuyi.v2.getDp
import com.dorraria.yuyi.v2.helper.ConfigHelper

class OrchardTaskNotice(
    context: Context,
    private val cancelFuncation: (Boolean) -> Unit,
    private val funcation: (Boolean) -> Unit
) : CenterPopupView(context) {


    override fun onCreate() {
        super.onCreate()
        val binding = PopupOrchardNoticeBinding.bind(contentView)
        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivClose) {
            // The trID-keyed timestamp is written only on this close path with the box checked.
            if (binding.cbAgree.isChecked) {
                SPUtils.getInstance()
                    .put(SealUserInfoManager.getInstance().trID, System.currentTimeMillis())
                StatisticsHelp.setEvent(
                    "event_app_to_garden_tips_close",
                    mutableMapOf(
                        "trId" to ConfigHelper.trId,
                        "notRemind" to "true"
                    )
                )
            } else {
                StatisticsHelp.setEvent(
                    "event_app_to_garden_tips_close",
                    mutableMapOf(
                        "trId" to ConfigHelper.trId,
                        "notRemind" to "false"
                    )
                )
            }
            dismiss()
        }

        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            // The popup is dismissed before the callback runs, so a caller can open another popup
            // from it.
            dismiss()
            cancelFuncation.invoke(binding.cbAgree.isChecked)
        }
        ClickUtils.applySingleDebouncing(binding.tvNext) {
            dismiss()
            funcation.invoke(binding.cbAgree.isChecked)
        }
    }

    /**
     * Caps the popup width at 343dp.
     */
    override fun getMaxWidth(): Int {
        return getDp(343)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_orchard_notice
    }
}
