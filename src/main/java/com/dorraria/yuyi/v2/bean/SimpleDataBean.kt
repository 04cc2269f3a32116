package com.dorraria.yuyi.v2.bean

import com.dorraria.yuyi.v2.person.SelectItemDialog

/**
 * Starts unselected unless isSelected is passed.
 */
data class SimpleDataBean(
    var des: String, private var isSelected: Boolean = false
) : SelectItemDialog.ISelectItemData {
    override fun isSelected(): Boolean = isSelected

    override fun setSelected(isSelect: Boolean) {
        isSelected = isSelect
    }

    /**
     * Rereads des, so changing des changes the shown text.
     */
    override fun getShowTxt(): String = des
}
