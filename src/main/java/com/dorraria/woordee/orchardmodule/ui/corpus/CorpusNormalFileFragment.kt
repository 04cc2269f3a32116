/*
 * Lets the user pick Word documents (at most 10 MB each) and submit them as a corpus upload,
 * either as a source and translation pair in MODE_TYPE_0 or as a single file in MODE_TYPE_1.
 * Picked files are held in nullable fields, and checkUpload recomputes the confirm button and the
 * commit button's alpha after every pick, delete, confirm, reset or mode switch. Submitting is
 * two-stage: confirmFilesTemp shows progress and asks ConfigViewModel for a token. The
 * getAliTokenResult observer then uploads each held file through OssHelper and stores a FileSrc
 * per file, and endUpload posts a CorpusUploadPramData once every needed URL exists. The
 * corpusUploadResultData observer shows a result popup whose buttons either finish the activity or
 * call resetState for another round.
 */
package com.dorraria.woordee.orchardmodule.ui.corpus

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.TypeFileSelectAdapter
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.common.helper.OssHelper
import com.dorraria.woordee.orchardmodule.common.helper.StatisticsHelp
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.common.utils.MyUtils
import com.dorraria.woordee.orchardmodule.common.utils.init
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.data.CorpusUploadPramData
import com.dorraria.woordee.orchardmodule.data.FileSrc
import com.dorraria.woordee.orchardmodule.data.MyFileSelectorData
import com.dorraria.woordee.orchardmodule.data.MyFileType
import com.dorraria.woordee.orchardmodule.databinding.FragmentCorpusNormalFileBinding
import com.dorraria.woordee.orchardmodule.ui.popup.CommonConfirmPopup
import com.dorraria.woordee.orchardmodule.ui.popup.CommonTaskResultAwardPopup
import com.dorraria.woordee.orchardmodule.viewmodel.ConfigViewModel
import java.io.File

class CorpusNormalFileFragment : BaseFragment<FragmentCorpusNormalFileBinding>() {

    /**
     * Supplies the token request and the upload task call, plus the LiveData streams observed in
     * initObserver.
     */
    private val configViewModel: ConfigViewModel by viewModels()

    /**
     * args.corpusBase provides trId, industryCode, srcLan and tarLan for every
     * CorpusUploadPramData built in endUpload.
     */
    private val args: CorpusNormalFileFragmentArgs by navArgs()

    /**
     * Decides which upload group is visible and which file fields are read by checkUpload,
     * confirmFiles, resetState and the token observer; it starts as MODE_TYPE_0 to match the tab
     * selected in initView.
     */
    private var currentMode = Mode.MODE_TYPE_0
    /**
     * Only consulted in MODE_TYPE_0, to route a picked document into originFile or targetFile;
     * each upload click sets it just before launching the picker.
     */
    private var fileType = FileType.SOURCE

    /**
     * Picked but not yet uploaded files; null means that slot is empty, and backAction exits
     * without asking only when all three are null.
     */
    private var originFile: File? = null
    private var targetFile: File? = null
    private var type1File: File? = null

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; the check uses <=, so a file of exactly this size is
     * accepted and one byte more shows the size error.
     */
    private val maxSize = 10 * 1024 * 1024L//10mb

    /**
     * Results of the OSS uploads; they are cleared before a new pair upload and after endUpload so
     * a URL from an earlier round cannot complete a later one.
     */
    internal var originUrl: FileSrc? = null
    internal var targetUrl: FileSrc? = null
    internal var type1Url: FileSrc? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCorpusNormalFileBinding =
        FragmentCorpusNormalFileBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already true while the base class's
        // onCreate runs.
        intercept = true
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {


        // One launcher serves all three upload buttons; the result is routed by currentMode and,
        // in MODE_TYPE_0, by fileType; a cancelled pick gives a null uri and is ignored.
        val shortExcel = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            uri?.let {
                // The uri is converted to a File here for the size check and again in each branch
                // to store it.
                if (MyUtils.myUri2File(it).length() <= maxSize) {
                    when (currentMode) {
                        Mode.MODE_TYPE_0 -> {
                            when (fileType) {
                                FileType.TARGET -> {
                                    // Swaps the empty prompt group for the group that shows the
                                    // chosen file's name.
                                    binding.gpTranslatedBefore.setGone(true)
                                    binding.gpTranslatedAfter.setGone(false)
                                    targetFile = MyUtils.myUri2File(it)
                                    targetFile?.let {
                                        binding.tvTranslatedFileName.setMyFileName(it.name)
                                    }
                                }
                                FileType.SOURCE -> {
                                    binding.gpOriginBefore.setGone(true)
                                    binding.gpOriginAfter.setGone(false)
                                    originFile = MyUtils.myUri2File(it)
                                    originFile?.let {
                                        binding.tvOriginFileName.setMyFileName(it.name)
                                    }
                                }
                            }
                        }
                        Mode.MODE_TYPE_1 -> {
                            binding.gpType1Before.setGone(true)
                            binding.gpType1After.setGone(false)
                            type1File = MyUtils.myUri2File(it)
                            type1File?.let {
                                binding.tvType1FileName.setMyFileName(it.name)
                            }
                        }
                    }
                    // Recomputes readiness after an accepted pick; an oversized file only shows a
                    // tip and leaves all state unchanged.
                    checkUpload()
                } else {
                    MyToastUtils.showCenterTip(getString(R.string.error_file_size))
                }
            }
        }

