/*
 * Lets the user propose a new term for a sentence. It shows the sentence from the intent, loads
 * term types from the server into a bottom list, checks the source, target and type inputs, then
 * submits an EntryDetail; on code 0 it posts that entry on EventBus before closing. Clicks, focus
 * changes and selections are logged as "dot_term_task" records keyed by the task number.
 */
package com.dorraria.yuyi.im.ui.activity.work

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.BottomListPopupView
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.db.RecordDBManager
import com.dorraria.yuyi.im.http.HttpResponseSubscriber
import com.dorraria.yuyi.im.http.bean.ResultCodeMsg
import com.dorraria.yuyi.im.ui.activity.BaseActivity
import com.dorraria.yuyi.im.ui.fragment.bean.EntryDetail
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.im.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 *    新增词条
 */
class AddTermActivity : BaseActivity() {

    var xPopup: BottomListPopupView? = null

    /**
     * The three intent extras default to "" when absent; taskNo is sent with the save request and
     * in every log record.
     */
    lateinit var itemText: String

    lateinit var srcWords: String

    lateinit var taskNo: String
    /**
     * Assigned just before saveTask; the success handler posts this same object.
     */
    lateinit var entryDetailBean: EntryDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_term)
        itemText = intent.getStringExtra("itemText") ?: ""
        srcWords = intent.getStringExtra("srcWords") ?: ""
        taskNo = intent.getStringExtra("taskNo") ?: ""

        setTitle("新增词条")
        // The type popup exists only after this request succeeds. Until then xPopup is null and
        // tapping the type label does nothing.
        getTermType()
        initView()
        initListener()
        savePreviewDB("add_term_click", taskNo)
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_term_type).setOnSingleClickListener {
            xPopup?.show()
        }
        findViewById<TextView>(R.id.tv_commit_sure).setOnSingleClickListener {

            // This local srcWords is read from the edit field and shadows the field taken from the
            // intent.
            val srcWords = findViewById<EditText>(R.id.tv_src_words).text.toString().trim()
            if (srcWords.isEmpty()) {
                ToastUtil.showMessage("请填写原文")
                return@setOnSingleClickListener
            }
            val tarWords = findViewById<EditText>(R.id.tv_tar_words).text.toString().trim()
            if (tarWords.isEmpty()) {
                ToastUtil.showMessage("请填写译文")
                return@setOnSingleClickListener
            }

            if (!itemText.contains(srcWords)) {
                ToastUtil.showMessage("例句中原文不存在")
                return@setOnSingleClickListener
            }
            // The type is whatever label text the popup selection last set.
            val type = findViewById<TextView>(R.id.tv_term_type).text.toString().trim()
            if (type.isEmpty()) {
                ToastUtil.showMessage("请选择词条类型")
                return@setOnSingleClickListener
            }

            // Built from the current time in milliseconds as text, the checked inputs, the task
            // number and the sentence, plus the fixed values shown.
            entryDetailBean = EntryDetail(
                System.currentTimeMillis().toString(),
                0,
                "",
                type,
                srcWords,
                taskNo,
                tarWords,
                "",
                0,
                3,
                3,
                0,
                "",
                itemText,
                ArrayList()
            )
            saveTask(entryDetailBean)
            // The confirm click is logged as soon as the request is sent, before any result
            // arrives.
            savePreviewDB("add_term_confirm_click", taskNo)

        }

        getHeadLeftButton().setOnClickListener {
            finish()
        }
        findViewById<EditText>(R.id.tv_src_words).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                savePreviewDB("add_term_edit_click", taskNo)
            }
        }
        findViewById<EditText>(R.id.tv_tar_words).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                savePreviewDB("add_term_edit_click", taskNo)
            }
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_sentence).text = itemText
    }

    /**
     * Payload is a JSON object holding only the order id, e.g. {"order_id":"T1"}.
     */
    private fun savePreviewDB(eventCode: String, orderID: String) {
        val jsonObject = JSONObject()
            .put("order_id", orderID)
            .toString()

        RecordDBManager.saveToDB("dot_term_task", "", eventCode, "click", jsonObject)
    }

    /**
     * The request sends the trId, the task number, addFlag "y" and the entry itself as termInfo.
     */
    private fun saveTask(item: EntryDetail) {
        val map = mapOf(
            "trId" to SealUserInfoManager.getInstance().trID,
            "taskNo" to taskNo,
            "addFlag" to "y",
            "termInfo" to item
        )

        RetrofitUtils.api2.saveEntryData(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<ResultCodeMsg>() {
                override fun onSuccess(t: ResultCodeMsg?) {
                    t?.let {
                        // Only code 0 posts the entry. Any non-null response closes the screen and
                        // shows the server's message, and a null response does nothing.
                        if (t.code == 0) {

                            EventBus.getDefault()
                                .post(entryDetailBean)
                        }
                        this@AddTermActivity.finish()
                        ToastUtil.showMessage(t.msg)

                    }
                }
            })
    }

    /**
     * Builds the bottom-list popup from the returned type names. Picking one writes it into the
     * type label and logs the selection; a null list leaves no popup.
     */
    private fun getTermType() {
        RetrofitUtils.api2.termRemark()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<List<String>>() {
                override fun onSuccess(t: List<String>?) {
                    t?.let {
                        xPopup = XPopup.Builder(this@AddTermActivity).asBottomList(
                            null,
                            t.toTypedArray(),
                            null
                        ) { position, text ->
                            findViewById<TextView>(R.id.tv_term_type).text = text
                            savePreviewDB("add_term_select_click", taskNo)
                        }
                    }
                }
            })
    }

}
