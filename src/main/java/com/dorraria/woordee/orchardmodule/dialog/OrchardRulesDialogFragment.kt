/*
 * Shows the orchard rules text in a centered dialog, fetching it through OrchardHomeViewModel and
 * switching a multi-state page over the scroll view. convertView binds the layout and shows the
 * loading page. onViewCreated then sets the title, wires the close actions and observers, and
 * starts the request. binding and multiState are lateinit, so convertView must run before
 * onViewCreated uses them. A guide result switches the page to success and fills the text; an API
 * exception shows a retryable error page and a toast.
 */
package com.dorraria.woordee.orchardmodule.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.dialog.BaseFragmentDialog
import com.dorraria.woordee.orchardmodule.base.dialog.ViewHolder
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.databinding.OrchardRulesPopViewBinding
import com.dorraria.woordee.orchardmodule.state.CustomErrorState
import com.dorraria.woordee.orchardmodule.state.CustomLoadingState
import com.dorraria.woordee.orchardmodule.viewmodel.OrchardHomeViewModel
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.SuccessState
import me.jessyan.autosize.internal.CustomAdapt

class OrchardRulesDialogFragment : BaseFragmentDialog(), CustomAdapt {
    override fun intLayoutId(): Int {
        return R.layout.orchard_rules_pop_view
    }

    private lateinit var binding: OrchardRulesPopViewBinding
    /**
     * Wraps the scroll view so it can switch between loading, success and error pages.
     */
    private lateinit var multiState: MultiStateContainer
    private val orchardHomeViewModel: OrchardHomeViewModel by viewModels()


    override fun convertView(holder: ViewHolder, dialog: BaseFragmentDialog?) {
        dialog?.setGravity(Gravity.CENTER)?.setMargin(16)
        binding = OrchardRulesPopViewBinding.bind(holder.convertView)
        multiState = binding.scrollView.bindMultiState()
        // The loading page covers the scroll view until the first guide result or error arrives.
        multiState.show(CustomLoadingState::class.java, true) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.commonTitleDialog.tvUsageRecord.visibility = View.GONE
        binding.commonTitleDialog.tvTitle.text = StringUtils.getString(R.string.tv_orchard_rules)
        binding.commonTitleDialog.bgDialog.background = ContextCompat.getDrawable(requireContext(), R.drawable.orchard_rules_dialog_title)
        clickEvent()
        initObserver()
        loadData()
    }

    private fun initObserver() {
        // Each result first switches the page to success, so the text becomes visible as it is
        // set.
        orchardHomeViewModel.guideResult.observe(this) {
            multiState.show(SuccessState::class.java, true) {}
            binding.tvGuide.text = it
        }
        orchardHomeViewModel.apiException.observe(this) {
            multiState.show(CustomErrorState::class.java, true) {
                // Retry calls loadData again; the page stays on the error page until an observer
                // fires.
                it.retry {
                    loadData()
                }
                it.setErrorMsg(StringUtils.getString(R.string.tv_server_exception))
            }
            // The toast is skipped when the fragment has no activity.
            activity?.let {
                MyToastUtils.showCustomMessage(it, StringUtils.getString(R.string.tv_server_exception))
            }
        }

    }

    internal fun loadData() {
        orchardHomeViewModel.getFruitGuide()
    }

    private fun clickEvent() {
        // Both the close icon and the acknowledge area dismiss through one debounced handler,
        // which ignores rapid repeated taps.
        ClickUtils.applySingleDebouncing(arrayOf(binding.commonTitleDialog.icCloseWhite, binding.clKnow)) {
            dismiss()
        }
    }

    /**
     * AutoSize scales against the width in portrait and against the height in landscape, with 375
     * dp as the design size.
     */
    override fun isBaseOnWidth(): Boolean {
        return ScreenUtils.isPortrait()
    }

    override fun getSizeInDp(): Float {
        return 375F
    }
}
