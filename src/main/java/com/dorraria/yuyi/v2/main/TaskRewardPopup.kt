/*
 * Shows a centered reward popup with the amount prefixed by ¥ and the water count. Close and
 * tvGetOther dismiss it and report false. tvToWater reports true but leaves the popup open, so the
 * caller decides when to dismiss it.
 */
package com.dorraria.yuyi.v2.main

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.databinding.PopupTaskRewardBinding
import com.dorraria.yuyi.v2.getDp

class TaskRewardPopup(
    context: Context,
    private val water: Int,
    val amount: String,
    val result: (Boolean) -> Unit
) : CenterPopupView(context) {
    /**
     * Set in onCreate; initListener runs after it because the listeners read binding.
     */
    lateinit var binding: PopupTaskRewardBinding
    override fun onCreate() {
        super.onCreate()
        binding = PopupTaskRewardBinding.bind(contentView)
        binding.tvAmount.text = "¥$amount"
        binding.tvWater.text = water.toString()
        initListener()
    }


    private fun initListener() {
        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivClose) {
            dismiss()
            result(false)
        }
        ClickUtils.applySingleDebouncing(binding.tvToWater) {
            // No dismiss here, unlike the other two buttons.
            result(true)
        }
        ClickUtils.applySingleDebouncing(binding.tvGetOther) {
            dismiss()
            result(false)
        }
    }

    override fun getMaxWidth(): Int {
        return getDp(343)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_task_reward
    }
}
