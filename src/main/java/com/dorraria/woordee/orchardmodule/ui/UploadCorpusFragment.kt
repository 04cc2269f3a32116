/*
 * Hosts the corpus-upload screen: it styles the title bar with a help icon and green background,
 * and sends the back tap to the first fragment in the nested NavHostFragment. The help icon opens
 * a popup, and this fragment's own backAction runs the base handling and then finish.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.NavHostFragment

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.databinding.FragmentUploadCorpusBinding
import com.dorraria.woordee.orchardmodule.ui.popup.CorpusHelpPopup

class UploadCorpusFragment : BaseFragment<FragmentUploadCorpusBinding>()  {

    /**
     * Built on first access and reused by later taps; requireContext means that first access must
     * happen while the fragment is attached.
     */
    private val helpPopup by lazy {
        CorpusHelpPopup(this@UploadCorpusFragment.requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place while the base class runs its
        // onCreate.
        intercept = true
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.layoutTitle.ivRight.setImageResource(R.drawable.svg_ic_help)
        binding.layoutTitle.root.setBackgroundColor(ColorUtils.getColor(R.color.title_green))

        binding.layoutTitle.tvTitle.text = getString(R.string.title_upload_corpus)
        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivBack) {
            // Back is handled by the first fragment hosted in the nested NavHostFragment
            val navHostFragment = binding.fragment.getFragment<NavHostFragment>()
            // Throws if the nested host has no child yet or if its first child is not a
            // BaseFragment.
            val fragment = navHostFragment.childFragmentManager.fragments[0] as BaseFragment<*>
            LogUtils.e(fragment)
            fragment.backAction()
        }
        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivRight) {
            XPopup.Builder(this@UploadCorpusFragment.requireContext()).asCustom(helpPopup).show()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUploadCorpusBinding {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        return FragmentUploadCorpusBinding.inflate(inflater, container, false)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .also { it.titleBar(binding.layoutTitle.root) }
                .init()
    }

    override fun backAction() {
        super.backAction()
        finish();
    }
}
