/*
 * Binds one reward in a category row's horizontal list: the reward picture, loaded through Glide
 * with a placeholder, and its product name. UpgradePrizeCategoryAdapter creates a new instance for
 * each bound category row and feeds it that category's rewardList.
 */
package com.dorraria.woordee.orchardmodule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.woordee.orchardmodule.data.Reward
import com.dorraria.woordee.orchardmodule.databinding.UpgradePrizeCategoryItemBinding

class UpgradePrizeCategoryItemAdapter :
    BaseViewBindingAdapter<Reward, UpgradePrizeCategoryItemBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): UpgradePrizeCategoryItemBinding {
        return UpgradePrizeCategoryItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ViewBindingHolder<UpgradePrizeCategoryItemBinding>,
        reward: Reward
    ) {
        val viewBinding = holder.viewBinding
        // A null pic still goes through Glide, so a recycled row shows the placeholder instead.
        Glide.with(context).load(reward.pic)
            .placeholder(R.drawable.icon_award_placeholder).into(viewBinding.imageAward)
        // The name is set on every bind, so it always replaces the text left by the previous
        // reward.
        viewBinding.tvAwardName.text = reward.productName
    }
}
