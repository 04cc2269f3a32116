/*
 * Binds each EntryDetail to a preview row showing its number, source, frequency, translation,
 * remark and a result label.
 */
package com.dorraria.yuyi.im.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.fragment.bean.EntryDetail

class PreviewOtherAdapter : BaseQuickAdapter<EntryDetail, BaseViewHolder>(R.layout.item_preview_other) {

    override fun convert(holder: BaseViewHolder, item: EntryDetail) {
        // An empty or null translation always shows "--", whatever resultStatus holds. Otherwise
        // statuses 0, 2 and 3 get labels, and any other value, such as 1, falls back to "--".
        val result: String = if (item.tranText.isNullOrEmpty()) {
            "--"
        } else {
            when (item.resultStatus) {
                0 -> "新增译文"
                2 -> "采纳译文"
                3 -> "新增术语"
                else -> "--"
            }
        }
        holder.setText(R.id.tv_num, holder.adapterPosition.toString())
                .setText(R.id.tv_src, item.srcText)
                .setText(R.id.tv_fre, item.freq.toString())
                .setText(R.id.tv_tar, item.tranText)
                .setText(R.id.tv_remark, item.remark)
                .setText(R.id.tv_result, result)
    }
}
