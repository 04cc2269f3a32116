/*
 * Lists the sentences of one task card, showing the source text srcText and the target text
 * peText. For kinds other than 2, each row also gets a risk icon chosen from markResult. allType
 * is fixed per instance, and DOTaskProvider creates a new instance on each bind. Tapping the icon
 * shows a toast with the risk label chosen in that same bind.
 */
package com.dorraria.yuyi.v2.adapter.main

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.bean.Sent

class DotTaskAdapter(private val allType: Int) :
    BaseQuickAdapter<Sent, BaseViewHolder>(R.layout.item_new_task_content) {
    override fun convert(holder: BaseViewHolder, item: Sent) {
        holder.setText(R.id.tv_src_text, item.srcText)
            .setText(R.id.tv_tar_text, item.peText)
        // Assigned exactly once on each path, then captured by the click listener below.
        val marketResult: String
        // Kind 2 never gets a risk label and does not change the visibility of iv_tips here.
        if (allType == 2) {
            marketResult = ""
        } else {
            when (item.markResult) {
                2 -> {
                    marketResult = "低风险"
                    holder.setGone(R.id.iv_tips, false)
                        .setImageResource(R.id.iv_tips, R.drawable.ic_mild)
                }
                3 -> {
                    marketResult = "中风险"
                    holder.setGone(R.id.iv_tips, false)
                        .setImageResource(R.id.iv_tips, R.drawable.ic_medium)
                }
                // Results 4 and 5 share the high-risk label 高风险 and the same icon.
                4, 5 -> {
                    marketResult = "高风险"
                    holder.setGone(R.id.iv_tips, false)
                        .setImageResource(R.id.iv_tips, R.drawable.ic_servere)
                }
                else -> {
                    marketResult = ""
                    // Any other result, such as 0 or 1, hides the icon and leaves the label empty.
                    holder.setGone(R.id.iv_tips, true)
                }
            }
        }


        // Set again on every bind so the toast matches this row's label; for kind 2 the text after
        // the colon is empty.
        holder.getView<ImageView>(R.id.iv_tips).setOnSingleClickListener() {
            ToastUtil.showMessage("算法监测结果提示：$marketResult")
        }
    }
}
