/*
 * Shows one term-translation task as a horizontally paged card list, with a progress counter, a
 * list of the task's terms, reference popups and submit and exit dialogs. onCreate reads the task
 * id, builds both adapters, wires the listeners and then loads the task. queryEntryDetail fills
 * translateList, and every counter, navigation check and submit check reads that list. The
 * reference popup edits the entry in termDetail at currentPosition, saves it through
 * translationAdapter and then refreshes the progress count. Most clicks also write a tracking row
 * through savePreviewDB, keyed by taskNo.
 */
package com.dorraria.yuyi.im.ui.activity.work

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.sdk.android.man.MANHitBuilders
import com.alibaba.sdk.android.man.MANServiceProvider
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.db.RecordDBManager
import com.dorraria.yuyi.im.http.HttpResponseSubscriber
import com.dorraria.yuyi.im.http.bean.BaseResponse
import com.dorraria.yuyi.im.http.bean.ResultCodeMsg
import com.dorraria.yuyi.im.server.utils.CommonUtils
import com.dorraria.yuyi.im.server.widget.LoadDialog
import com.dorraria.yuyi.im.ui.activity.BaseActivity
import com.dorraria.yuyi.im.ui.adapter.PreviewTermTaskAdapter
import com.dorraria.yuyi.im.ui.adapter.ReferenceAdapter
import com.dorraria.yuyi.im.ui.adapter.TranslationDetailAdapter
import com.dorraria.yuyi.im.ui.fragment.bean.EntryDetail
import com.dorraria.yuyi.im.ui.fragment.bean.EntryDetailBean
import com.dorraria.yuyi.im.ui.widget.CustomPEDialog
import com.dorraria.yuyi.im.ui.widget.TermExitDialog
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.im.utils.TimeUtil
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.ut.mini.UTHitBuilders

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class TranslationDetailActivity : BaseActivity() {
    /**
     * Comes from the "taskId" extra, or is empty when the extra is missing, and every request and
     * tracking row uses it.
     */
    private lateinit var taskNo: String
    /**
     * Replaced by the loaded entry list on success and added to by onMessageEvent. Positions in
     * both adapters are used as indexes into this list.
     */
    private var translateList: ArrayList<EntryDetail> = ArrayList()
    /**
     * Index of the card whose reference popup was opened last, so only that card is redrawn after
     * a reference is picked.
     */
    var currentPosition: Int = 0
    /**
     * Entry whose reference popup is open. Picking a reference dereferences it with !!, so it must
     * be set by a card child click first.
     */
    var termDetail: EntryDetail?=null
    /**
     * Stays null until the load succeeds, and the requirement icon does nothing until then.
     */
    var termDetailListBean: EntryDetailBean?=null
    lateinit var referenceAdapter: ReferenceAdapter
    lateinit var previewTermTaskAdapter: PreviewTermTaskAdapter
    /**
     * Built on first use and then reused, so the popup keeps one instance and one dismiss
     * listener.
     */
    var popupWindow: PopupWindow? = null
    lateinit var popupView: View
    var requirementWindow: PopupWindow? = null
    lateinit var requirementView: View
    lateinit var translationAdapter: TranslationDetailAdapter

    /**
     * initRv and initTaskRv must run before queryEntryDetail, because its success callback writes
     * into the lateinit adapters they create.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadVisibility(View.GONE)
        setContentView(R.layout.activity_translate_detail)
        taskNo = intent.getStringExtra("taskId") ?:""
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // while the activity exists.
        EventBus.getDefault().register(this)
        initRv()
        initTaskRv()
        initListener()
        queryEntryDetail()

    }

    private fun initRv() {
        // The pager starts at card 0, so there is no previous card yet. The scroll listener
        // updates this flag later.
        findViewById<LinearLayout>(R.id.ll_pre_sentence).isEnabled = false
        popupView = layoutInflater.inflate(R.layout.item_popupwindow_term, null)
        requirementView = layoutInflater.inflate(R.layout.item_popupwindow_requirement, null)
        popupView.findViewById<RecyclerView>(R.id.rv_term).layoutManager = LinearLayoutManager(this)
        referenceAdapter = ReferenceAdapter()
        popupView.findViewById<RecyclerView>(R.id.rv_term).adapter = referenceAdapter
        // Picking a reference copies its text, id and termType into the open entry, marks it as
        // result status 2, redraws that card, saves it and then refreshes the progress.
        referenceAdapter.setOnItemClickListener { _, _, position ->
            val data = referenceAdapter.getItem(position)
            // The check mark is set by identity (===). The popup list is a filter of this same
            // termList, so it holds the same objects and exactly the clicked one becomes checked.
            termDetail!!.termList.forEachIndexed { index, entryBean ->
                entryBean.isChecked = entryBean === data
            }
            referenceAdapter.notifyDataSetChanged()
            termDetail!!.tranText = data.tranText
            termDetail!!.id = data.id
            termDetail!!.resultStatus = 2
            termDetail!!.termType = data.termType
            translationAdapter.notifyItemChanged(currentPosition)
            // The progress count is refreshed only after the adapter's save callback runs, not
            // right after the text changes.
            translationAdapter.saveTask(termDetail!!) {
                getProgress()
            }
            popupWindow!!.dismiss()
            savePreviewDB("view_more_select_click", taskNo)
        }
        findViewById<RecyclerView>(R.id.rv_translation).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The adapter's callback also refreshes the progress, so edits made inside a card update
        // the counter.
        translationAdapter = TranslationDetailAdapter(){
            getProgress()
        }
        findViewById<RecyclerView>(R.id.rv_translation).adapter = translationAdapter
        // Snaps the horizontal list to one card at a time, so the first visible position is the
        // current card for the prev and next buttons.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(findViewById(R.id.rv_translation))
        // A child click inside a card opens the reference popup for that card and remembers its
        // index for the later redraw.
        translationAdapter.setOnItemChildClickListener { _, _, position ->
            termDetail = translateList[position]
            currentPosition = position
            showPopupWindow()
            setPopupData(termDetail!!)
            savePreviewDB("view_more_click", taskNo)
        }
    }

     /**
      * Counts entries with non-empty tranText, so 3 translated entries out of 10 show "3" next to
      * the "/10" set in queryEntryDetail.
      */
     fun getProgress() {
        val size = translateList.filter { !it.tranText.isNullOrEmpty() }.size
        findViewById<TextView>(R.id.tv_current_progress).text = "$size"
    }


    private fun createTermHeaderView(): View {
        return layoutInflater.inflate(R.layout.item_reference_header, null)
    }

    //初始化参考词条中的数据
    private fun setPopupData(entryDetail: EntryDetail) {
        popupView.findViewById<TextView>(R.id.tv_src_content).text = entryDetail.srcText
        // Only termType 2 entries with a non-zero resultStatus appear as references. For example,
        // from three terms with types 2, 1 and 2 and statuses 1, 1 and 0, only the first is shown.
        val list = entryDetail.termList.filter { it.termType == 2 && it.resultStatus != 0 }
        referenceAdapter.setList(list)
    }

    private fun showPopupWindow() {
        if (popupWindow == null) {
            // The popup is screen-wide and wraps its height. It is anchored to the bottom of
            // rootView.
            val width = CommonUtils.getScreenWidth(this)
            popupWindow = PopupWindow(popupView, width, WindowManager.LayoutParams.WRAP_CONTENT,false)
        }
        popupWindow?.apply {
            // A background drawable is set together with isOutsideTouchable, so that a touch
            // outside the popup closes it.
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = true
            isTouchable = true
            showAtLocation(findViewById<RelativeLayout>(R.id.rootView), Gravity.BOTTOM, 0, 0)
        }
        // Dims the activity window while the popup is open. The dismiss listener sets it back to
        // 1.
        bgAlpha(0.618f)
        // Every dismissal, including the one after a reference is picked, resets the dim and logs
        // a cancel event.
        popupWindow?.setOnDismissListener(PopupWindow.OnDismissListener {
            bgAlpha(1f)
            savePreviewDB("view_more_cancel_click", taskNo)
        })

    }

    /**
     * Shows the task remark and makes the confirm button close the requirement popup.
     */
    private fun setWindowData(entryBean: EntryDetailBean) {
        requirementView.findViewById<TextView>(R.id.tv_requirement).text = entryBean.termTask.remark
        val tvKnow = requirementView.findViewById<TextView>(R.id.tv_know)
        tvKnow.setOnSingleClickListener {
            requirementWindow?.dismiss()
        }
    }

    /**
     * Changes the alpha of the whole activity window, which dims everything behind a popup.
     */
    fun bgAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    /**
     * Built and dimmed the same way as the reference popup, but its dismissal writes no tracking
     * row.
     */
    private fun showRequirementWindow() {
        if (requirementWindow == null) {
            val width = CommonUtils.getScreenWidth(this)
            requirementWindow =
                PopupWindow(requirementView, width, WindowManager.LayoutParams.WRAP_CONTENT,false)
        }
        requirementWindow?.apply {
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = true
            isTouchable = true
            showAtLocation(findViewById<RelativeLayout>(R.id.rootView), Gravity.BOTTOM, 0, 0)
        }
        bgAlpha(0.618f)
        requirementWindow?.setOnDismissListener(PopupWindow.OnDismissListener {
            bgAlpha(1f)
        })
    }

    private fun initTaskRv() {
        findViewById<RecyclerView>(R.id.rv_task_words).layoutManager = LinearLayoutManager(this)
        previewTermTaskAdapter = PreviewTermTaskAdapter()
        findViewById<RecyclerView>(R.id.rv_task_words).adapter = previewTermTaskAdapter
        // Picking a term closes the list, enables exit and submit again and jumps the pager to
        // that card. This works because the list shows translateList in the same order.
        previewTermTaskAdapter.setOnItemClickListener { _, _, position ->
            findViewById<FrameLayout>(R.id.fl_task_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_exit).isEnabled = true
            findViewById<ImageView>(R.id.iv_exit).setImageResource(R.drawable.bottom_back_enable)
            findViewById<TextView>(R.id.tv_commit_sure).isEnabled = true
            findViewById<RecyclerView>(R.id.rv_translation).scrollToPosition(position)
            savePreviewDB("select_dictionary_click", taskNo)
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        // Steps back one card from the first visible position. With 5 cards and card 1 shown, i is
        // 0, so the pager scrolls to card 0 and this button turns off.
        findViewById<LinearLayout>(R.id.ll_pre_sentence).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_next_sentence).isEnabled = true
            if ((findViewById<RecyclerView>(R.id.rv_translation).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                val i = (findViewById<RecyclerView>(R.id.rv_translation).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() - 1
                findViewById<RecyclerView>(R.id.rv_translation).smoothScrollToPosition(i)
                if (i == 0) {
                    findViewById<LinearLayout>(R.id.ll_pre_sentence).isEnabled = false
                }
            }
            savePreviewDB("ref_click", taskNo)
        }
        findViewById<LinearLayout>(R.id.ll_next_sentence).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_pre_sentence).isEnabled = true
            // Steps forward only while a later card exists. With 5 cards and card 3 shown, i is 4
            // and the next button turns off.
            if ((findViewById<RecyclerView>(R.id.rv_translation).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < translateList.size - 1) {
                val i = (findViewById<RecyclerView>(R.id.rv_translation).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
                findViewById<RecyclerView>(R.id.rv_translation).smoothScrollToPosition(i)
                if (i == translateList.size - 1) {
                    findViewById<LinearLayout>(R.id.ll_next_sentence).isEnabled = false
                }
            }
            savePreviewDB("next_click", taskNo)
        }
        findViewById<LinearLayout>(R.id.ll_task_words).setOnSingleClickListener {
            // Moves focus onto this row before the list is toggled, which takes focus away from
            // any view that had it.
            findViewById<LinearLayout>(R.id.ll_task_words).isFocusable = true
            findViewById<LinearLayout>(R.id.ll_task_words).isFocusableInTouchMode = true
            findViewById<LinearLayout>(R.id.ll_task_words).requestFocus()
            // While the term list is open, exit and submit are disabled and the exit icon is
            // swapped. Closing the list sets both back.
            if (findViewById<FrameLayout>(R.id.fl_task_list).visibility == View.VISIBLE){
                findViewById<FrameLayout>(R.id.fl_task_list).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_exit).isEnabled = true
                findViewById<ImageView>(R.id.iv_exit).setImageResource(R.drawable.bottom_back_enable)
                findViewById<TextView>(R.id.tv_commit_sure).isEnabled = true
                savePreviewDB("cal_dictionary_click", taskNo)
            }else{
                findViewById<FrameLayout>(R.id.fl_task_list).visibility = View.VISIBLE
                // Reloads the list from translateList every time it opens, so entries added by
                // onMessageEvent are included.
                previewTermTaskAdapter.setList(translateList)
                findViewById<LinearLayout>(R.id.ll_exit).isEnabled = false
                findViewById<ImageView>(R.id.iv_exit).setImageResource(R.drawable.bottom_back_disable)
                findViewById<TextView>(R.id.tv_commit_sure).isEnabled = false
                savePreviewDB("dictionary_click", taskNo)
            }
        }
        // Closes the list without writing a tracking row, unlike the toggle above.
        findViewById<ImageView>(R.id.iv_close_list).setOnClickListener {
            findViewById<FrameLayout>(R.id.fl_task_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_exit).isEnabled = true
            findViewById<ImageView>(R.id.iv_exit).setImageResource(R.drawable.bottom_back_enable)
            findViewById<TextView>(R.id.tv_commit_sure).isEnabled = true
        }
        findViewById<LinearLayout>(R.id.ll_exit).setOnSingleClickListener {
            onBackPressed()
            savePreviewDB("term_task_exit_click", taskNo)
        }
        // Nothing happens for an empty task. If no entry is translated, a toast is shown.
        // Otherwise the share of translated entries selects the dialog.
        findViewById<TextView>(R.id.tv_commit_sure).setOnSingleClickListener {
            if (translateList.size > 0) {
                val size = translateList.count { !it.tranText.isNullOrEmpty() }
                val fl = size.toFloat() / translateList.size
                if (size == 0) {
                    ToastUtil.showMessage("当前无翻译结果，不可提交")
                    return@setOnSingleClickListener
                }
                // A share above 0.3 gets the plain confirm dialog. At exactly 3 of 10 (0.3), the
                // warning text with "30%" highlighted is shown instead.
                if (fl > 0.3) {
                    CustomPEDialog.DialogBuild()
                        .setTitle("确认提交吗？")
                        .setContent("是否提交当前词条翻译任务")
                        .setResource(R.drawable.bg_commit_translation)
                        .build(
                            this
                        ) {
                            commitTask()
                            saveSubmit(taskNo)
                        }
                        .show()
                } else {
                    // Colours only the "30%" substring of the string resource, found by indexOf.
                    val string = getString(R.string.spannableTextSrc)
                    val indexStart = string.indexOf("30%")
                    val indexEnd = indexStart + "30%".length
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@TranslationDetailActivity, R.color.yellow_text)),indexStart,indexEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    CustomPEDialog.DialogBuild()
                        .setTitle("确认提交吗？")
                        .setContent(spannableString)
                        .setResource(R.drawable.bg_commit_translation)
                        .build(
                            this
                        ) {
                            commitTask()
                            saveSubmit(taskNo)
                        }
                        .show()
                }
            }
        }
        // Manual swipes bypass the prev and next handlers, so the button states are recomputed
        // from the first visible card once scrolling stops.
        findViewById<RecyclerView>(R.id.rv_translation).addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    val firstItemPosition = (findViewById<RecyclerView>(R.id.rv_translation).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    findViewById<LinearLayout>(R.id.ll_pre_sentence).isEnabled = firstItemPosition != 0
                    findViewById<LinearLayout>(R.id.ll_next_sentence).isEnabled = firstItemPosition != translateList.size - 1
                }
            }
        })
        findViewById<ImageView>(R.id.iv_term_requirement).setOnSingleClickListener {
            // Does nothing until the task has loaded, since the popup text comes from
            // termTask.remark.
            val bean = termDetailListBean ?: return@setOnSingleClickListener
            CommonUtils.hideKeyboard(this)
            showRequirementWindow()
            setWindowData(bean)

        }
    }

    /**
     * Sends only the entries with a translation. On success it shows the server message, returns
     * RESULT_OK and closes, and the loading dialog is dismissed in onEnd whatever the outcome.
     */
    private fun commitTask() {
        val list = translateList.filter { !it.tranText.isNullOrEmpty() }
        LoadDialog.show(this)
        val params = mapOf("trId" to SealUserInfoManager.getInstance().trID, "taskNo" to taskNo, "list" to list)
        RetrofitUtils.api2.submitEntryTask(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<ResultCodeMsg>() {
                override fun onSuccess(t: ResultCodeMsg?) {
                    t?.apply {
                        ToastUtil.showMessage(t.msg)
                        this@TranslationDetailActivity.setResult(RESULT_OK)
                        this@TranslationDetailActivity.finish()
                    }
                }

                override fun onEntrySuccess(baseResponse: BaseResponse<ResultCodeMsg>?) {
                }

                override fun onEnd() {
                    super.onEnd()
                    LoadDialog.dismiss(this@TranslationDetailActivity)
                }
            })
        // Runs as soon as the request is subscribed, so the analytics event is sent before the
        // server answers.
        setEvent("event_app_commit_words",taskNo)
    }

    /**
     * Loads the task, fills the header, counters and both adapters, and records the bean that the
     * requirement popup needs.
     */
    private fun queryEntryDetail() {
        LoadDialog.show(this)
        RetrofitUtils.api2.queryEntryDetail(taskNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<EntryDetailBean>() {
                override fun onSuccess(t: EntryDetailBean?) {
                    t?.apply {
                        termDetailListBean = this
                        translateList = t.list
                        findViewById<TextView>(R.id.tv_expect).text = t.baseAmt.toString()
                        // cooperateParams and params are JSON objects parsed by fastjson. termType
                        // and expressWay are read as strings, with empty text when the key is
                        // absent.
                        val map = JSON.parseObject(t.termTask.cooperateParams, Map::class.java) as Map<String, Any?>
                        findViewById<TextView>(R.id.tv_translate_type).text = if(map.containsKey("termType")) map["termType"] as String else ""
                        val map2 = JSON.parseObject(t.termTask.params, Map::class.java) as Map<String, Any?>
                        val res = if(map2.containsKey("expressWay")) map2["expressWay"] as String else ""
                        findViewById<TextView>(R.id.tv_ext_coin).text = t.addAmt.toString()
                        // With no expressWay the row and its divider are hidden, and the
                        // requirement icon shows only if a remark exists. Otherwise the expressWay
                        // row is shown and the icon's visibility is left unchanged.
                        when(res.length){
                            0 -> {
                                findViewById<LinearLayout>(R.id.ll_expressWay).visibility = View.GONE
                                findViewById<View>(R.id.view_right).visibility = View.GONE
                                findViewById<ImageView>(R.id.iv_icon).visibility = View.VISIBLE
                                findViewById<ImageView>(R.id.iv_reward).visibility = View.VISIBLE
                                if (t.termTask.remark.isNullOrEmpty()){
                                    findViewById<ImageView>(R.id.iv_term_requirement).visibility = View.GONE
                                }else{
                                    findViewById<ImageView>(R.id.iv_term_requirement).visibility = View.VISIBLE
                                }
                            }
                            else -> {
                                findViewById<TextView>(R.id.tv_expressWay).text = res
                                findViewById<LinearLayout>(R.id.ll_expressWay).visibility = View.VISIBLE
                                findViewById<View>(R.id.view_right).visibility = View.VISIBLE
                                findViewById<ImageView>(R.id.iv_icon).visibility = View.VISIBLE
                                findViewById<ImageView>(R.id.iv_reward).visibility = View.VISIBLE
                            }
                        }
                        // Holds the total after a slash, and getProgress fills the translated
                        // count beside it.
                        findViewById<TextView>(R.id.tv_all_words).text = "/" + t.list.size
                        setPreView(t)
                        findViewById<TextView>(R.id.tv_time).text = TimeUtil.getFormatTimeFromTimestamp(t.termTask.limitTime,"yyyy-MM-dd HH:mm")
                        // Both adapters are given t.list, the same list that translateList now
                        // refers to.
                        translationAdapter.setNewInstance(t.list)
                        getProgress()
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    LoadDialog.dismiss(this@TranslationDetailActivity)
                }
            })
    }

    /**
     * Logs the submit click with a "task_no" key, while savePreviewDB uses "order_id" for the same
     * value.
     */
    fun saveSubmit(taskNo: String) {
        val orderIDJson = JSONObject().put("task_no", taskNo)
        val eventValue = orderIDJson.toString()
        RecordDBManager.saveToDB("dot_term_task", "", "submit_click", "click", eventValue)
    }

    private fun setPreView(t: EntryDetailBean) {
        findViewById<TextView>(R.id.tv_phrase).text = t.list.size.toString() + "条"
        previewTermTaskAdapter.setNewInstance(t.list)
    }

    /**
     * Back never closes the screen directly. Only the dialog's second callback sets RESULT_OK and
     * finishes, and the first only logs the cancel.
     */
    override fun onBackPressed() {
        TermExitDialog.DialogBuild()
                .setTitle("确认退出吗？")
                .setContent("系统将自动保存你的操作内容，并退出翻译任务")
                .setResource(R.drawable.ic_exit_save)
                .build(this,{
                    savePreviewDB("exit_cancel_click", taskNo)
                },{
                    savePreviewDB("exit_confirm_click", taskNo)
                    setResult(Activity.RESULT_OK)
                    finish()
                })
                .show()
    }

    /**
     * Routes the header back button through the same exit dialog.
     */
    override fun onHeadLeftButtonClick(v: View) {
        onBackPressed()
    }

    /**
     * Runs on the main thread, appends the posted entry, reloads both lists and updates the total.
     * The progress count is not recomputed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EntryDetail?) {
        event?.apply {
            translateList.add(this)
            previewTermTaskAdapter.setList(translateList)
            translationAdapter.setList(translateList)
            findViewById<TextView>(R.id.tv_all_words).text = "/" + translateList.size
        }
    }

    /**
     * Writes one click row to the local record database, with the task number as JSON under
     * "order_id".
     */
    private fun savePreviewDB(eventCode: String, taskNo: String) {
        val orderIDJson = JSONObject().put("order_id", taskNo)
        val eventValue = orderIDJson.toString()
        RecordDBManager.saveToDB("dot_term_task", "", eventCode, "click", eventValue)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Sends a custom analytics hit carrying ConfigHelper.trId and the task number. commitTask
     * sends the id from SealUserInfoManager in its request instead.
     */
    fun setEvent(event:String, taskNo:String){
        val param: MutableMap<String, String> =
            mutableMapOf("trId" to ConfigHelper.trId, "taskId" to taskNo)
        val customHit: UTHitBuilders.UTHitBuilder =
            MANHitBuilders.MANCustomHitBuilder(event).setProperties(param)
        MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(customHit.build())
    }
}
