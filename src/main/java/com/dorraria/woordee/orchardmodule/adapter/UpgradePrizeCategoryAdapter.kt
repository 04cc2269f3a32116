/*
 * Binds reward-category rows, each with an icon and background derived from categoryId, a
 * horizontal nested list of its rewards, and a select state. A click on the row itself or on any
 * reward in its nested list goes to setOnItemClick with the outer row's position, so the nested
 * position is dropped. _selecteCategoryId marks the category that is already chosen, shown with a
 * mask instead of the select icon. setRewardCategory only stores that id, so rows change only when
 * they are bound again.
 */
package com.dorraria.woordee.orchardmodule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.woordee.orchardmodule.common.utils.getCategory
import com.dorraria.woordee.orchardmodule.common.utils.getCategoryBackground
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.common.utils.setInvisible
import com.dorraria.woordee.orchardmodule.data.RewardCategoryItem
import com.dorraria.woordee.orchardmodule.databinding.UpgradePrizeCategoryBinding

class UpgradePrizeCategoryAdapter :
    BaseViewBindingAdapter<RewardCategoryItem, UpgradePrizeCategoryBinding>() {

    /**
     * 产品偏好id
     */
    private var _selecteCategoryId: String? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): UpgradePrizeCategoryBinding {
        return UpgradePrizeCategoryBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ViewBindingHolder<UpgradePrizeCategoryBinding>,
        rewardCategoryItem: RewardCategoryItem
    ) {
        val viewBinding = holder.viewBinding
        // Any exception while binding is printed and the remaining steps are skipped. A failing
        // row can therefore stay partly bound, with views left over from its previous item.
        try {
            viewBinding.imageCategory.setImageDrawable(
                getCategory(rewardCategoryItem.categoryId)
            )
            viewBinding.imageCategoryBackground.setImageDrawable(
                getCategoryBackground(rewardCategoryItem.categoryId)
            )
            //设置grideview
            val rvPrizeCategory = viewBinding.rvPrizeCategory
            setChildGridView(
                holder,rvPrizeCategory,rewardCategoryItem
            )
            if (rewardCategoryItem.isSelect) {
                viewBinding.imagePrizeSelect.setImageResource(R.drawable.icon_prize_select)
                viewBinding.slSelectStroke.setInvisible(false)
            } else {
                viewBinding.imagePrizeSelect.setImageResource(R.drawable.icon_prize_unselect)
                viewBinding.slSelectStroke.setInvisible(true)
            }

            // This check takes precedence over the isSelect icon. With nullable equality, a null
            // categoryId also matches when no selected id is set.
            if (rewardCategoryItem.categoryId == _selecteCategoryId) {
                viewBinding.imagePrizeSelect.setGone(true)
                viewBinding.clCurrentSelectMask.setGone(false)
            } else {
                viewBinding.clCurrentSelectMask.setGone(true)
                viewBinding.imagePrizeSelect.setGone(false)
            }

            viewBinding.clPrizeCategory.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it stays
                // current after rows above it move.
                setOnItemClick(it,holder.bindingAdapterPosition)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun setChildGridView(
        holder: ViewBindingHolder<UpgradePrizeCategoryBinding>,
        rvPrizeCategory: RecyclerView,
        rewardCategoryItem: RewardCategoryItem
    ) {
        // Each bind creates a fresh layout manager and child adapter, so a recycled row never
        // shows a previous category's rewards.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvPrizeCategory.layoutManager = linearLayoutManager
        // The shared field is overwritten on every bind, so it holds only the child adapter of the
        // most recently bound row. Because it is lateinit, reading it before any bind throws.
        upgradeAwardAdapter = UpgradePrizeCategoryItemAdapter()
        rvPrizeCategory.adapter = upgradeAwardAdapter
        upgradeAwardAdapter.setOnItemClickListener { _, view, _ ->
            setOnItemClick(view, holder.bindingAdapterPosition)
        }
        upgradeAwardAdapter.setList(rewardCategoryItem.rewardList)
    }

    fun setRewardCategory(selectedCategoryId: String?) {
        this._selecteCategoryId = selectedCategoryId
    }

    lateinit var upgradeAwardAdapter: UpgradePrizeCategoryItemAdapter

    var columnWidth = 0


}
