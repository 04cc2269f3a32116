/*
 * Dialog showing a tree's current reward category: its name, its items in a four-column grid and,
 * when changes remain, a change-count label. onViewCreated fills the content, then sets the shared
 * title bar, then wires the clicks, all through the binding made in convertView. The water button
 * and the close icon only dismiss the dialog. Tapping the count label dismisses it and opens
 * ContentActivity with the change-award page signal, the tree id and the remaining change count as
 * extras. The tree and its change count must be non-null, or the forced unwraps throw.
 */
package com.dorraria.woordee.orchardmodule.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.UpgradePrizeCategoryItemAdapter
import com.dorraria.woordee.orchardmodule.base.dialog.BaseFragmentDialog
import com.dorraria.woordee.orchardmodule.base.dialog.ViewHolder
import com.dorraria.woordee.orchardmodule.common.PageSignal
import com.dorraria.woordee.orchardmodule.data.Tree
import com.dorraria.woordee.orchardmodule.databinding.DialogChangeAwardCategoryLayoutBinding
import com.dorraria.woordee.orchardmodule.ui.ContentActivity

class ChangeAwardDialogFragment(var tree: Tree?) : BaseFragmentDialog() {
    override fun intLayoutId(): Int = R.layout.dialog_change_award_category_layout
    private lateinit var binding: DialogChangeAwardCategoryLayoutBinding
    lateinit var upgradeAwardAdapter: UpgradePrizeCategoryItemAdapter
    override fun convertView(holder: ViewHolder, dialog: BaseFragmentDialog?) {
        // Centred with a margin of 16, and setOutCancel(false) is passed so the dialog is meant to
        // close only through its own buttons.
        dialog?.setGravity(Gravity.CENTER)?.setMargin(16)?.setOutCancel(false)
        binding = DialogChangeAwardCategoryLayoutBinding.bind(holder.convertView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setDialogTitle()
        clickEvent()
    }

    private fun initView() {
        binding.run {
            // The `!!` throws when the tree or its count is null. A count of 2 shows the label
            // with 2 formatted into tv_change_times, while 0 leaves the label at its layout
            // visibility.
            if (tree?.rewardCategoryChangeTimes!! > 0) {
                tvChangeCount.visibility = View.VISIBLE
                tvChangeCount.text = StringUtils.getString(R.string.tv_change_times, tree?.rewardCategoryChangeTimes)
            }
            tvCategoryName.text = tree?.rewardCategory?.categoryName
            upgradeAwardAdapter = UpgradePrizeCategoryItemAdapter()
            upgradeAwardAdapter.setList(tree?.rewardCategory?.rewardList)
            rvPrizeProduct.layoutManager = GridLayoutManager(requireContext(), 4)
            rvPrizeProduct.adapter = upgradeAwardAdapter
        }
    }

    private fun clickEvent() {
        binding.run {
            // Both views share one debounced handler that only closes the dialog.
            ClickUtils.applySingleDebouncing(arrayOf(clToWater, commonTitleDialog.icCloseWhite)) {
                dismiss()
            }
            ClickUtils.applySingleDebouncing(
                arrayOf(
                    tvChangeCount
                )
            ) {
                // The dialog is dismissed before the activity starts, so it does not linger behind
                // the new page.
                this@ChangeAwardDialogFragment.dismiss()
                Bundle().run {
                    putString("page_content", PageSignal.CHANGE_AWARD.value)
                    putString("treeId", tree?.id)
                    // The same forced unwrap as in initView; the count is re-read at tap time, so
                    // it reflects any value assigned to tree since then.
                    putInt("changeTime", tree?.rewardCategoryChangeTimes!!)
                    ActivityUtils.startActivity(this, ContentActivity::class.java)
                }
            }
        }
    }

    /***
     * 设置当前Dialog页面标题
     */
    private fun setDialogTitle() {
        binding.run {
            commonTitleDialog.run {
                // The shared title layout's usage-record entry is hidden here because this dialog
                // does not use it.
                tvUsageRecord.visibility = View.GONE
                tvTitle.text = StringUtils.getString(R.string.tv_change_award)
                bgDialog.background = ContextCompat.getDrawable(requireContext(), R.drawable.my_harvest_dialog_title)
            }

        }
    }
}
