/*
 * Shows a dialog for picking a reward category for a fruit tree. The view model loads the
 * categories into a list, which the item click handler updates and hands back to the adapter. The
 * confirm button does one of two things. If the account is initialized, it asks the view model to
 * save the choice and passes the returned item to selectCategoryPrize. Otherwise it closes and
 * passes the picked id to startFruitTree. initView reads binding and accountInit, so convertView
 * must run before onViewCreated.
 */
package com.dorraria.woordee.orchardmodule.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.UpgradePrizeCategoryAdapter
import com.dorraria.woordee.orchardmodule.base.dialog.BaseFragmentDialog
import com.dorraria.woordee.orchardmodule.base.dialog.ViewHolder
import com.dorraria.woordee.orchardmodule.common.utils.getAccountInit
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo
import com.dorraria.woordee.orchardmodule.data.RewardCategoryItem
import com.dorraria.woordee.orchardmodule.databinding.UpgradePrizeCategoryDialogBinding
import com.dorraria.woordee.orchardmodule.state.CustomErrorState
import com.dorraria.woordee.orchardmodule.state.CustomLoadingState
import com.dorraria.woordee.orchardmodule.viewmodel.PrizeViewModel
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.SuccessState

/**
 * startFruitTree gets categoryId, which is still null if no item was clicked.
 */
class UpgradePrizeCategoryDialog(
    private val selectCategoryPrize: (RewardCategoryItem) -> Unit,
    private val startFruitTree: (categoryID: String?) -> Unit
) :
    BaseFragmentDialog() {
    /**
     * Replaced on every load with the id the server reports as already chosen.
     */
    private var selectedRewardCategoryId: String? = null
    private val prizeViewModel: PrizeViewModel by viewModels()
    /**
     * The observer and the click handler share this one list, and each change is passed back to
     * the adapter with setList.
     */
    private val rewardCategoryList = ArrayList<RewardCategoryItem>()

    /**
     * 水果树Id
     */
    var treeId_: String? = null

    /**
     * Must be set before convertView, because isInit is read with !! and a null there throws.
     */
    var orchardHomeInfo_: OrchardHomeInfo? = null
    var maxLevel_: Boolean? = false

    /**
     * 果品类别Id
     */
    private var categoryId: String? = null
    /**
     * Decides whether tapping outside closes the dialog, which button text shows, and what the
     * button does.
     */
    private var accountInit = false
    lateinit var upgradePrizeCategoryAdapter: UpgradePrizeCategoryAdapter

    override fun intLayoutId(): Int {
        return R.layout.upgrade_prize_category_dialog
    }

    override fun convertView(holder: ViewHolder, dialog: BaseFragmentDialog?) {
        // 账户已初始化时允许点击外部关闭弹窗
        accountInit = getAccountInit(orchardHomeInfo_?.isInit!!)

        dialog?.setHeight(600)
        if (accountInit) {
            dialog?.setGravity(Gravity.CENTER)?.setMargin(16)?.setOutCancel(true)
        } else {
            dialog?.setGravity(Gravity.CENTER)?.setMargin(16)?.setOutCancel(false)
        }

        binding = UpgradePrizeCategoryDialogBinding.bind(holder.convertView)
        // The loading state covers the list until the first rewardCategory or respondTips event
        // swaps in the success state.
        multiState = binding.rvUpgradeAward.bindMultiState()

        //show loading
        multiState.show(CustomLoadingState::class.java, true) {
        }
    }

    private lateinit var multiState: MultiStateContainer

    lateinit var binding: UpgradePrizeCategoryDialogBinding

    /**
     * The adapter must exist before the observers fill it, so initView runs first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        loadData()
    }

    private fun initView() {
        binding.apply {
            upgradePrizeCategoryAdapter = UpgradePrizeCategoryAdapter()
            upgradePrizeCategoryAdapter.addChildClickViewIds(R.id.cl_category)
            upgradePrizeCategoryAdapter.setOnItemClickListener {_, _, position ->
                setCategoryItemClick(position)
            }
            rvUpgradeAward.layoutManager = LinearLayoutManager(requireContext())
            rvUpgradeAward.adapter = upgradePrizeCategoryAdapter
            // The button starts dimmed and disabled until a category other than the server's
            // current one is picked.
            setAlphaView(0.4f)
            ClickUtils.applySingleDebouncing(this@UpgradePrizeCategoryDialog.binding.clOpenFruit) {
                if (accountInit) {
                    // The dialog is closed later, in the selectRewardCategoryResult observer, and
                    // not here.
                    prizeViewModel.selectRewardCategory(treeId_, categoryId)
                } else {
                    dismiss()
                    startFruitTree(categoryId)
                }
            }
            if (accountInit) {
                binding.tvOpenFruit.text = StringUtils.getString(R.string.tv_select_product)
            } else {
                binding.tvOpenFruit.text = StringUtils.getString(R.string.tv_start_plan_trees)
            }
        }
    }

    fun loadData() {
        // A null tree id is sent as an empty string.
        prizeViewModel.loadWardCategoryList(treeId_ ?: "")
    }

    private fun setCategoryItemClick(position: Int) {
        rewardCategoryList.forEach {
            it.isSelect = false
        }
        // Example: the server chose B. Clicking A marks A and enables the button. Clicking B
        // clears every mark and disables it, though categoryId still becomes B.
        rewardCategoryList[position].let {
            categoryId = it.categoryId
            // Picking the category the server already reports as selected leaves all items
            // unselected and disables the button.
            if (categoryId == selectedRewardCategoryId) {
                setAlphaView(0.4f)
            } else {
                setAlphaView(1f)
                it.isSelect = true
            }
        }
        // The same list object is handed back so the new selection marks are drawn.
        upgradePrizeCategoryAdapter.setList(rewardCategoryList)
    }

    private fun initObserver() {
        prizeViewModel.rewardCategory.observe(this) { category ->
            multiState.show(SuccessState::class.java, true) {
            }
            setPrizeCategoryTitle()

            // A reload drops any earlier click marks, but categoryId keeps the last clicked value.
            rewardCategoryList.clear()
            category.rewardCategoryList?.let {
                rewardCategoryList.addAll(it)
            }

            selectedRewardCategoryId = category.selectedRewardCategoryId

            upgradePrizeCategoryAdapter.setList(rewardCategoryList)
        }

        prizeViewModel.apiException.observe(this) {
            multiState.show(CustomErrorState::class.java, true) {
                // Retry repeats the load, and the result again reaches the observers above.
                it.retry { loadData() }
                it.setErrorMsg(StringUtils.getString(R.string.tv_server_exception))
            }
        }

        prizeViewModel.selectRewardCategoryResult.observe(this) {
            dismiss()
            selectCategoryPrize.invoke(it)
        }

        // Clears the loading overlay and shows the server's message as a toast.
        prizeViewModel.respondTips.observe(this) {
            multiState.show(SuccessState::class.java, true) {
            }
            ToastUtils.showShort(it)
        }
    }

    private fun setPrizeCategoryTitle() {
        binding.tvPrizeTitle1.text = StringUtils.getString(R.string.tv_select_category)
        binding.tvPrizeTitle2.text = StringUtils.getString(R.string.tv_select_full_prize)
        binding.clOpenFruit.visibility = View.VISIBLE
    }

    private fun setAlphaView(alpha: Float) {
        binding.clOpenFruit.alpha = alpha
        // Only an alpha of exactly 1f enables the button.
        binding.clOpenFruit.isEnabled = alpha == 1f
    }


}
