/*
 * Binds file-selection rows of two layouts, chosen by each item's itemType. Type 0 shows the
 * origin and target file names side by side, and type 1 shows the origin name with a signal icon
 * picked from myFileType. The adapter starts with no data, so rows appear only after a list is
 * supplied.
 */
package com.dorraria.woordee.orchardmodule.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.data.MyFileSelectorData
import com.dorraria.woordee.orchardmodule.data.MyFileType
import com.dorraria.woordee.orchardmodule.ui.widget.MyFileNameTextView

class TypeFileSelectAdapter : BaseMultiItemQuickAdapter<MyFileSelectorData, BaseViewHolder>(
    null) {
    /**
     * Types 0 and 1 must be registered here before a row of that type is bound. convert handles
     * only these two values, so any other itemType gets no binding.
     */
    init {
        //这里要添加layout
        addItemType(0, R.layout.item_type_file_0)
        addItemType(1, R.layout.item_type_file_1)
    }

    override fun convert(holder: BaseViewHolder, item: MyFileSelectorData) {
        when(item.itemType) {
            0 ->{
                holder.getView<MyFileNameTextView>(R.id.tv_file_name_0).apply {
                    // A null file skips setMyFileName, so a recycled view keeps the name from its
                    // previous item.
                    item.originFile?.let { setMyFileName(it.name) }
                }
                holder.getView<MyFileNameTextView>(R.id.tv_file_name_1).apply {
                    item.targetFile?.let { setMyFileName(it.name) }
                }
            }
            1 ->{
                holder.getView<MyFileNameTextView>(R.id.tv_file_name_0).apply {
                    item.originFile?.let { setMyFileName(it.name) }
                }
                // The when has no else, so it must cover every MyFileType value, and a new value
                // needs its own branch here.
                holder.setImageResource(R.id.iv_signal_0, when(item.myFileType) {
                    MyFileType.NORMAL ,MyFileType.TYPE_D-> {
                        R.drawable.ic_file_signal_2
                    }
                    MyFileType.TYPE_E -> {
                        R.drawable.ic_file_signal_3
                    }
                })
            }
        }
    }
}
