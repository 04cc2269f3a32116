/*
 * Binds gold history entries into rows and lets callers query group headers by position: whether a
 * row starts a group, and what its group name is.
 */
package com.dorraria.woordee.orchardmodule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.woordee.orchardmodule.data.GoldHistoryItemData
import com.dorraria.woordee.orchardmodule.databinding.ItemGoldHistoryBinding

class GoldHistoryDetailAdapter :
    BaseViewBindingAdapter<GoldHistoryItemData, ItemGoldHistoryBinding>() {
    override fun convert(
        holder: ViewBindingHolder<ItemGoldHistoryBinding>,
        item: GoldHistoryItemData
    ) {
        holder.viewBinding.apply {
            tvContent.text = item.detail
            tvTime.text = TimeUtils.millis2String(item.createTime)
            // Zero counts as a gain: useGold 25 shows "+25" in color_f48e37 and 0 shows "+0",
            // while -10 shows "-10" in color_333333, its sign coming from the number itself.
            tvNum.setTextColor(
                ColorUtils.getColor(
                    if (item.useGold >= 0) R.color.color_f48e37 else R.color.color_333333
                )
            )
            tvNum.text = if (item.useGold >= 0) "+${item.useGold}" else "${item.useGold}"
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemGoldHistoryBinding {
        return ItemGoldHistoryBinding.inflate(inflater, parent, false)
    }

    fun isItemHeader(position: Int): Boolean {
        // With groupNames [A, A, B], positions 0 and 2 are headers; position == data.size returns
        // true before any indexing.
        return position == 0 || position == data.size || data[position - 1].groupName != data[position].groupName
    }

    fun getGroupName(position: Int): String {
        return data[position].groupName
    }
}
