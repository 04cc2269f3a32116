/*
 * Lets the user choose a source language, a target language, an industry field and one of two
 * import types, then opens one of two corpus screens with a CorpusBaseData built from those
 * choices. loadData asks ConfigViewModel for the language and industry lists. Their observers fill
 * the two TranslateLagPopup instances and set the isLagInit and isIndustryInit flags. Only when
 * both flags are true is the default config requested, and its observer matches the returned codes
 * against the popup lists to preselect the choices. Commit checks all three choices before it
 * navigates.
 */
package com.dorraria.woordee.orchardmodule.ui.corpus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.XPopup
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.woordee.orchardmodule.data.CorpusBaseData
import com.dorraria.woordee.orchardmodule.data.MyStringSelectorData
import com.dorraria.woordee.orchardmodule.databinding.FragmentCorpusHomeBinding
import com.dorraria.woordee.orchardmodule.ui.popup.TranslateLagPopup
import com.dorraria.woordee.orchardmodule.viewmodel.ConfigViewModel

class CorpusHomeFragment : BaseFragment<FragmentCorpusHomeBinding>() {

    private val configViewModel by viewModels<ConfigViewModel>()

    /**
     * Each flag is true only while the last list its observer received was non-empty; they gate
     * opening the popups and requesting the default config.
     */
    private var isLagInit = false
    private var isIndustryInit = false

    /**
     * The chosen popup items; their value is the iolId taken from the config lists, and that value
     * is what goes into CorpusBaseData.
     */
    var sourceTag: MyStringSelectorData? = null
    var targetTag: MyStringSelectorData? = null
    var industryData: MyStringSelectorData? = null

    /**
     * Both language cards share this popup, and lagFrom decides which side a pick fills. Picking
     * the language already chosen for the other side shows an error and keeps the popup open, so
     * with source X, choosing X for the target is rejected.
     */
    private val lagSelectorPopup: TranslateLagPopup by lazy {
        TranslateLagPopup(requireContext()) { _, data ->
            when(lagFrom) {
                LagFrom.SOURCE -> {
                    // While the other side is still null, any pick is accepted.
                    if (targetTag != null && targetTag?.value == data.value) {
                        MyToastUtils.showCenterTip(getString(R.string.error_lag_same))
                    } else {
                        sourceTag = data
                        binding.tvNameSourceLag.text = data.content
                        lagSelectorPopup.dismiss()
                    }
                }
                LagFrom.TARGET -> {
                    if (sourceTag != null && sourceTag?.value == data.value) {
                        MyToastUtils.showCenterTip(getString(R.string.error_lag_same))
                    } else {
                        targetTag = data
                        binding.tvNameTargetLag.text = data.content
                        lagSelectorPopup.dismiss()
                    }
                }
            }
        }
    }
    /**
     * Industry picks are accepted without any check and close the popup.
     */
    private val industrySelectorPopup: TranslateLagPopup by lazy {
        TranslateLagPopup(requireContext()) { _, data ->
            industryData = data
            binding.tvFiledName.text = data.content
            industrySelectorPopup.dismiss()
        }
    }

    /**
     * Assigned only in the commit handler after validation, so reading it earlier would throw.
     */
    private lateinit var baseData: CorpusBaseData

