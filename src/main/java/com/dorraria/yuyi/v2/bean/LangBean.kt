/*
 * Wraps a language name as a SelectItemDialog entry, showing the name as its text and tracking
 * whether it is selected.
 */
package com.dorraria.yuyi.v2.bean

import com.dorraria.yuyi.v2.person.SelectItemDialog

/**
 * Since isSelected is a constructor property, changing the selection also changes equals and
 * hashCode.
 */
data class LangBean(var langName: String, private var isSelected: Boolean = false) : SelectItemDialog.ISelectItemData {
    override fun isSelected(): Boolean {
        return isSelected
    }

    override fun setSelected(isSelected: Boolean) {
        this.isSelected =  isSelected

    }

    override fun getShowTxt(): String {
        return langName
    }
}
