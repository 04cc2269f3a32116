/*
 * Lets the user pick one spreadsheet, stage it, upload it to object storage and report it as a
 * corpus task. The picker callback checks the file size and stores the file in excelFile, which
 * checkUpload turns into button states. Tapping btnCommitTemp requests a storage token, and the
 * token observer uploads the staged file. Upload success builds excelUrl, and endUpload sends it
 * to the view model. The corpusUploadResultData observer then shows the result popup. excelFile is
 * the shared state read by the click handlers, backAction and the upload observer.
 */
package com.dorraria.woordee.orchardmodule.ui.corpus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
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
import com.dorraria.woordee.orchardmodule.databinding.FragmentCorpusExcelFileBinding
import com.dorraria.woordee.orchardmodule.ui.popup.CommonConfirmPopup
import com.dorraria.woordee.orchardmodule.ui.popup.CommonTaskResultAwardPopup
import com.dorraria.woordee.orchardmodule.viewmodel.ConfigViewModel
import java.io.File

class CorpusExcelFileFragment : BaseFragment<FragmentCorpusExcelFileBinding>() {
    private val configViewModel by viewModels<ConfigViewModel>()
    private val args by navArgs<CorpusExcelFileFragmentArgs>()

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; a picked file longer than this is rejected in the
     * picker callback and nothing is staged.
     */
    private val maxSize = 1024 * 1024 * 10L
    /**
     * The staged file; null means nothing is staged, which dims btnCommitTemp, disables
     * tvConfirmFile and lets backAction exit without asking.
     */
    private var excelFile: File? = null
    /**
     * Set only in the upload success callback, read once by endUpload and then reset to null.
     */
    private var excelUrl: FileSrc? = null

    private val exitTipPopup: CommonConfirmPopup by lazy {
        CommonConfirmPopup(requireContext(),
            getString(R.string.title_dialog_exit_dna),
            confirmBackgroundRes = R.drawable.shape_btn_exit,
            confirmStr = getString(R.string.text_exit),
            confirmListener = {
                finish()
            })
    }

    /**
     * Rows are inserted at index 0 by confirmFiles, so the newest appears first; tapping a row's
     * iv_close removes that row.
     */
    private val uploadedFileAdapter: TypeFileSelectAdapter by lazy {
        TypeFileSelectAdapter().apply {
            addChildClickViewIds(R.id.iv_close)
            setOnItemChildClickListener { _, _, position ->
                remove(data[position])
            }
        }
    }

    /**
     * The left button posts true on the "task_finish" bus and closes the activity; the right
     * button calls resetState so another file can be uploaded.
     */
    private val uploadResultPopup: CommonTaskResultAwardPopup by lazy {
        CommonTaskResultAwardPopup(requireContext(),
            getString(R.string.title_dialog_upload_data),
            getString(R.string.text_2_drop),
            leftListener = {
                LiveEventBus.get<Boolean>("task_finish").post(true)
                requireActivity().finish()
            },
            rightListener = {
                resetState()
            })
    }

