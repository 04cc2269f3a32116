/*
 * Binds a list of PlaceData rows into ItemPlaceBinding views through the shared base adapter: the
 * base asks createViewBinding for a new row, then calls convert to fill it.
 */
package com.dorraria.woordee.orchardmodule.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.woordee.orchardmodule.data.PlaceData
import com.dorraria.woordee.orchardmodule.databinding.ItemPlaceBinding

class PlaceAdapter : BaseViewBindingAdapter<PlaceData, ItemPlaceBinding>() {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingHolder<ItemPlaceBinding>, item: PlaceData) {
        // Each row shows only the place name in tvContent, and no click handling is set here.
        holder.viewBinding.run {
            tvContent.text = item.name
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPlaceBinding =
        ItemPlaceBinding.inflate(inflater, parent, false)
}
