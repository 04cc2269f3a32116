/*
 * Runs a screen where the user picks a source and a translated Word document, chooses a language
 * pair and a visibility option, and submits both as one task. loadData asks ConfigViewModel for
 * the ability config, and the dnaAbilityData observer fills the two selector popups, the default
 * choices and the file size limit. The confirm button requests an upload token, and the
 * getAliTokenResult observer then uploads both files through OssHelper. When both URLs are
 * present, endUpload submits them, and the dnaUploadResult observer shows an award popup. The
 * selections and the isLagInit / isVisibilityInit flags must be set by the config before any
 * upload can start.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.common.helper.OssHelper
import com.dorraria.woordee.orchardmodule.common.helper.StatisticsHelp
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.common.utils.MyUtils
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.data.DnaUploadParamData
import com.dorraria.woordee.orchardmodule.data.FileSrc
import com.dorraria.woordee.orchardmodule.data.MyStringSelectorData
import com.dorraria.woordee.orchardmodule.databinding.FragmentUploadDnaBinding
import com.dorraria.woordee.orchardmodule.ui.popup.CommonConfirmPopup
import com.dorraria.woordee.orchardmodule.ui.popup.CommonTaskResultAwardPopup
import com.dorraria.woordee.orchardmodule.ui.popup.DnaHelpPopup
import com.dorraria.woordee.orchardmodule.ui.popup.DnaUploadResultAwardPopup
import com.dorraria.woordee.orchardmodule.ui.popup.TranslateLagPopup
import com.dorraria.woordee.orchardmodule.viewmodel.ConfigViewModel
import java.io.File
import java.util.ArrayList

class UploadDnaFragment : BaseFragment<FragmentUploadDnaBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so the same instance backs every observer
     * registered in initObserver.
     */
    private val configViewModel: ConfigViewModel by viewModels()

    // Which of the two files the document picker result belongs to
    private var fileType = FileType.SOURCE

    /**
     * Byte limit from the config's fileSizeLimit; it stays 0 until dnaAbilityData arrives, so
     * before that the picker only accepts files whose length is 0.
     */
    private var maxSize: Long = 0

    /**
     * Remote result of uploading originFile; the submit in endUpload fires only once this and
     * targetUrl are both non-null.
     */
    private var originUrl: FileSrc? = null
    private var targetUrl: FileSrc? = null

    /**
     * Locally picked files; a non-null value means the user has chosen that side, which backAction
     * uses to decide whether to ask before leaving.
     */
    private var originFile: File? = null
    private var targetFile: File? = null

    private enum class FileType {
        SOURCE,
        TARGET
    }

    /**
     * Built lazily on the first tap of the title's help icon, then reused; its close callback does
     * nothing.
     */
    private val helpPopup: DnaHelpPopup by lazy {
        DnaHelpPopup(
            requireContext(),
            getString(R.string.title_dna_help),
            getString(R.string.text_dna_help)
        ) {}
    }

    /**
     * Shown when the config has no abilities; its callback finishes the screen, since nothing can
     * be uploaded.
     */
    private val noticePopup: DnaHelpPopup by lazy {
        DnaHelpPopup(
            requireContext(),
            getString(R.string.title_no_dna),
            getString(R.string.text_no_dna)
        ) {
            finish()
        }
    }

    /**
     * Pending language choice from lagSelectorPopup; it becomes currentLag only if the user
     * confirms in changeLagTipPopup.
     */
    private lateinit var selectLag: MyStringSelectorData

    /**
     * Assigned only in the dnaAbilityData observer when both lists are non-empty, or on confirming
     * a language change; uploadDnaTask refuses to run until both flags are true, which keeps
     * uploads from reading it before assignment.
     */
    private lateinit var currentLag: MyStringSelectorData

    /**
     * True only after the config delivered a non-empty ability list; it gates opening the language
     * selector and starting an upload.
     */
    private var isLagInit: Boolean = false

    /**
     * Set from the config defaults or directly by lagVisibilityPopup; its value string is sent as
     * an Int by endUpload.
     */
    private lateinit var currentVisibility: MyStringSelectorData

    private var isVisibilityInit: Boolean = false

    /**
     * The left button posts true on the "task_finish" bus event and closes the screen; the right
     * one clears both files and reloads the config for another upload.
     */
    private val uploadResultPopup: CommonTaskResultAwardPopup by lazy {
        CommonTaskResultAwardPopup(
            requireContext(),
            getString(R.string.title_dialog_upload_dna_file),
            leftListener = {
                LiveEventBus.get<Boolean>("task_finish").post(true)
                finish()
            },
            rightListener = {
                resetState()
                loadData()
            })
    }

    /**
     * Same buttons as uploadResultPopup, but used for results with no water award while the daily
     * count is still below its maximum.
     */
    private val uploadResultPopup2: DnaUploadResultAwardPopup by lazy {
        DnaUploadResultAwardPopup(
            requireContext(),
            getString(R.string.title_dialog_upload_dna_file),
            leftListener = {
                LiveEventBus.get<Boolean>("task_finish").post(true)
                finish()
            },
            rightListener = {
                resetState()
                loadData()
            })
    }

    /**
     * Confirming clears both picked files, because they belong to the previous language pair, then
     * applies selectLag and refreshes the three labels; cancelling leaves currentLag unchanged.
     */
    private val changeLagTipPopup: CommonConfirmPopup by lazy {
        CommonConfirmPopup(
            requireContext(),
            getString(R.string.title_dialog_change_lag),
            confirmListener = {
                resetState()
                currentLag = selectLag
                binding.tvPassedLag.text = currentLag.content
                binding.tvSignalOriginFile.text = currentLag.srcName
                binding.tvSignalTranslatedFile.text = currentLag.tarName
            })
    }

    /**
     * Exit confirmation, shown only by backAction when at least one file is selected.
     */
    private val exitTipPopup: CommonConfirmPopup by lazy {
        CommonConfirmPopup(
            requireContext(),
            getString(R.string.title_dialog_exit_dna),
            confirmBackgroundRes = R.drawable.shape_btn_exit,
            confirmStr = getString(R.string.text_exit),
            confirmListener = {
                finish()
            })
    }

    /**
     * Picking an entry does not apply it; the choice is stored, the list closes, and
     * changeLagTipPopup asks for confirmation first. The list is filled by the dnaAbilityData
     * observer.
     */
    private val lagSelectorPopup: TranslateLagPopup by lazy {
        TranslateLagPopup(
            requireContext(),
            selectBack = { who, data ->
                selectLag = data
                lagSelectorPopup.dismiss()

                XPopup.Builder(requireContext()).asCustom(changeLagTipPopup).show()
            })
    }

    /**
     * Unlike the language selector, a visibility choice takes effect at once with no confirmation.
     */
    private val lagVisibilityPopup: TranslateLagPopup by lazy {
        TranslateLagPopup(
            requireContext(),
            selectBack = { who, data ->
                currentVisibility = data
                binding.tvContentVisibility.text = data.content
                lagVisibilityPopup.dismiss()
            })
    }

    /**
     * Assigned ahead of super.onCreate, so the value is already in place while the base class's
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        intercept = true
        super.onCreate(savedInstanceState)
    }

    /**
     * Lets ImmersionBar pad the title layout so it sits below the status bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding.layoutTitle.root)
            .init()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentUploadDnaBinding.inflate(inflater, container, false)

    /**
     * One document picker serves both file cards; fileType, set just before each launch, decides
     * which side its result fills.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val selectFileResultLauncher =
            registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                uri?.let {
                    // The picked uri is turned into a local File, whose length is checked against
                    // maxSize. For example, with a limit of 10485760 bytes, a 12 MB file is
                    // rejected with a toast.
                    val file = MyUtils.myUri2File(it)

                    // A file exactly at the limit is accepted, and a rejected pick leaves any
                    // earlier selection for that side untouched.
                    if (file.length() <= maxSize) {
                        when (fileType) {
                            FileType.SOURCE -> {
                                // Hides the empty placeholder group and shows the group that holds
                                // the file name and delete icon.
                                binding.gpOriginBefore.setGone(true)
                                binding.gpOriginAfter.setGone(false)
                                originFile = file
                                file?.let { it1 ->
                                    binding.tvOriginFileName.setMyFileName(it1.name)
                                }
                            }
                            FileType.TARGET -> {
                                binding.gpTranslatedBefore.setGone(true)
                                binding.gpTranslatedAfter.setGone(false)
                                targetFile = file
                                file?.let { it1 ->
                                    binding.tvTranslatedFileName.setMyFileName(it1.name)
                                }
                            }
                        }
                    } else {
                        MyToastUtils.showCenterTip(getString(R.string.error_file_size))
                    }

                }
            }


        binding.layoutTitle.ivRight.setImageResource(R.drawable.svg_ic_help)
        binding.layoutTitle.root.setBackgroundColor(ColorUtils.getColor(R.color.title_green))
        binding.layoutTitle.tvTitle.text = getString(R.string.title_upload_dna_file)

        // Each tap handler is debounced, so rapid repeated taps fire once.
        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivBack) {
            backAction()
        }

        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivRight) {
            XPopup.Builder(requireContext())
                .asCustom(helpPopup)
                .show()
        }

        // Before the config has loaded, or when it had no abilities, tapping this row does
        // nothing.
        ClickUtils.applySingleDebouncing(binding.clPassedLag) {
            if (isLagInit) {
                XPopup.Builder(requireContext()).asCustom(lagSelectorPopup).show()
            }
        }

        ClickUtils.applySingleDebouncing(binding.clContentVisibility) {
            if (isVisibilityInit) {
                XPopup.Builder(requireContext()).asCustom(lagVisibilityPopup).show()
            }
        }

        // The MIME types limit the picker to .doc and .docx documents.
        ClickUtils.applySingleDebouncing(binding.cdOriginFile) {
            fileType = FileType.SOURCE
            selectFileResultLauncher.launch(
                arrayOf(
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                )
            )
        }

        // Clears only the local choice and restores the placeholder; originUrl and targetUrl are
        // left as they are.
        ClickUtils.applySingleDebouncing(binding.ivOriginDelete) {
            originFile = null
            binding.gpOriginBefore.setGone(false)
            binding.gpOriginAfter.setGone(true)
        }

        ClickUtils.applySingleDebouncing(binding.cdTranslatedFile) {
            fileType = FileType.TARGET
            selectFileResultLauncher.launch(
                arrayOf(
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                )
            )
        }

        ClickUtils.applySingleDebouncing(binding.ivTranslatedDelete) {
            targetFile = null
            binding.gpTranslatedBefore.setGone(false)
            binding.gpTranslatedAfter.setGone(true)
        }

        ClickUtils.applySingleDebouncing(binding.btnConfirm) {
            uploadDnaTask()
        }
    }

    /**
     * super.backAction always runs first. With no file chosen the screen closes directly;
     * otherwise exitTipPopup asks before discarding the selection.
     */
    override fun backAction() {
        super.backAction()
        if (originFile == null && targetFile == null) {
            finish()
        } else {
            XPopup.Builder(requireContext()).asCustom(exitTipPopup).show()
        }
    }

    override fun initObserver() {
        super.initObserver()
        configViewModel.apiLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Hides the upload indicator that uploadDnaTask showed, so a failed call does not leave it
        // on screen.
        configViewModel.serviceError.observe(this) {
            if (it) {
                hideUploading()
            }
        }

        configViewModel.apiException.observe(this) {
            hideUploading()
            MyToastUtils.showCenterTip(
                getString(R.string.tv_server_exception)
            )
        }

        // Fills the selectors from the config; this runs on the first load and again on each
        // reload from a result popup's right button.
        configViewModel.dnaAbilityData.observe(this) {
            binding.apply {
                // Only the first DNA type is shown; the others are ignored.
                if (it.dnaType.isNotEmpty()) {
                    tvDnaType.text = it.dnaType[0].toMyStringSelectorData().content
                }

                if (it.ability.isNotEmpty()) {
                    isLagInit = true
                    lagSelectorPopup.list = it.ability.map { myItem ->
                        myItem.toMyStringSelectorData()
                    } as ArrayList<MyStringSelectorData>
                } else {
                    // No ability means nothing can be uploaded, so the notice cannot be dismissed
                    // by an outside touch or the back key, and closing it finishes the screen.
                    isLagInit = false
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(noticePopup)
                        .show()
                }

                if (it.visibility.isNotEmpty()) {
                    isVisibilityInit = true
                    lagVisibilityPopup.list = it.visibility.map { myItem ->
                        myItem.toMyStringSelectorData()
                    } as ArrayList<MyStringSelectorData>
                } else {
                    isVisibilityInit = false
                }

                // Current selections are set only when both lists are non-empty; otherwise the
                // labels keep their old text, and uploadDnaTask stays blocked.
                if (isLagInit && isVisibilityInit) {
                    if (null != it.defaultConfig) {
                        // The loop keeps the last item whose ability code, source language and
                        // target language all match. If none match, currentLag stays on the first
                        // entry.
                        currentLag = lagSelectorPopup.list[0]
                        for (myItem: MyStringSelectorData in lagSelectorPopup.list) {
                            if (myItem.value == it.defaultConfig.abilityCode.toString() && myItem.srcCode == it.defaultConfig.srcLan && myItem.tarCode == it.defaultConfig.tarLan) {
                                currentLag = myItem
                            }
                        }

                        // Matches on the visibility value string alone; if several entries match,
                        // the last one wins.
                        for (myItem: MyStringSelectorData in lagVisibilityPopup.list) {
                            if (myItem.value == it.defaultConfig.visibility.toString()) {
                                currentVisibility = myItem
                            }
                        }
                    } else {
                        // Without a default config, the first entry of each list is preselected.
                        currentLag = lagSelectorPopup.list[0]
                        currentVisibility = lagVisibilityPopup.list[0]
                    }

                    binding.tvPassedLag.text = currentLag.content
                    binding.tvSignalOriginFile.text = currentLag.srcName
                    binding.tvSignalTranslatedFile.text = currentLag.tarName
                    binding.tvContentVisibility.text = currentVisibility.content
                }

                // The limit is in bytes and is shown with zero decimals, so 10485760 bytes appears
                // as about 10MB in both hint texts.
                maxSize = it.fileSizeLimit
                tvTipOriginFile.text = getString(
                    R.string.tip_upload_file,
                    ConvertUtils.byte2FitMemorySize(it.fileSizeLimit, 0)
                )
                tvTipTranslatedFile.text = getString(
                    R.string.tip_upload_file,
                    ConvertUtils.byte2FitMemorySize(it.fileSizeLimit, 0)
                )
            }
        }

        // Both URLs are cleared first, so a value left from an earlier failed attempt cannot
        // trigger a submit. The two uploads are started independently, and whichever success
        // callback finds both URLs set calls endUpload. If one side fails, its URL stays null, so
        // no submit happens, and the indicator is hidden with a toast.
        configViewModel.getAliTokenResult.observe(this) {
            if (it) {
                originUrl = null
                targetUrl = null
                originFile?.let { file ->
                    OssHelper.uploadFile(file, null,
                        success = { _, _, name, url ->
                            originUrl = FileSrc(
                                file.name,
                                url,
                                file.extension,
                                file.length(),
                                currentLag.srcCode
                            )

                            // Submit only once both files have been uploaded
                            if (originUrl != null && targetUrl != null) {
                                endUpload()
                            }

                        }, failure = { _, _, _ ->
                            hideUploading()
                            MyToastUtils.showCenterTip(
                                getString(R.string.error_upload)
                            )
                        }
                    )
                }

                // The translated file is tagged with the target language code of currentLag, the
                // same way the source file above is tagged with the source code.
                targetFile?.let { file ->
                    OssHelper.uploadFile(file, null,
                        success = { _, _, name, url ->
                            targetUrl = FileSrc(
                                file.name,
                                url,
                                file.extension,
                                file.length(),
                                currentLag.tarCode
                            )

                            if (originUrl != null && targetUrl != null) {
                                endUpload()
                            }
                        }, failure = { _, _, _ ->
                            hideUploading()
                            MyToastUtils.showCenterTip(
                                getString(R.string.error_upload)
                            )
                        }
                    )
                }
            }
        }

        // Three outcomes. If water is above 0, the award popup shows it with a "g" suffix (5
        // becomes "5g"). With no water and the daily limit reached (3 of 3), the same popup shows
        // with a null count. Otherwise (2 of 3), uploadResultPopup2 shows the finish count.
        configViewModel.dnaUploadResult.observe(this) {
            if (it.water > 0) {
                uploadResultPopup.dropCount = "${it.water}g"
                uploadResultPopup.dropNoAwardContent = it.detail
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(uploadResultPopup)
                    .show()
            } else {
                if (it.dailyFinishTimes >= it.dailyMaxTimes) {
                    uploadResultPopup.dropCount = null
                    uploadResultPopup.dropNoAwardContent = it.detail
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(uploadResultPopup)
                        .show()
                } else {
                    uploadResultPopup2.count = "${it.dailyFinishTimes}"
                    uploadResultPopup2.dropContent = it.detail
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(uploadResultPopup2)
                        .show()
                }
            }

            // Runs for every result, whichever popup was chosen, and records the success event.
            hideUploading()
            StatisticsHelp.setEvent("event_dna_upload_success")
        }
    }

    /**
     * Only requests the config; the screen is filled once dnaAbilityData emits. It is also called
     * after resetState from the result popups.
     */
    override fun loadData() {
        super.loadData()
        configViewModel.getDnaAbility()
    }

    /**
     * Checks run in order: the config flags, which also guard the lateinit selections, then the
     * source file, then the target file. Only the first failing check shows its message.
     */
    private fun uploadDnaTask() {
        if (!isLagInit || !isVisibilityInit) {
            return
        }

        if (null == originFile) {
            MyToastUtils.showCenterTip(
                getString(R.string.error_upload_origin)
            )
            return
        }

        if (null == targetFile) {
            MyToastUtils.showCenterTip(
                getString(R.string.error_upload_target)
            )
            return
        }

        // The indicator stays up across the token request and both uploads; it is hidden by the
        // result, by an error, or by a failed upload.
        showUploading()
        configViewModel.getAliToken()
    }

    /**
     * Value strings become Ints for the request, so a non-numeric value makes toInt throw
     * NumberFormatException. Both URLs are cleared after the submit, so the next token result
     * starts from empty.
     */
    private fun endUpload() {
        configViewModel.uploadDnaTask(
            DnaUploadParamData(
                SDKUtil.configModel.trId,
                currentLag.value.toInt(),
                currentVisibility.value.toInt(),
                originUrl,
                targetUrl
            )
        )

        originUrl = null
        targetUrl = null
    }

    /**
     * Clears both picked files and restores their placeholders; the language, visibility and
     * uploaded URLs are left unchanged.
     */
    private fun resetState() {
        binding.apply {
            originFile = null
            gpOriginBefore.setGone(false)
            gpOriginAfter.setGone(true)
            targetFile = null
            gpTranslatedBefore.setGone(false)
            gpTranslatedAfter.setGone(true)
        }
    }
}