    enum class LagFrom {
        SOURCE,
        TARGET
    }
    /**
     * Read by the popup callback, so each card's click handler sets it before showing the popup.
     */
    var lagFrom = LagFrom.SOURCE

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCorpusHomeBinding {
       return FragmentCorpusHomeBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ClickUtils.applySingleDebouncing(binding.cdSource) {
            lagFrom = LagFrom.SOURCE
            // Until the language list has loaded, tapping a language card does nothing.
            if (isLagInit) {
                XPopup.Builder(requireContext())
                    .asCustom(lagSelectorPopup)
                    .show()
            }
        }
        ClickUtils.applySingleDebouncing(binding.cdTarget) {
            lagFrom = LagFrom.TARGET
            if (isLagInit) {
                XPopup.Builder(requireContext())
                    .asCustom(lagSelectorPopup)
                    .show()
            }
        }
        ClickUtils.applySingleDebouncing(binding.cdChange) {
            val s = sourceTag
            val t = targetTag
            // Swapping needs both sides set; with either one missing the tap is ignored.
            if (s == null || t == null) return@applySingleDebouncing
            sourceTag = t
            targetTag = s
            binding.tvNameSourceLag.text = sourceTag?.content
            binding.tvNameTargetLag.text = targetTag?.content
        }

        ClickUtils.applySingleDebouncing(binding.cdIndustryField) {
            if (isIndustryInit) {
                XPopup.Builder(requireContext())
                    .asCustom(industrySelectorPopup)
                    .show()
            }
        }

        // The two type cards act as a radio pair. Neither is selected until the user taps one or
        // the default config's importType selects one.
        ClickUtils.applySingleDebouncing(binding.clType0) {
            binding.clType0.isSelected = true
            binding.clType1.isSelected = false
        }
        ClickUtils.applySingleDebouncing(binding.clType1) {
            binding.clType0.isSelected = false
            binding.clType1.isSelected = true
        }

        //提交
        ClickUtils.applySingleDebouncing(binding.btnCommit) {
            if (sourceTag == null) {
                MyToastUtils.showCenterTip(getString(R.string.hint_source_lag))
                return@applySingleDebouncing
            }
            if (targetTag == null) {
                MyToastUtils.showCenterTip(getString(R.string.hint_target_lag))
                return@applySingleDebouncing
            }
            if (industryData == null) {
                MyToastUtils.showCenterTip(getString(R.string.hint_industry_field))
                return@applySingleDebouncing
            }

            // The null checks above guarantee the three tags exist; the !! operators then also
            // require each tag's value to be non-null.
            baseData = CorpusBaseData(
                trId = SDKUtil.configModel.trId,
                industryCode = industryData?.value!!,
                srcLan = sourceTag?.value!!,
                tarLan = targetTag?.value!!
            )

            // clType0 leads to the normal-file screen and clType1 to the Excel screen; with
            // neither selected, a prompt toast is shown instead.
            when {
                binding.clType0.isSelected -> {
                    val action = CorpusHomeFragmentDirections.actionCorpusHomeFragmentToCorpusNormalFileFragment(baseData)
                    findNavController().navigate(action)
                }
                binding.clType1.isSelected -> {
                    val action = CorpusHomeFragmentDirections.actionCorpusHomeFragmentToCorpusExcelFileFragment(baseData)
                    findNavController().navigate(action)
                }
                else -> {
                    MyToastUtils.showCenterTip(getString(R.string.title_data_commit_type))
                }
            }
        }
    }

    override fun initImmersionBar() {
    }

    override fun loadData() {
        super.loadData()
        //初始化语种列表
        configViewModel.getLagList()
        //行业类型
        configViewModel.getIndustryList()
    }

    override fun initObserver() {
        super.initObserver()
        //初始化行业类型
        configViewModel.industryDataList.observe(this) { result ->
            if (result.isNotEmpty()) {
                // Replaces the whole popup list, mapping name to content and iolId to value.
                industrySelectorPopup.list = result.map {
                    MyStringSelectorData(
                        content = it.name,
                        value = it.iolId
                    )
                }
                isIndustryInit = true
            } else {
                isIndustryInit = false
            }
            // Whichever list arrives second triggers the default-config request, and every later
            // emission while both flags are true requests it again.
            if (isLagInit && isIndustryInit) {
                loadDefaultConfig()
            }
        }

        //初始化语种列表
        configViewModel.lagDataList.observe(this) { result ->
            if (result.isNotEmpty()) {
                // Languages use nameCn as the shown text, with iolId as the value.
                lagSelectorPopup.list = result.map {
                    MyStringSelectorData(
                        content = it.nameCn,
                        value = it.iolId
                    )
                }
                isLagInit = true
            } else {
                isLagInit = false
            }
            if (isLagInit && isIndustryInit) {
                loadDefaultConfig()
            }
        }

        //获取配置默认信息
        configViewModel.corpusDefaultConfig.observe(this) { defaultData ->
           val data = industrySelectorPopup.list
            // The loop does not stop at the first match, so the last matching item wins; if
            // nothing matches, the previous industryData stays.
            for (_data in data) {
                if (_data.value == defaultData.industryCode) {
                    industryData = _data
                }
            }
            // One pass over the language list fills both sides, comparing each item against srcLan
            // and against tarLan.
            for (_data in lagSelectorPopup.list) {
                if (_data.value == defaultData.srcLan) {
                    sourceTag = _data
                }
                if (_data.value == defaultData.tarLan) {
                    targetTag = _data
                }
            }
            // Labels are updated only for choices that are non-null, so a code with no match
            // leaves the old text in place.
            industryData?.let {
                binding.tvFiledName.text = it.content
            }
            sourceTag?.let {
                binding.tvNameSourceLag.text = it.content
            }
            targetTag?.let {
                binding.tvNameTargetLag.text = it.content
            }
            // importType 1 or 2 selects the first card and 3 selects the second; any other value
            // leaves the current selection unchanged.
            when(defaultData.importType) {
                1, 2 -> {
                    binding.clType0.isSelected = true
                    binding.clType1.isSelected = false
                }
                3 -> {
                    binding.clType0.isSelected = false
                    binding.clType1.isSelected = true
                }
            }
        }
    }

    //获取配置默认信息
    private fun loadDefaultConfig() {
        // The result arrives through the corpusDefaultConfig observer registered in initObserver.
        configViewModel.getCorpusDefaultConfig_2()
    }


    /**
     * Runs the base back handling first, then closes the screen with finish.
     */
    override fun backAction() {
        super.backAction()
        finish()
    }
}