    override fun initImmersionBar() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so it is already true while the base onCreate runs.
        intercept = true
        super.onCreate(savedInstanceState)
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // A null uri means the picker was cancelled and nothing changes. Otherwise, for
            // example, a 12 MB file fails the length check, shows the size toast and leaves any
            // staged file in place.
            val startExcel = registerForActivityResult(ActivityResultContracts.OpenDocument()) {
                if (it != null) {
                    if (MyUtils.myUri2File(it).length() <= maxSize) {
                        gpBefore.setGone(true)
                        gpAfter.setGone(false)
                        excelFile = MyUtils.myUri2File(it)
                        excelFile?.apply {
                            tvFileName.setMyFileName(name)
                        }
                        checkUpload()
                    } else {
                        MyToastUtils.showCenterTip(getString(R.string.error_file_size))
                    }
                }
            }
            // The two MIME types for legacy and OOXML Excel workbooks.
            ClickUtils.applySingleDebouncing(clUpload) {
                startExcel.launch(
                    arrayOf(
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    )
                )
            }
            // Drops the staged file and shows the pick-file group again.
            ClickUtils.applySingleDebouncing(ivDelete) {
                excelFile = null
                gpBefore.setGone(false)
                gpAfter.setGone(true)
                checkUpload()
            }
            ClickUtils.applySingleDebouncing(tvConfirmFile) {
                confirmFiles()
            }
            // Navigates whether or not a file is staged or listed.
            ClickUtils.applySingleDebouncing(btnCommit) {
                findNavController().navigate(
                    CorpusExcelFileFragmentDirections.actionCorpusExcelFileFragmentToCorpusDataConfirmFragment()
                )
            }
            // Initial state has no staged file, so tvConfirmFile starts disabled and btnCommitTemp
            // starts at 0.3 alpha.
            checkUpload()
            rvUploadFile.init(LinearLayoutManager(requireContext()), uploadedFileAdapter)
            uploadedFileAdapter.setEmptyView(R.layout.view_file_empty)
            ClickUtils.applySingleDebouncing(btnCommitTemp) {
                // Alpha serves as the enabled flag here: checkUpload sets 1f only when excelFile
                // is non-null, so the else branch always finds excelFile null and shows the
                // missing-file toast.
                if (btnCommitTemp.alpha == 1f) {
                    confirmFilesTemp()
                } else {
                    if (excelFile == null) MyToastUtils.showCenterTip(
                        getString(R.string.error_upload_type1_file)
                    )
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCorpusExcelFileBinding =
        FragmentCorpusExcelFileBinding.inflate(inflater, container, false)

    override fun backAction() {
        super.backAction()
        // Exits directly with nothing staged; otherwise it asks first, so a picked file is not
        // dropped by accident.
        if (excelFile == null) {
            finish()
        } else {
            XPopup.Builder(requireContext()).asCustom(exitTipPopup).show()
        }
    }

    /**
     * The one place that derives button state from excelFile; each path that changes excelFile
     * calls it afterwards.
     */
    private fun checkUpload() = binding.apply {
        tvConfirmFile.isEnabled = excelFile != null
        btnCommitTemp.alpha = if (excelFile != null) 1f else 0.3f
    }

    /**
     * Moves the staged file into the list as TYPE_E and clears staging, so btnCommitTemp dims
     * again until another file is picked.
     */
    private fun confirmFiles() = binding.apply {
        uploadedFileAdapter.addData(
            0, MyFileSelectorData(
                originFile = excelFile, myFileType = MyFileType.TYPE_E
            )
        )
        excelFile = null
        gpBefore.setGone(false)
        gpAfter.setGone(true)
        checkUpload()
    }

    /**
     * Uploading is two-phase: this only fetches the token, and the getAliTokenResult observer does
     * the actual file upload.
     */
    private fun confirmFilesTemp() {
        showUploading()
        configViewModel.getAliToken()
    }

    override fun initObserver() = configViewModel.run {
        super.initObserver()
        serviceError.observe(this@CorpusExcelFileFragment) {
            // The spinner is hidden only when the error flag is true.
            if (it) hideUploading()
        }
        apiException.observe(this@CorpusExcelFileFragment) {
            hideUploading()
            MyToastUtils.showCenterTip(getString(R.string.tv_server_exception))
        }
        getAliTokenResult.observe(this@CorpusExcelFileFragment) {
            // The upload starts only on a true result, and only if a file is still staged.
            if (!it) return@observe
            excelFile?.apply {
                // On success, the file's name, extension and length plus the returned url become
                // the FileSrc that endUpload submits.
                OssHelper.uploadFile(this, success = { _, _, _, url ->
                    excelUrl = FileSrc(name, url, extension, length())
                    excelUrl?.apply {
                        endUpload()
                    }
                }, failure = { _, _, _ ->
                    hideUploading()
                    MyToastUtils.showCenterTip(getString(R.string.error_upload))
                })
            }
        }
        corpusUploadResultData.observe(this@CorpusExcelFileFragment) {
            // A positive reward shows it with a "g" suffix, e.g. water 5 gives "5g"; otherwise the
            // count is cleared. Either way the popup ignores outside taps and back, so the user
            // must choose one of its buttons.
            if (it.water > 0) {
                uploadResultPopup.dropCount = "${it.water}g"
                uploadResultPopup.dropNoAwardContent = it.detail
                XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asCustom(uploadResultPopup).show()
            } else {
                uploadResultPopup.dropCount = null
                uploadResultPopup.dropNoAwardContent = it.detail
                XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asCustom(uploadResultPopup).show()
            }
            // Runs for both branches, so the spinner always closes and the success event is always
            // logged.
            hideUploading()
            StatisticsHelp.setEvent("event_corpus_excel_upload_success")
        }


    }

    /**
     * Same reset as the ivDelete handler, run from the result popup's right button.
     */
    private fun resetState() = binding.apply {
        excelFile = null
        gpBefore.setGone(false)
        gpAfter.setGone(true)
        checkUpload()
    }

    private fun endUpload() {
        // Combines the nav-arg corpus fields with the fixed value 3 and the uploaded file's
        // FileSrc. excelUrl is cleared right after, so each submission needs a fresh upload.
        configViewModel.uploadCorpusTask(
            CorpusUploadPramData(
                args.corpusBase.trId, 3, args.corpusBase.industryCode,
                args.corpusBase.srcLan, args.corpusBase.tarLan,
                excelUrl
            )
        )
        excelUrl = null
    }
}
