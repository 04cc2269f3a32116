/*
 * Fills each row of a prize product list. The base adapter creates the row through
 * createViewBinding, then calls convert with the item. convert loads the picture, writes the name,
 * price and monthly sales texts, and switches the sold-out label by the stock.
 */
package com.dorraria.woordee.orchardmodule.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.woordee.orchardmodule.common.helper.img.ImageLoader
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.data.AwardProductItem
import com.dorraria.woordee.orchardmodule.databinding.ItemGoldProductBinding

/**
 *description: 实物奖品适配器
 */
class ProductListAdapter : BaseViewBindingAdapter<AwardProductItem, ItemGoldProductBinding>() {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingHolder<ItemGoldProductBinding>, item: AwardProductItem) {
        holder.viewBinding.run {
            ImageLoader.load(this.ivProduct,item.pic)
            tvProductName.text = item.productName
            // The price number comes first and the text_gold string is added after it, so an
            // exchangePrice of 200 reads as 200 followed by that string.
            tvGoldNum.text = item.exchangePrice.toString()+StringUtils.getString(R.string.text_gold)
            // The text_conversion_pre_month string comes first here, and the sale count is added
            // after it.
            tvConversionNum.text = StringUtils.getString(R.string.text_conversion_pre_month)+item.sale.toString()
            // setGone gets stock > 0: a stock of 3 passes true, and a stock of 0 or less passes
            // false.
            tvSoldOut.setGone(item.stock > 0)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGoldProductBinding {
        return ItemGoldProductBinding.inflate(inflater,parent,false)
    }


}
