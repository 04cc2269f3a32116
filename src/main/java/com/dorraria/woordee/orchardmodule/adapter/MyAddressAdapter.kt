/*
 * Binds address rows: a styled name-and-phone line, the concatenated address and a checkbox for
 * choosing the default address. Changes to the checkbox are passed to checkLister with the item
 * and the new checked state.
 */
package com.dorraria.woordee.orchardmodule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.woordee.orchardmodule.common.utils.getDp
import com.dorraria.woordee.orchardmodule.data.AddressInfo
import com.dorraria.woordee.orchardmodule.databinding.ItemAddressBinding

class MyAddressAdapter(private val checkLister:(item: AddressInfo,isCheck:Boolean)->Unit) : BaseViewBindingAdapter<AddressInfo, ItemAddressBinding>() {
    override fun convert(holder: ViewBindingHolder<ItemAddressBinding>, item: AddressInfo) {
        holder.viewBinding.apply {
            SpanUtils.with(tvNamePhone).apply {
            // The name is bold and followed by a 12dp gap; the phone is grey at 12sp.
            append(item.name).setBold().appendSpace(12.getDp())
            append(item.phoneNumber).setForegroundColor(ColorUtils.getColor(R.color.color_999999)).setFontSize(12, true)
        }.create()
            // Parts are joined with no separators, and a null street becomes an empty string.
            tvAddress.text = "${item.province}${item.city}${item.region}${item.street ?: ""}${item.detailAddress}"

            // a recycled view still carries the listener of its previous item
            cbCheckDefault.setOnCheckedChangeListener(null)
            // The current default (defaultStatus 1) is shown checked and disabled so it cannot be
            // unchecked; other rows start unchecked and stay toggleable.
            cbCheckDefault.isChecked = item.defaultStatus == 1
            cbCheckDefault.isEnabled = item.defaultStatus != 1
            val check = StringUtils.getString(if (item.defaultStatus==1){R.string.text_default_address}else{
                R.string.text_set_default_address
            })
            cbCheckDefault.text = check
            // Attached only after isChecked is set, so binding the row never fires checkLister.
            cbCheckDefault.setOnCheckedChangeListener { buttonView, isChecked ->
                checkLister.invoke(item,isChecked)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAddressBinding {
        return ItemAddressBinding.inflate(inflater,parent,false)
    }
}
