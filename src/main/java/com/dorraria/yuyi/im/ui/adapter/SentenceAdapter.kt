/*
 * Lists example sentences numbered from 1 and colours the first occurrence of srcWords in each. A
 * row's add button opens AddTermActivity with the sentence, srcWords and taskNo.
 */
package com.dorraria.yuyi.im.ui.adapter

import android.content.Intent
import android.text.SpannableString
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.work.AddTermActivity
import com.dorraria.yuyi.im.ui.fragment.bean.EntrySentListItem
import com.dorraria.yuyi.v2.extension.changeColor

class SentenceAdapter(var srcWords: String, val taskNo: String) : BaseQuickAdapter<EntrySentListItem, BaseViewHolder>(R.layout.item_sentence_text) {

    override fun convert(holder: BaseViewHolder, item: EntrySentListItem) {
        val srcSplicingText = "${holder.adapterPosition + 1}、${item.srcText}"
        // The search runs on the numbered text, so the index already includes the prefix. For
        // example, row 0 with srcText "a cat" and srcWords "cat" gives "1、a cat", with indexFrom 4
        // and indexTo 7.
        val indexFrom = srcSplicingText.indexOf(srcWords)
        if (indexFrom >= 0) {
            // Highlight the source words inside the numbered sentence
            val spanSrcText = SpannableString("${holder.adapterPosition + 1}、${item.srcText}")
            val indexTo = srcWords.length + indexFrom
            spanSrcText.changeColor(indexFrom, indexTo, R.color.green_text)
            holder.setText(R.id.tv_text, spanSrcText)
        } else {
            holder.setText(R.id.tv_text, "${holder.adapterPosition + 1}、${item.srcText}")
        }
        // A new listener is set on every bind so that the click uses the item currently shown in
        // the recycled row.
        holder.itemView.findViewById<LinearLayout>(R.id.ll_add_term).setOnClickListener {
            val intent = Intent(context, AddTermActivity::class.java)
            intent.putExtra("itemText", item.srcText)
            intent.putExtra("srcWords", srcWords)
            intent.putExtra("taskNo", taskNo)
            context.startActivity(intent)
        }
    }
}
