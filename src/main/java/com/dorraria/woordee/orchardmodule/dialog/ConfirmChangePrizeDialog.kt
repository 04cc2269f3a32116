/*
 * Shows a centered confirmation dialog that compares two reward categories and, on confirm, asks
 * PrizeViewModel to change the tree's reward category. Callers fill the public fields before the
 * view is created, because onViewCreated reads them once to build the UI. Confirm sends _treeId
 * and the current item's categoryId. Each emission of updateRewardCategoryResult closes the dialog
 * and posts the "refresh_change_award" fragment result, and respondTips messages appear as
 * one-second toasts.
 */
package com.dorraria.woordee.orchardmodule.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.dialog.BaseFragmentDialog
import com.dorraria.woordee.orchardmodule.base.dialog.ViewHolder
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.common.utils.getCategory_change_bg
import com.dorraria.woordee.orchardmodule.data.RewardCategoryItem
import com.dorraria.woordee.orchardmodule.databinding.DialogConfirmChangePrizeBinding
import com.dorraria.woordee.orchardmodule.viewmodel.PrizeViewModel

class ConfirmChangePrizeDialog() : BaseFragmentDialog() {
    private lateinit var binding: DialogConfirmChangePrizeBinding
    private val viewModel: PrizeViewModel by viewModels()

    /**
     * Set these before the dialog is shown; changes made after onViewCreated are not reflected in
     * the views.
     */
    var _currentSelectProduct: RewardCategoryItem? = null
    /**
     * A null value would print as the text "null" inside the remaining-changes sentence.
     */
    var _rewardCategoryChangeTimes: Int? = 0

    var _treeId: String? = null
    var _serveSelectProduct: RewardCategoryItem? = null

    override fun intLayoutId(): Int {
        return R.layout.dialog_confirm_change_prize
    }

    override fun convertView(holder: ViewHolder, dialog: BaseFragmentDialog?) {
        // The safe calls skip the whole chain of layout options when dialog is null.
        dialog?.setGravity(Gravity.CENTER)
            ?.setMargin(16)
            ?.setOutCancel(false)
        // The lateinit binding is assigned here, and every step in onViewCreated reads it, so this
        // must run before onViewCreated.
        binding = DialogConfirmChangePrizeBinding.bind(holder.convertView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObserver()

        setDialogTitle(binding)

        clickEvent(binding)

        setProductData(binding, _serveSelectProduct, _currentSelectProduct)
    }

    private fun setProductData(
        binding: DialogConfirmChangePrizeBinding,
        serveSelectProduct: RewardCategoryItem?,
        currentSelectProduct: RewardCategoryItem?
    ) {
        // Any exception while filling the views is only logged, which can leave the dialog partly
        // filled.
        try {
            binding.clCategoryChosen.background =
                serveSelectProduct?.categoryId?.let { getCategory_change_bg(it) }
            binding.tvCategoryChosen.text = serveSelectProduct?.categoryName

            binding.clCategoryCurrent.background =
                currentSelectProduct?.categoryId?.let { getCategory_change_bg(it) }
            binding.tvCategoryCurrent.text = currentSelectProduct?.categoryName

            // The sentence embeds the remaining change count, for example 2 inside the fixed text.
            binding.tvChangeCount.setText("当前还有 $_rewardCategoryChangeTimes 次更换机会")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setDialogTitle(binding: DialogConfirmChangePrizeBinding) {
        binding.commonTitleDialog.tvUsageRecord.visibility = View.GONE
        binding.commonTitleDialog.tvTitle.setText(StringUtils.getString(R.string.tv_confirm_tips))
        binding.commonTitleDialog.bgDialog
            .background = ContextCompat.getDrawable(requireContext(), R.drawable.my_harvest_dialog_title)
    }

    private fun clickEvent(binding: DialogConfirmChangePrizeBinding) {
        // Cancel and close share one debounced handler, so both dismiss without posting a fragment
        // result.
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(binding.imageCancelChange, binding.commonTitleDialog.icCloseWhite)
        ) { v ->
            dismiss()
        }

        ClickUtils.applySingleDebouncing(
            arrayOf<View>(binding.imageConfirmChange)
        ) { v ->
            viewModel.updateRewardCategory(_treeId ?: "", _currentSelectProduct?.categoryId ?: "")
        }
    }

    private fun initObserver() {
        viewModel.updateRewardCategoryResult.observe(this) {
            dismiss()

            // The bundle is empty, so listeners get only the key as a refresh signal.
            setFragmentResult("refresh_change_award", bundleOf())
        }

        viewModel.respondTips.observe(this) { msg ->
            activity?.let {
                MyToastUtils.showCustomMessage(it, msg, 1_000)
            }
        }

        viewModel.apiException.observe(this) {
        }
    }
}
