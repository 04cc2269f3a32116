/*
 * Process-wide holder of one shared, mutable list of MaskingOptionItem entries.
 */
package com.dorraria.yuyi.im.ui.activity

import com.dorraria.yuyi.im.ui.fragment.bean.MaskingOptionItem

 object OptionManager{
     val optionList = ArrayList<MaskingOptionItem>()
}
