/*
 * Shows a fixed alert dialog whose title and message both come from string resources. It holds no
 * state and takes no callbacks: the close icon and the save button each just dismiss it.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.databinding.DialogGoldNotEnoughBinding

class GoldNotEnoughPopup(
    context: Context
) : BaseCenterPopup<DialogGoldNotEnoughBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gold_not_enough
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogGoldNotEnoughBinding.bind(contentView)
        initView()
    }

    private fun initView(){
        binding.layoutTitle.root.setBackgroundResource(R.drawable.bg_dialog_title_2)
        binding.layoutTitle.tvTitle.text = StringUtils.getString(R.string.text_alarm)
        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivClose) {
            dismiss()
        }

        ClickUtils.applySingleDebouncing(binding.btnSave) {
            dismiss()
        }

        // Set once in initView, so the message is fixed for the popup's lifetime.
        binding.tvContent.text = StringUtils.getString(R.string.text_gold_not_enough)
    }
}
