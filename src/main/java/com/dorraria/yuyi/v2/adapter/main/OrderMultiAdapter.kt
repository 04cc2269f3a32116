/*
 * Multi-type list adapter: getItemType maps each item's firstType and status to a view type, and
 * the providers registered in init bind the matching rows. Items with firstType 1 and a status
 * other than 1 get type 16 and are bound by MainTaskRunningProvider, whose countdowns releaseTimer
 * stops.
 */
package com.dorraria.yuyi.v2.adapter.main

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.v2.bean.MultiMainBeanItem

class OrderMultiAdapter : BaseProviderMultiAdapter<MultiMainBeanItem>() {

    init {
        addItemProvider(DOTaskProvider())
        addItemProvider(MainTaskRunningProvider())
        addItemProvider(CustomTaskProvider())
        // Registers these ids so that taps on them reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_receive, R.id.sl_receive)
        addChildClickViewIds(R.id.tv_enter, R.id.sl_order_button)
        addChildClickViewIds(R.id.tv_title, R.id.tv_help_marking)
    }

    override fun getItemType(data: List<MultiMainBeanItem>, position: Int): Int {
        val item = data[position]
        // Also writes the result into item.itemType. For example, firstType 1 with status 3 gives
        // 16, and unknown firstType values give 0.
        item.itemType = when (item.firstType) {
            0 -> 2
            // 执行中
            1 -> when {
                item.status == 1 ->  12
                else -> 16
            }
            2 -> 2
            else -> 0
        }
        return item.itemType
    }

    /**
     * Stops every running row's countdown. If the provider registered for 16 is not a
     * MainTaskRunningProvider, the cast yields null and nothing happens.
     */
    fun releaseTimer() {
        (getItemProvider(16) as? MainTaskRunningProvider)?.disposeLocal()
        (getItemProvider(16) as? MainTaskRunningProvider)?.disposeLocal0()
    }
}
