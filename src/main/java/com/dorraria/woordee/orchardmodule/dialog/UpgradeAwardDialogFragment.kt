/*
 * Shows a dialog that lists upgrade rewards in a grid, lets the user pick one, and then either
 * submits the pick or starts a fruit tree. convertView reads the account-init flag, sets the
 * dialog's outside-cancel behaviour and shows a loading state. onViewCreated then wires the
 * adapter, observers, fetch and button. initView reads accountInit, so convertView has to run
 * first. Each fetch result fills upgradeAwards and marks the reward the server already holds. Item
 * taps track productId and enable the button only when the pick differs from that reward.
 */
package com.dorraria.woordee.orchardmodule.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.UpgradeAwardAdapter
import com.dorraria.woordee.orchardmodule.base.dialog.BaseFragmentDialog
import com.dorraria.woordee.orchardmodule.base.dialog.ViewHolder
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.common.utils.getAccountInit
import com.dorraria.woordee.orchardmodule.data.AwardProductItem
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo
import com.dorraria.woordee.orchardmodule.data.TreeReward
import com.dorraria.woordee.orchardmodule.databinding.UpgradeAwardPopLayoutBinding
import com.dorraria.woordee.orchardmodule.state.CustomErrorState
import com.dorraria.woordee.orchardmodule.state.CustomLoadingState
import com.dorraria.woordee.orchardmodule.viewmodel.PopRequestViewModel
import com.dorraria.woordee.orchardmodule.viewmodel.PrizeViewModel
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.SuccessState

/**
 * selectPrize receives the TreeReward returned by a successful selection. startFruitTree receives
 * the tapped productId when the account is not yet initialized.
 */
public class UpgradeAwardDialogFragment(
    private val selectPrize: (TreeReward) -> Unit,
    private val startFruitTree: (complete: String?) -> Unit
) : BaseFragmentDialog() {
    private lateinit var binding: UpgradeAwardPopLayoutBinding
    private val popRequestViewModel: PopRequestViewModel by viewModels()
    private val prizeViewModel: PrizeViewModel by viewModels()
    /**
     * Id of the most recently tapped reward. Tapping the server's current reward still stores that
     * id here, but the button stays disabled in that case.
     */
    private var productId: String? = null
    /**
     * selectedRewardId from the latest fetch result. The adapter highlights it, and tapping it
     * cannot enable the button.
     */
    private var serverProductId: String? = null
    private var accountInit: Boolean = false
    /**
     * The caller must set these fields before the dialog is shown, because convertView
     * dereferences orchardHomeInfo_.
     */
    var orchardHomeInfo_: OrchardHomeInfo? = null
    var treeId_: String? = null
    var maxLevel_: Boolean? = false

    override fun intLayoutId(): Int {
        return R.layout.upgrade_award_pop_layout
    }

    private val upgradeAwards = ArrayList<AwardProductItem>()
    private lateinit var upgradeAwardAdapter: UpgradeAwardAdapter
    private lateinit var multiState: MultiStateContainer
    override fun convertView(holder: ViewHolder, dialog: BaseFragmentDialog?) {
        // The !! throws a NullPointerException if orchardHomeInfo_ or its isInit is null.
        accountInit = getAccountInit(orchardHomeInfo_?.isInit!!)
        // Only initialized accounts can close the dialog by tapping outside it.
        if (accountInit) dialog?.setGravity(Gravity.CENTER)?.setMargin(16)?.setOutCancel(true)
            .also { } else dialog?.setGravity(Gravity.CENTER)?.setMargin(16)
            ?.setOutCancel(false).also { }
        binding = UpgradeAwardPopLayoutBinding.bind(holder.convertView)
        multiState = binding.rvUpgradeAward.bindMultiState()
        // The loading view stays until the first result or error replaces it.
        multiState.show(CustomLoadingState::class.java, true) {}

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        loadData()
        clickEvent()
        // The button starts dimmed and disabled. Only a tap on a reward other than the server's
        // current one enables it.
        setAlphaView(0.3f, false)
    }

    private fun clickEvent() {
        ClickUtils.applySingleDebouncing(binding.clOpenFruit) {
            if (accountInit)
                prizeViewModel.selectReward(treeId_, productId)
            else {
                dismiss()
                startFruitTree(productId)
            }
        }
    }


    private fun initView() {
        upgradeAwardAdapter = UpgradeAwardAdapter()
        upgradeAwardAdapter.setOnItemClickListener(onItemClickListener())
        // Three columns, so six rewards fill two rows.
        binding.rvUpgradeAward.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvUpgradeAward.adapter = upgradeAwardAdapter
        if (accountInit) binding.tvOpenFruit.text = StringUtils.getString(R.string.tv_select_product)
        else binding.tvOpenFruit.text = StringUtils.getString(R.string.tv_start_plan_trees)
    }

    fun loadData() {
        popRequestViewModel.getUpgradeAwardProduct()
    }

    private fun initObserver() {
        // Each result replaces the whole list. upgradeAwards must hold the same items in the same
        // order as the adapter, because item clicks index it by adapter position.
        popRequestViewModel.upgradeAwardResult.observe(this) {
            multiState.show(SuccessState::class.java, true) {}
            upgradeAwards.clear()
            upgradeAwards.addAll(it.rewardList)
            serverProductId = it.selectedRewardId
            upgradeAwardAdapter.setSelectedRewardId(serverProductId)
            upgradeAwardAdapter.setList(it.rewardList)
        }
        // A fetch failure shows an error state whose retry runs the fetch again, and also shows a
        // toast.
        popRequestViewModel.apiException.observe(this) {
            multiState.show(CustomErrorState::class.java, true) {
                val multiState = it as CustomErrorState
                multiState.retry { loadData() }
                multiState.setErrorMsg(StringUtils.getString(R.string.tv_server_exception))
            }
            activity?.let { mActivity ->
                MyToastUtils.showCustomMessage(mActivity, StringUtils.getString(R.string.tv_server_exception))
            }
        }
        // The dialog closes before the callback runs, so the caller receives the TreeReward after
        // the dialog is gone.
        prizeViewModel.selectRewardResult.observe(this) {
            dismiss()
            selectPrize(it)
        }
        // A failed selection only shows a toast. The dialog stays open, so the user can tap the
        // button again.
        prizeViewModel.apiException.observe(this) {
            activity?.let { mActivity ->
                MyToastUtils.showCustomMessage(mActivity, StringUtils.getString(R.string.tv_server_exception))
            }
        }

        prizeViewModel.respondTips.observe(this) {
            ToastUtils.showShort(it)
        }
    }

    private fun setAlphaView(alpha: Float, clickable: Boolean) {
        binding.clOpenFruit.alpha = alpha
        binding.clOpenFruit.isEnabled = clickable
    }


    private fun onItemClickListener(): OnItemClickListener {
        return OnItemClickListener { adapter, view, position ->
            upgradeAwards.forEach {
                it.isSelect = false
            }
            // For a rewardList of [a, b, c], tapping position 2 takes c and sets productId to c's
            // productId.
            val item = upgradeAwards[position.toInt()]
            productId = item.productId
            // Picking the reward the server already holds disables the button and redraws the list
            // before returning, though productId still takes that id.
            if (productId == serverProductId) {
                setAlphaView(0.3f, false)
                // The list is redrawn here so that the selection cleared above also disappears on
                // screen.
                upgradeAwardAdapter.setList(upgradeAwards)
                return@OnItemClickListener
            }
            setAlphaView(1f, true)
            item.isSelect = true
            upgradeAwardAdapter.setList(upgradeAwards)
        }

    }

}
