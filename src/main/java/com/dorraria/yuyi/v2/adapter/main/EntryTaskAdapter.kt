/*
 * Shows the entries of a kind 5 task card, one row per TermBean, with a 1-based row number, the
 * source text and a right-hand text built from remark and freq. createViewBinding inflates each
 * row's binding without attaching it, and convert fills it in.
 */
package com.dorraria.yuyi.v2.adapter.main

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dorraria.yuyi.im.databinding.ItemEntryRecevieBinding
import com.dorraria.yuyi.v2.base.BaseViewBindingAdapter
import com.dorraria.yuyi.v2.base.ViewBindingHolder
import com.dorraria.yuyi.v2.bean.TermBean

class EntryTaskAdapter : BaseViewBindingAdapter<TermBean, ItemEntryRecevieBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemEntryRecevieBinding {
        return ItemEntryRecevieBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ViewBindingHolder<ItemEntryRecevieBinding>, item: TermBean) {
        holder.viewBinding.apply {
            // adapterPosition starts at 0, so the first row reads 1.
            tvPosition.setText((holder.adapterPosition + 1).toString())
            tvSrcText.text = item.srcText
            // E.g. remark "abc" with freq 3 gives abc|频次3; freq 0 leaves only the remark.
            var right =
                (item.remark) + if (item.freq > 0) "|频次${item.freq}" else ""
            // An empty remark leaves the text starting with the separator, e.g. |频次3, which is cut
            // to 频次3; a lone | is kept.
            if (right.startsWith("|") && right.length > 1) {
                right = right.substring(1)
            }
            tvRight.setText(right)
        }
    }

}