        // Both tabs update their selected state on every click but only switch the layout when the
        // mode really changes; files picked in the other mode stay in their fields.
        ClickUtils.applySingleDebouncing(binding.tvFileType0) {
            binding.tvFileType0.isSelected = true
            binding.tvFileType1.isSelected = false
            if (currentMode != Mode.MODE_TYPE_0) {
                currentMode = Mode.MODE_TYPE_0
                loadMode()
            }
        }

        ClickUtils.applySingleDebouncing(binding.tvFileType1) {
            binding.tvFileType0.isSelected = false
            binding.tvFileType1.isSelected = true
            if (currentMode != Mode.MODE_TYPE_1) {
                currentMode = Mode.MODE_TYPE_1
                loadMode()
            }
        }

        //上传原文
        ClickUtils.applySingleDebouncing(binding.clUploadOriginal) {
            fileType = FileType.SOURCE
            // Filters the picker to .doc and .docx MIME types.
            shortExcel.launch(arrayOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
        }

        //删除上传的原文
        ClickUtils.applySingleDebouncing(binding.ivOriginDelete) {
            // Clearing the slot restores the empty prompt, and checkUpload then disables confirm
            // and dims the commit button.
            originFile = null

            binding.gpOriginBefore.setGone(false)
            binding.gpOriginAfter.setGone(true)
            checkUpload()
        }

        //上传译文
        ClickUtils.applySingleDebouncing(binding.clUploadTranslated) {
            //上传译文
            fileType = FileType.TARGET
            shortExcel.launch(arrayOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
        }

        //删除上传的译文
        ClickUtils.applySingleDebouncing(binding.ivTranslatedDelete) {
            targetFile = null

            binding.gpTranslatedBefore.setGone(false)
            binding.gpTranslatedAfter.setGone(true)
            checkUpload()
        }

        //上传文件
        ClickUtils.applySingleDebouncing(binding.clUploadType1) {
            //上传文件
            shortExcel.launch(arrayOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
        }

        //删除上传的文件
        ClickUtils.applySingleDebouncing(binding.ivType1Delete) {
            type1File = null

            binding.gpType1Before.setGone(false)
            binding.gpType1After.setGone(true)
            checkUpload()
        }

        //确认本次选定的
        ClickUtils.applySingleDebouncing(binding.tvConfirmFile) {
            // Moves the current selection into the list shown in rvUploadFile and empties the
            // slots.
            confirmFiles()
        }

        //提交上传
        ClickUtils.applySingleDebouncing(binding.btnCommit) {
            // This button only navigates onward; it starts no upload here.
            findNavController().navigate(
                CorpusNormalFileFragmentDirections.actionCorpusNormalFileFragmentToCorpusDataConfirmFragment()
            )
        }

        // Sets up the same state a click on the first tab would, and loadMode also runs
        // checkUpload so both buttons start disabled.
        binding.tvFileType0.isSelected = true
        binding.tvFileType1.isSelected = false
        loadMode()

        // uploadedFileAdapter is lazy, so this first access creates it with its close-click
        // handling.
        binding.rvUploadFile.init(
            LinearLayoutManager(requireContext()),
            uploadedFileAdapter
        )

        uploadedFileAdapter.setEmptyView(R.layout.view_file_empty)

        ClickUtils.applySingleDebouncing(binding.btnCommitTemp) {
            // The alpha doubles as the ready flag: checkUpload sets 1f only when the current
            // mode's files are present. Otherwise a tip names the first missing file, origin
            // before target; for example, in mode 0 with only targetFile set it shows
            // error_upload_origin.
            if (binding.btnCommitTemp.alpha == 1f) {
                confirmFilesTemp()
            } else {
                when (currentMode) {
                    Mode.MODE_TYPE_0 -> {
                        if (originFile == null) {
                            MyToastUtils.showCenterTip(getString(R.string.error_upload_origin))
                        } else if (targetFile == null) {
                            MyToastUtils.showCenterTip(getString(R.string.error_upload_target))
                        }
                    }
                    Mode.MODE_TYPE_1 -> {
                        if (type1File == null) {
                            MyToastUtils.showCenterTip(getString(R.string.error_upload_type1_file))
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows one mode's upload group, hides the other, then refreshes the buttons for the new mode.
     */
    private fun loadMode() {
        when (currentMode) {
            Mode.MODE_TYPE_0 -> {
                binding.gpUploadType0.setGone(false)
                binding.gpUploadType1.setGone(true)
            }
            Mode.MODE_TYPE_1 -> {
                binding.gpUploadType0.setGone(true)
                binding.gpUploadType1.setGone(false)
            }
        }
        checkUpload()
    }

    /**
     * Called after every change to the file fields or the mode. Example: in mode 0 with originFile
     * set and targetFile null, confirm is disabled and the alpha is 0.3f.
     */
    private fun checkUpload() {
        when (currentMode) {
            Mode.MODE_TYPE_0 -> {
                binding.tvConfirmFile.isEnabled = originFile != null && targetFile != null
                binding.btnCommitTemp.alpha = if (originFile == null || targetFile == null) 0.3f else 1f
            }
            Mode.MODE_TYPE_1 -> {
                binding.tvConfirmFile.isEnabled = type1File != null
                binding.btnCommitTemp.alpha = if (type1File == null) 0.3f else 1f
            }
        }
    }

    /**
     * Inserts at position 0 so the newest entry is listed first; a mode 0 item holds both files, a
     * mode 1 item holds one file tagged TYPE_D.
     */
    private fun confirmFiles() {
        when (currentMode) {
            Mode.MODE_TYPE_0 -> {
                uploadedFileAdapter.addData(
                    0, MyFileSelectorData(originFile, targetFile)
                )
                originFile = null
                targetFile = null

                binding.gpOriginBefore.setGone(false)
                binding.gpOriginAfter.setGone(true)
                binding.gpTranslatedBefore.setGone(false)
                binding.gpTranslatedAfter.setGone(true)
            }
            Mode.MODE_TYPE_1 -> {
                uploadedFileAdapter.addData(
                    0, MyFileSelectorData(type1File, myFileType = MyFileType.TYPE_D)
                )
                type1File = null

                binding.gpType1Before.setGone(false)
                binding.gpType1After.setGone(true)
            }
        }
        checkUpload()
    }

    /**
     * Only requests a token; the file uploads start in the getAliTokenResult observer, and
     * hideUploading runs there on failure or after the result arrives.
     */
    private fun confirmFilesTemp() {

        showUploading()
        configViewModel.getAliToken()
    }


    /**
     * Clears the same fields and views as confirmFiles without adding a list item; only the
     * current mode's files are cleared. Called from the result popup's right button.
     */
    internal fun resetState() {
        when (currentMode) {
            Mode.MODE_TYPE_0 -> {
                originFile = null
                targetFile = null

                binding.gpOriginBefore.setGone(false)
                binding.gpOriginAfter.setGone(true)
                binding.gpTranslatedBefore.setGone(false)
                binding.gpTranslatedAfter.setGone(true)
            }
            Mode.MODE_TYPE_1 -> {
                type1File = null

                binding.gpType1Before.setGone(false)
                binding.gpType1After.setGone(true)
            }
        }
        checkUpload()
    }

    /**
     * With nothing picked in either mode the fragment finishes at once; otherwise exitTipPopup
     * asks, and its confirm calls finish.
     */
    override fun backAction() {
        super.backAction()
        if (originFile == null && targetFile == null && type1File == null) {
            finish()
        } else {
            XPopup.Builder(requireContext())
                .asCustom(
                    exitTipPopup
                )
                .show()
        }
    }

    /**
     * Each row's close icon removes that row's item; the listener refers back to
     * uploadedFileAdapter, which resolves to this same instance once the lazy initializer has
     * returned.
     */
    internal val uploadedFileAdapter: TypeFileSelectAdapter by lazy {
        TypeFileSelectAdapter().apply {
            addChildClickViewIds(R.id.iv_close)
            setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                uploadedFileAdapter.remove(data[position])
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // serviceError hides progress only when it emits true, while apiException always hides it
        // and shows a server-error tip.
        configViewModel.serviceError.observe(this) {
            if (it) {
                hideUploading()
            }
        }
        configViewModel.apiException.observe(this) {
            hideUploading()
            MyToastUtils.showCenterTip(getString(R.string.tv_server_exception))
        }

        // A false result starts nothing. In mode 0 both uploads run at once, and each success
        // stores its FileSrc and then checks both, so whichever finishes second calls endUpload;
        // any failure hides progress and shows an error tip.
        configViewModel.getAliTokenResult.observe(this) {
            if (it) {
                when (currentMode) {
                    Mode.MODE_TYPE_0 -> {
                        // Cleared first so the pair check waits for both results of this round
                        // instead of reusing old ones.
                        originUrl = null
                        targetUrl = null
                        originFile?.let { file ->
                            OssHelper.uploadFile(file, success = { _, _, _, url ->
                                originUrl = FileSrc(
                                    file.name,
                                    url,
                                    file.extension,
                                    file.length()
                                )
                                if (originUrl != null && targetUrl != null) {
                                    endUpload()
                                }
                            }, failure = { _, _, _ ->
                                hideUploading()
                                MyToastUtils.showCenterTip(getString(R.string.error_upload))
                            })
                        }
                        // A missing file skips its upload entirely, in which case the pair check
                        // can never pass for this round.
                        targetFile?.let { file ->
                            OssHelper.uploadFile(file, success = { _, _, _, url ->
                                targetUrl = FileSrc(
                                    file.name,
                                    url,
                                    file.extension,
                                    file.length()
                                )

                                if (originUrl != null && targetUrl != null) {
                                    endUpload()
                                }
                            }, failure = { _, _, _ ->
                                hideUploading()
                                MyToastUtils.showCenterTip(getString(R.string.error_upload))
                            })
                        }
                    }
                    Mode.MODE_TYPE_1 -> {
                        type1File?.let { file ->
                            OssHelper.uploadFile(file, success = { _, _, _, url ->
                                type1Url = FileSrc(
                                    file.name,
                                    url,
                                    file.extension,
                                    file.length()
                                )
                                if (type1Url != null) {
                                    endUpload()
                                }
                            }, failure = { _, _, _ ->
                                hideUploading()
                                MyToastUtils.showCenterTip(getString(R.string.error_upload))
                            })
                        }
                    }
                }
            }
        }

        // Both branches reuse one popup instance; a positive water value is shown with a "g"
        // suffix (water 5 gives "5g"), otherwise dropCount is null. The popup ignores outside
        // touches and back presses, so the user must choose a button.
        configViewModel.corpusUploadResultData.observe(this) {
            //需要奖励
            if (it.water > 0) {
                uploadResultPopup.apply {
                    dropCount = "${it.water}g"
                    dropNoAwardContent = it.detail
                }
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        uploadResultPopup
                    )
                    .show()
            } else {
                uploadResultPopup.apply {
                    dropCount = null
                    dropNoAwardContent = it.detail
                }
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        uploadResultPopup
                    )
                    .show()
            }
            hideUploading()
            // The success event is recorded for every result, whether or not it carries an award.
            StatisticsHelp.setEvent("event_corpus_word_upload_success")
        }
    }

    /**
     * Mode 0 sends type code 1 with both FileSrc values, mode 1 sends code 2 with the single one.
     * The URLs are cleared afterwards, while the held File fields stay set until resetState runs
     * from the popup.
     */
    internal fun endUpload() {
        when (currentMode) {
            Mode.MODE_TYPE_0 -> {
                configViewModel.uploadCorpusTask(
                    CorpusUploadPramData(
                        args.corpusBase.trId, 1,
                        args.corpusBase.industryCode, args.corpusBase.srcLan, args.corpusBase.tarLan,
                        originUrl, targetUrl
                    )
                )
                originUrl = null
                targetUrl = null
            }
            Mode.MODE_TYPE_1 -> {
                configViewModel.uploadCorpusTask(
                    CorpusUploadPramData(
                        args.corpusBase.trId, 2,
                        args.corpusBase.industryCode, args.corpusBase.srcLan, args.corpusBase.tarLan,
                        type1Url
                    )
                )
                type1Url = null
            }
        }
    }

    /**
     * Lazy, so the popup and its strings are built only when the first exit prompt is shown.
     */
    private val exitTipPopup by lazy {
        CommonConfirmPopup(
            requireContext(),
            getString(R.string.title_dialog_exit_dna),
            confirmBackgroundRes = R.drawable.shape_btn_exit,
            confirmStr = getString(R.string.text_exit),
            confirmListener = {
                finish()
            }
        )
    }

    /**
     * The left button posts true on the "task_finish" LiveEventBus channel and finishes the host
     * activity; the right button resets the current mode for another upload.
     */
    private val uploadResultPopup by lazy {
        CommonTaskResultAwardPopup(
            requireContext(),
            getString(R.string.title_dialog_upload_data),
            leftStr = getString(R.string.text_2_drop),
            leftListener = {
                LiveEventBus.get<Boolean>("task_finish").post(true)
                requireActivity().finish()
            },
            rightListener = {
                resetState()
            }
        )
    }

    /**
     * MODE_TYPE_0 uploads a source and translation pair; MODE_TYPE_1 uploads a single file.
     */
    private enum class Mode {
        MODE_TYPE_0,
        MODE_TYPE_1,
    }

    private enum class FileType {
        SOURCE,
        TARGET
    }

    /**
     * Overridden with an empty body and no super call, so the base class's version does not run
     * for this fragment.
     */
    override fun initImmersionBar() {

    }
}
