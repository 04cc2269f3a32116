/*
 * Binds reference translations with their frequency and outlines the row green when the item is
 * checked, gray otherwise.
 */
package com.dorraria.yuyi.im.ui.adapter

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.fragment.bean.EntryTermListItem

class ReferenceAdapter : BaseQuickAdapter<EntryTermListItem, BaseViewHolder>(R.layout.itme_trem_list) {

    override fun convert(holder: BaseViewHolder, item: EntryTermListItem) {
        holder.setText(R.id.tv_translate_text, item.tranText)
                .setText(R.id.tv_fre, item.freq.toString())
        val root = holder.getView<LinearLayout>(R.id.ll_root)
        // Both branches assign a background because a recycled row would otherwise keep the last
        // item's outline. context is the adapter's own from BaseQuickAdapter.
        if (item.isChecked) {
            root.background = ContextCompat.getDrawable(context, R.drawable.shape_stroke_common_green_radius)
        } else {
            root.background = ContextCompat.getDrawable(context, R.drawable.shape_stroke_common_gray_radius)
        }
    }
}
