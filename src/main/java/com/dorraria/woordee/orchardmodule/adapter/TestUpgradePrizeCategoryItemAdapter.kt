/*
 * Adapter for a list of category strings that only inflates UpgradePrizeCategoryItemBinding rows.
 * convert binds nothing, so each row shows its layout as inflated, whatever the string is.
 */
package com.dorraria.woordee.orchardmodule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.woordee.orchardmodule.databinding.UpgradePrizeCategoryItemBinding

/**
 *description: 类目适配器
 */
class TestUpgradePrizeCategoryItemAdapter :
    BaseViewBindingAdapter<String, UpgradePrizeCategoryItemBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): UpgradePrizeCategoryItemBinding {
        return UpgradePrizeCategoryItemBinding.inflate(inflater, parent, false)
    }

    /**
     * The body is empty, and the reward string is never read, so a recycled row keeps whatever
     * state its views already had.
     */
    override fun convert(
        holder: ViewBindingHolder<UpgradePrizeCategoryItemBinding>,
        reward: String
    ) {

    }
}
