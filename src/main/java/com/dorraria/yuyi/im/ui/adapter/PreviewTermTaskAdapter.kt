/*
 * Binds EntryDetail rows for a term task. It labels the result and hides the remark and frequency
 * views when they carry nothing.
 */
package com.dorraria.yuyi.im.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.fragment.bean.EntryDetail

class PreviewTermTaskAdapter : BaseQuickAdapter<EntryDetail, BaseViewHolder>(R.layout.item_task_term) {

    override fun convert(holder: BaseViewHolder, item: EntryDetail) {
        val result: String = if (item.tranText.isNullOrEmpty()) {
            "--"
        } else {
            // Statuses 0 and 3 share one label, and 2 gets its own.
            when (item.resultStatus) {
                0 -> "新增"
                2 -> "采纳"
                3 -> "新增"
                else -> "--"
            }
        }
        val tvRemark = holder.getView<TextView>(R.id.tv_remark)
        val tvFreq = holder.getView<TextView>(R.id.tv_fre)
        // Visibility is set in both branches because recycled holders keep the previous row's
        // state. A frequency of 0 or below hides the view.
        tvRemark.visibility = if (item.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvFreq.visibility = if (item.freq > 0) View.VISIBLE else View.GONE
        // Numbering is one-based, so the first row shows 1.
        holder.setText(R.id.tv_num, (holder.adapterPosition + 1).toString())
                .setText(R.id.tv_src_text, item.srcText)
                .setText(R.id.tv_tar_text, if (item.tranText.isNullOrEmpty()) "--" else item.tranText)
                .setText(R.id.tv_fre, "频次" + item.freq)
                .setText(R.id.tv_remark, item.remark)
                .setText(R.id.tv_result, result)
    }
}
