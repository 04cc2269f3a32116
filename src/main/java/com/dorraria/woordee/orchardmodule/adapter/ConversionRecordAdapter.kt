/*
 * Binds each exchange Record into a row showing its picture, exchange detail text and creation
 * time.
 */
package com.dorraria.woordee.orchardmodule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.woordee.orchardmodule.common.helper.img.ImageLoader
import com.dorraria.woordee.orchardmodule.data.Record
import com.dorraria.woordee.orchardmodule.databinding.ItemConversionRecordBinding

class ConversionRecordAdapter : BaseViewBindingAdapter<Record, ItemConversionRecordBinding>() {
    override fun convert(holder: ViewBindingHolder<ItemConversionRecordBinding>, item: Record) {
        holder.viewBinding.apply {
            ImageLoader.load(ivProduct,item.pic)
            tvProductName.text = item.exchangeDetail
            // createTime is taken as epoch milliseconds and formatted with TimeUtils' default
            // pattern.
            tvTime.text = TimeUtils.millis2String(item.createTime)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemConversionRecordBinding {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return ItemConversionRecordBinding.inflate(inflater,parent,false)
    }
}
