/*
 * Binds water-drop records: the signed amount in grams coloured by its sign, the creation time
 * formatted from epoch milliseconds, and the record's message.
 */
package com.dorraria.woordee.orchardmodule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.woordee.orchardmodule.common.utils.typeface
import com.dorraria.woordee.orchardmodule.data.WaterRecord
import com.dorraria.woordee.orchardmodule.databinding.WaterDropUsageRecordItemBinding

class WaterDropUsageRecordAdapter :
    BaseViewBindingAdapter<WaterRecord, WaterDropUsageRecordItemBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): WaterDropUsageRecordItemBinding {
        return WaterDropUsageRecordItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ViewBindingHolder<WaterDropUsageRecordItemBinding>,
        waterRecord: WaterRecord
    ) {
        val viewBinding = holder.viewBinding
        viewBinding.tvUsageNum.typeface(context)
        viewBinding.tvUsageNum.text = waterRecord.water.toString()
        // Zero counts as a gain: 5 shows as +5g and 0 as +0g, both in the first colour. -3 shows
        // as -3g, since toString already carries the minus sign.
        if (waterRecord.water >= 0) {
            viewBinding.tvUsageNum.text = "+" + waterRecord.water + "g"
            viewBinding.tvUsageNum.setTextColor(ColorUtils.getColor(R.color.color_1ab3f0))
        } else {
            viewBinding.tvUsageNum.text = waterRecord.water.toString() + "g"
            viewBinding.tvUsageNum.setTextColor(ColorUtils.getColor(R.color.color_333333))
        }
        // createTime is read as epoch milliseconds and printed to the minute with the pattern
        // yyyy-MM-dd HH:mm, so seconds are dropped.
        viewBinding.tvUsageTime.text =
            TimeUtils.millis2String(waterRecord.createTime, "yyyy-MM-dd HH:mm")
        viewBinding.tvUsageType.text = waterRecord.message
    }
}
