/*
 * Binds award product rows: an image loaded through Glide, a mask background coloured by position,
 * the product name and a select icon. mSelectedRewardId marks the reward that is already chosen.
 * The row whose productId matches it swaps the select icon for a current-choice mask, which
 * overrides whatever isSelect says. setSelectedRewardId only stores the id, so rows change only
 * when they are bound again.
 */
package com.dorraria.woordee.orchardmodule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.woordee.orchardmodule.data.AwardProductItem
import com.dorraria.woordee.orchardmodule.databinding.UpgradeAwardItemBinding

class UpgradeAwardAdapter : BaseViewBindingAdapter<AwardProductItem, UpgradeAwardItemBinding>() {


    /**
     * 选中奖励id
     */
    private var mSelectedRewardId: String? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): UpgradeAwardItemBinding {
        return UpgradeAwardItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ViewBindingHolder<UpgradeAwardItemBinding>,
        awardProductItem: AwardProductItem
    ) {
        val viewBinding = holder.viewBinding
        // A null pic clears any pending load and image, so a recycled row does not keep the
        // previous award's picture.
        awardProductItem.pic?.let {
            Glide.with(context).load(it).placeholder(R.drawable.icon_award_placeholder)
                .into(viewBinding.imageAward)
        } ?: Glide.with(context).clear(viewBinding.imageAward)
        uploadAwardMaskBackground(viewBinding, holder)
        viewBinding.tvAwardMask.text = awardProductItem.productName
        if (awardProductItem.isSelect) {
            viewBinding.imagePrizeSelect.setImageResource(R.drawable.icon_prize_select)
        } else {
            viewBinding.imagePrizeSelect.setImageResource(R.drawable.icon_prize_unselect)
        }
        // This is plain equality on nullable strings. With no selected id and a null productId,
        // null == null holds, so the row shows the current-choice mask.
        if (mSelectedRewardId == awardProductItem.productId) {
            viewBinding.imagePrizeSelect.visibility = View.GONE
            viewBinding.clCurrentSelectMask.visibility = View.VISIBLE
        } else {
            viewBinding.clCurrentSelectMask.visibility = View.GONE
            viewBinding.imagePrizeSelect.visibility = View.VISIBLE
        }
    }

    /**
     * The mask colour cycles by adapter position: 1 is green, 2 orange, 3 blue, 4 green again, and
     * so on for every position. Position 0 falls in the blue step of the cycle.
     */
    private fun uploadAwardMaskBackground(
        binding: UpgradeAwardItemBinding,
        holder: ViewBindingHolder<UpgradeAwardItemBinding>
    ) {
        // Kotlin's % keeps the sign of the left side, so a position of -1 gives -1. That value
        // matches no branch and leaves the recycled row's background unchanged.
        when (holder.bindingAdapterPosition % 3) {
            1 -> {
                binding.clAwardMask.background =
                    AppCompatResources.getDrawable(context, R.drawable.icon_award_green)
            }
            2 -> {
                binding.clAwardMask.background =
                    AppCompatResources.getDrawable(context, R.drawable.icon_award_orange)
            }
            0 -> {
                binding.clAwardMask.background =
                    AppCompatResources.getDrawable(context, R.drawable.icon_award_blue)
            }
        }
    }

    /**
     * Call this before the list is refreshed. Rows already on screen keep their old mask until
     * they are bound again.
     */
    fun setSelectedRewardId(selectedRewardId: String?) {
        this.mSelectedRewardId = selectedRewardId
    }
}
