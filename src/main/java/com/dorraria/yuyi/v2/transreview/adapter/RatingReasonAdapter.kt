/*
 * Shows each reason label as a text chip whose selected state follows Label.isSelected.
 * FeedBackAdapter owns the list, flips the flag on tap and asks this adapter to redraw that
 * position.
 */
package com.dorraria.yuyi.v2.transreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.yuyi.im.databinding.ItemRatingReasonBinding
import com.dorraria.yuyi.v2.bean.Label

class RatingReasonAdapter : BaseViewBindingAdapter<Label, ItemRatingReasonBinding>(){
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRatingReasonBinding {
        return ItemRatingReasonBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ViewBindingHolder<ItemRatingReasonBinding>, item: Label) {
        // The selected state lets the view's state-list drawables mark chosen reasons.
        holder.viewBinding.tvContent.isSelected = item.isSelected
        holder.viewBinding.tvContent.text = item.configValue
    }

}
