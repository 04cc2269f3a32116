/*
 * Shows a centered popup that offers a seed, with a close icon and an OK button. The OK button
 * dismisses the popup and then runs the receiveSeed callback passed to the constructor. The close
 * icon only dismisses it.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.databinding.ReceiveSeedPopViewBinding

/**
 * receiveSeed runs once for each debounced OK tap, after dismiss has been requested.
 */
class ReceiveSeedPopView(var mContext: Context, private val receiveSeed: () -> Unit) :
    BaseCenterPopup<ReceiveSeedPopViewBinding>(mContext) {
    override fun getImplLayoutId(): Int = R.layout.receive_seed_pop_view

    override fun onCreate() {
        super.onCreate()
        binding = (
            ReceiveSeedPopViewBinding.bind(
                contentView
            )
        )
        binding?.run {
            commonTitleDialog.tvUsageRecord.visibility = View.GONE
            commonTitleDialog.bgDialog.background =
                ContextCompat.getDrawable(mContext, R.drawable.my_harvest_dialog_title)
        }
        // Passes the non-null binding so clickEvent can reach the views without null checks.
        clickEvent(binding!!)
    }

    private fun clickEvent(binding: ReceiveSeedPopViewBinding) {
        ClickUtils.applySingleDebouncing(binding.commonTitleDialog.icCloseWhite) {
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.clOk) {
            dismiss()
            receiveSeed.invoke()
        }
    }

}
