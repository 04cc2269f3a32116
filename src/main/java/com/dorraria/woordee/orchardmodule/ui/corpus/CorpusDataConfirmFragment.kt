/*
 * A fragment whose view comes from FragmentCorpusDataConfirmBinding, with empty immersion-bar and
 * view setup. It holds an upload-result popup built lazily from string resources, whose two
 * callbacks do nothing.
 */
package com.dorraria.woordee.orchardmodule.ui.corpus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.databinding.FragmentCorpusDataConfirmBinding
import com.dorraria.woordee.orchardmodule.ui.popup.CommonTaskResultAwardPopup

class CorpusDataConfirmFragment : BaseFragment<FragmentCorpusDataConfirmBinding>() {

    /**
     * Built on first access only; requireContext() throws if the fragment is not attached at that
     * point.
     */
    private val uploadResultPopup: CommonTaskResultAwardPopup by lazy {
        CommonTaskResultAwardPopup(
            requireContext(), getString(R.string.title_dialog_upload_data),
            getString(R.string.text_2_drop), null,
            {}, {}
        )

    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentCorpusDataConfirmBinding {
        // Passing false leaves attaching the view to the fragment host rather than adding it to
        // container here.
        return FragmentCorpusDataConfirmBinding.inflate(inflater, container,false)
    }

    override fun initImmersionBar() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
