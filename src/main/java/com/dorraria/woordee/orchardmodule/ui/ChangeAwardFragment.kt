/*
 * Shows a tree's reward categories and lets the user pick a different one, then confirm the change
 * in a dialog. Each resume asks PrizeViewModel to load the categories for the tree id from the
 * navigation arguments. The observers then fill prizeCategoryList, record the category the server
 * marks as selected, and switch the multi-state container from loading to success, empty or error.
 * Tapping an item marks it as selected and enables the confirm button. That button passes the tree
 * id, both selections and the change count to ConfirmChangePrizeDialog. A fragment result under
 * "refresh_change_award" closes this screen.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.UpgradePrizeCategoryAdapter
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.data.RewardCategory
import com.dorraria.woordee.orchardmodule.data.RewardCategoryItem
import com.dorraria.woordee.orchardmodule.databinding.FragmentChangeAwardLayoutBinding
import com.dorraria.woordee.orchardmodule.dialog.ConfirmChangePrizeDialog
import com.dorraria.woordee.orchardmodule.state.CustomErrorState
import com.dorraria.woordee.orchardmodule.state.CustomLoadingState
import com.dorraria.woordee.orchardmodule.viewmodel.PopRequestViewModel
import com.dorraria.woordee.orchardmodule.viewmodel.PrizeViewModel
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

class ChangeAwardFragment : BaseFragment<FragmentChangeAwardLayoutBinding>() {
    private val awardFragmentArgs by navArgs<ChangeAwardFragmentArgs>()
    private val popRequestViewModel by viewModels<PopRequestViewModel>()
    private val prizeViewModel by viewModels<PrizeViewModel>()
    /**
     * Assigned in initView and used by both observers and showEmpty.
     */
    private lateinit var multiState: MultiStateContainer

    private lateinit var upgradePrizeCategoryAdapter: UpgradePrizeCategoryAdapter

    /**
     * Backing list handed to the adapter through setList, whose isSelect flags are changed in
     * place on each tap.
     */
    private val prizeCategoryList = arrayListOf<RewardCategoryItem>()

    /**
     * Category id the server reports as chosen; taps on the matching item are ignored.
     */
    private var selectedCategoryId: String? = null

    /**
     * Item from the last load whose id matches selectedCategoryId, or null when none matches.
     */
    private var serveSelectProduct: RewardCategoryItem? = null

    /**
     * Item the user last tapped; null until the first tap.
     */
    private var currentSelectProduct: RewardCategoryItem? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChangeAwardLayoutBinding {
        return FragmentChangeAwardLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val layoutBinding = binding
        multiState = layoutBinding.rvChangePrize.bindMultiState()
        // Loading stays visible until the rewardCategory or apiException observer replaces it.
        multiState.show(CustomLoadingState::class.java, true)
        layoutBinding.layoutTitle.root.setBackgroundColor(
            ColorUtils.getColor(
                R.color.color_14bb8c
            )
        )
        layoutBinding.layoutTitle.tvTitle.text = StringUtils.getString(R.string.tv_change_fruit_prizes)
        layoutBinding.tvCountTips.text = StringUtils.getString(
            R.string.tv_current_change_times, awardFragmentArgs.changeTime
        )
        upgradePrizeCategoryAdapter = UpgradePrizeCategoryAdapter()
        upgradePrizeCategoryAdapter.setOnItemClickListener(itemClickListener)
        layoutBinding.rvChangePrize.layoutManager = LinearLayoutManager(requireContext())
        layoutBinding.rvChangePrize.adapter = upgradePrizeCategoryAdapter
        clickEvent()
        // Starts disabled because no different category has been picked yet.
        setAlphaView(0.3f)

        // Any result sent under this key closes the fragment; the key and bundle are ignored.
        setFragmentResultListener("refresh_change_award"){
            _,_->
            finish()
        }
    }

    private fun clickEvent() {
        val layoutBinding = binding
        // Debounced so rapid taps do not open several dialogs at once.
        ClickUtils.applySingleDebouncing(layoutBinding.imageConfirmChange) {
            val confirmChangePrizeDialog = ConfirmChangePrizeDialog()
            confirmChangePrizeDialog._treeId = awardFragmentArgs.treeId
            confirmChangePrizeDialog._currentSelectProduct = currentSelectProduct
            confirmChangePrizeDialog._serveSelectProduct = serveSelectProduct
            confirmChangePrizeDialog._rewardCategoryChangeTimes = awardFragmentArgs.changeTime
            confirmChangePrizeDialog.show(parentFragmentManager)
        }
        ClickUtils.applySingleDebouncing(layoutBinding.layoutTitle.ivBack) {
            finish()
        }
    }

    // An alpha of 0.3 marks the confirm button as disabled
    private fun setAlphaView(alphaValue: Float) {
        val layoutBinding = binding
        // Enabled state is derived from an exact float match: 0.3f disables the button, and any
        // other value, such as the 1f set on an item tap, enables it.
        layoutBinding.imageConfirmChange.isEnabled = alphaValue != 0.3f
        layoutBinding.imageConfirmChange.alpha = alphaValue
        layoutBinding.tvConfirmChange.alpha = alphaValue
    }

    private val itemClickListener = OnItemClickListener { _, _, position ->
        if (prizeCategoryList[position].categoryId == selectedCategoryId) return@OnItemClickListener
        setAlphaView(1f)
        // Clearing every flag first keeps exactly one item selected before the list is redrawn.
        prizeCategoryList.forEach { it.isSelect = false }
        currentSelectProduct = prizeCategoryList[position]
        currentSelectProduct?.isSelect = true
        upgradePrizeCategoryAdapter.setList(prizeCategoryList)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to this screen refreshes the list and the server
        // selection.
        loadPrizeData()
    }

    fun loadPrizeData() {
        prizeViewModel.loadWardCategoryList(awardFragmentArgs.treeId)

    }

    override fun initObserver() {
        super.initObserver()
        prizeViewModel.rewardCategory.observe(this) {
            multiState.show(SuccessState::class.java, true)
            prizeCategoryList.clear()
            // A null category list is treated as empty.
            prizeCategoryList.addAll(it.rewardCategoryList ?: mutableListOf())
            selectedCategoryId = it.selectedRewardCategoryId
            serveSelectProduct =
                it.rewardCategoryList?.find { selectItem -> selectItem.categoryId == selectedCategoryId }
            upgradePrizeCategoryAdapter.setRewardCategory(selectedCategoryId)
            upgradePrizeCategoryAdapter.setList(prizeCategoryList)
            // Replaces the success state shown above only when no categories came back.
            showEmpty(prizeCategoryList)
        }
        prizeViewModel.apiException.observe(this) {
            multiState.show(CustomErrorState::class.java, true) {
                // Retry reloads with the same tree id, and its result arrives through these same
                // observers.
                it.retry { loadPrizeData() }
                it.setErrorMsg(StringUtils.getString(R.string.tv_server_exception))
            }
            activity?.let { activity ->
                MyToastUtils.showCustomMessage(
                    activity,
                    StringUtils.getString(R.string.tv_server_exception)
                )
            }
        }
    }

    private fun showEmpty(waterRecords: List<RewardCategoryItem>?) {
        if (waterRecords.isNullOrEmpty()) {
            // Shown only for a null or empty list; otherwise the success state stays.
            multiState.show(EmptyState::class.java, true) {
                it.setEmptyMsg(StringUtils.getString(R.string.tv_water_record))
                it.setEmptyIcon(R.drawable.icon_empty)
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            // Lets ImmersionBar adjust the title layout for the status bar before init applies the
            // settings.
            titleBar(binding.layoutTitle.root)
            init()
        }
    }


}
