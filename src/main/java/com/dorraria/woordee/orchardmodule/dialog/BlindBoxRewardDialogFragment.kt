/*
 * Dialog that shows the items of one reward category in a four-column grid, with the category name
 * above them. The caller sets _treeInfo and _treeReward before the view is created, because
 * onViewCreated reads them only once. Tapping clOpenFruit asks PrizeViewModel for that tree's
 * category reward. A result closes the dialog and passes the Reward to the blindBoxReward
 * callback. Errors and server tips show as toasts instead.
 */
package com.dorraria.woordee.orchardmodule.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.UpgradePrizeCategoryItemAdapter
import com.dorraria.woordee.orchardmodule.base.dialog.BaseFragmentDialog
import com.dorraria.woordee.orchardmodule.base.dialog.ViewHolder
import com.dorraria.woordee.orchardmodule.data.Reward
import com.dorraria.woordee.orchardmodule.data.RewardCategoryItem
import com.dorraria.woordee.orchardmodule.data.Tree
import com.dorraria.woordee.orchardmodule.databinding.MaxLevelAwardPopLayoutBinding
import com.dorraria.woordee.orchardmodule.viewmodel.PrizeViewModel

class BlindBoxRewardDialogFragment(
    private val blindBoxReward: (Reward) -> Unit
) : BaseFragmentDialog() {

    /**
     * Only its id is used, sent on each open tap; a null tree or id is passed through to the view
     * model as null.
     */
    var _treeInfo: Tree? = null
    /**
     * Read once in onViewCreated to fill the grid and the name; changing it afterwards has no
     * effect unless setCategoryName is called again.
     */
    var _treeReward: RewardCategoryItem? = null
    lateinit var binding: MaxLevelAwardPopLayoutBinding
    lateinit var upgradeAwardAdapter: UpgradePrizeCategoryItemAdapter
    private val prizeViewModel: PrizeViewModel by viewModels()
    override fun intLayoutId(): Int = R.layout.max_level_award_pop_layout

    /***
     * 展开View 并处理业务逻辑
     */
    override fun convertView(holder: ViewHolder, dialog: BaseFragmentDialog?) {
        // The height is set to the full screen height in pixels, so the dialog can cover the whole
        // display.
        dialog?.setHeight(requireContext().resources.displayMetrics.heightPixels)?.setMargin(6)
        // onViewCreated dereferences this lateinit binding, so convertView must have run first or
        // an exception is thrown.
        binding = MaxLevelAwardPopLayoutBinding.bind(holder.convertView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the click handler exists, so no reward result can arrive
        // unobserved.
        initObserver()
        binding.run {
            upgradeAwardAdapter = UpgradePrizeCategoryItemAdapter()
            upgradeAwardAdapter.setList(_treeReward?.rewardList)
            rvPrizeProduct.layoutManager = GridLayoutManager(requireContext(), 4)
            rvPrizeProduct.adapter = upgradeAwardAdapter
            setCategoryName(_treeReward)
            // Single debouncing drops rapid repeat taps, so one tap sends one request.
            ClickUtils.applySingleDebouncing(clOpenFruit) {
                prizeViewModel.getCategoryReward(_treeInfo?.id)
            }
        }
    }

    private fun initObserver() {
        prizeViewModel.run {
            categoryRewardResult.observe(this@BlindBoxRewardDialogFragment) {
                // The dialog is closed before the callback runs, so whatever the callback shows
                // appears without this dialog on top.
                dismiss()
                blindBoxReward(it)
            }
            apiException.observe(this@BlindBoxRewardDialogFragment) {
                ToastUtils.showShort(StringUtils.getString(R.string.tv_server_exception))
            }
            respondTips.observe(this@BlindBoxRewardDialogFragment) {
                ToastUtils.showShort(it)
            }
        }
    }

    /***
     * 设置当前升多增品分类名称
     */
    fun setCategoryName(treeReward: RewardCategoryItem?) {
        // A null category clears the label instead of leaving the old text.
        binding.tvCategoryName.text = treeReward?.categoryName
    }
}
