package com.dorraria.yuyi.v2.bean

import com.dorraria.yuyi.v2.person.SelectItemDialog

/**
 * Starts unselected unless isSelected is passed.
 */
data class SimpleDataBean(
    var des: String, override var isSelected: Boolean = false
) : SelectItemDialog.ISelectItemData {
    /**
     * Getter rereads des, so changing des changes the shown text.
     */
    override val showTxt: String get() = des
}
