/*
 * Binds harvest Records into rows showing the award picture loaded with Glide, the product name
 * and the creation time.
 */
package com.dorraria.woordee.orchardmodule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.woordee.orchardmodule.data.Record
import com.dorraria.woordee.orchardmodule.databinding.MyHarvestItemBinding

class MyHarvestAdapter : BaseViewBindingAdapter<Record, MyHarvestItemBinding>() {

    override fun convert(holder: ViewBindingHolder<MyHarvestItemBinding>, item: Record) {
        holder.viewBinding.apply {
            loadImageAwardPicture(item)
            tvHarvestDec.text = item.productName
            // createTime is read as epoch milliseconds and formatted with TimeUtils' default
            // pattern.
            tvHarvestTime.text = TimeUtils.millis2String(item.createTime)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MyHarvestItemBinding {
        return MyHarvestItemBinding.inflate(inflater, parent, false)
    }

    /**
     * Declared on the binding so imageMyHarvest is reached directly. Clearing on a null pic
     * removes the image and any pending request left on a recycled row by its previous item.
     */
    private fun MyHarvestItemBinding.loadImageAwardPicture(item: Record) {
        // A null pic clears the view without loading, so the placeholder and error drawable apply only when
        // pic is non-null.
        item.pic?.let {
            // The same image_award_error drawable serves as placeholder while loading and as the
            // error image on failure.
            Glide.with(context).load(it)
                .placeholder(ResourceUtils.getDrawable(R.drawable.image_award_error))
                .error(ResourceUtils.getDrawable(R.drawable.image_award_error))
                .into(imageMyHarvest)
        } ?: Glide.with(context).clear(imageMyHarvest)
    }
}
