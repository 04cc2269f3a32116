/*
 * Binds selector rows in two layouts chosen by itemType: type 0 shows only the content text, and
 * type 1 shows content and description.
 */
package com.dorraria.woordee.orchardmodule.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.data.MyStringSelectorData

class BottomSelectAdapter : BaseMultiItemQuickAdapter<MyStringSelectorData, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_bottom_select_type_0)
        addItemType(1, R.layout.item_bottom_select_type_1)
    }

    override fun convert(holder: BaseViewHolder, item: MyStringSelectorData) {
        // Any other itemType has no registered layout and no binding branch here.
        when (item.itemType) {
            0 -> {
                holder
                    .setText(R.id.tv_content,item.content)
            }
            1 -> {
                holder
                    .setText(R.id.tv_content,item.content)
                    .setText(R.id.tv_describe,item.describe)
            }
        }
    }
}
