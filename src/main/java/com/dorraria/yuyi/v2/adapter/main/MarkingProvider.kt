/*
 * Item provider that inflates item_dot_task and binds nothing to it; its layout resource id also
 * serves as its view type.
 */
package com.dorraria.yuyi.v2.adapter.main

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R

class MarkingProvider : BaseItemProvider<MultiItemEntity>() {

    override val itemViewType : Int = R.layout.item_dot_task

    override val layoutId: Int = R.layout.item_dot_task

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {

    }
}
