/*
 * A centered popup shown before a reward is claimed, asking the user to choose a gift. On creation
 * it binds the layout, hides the usage-record label of the shared title header, sets the title
 * text and background, and then wires debounced clicks. Close only dismisses the popup, while OK
 * dismisses it and then runs the selectPrize callback supplied by the caller.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.databinding.SelectPrizePopViewBinding

/**
 * des: 领取奖励前的选择礼物弹窗
 */
class SelectPrizePopView(var mContext: Context, private val selectPrize: () -> Unit) :
    BaseCenterPopup<SelectPrizePopViewBinding>(mContext) {
    override fun getImplLayoutId() = R.layout.select_prize_pop_view
    override fun onCreate() {
        super.onCreate()
        val binding = SelectPrizePopViewBinding.bind(contentView)
        // Stored in the base class field so that code outside onCreate can reach the same views.
        this.binding = binding
        with(binding) {
            commonTitleDialog.tvUsageRecord.visibility = View.GONE

            commonTitleDialog.tvTitle.text = StringUtils.getString(R.string.tv_select_seed)

            commonTitleDialog.bgDialog.background =
                ContextCompat.getDrawable(mContext, R.drawable.my_harvest_dialog_title)
            clickEvent(this)
        }

    }

    private fun clickEvent(binding: SelectPrizePopViewBinding) {
        with(binding) {
            ClickUtils.applySingleDebouncing(commonTitleDialog.icCloseWhite) {
                dismiss()
            }

            ClickUtils.applySingleDebouncing(clOk) {
                dismiss()
                // Runs after dismiss, so the caller's next step starts with this popup already
                // closing.
                selectPrize()
            }
        }
    }
}
