/*
 * Binds each translation entry of a task into a card showing the source text, an editable target
 * text, frequency and remark labels, a list of example sentences and up to three reference
 * translations. Picking a reference, or pausing typing for 800 ms, updates the EntryDetail in
 * place and posts it through saveTask; the constructor's listener runs once that save succeeds.
 * Each bind stores the row's adapter position on the item, so debounced edits arriving through a
 * recycled row are dropped. It also disposes the previous text subscription, which is kept as a
 * tag on the EditText. Click, edit and save events are also written to the local record store
 * through RecordDBManager.
 */
package com.dorraria.yuyi.im.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.db.RecordDBManager
import com.dorraria.yuyi.im.http.HttpResponseSubscriber
import com.dorraria.yuyi.im.http.bean.BaseResponse
import com.dorraria.yuyi.im.http.bean.ResultCodeMsg
import com.dorraria.yuyi.im.ui.fragment.bean.EntryDetail
import com.dorraria.yuyi.im.ui.fragment.bean.EntrySentListItem
import com.dorraria.yuyi.im.ui.fragment.bean.EntryTermListItem
import com.dorraria.yuyi.im.utils.RetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * listener is invoked after every successful save, whether the save came from picking a reference
 * or from typing.
 */
class TranslationDetailAdapter(
    var listener: () -> Unit
) : BaseQuickAdapter<EntryDetail, BaseViewHolder>(R.layout.item_translation_detail) {

    init {
        addChildClickViewIds(R.id.tv_more_info, R.id.iv_more_info)
    }

    override fun convert(holder: BaseViewHolder, item: EntryDetail) {
        // Kept so the debounced text callback in textChange can tell whether this holder is still
        // bound to the same item.
        item.position = holder.adapterPosition
        holder.setText(R.id.tv_source_words, item.srcText)
            .setText(R.id.tv_tar_words, item.tranText ?: "")
        // The cursor goes to the trimmed length, which never exceeds the raw length, so
        // setSelection stays in range. With trailing spaces the cursor lands before them.
        holder.itemView.findViewById<EditText>(R.id.tv_tar_words)
            .setSelection(
                holder.itemView.findViewById<EditText>(R.id.tv_tar_words).text.toString().trim().length
            )
        //处理频率
        holder.itemView.findViewById<TextView>(R.id.tv_frequency).visibility = if (item.freq > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The text is set even when the label is hidden because freq is zero or below.
        holder.itemView.findViewById<TextView>(R.id.tv_frequency).text = "频次${item.freq}"

        //处理备注
        holder.itemView.findViewById<TextView>(R.id.tv_type).visibility = if (item.remark.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        holder.itemView.findViewById<TextView>(R.id.tv_type).text = item.remark

        initSentenceAdapter(holder, item)

        initReferenceAdapter(holder, item)

    }

    private fun initReferenceAdapter(
        holder: BaseViewHolder,
        item: EntryDetail
    ) {
        // A reference counts only when termType is 2 and resultStatus is non-zero. The same filter
        // is rebuilt in textChange over the same objects, so isChecked changes are shared between
        // the two lists.
        val termDataList = mutableListOf<EntryTermListItem>()
        item.termList.forEach {
            if (it.termType == 2 && it.resultStatus != 0) {
                termDataList.add(it)
            }
        }
        holder.itemView.findViewById<TextView>(R.id.tv_reference_num).text =
            "${termDataList.size}条"

        if (termDataList.isEmpty()) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_center_layout).visibility = View.GONE
            // With no references the sentence list takes the full height; otherwise it is capped
            // at 700 pixels. The queryEntryDetail response can later overwrite this height,
            // because it arrives after this bind.
            holder.itemView.findViewById<RecyclerView>(R.id.rv_all_sentence).layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            //处理参考详情
            holder.itemView.findViewById<LinearLayout>(R.id.ll_center_layout).visibility = View.VISIBLE
            //处理全部句子
            holder.itemView.findViewById<RecyclerView>(R.id.rv_all_sentence).layoutParams.height = 700
            holder.itemView.findViewById<LinearLayout>(R.id.rl_more).visibility =
                if (termDataList.size > 3) View.VISIBLE else View.GONE

            // Marks the reference whose text equals the saved translation, so the current choice
            // shows as selected on bind.
            termDataList.forEach { temd ->
                if (temd.tranText == item.tranText) {
                    temd.isChecked = true
                }
            }
        }
        holder.itemView.findViewById<RecyclerView>(R.id.rv_reference_list).layoutManager =
            LinearLayoutManager(context)

        val referenceAdapter = ReferenceAdapter()
        holder.itemView.findViewById<RecyclerView>(R.id.rv_reference_list).adapter = referenceAdapter

        // For example, with 5 references only indices 0 to 2 are shown, and rl_more was made
        // visible above because 5 > 3.
        val dataList = if (termDataList.size > 3) {
            arrayListOf(termDataList[0], termDataList[1], termDataList[2])
        } else
            termDataList

        referenceAdapter.setList(dataList)
        referenceAdapter.setOnItemClickListener { adapter, view, position ->
            val itemClick = dataList[position]
            // Identity comparison works because dataList holds the same objects as item.termList.
            // Every other term, including ones not shown, is unchecked.
            item.termList.forEachIndexed { index, entryTermListItem ->
                entryTermListItem.isChecked = entryTermListItem === itemClick
            }
            // setText also fires the debounced text stream. By the time it emits 800 ms later,
            // item.tranText already equals the new text, so that stream does not save a second
            // time.
            holder.itemView.findViewById<EditText>(R.id.tv_tar_words).setText(itemClick.tranText)
            holder.itemView.findViewById<EditText>(R.id.tv_tar_words).setSelection(
                holder.itemView.findViewById<EditText>(R.id.tv_tar_words).text.toString().trim().length
            )
            referenceAdapter.notifyDataSetChanged()
            item.tranText = itemClick.tranText
            item.id = itemClick.id
            item.resultStatus = 2
            item.termType = itemClick.termType
            // The entry is posted with resultStatus 2 and the picked term's id and termType.
            saveTask(item) {
                listener.invoke()
            }
            //保存埋点
            savePreviewDB("select_term_click", item.taskNo)
        }
        textChange(item, holder, referenceAdapter)
    }

    private fun initSentenceAdapter(
        holder: BaseViewHolder,
        item: EntryDetail
    ) {
        //处理全部句子
        holder.itemView.findViewById<RecyclerView>(R.id.rv_all_sentence).layoutManager =
            LinearLayoutManager(context)
        val sentenceAdapter = SentenceAdapter(item.srcText, item.taskNo)
        holder.itemView.findViewById<RecyclerView>(R.id.rv_all_sentence).adapter = sentenceAdapter
        // Without an id, only the item's own sentence is shown as a one-row list, and nothing is
        // shown if that is also empty. With an id, sentences are fetched by textTermId.
        if (item.id.isNullOrEmpty()) {
            if (!item.itemSentence.isNullOrEmpty()) {
                val entryDetail = EntrySentListItem(item.itemSentence!!)
                sentenceAdapter.setList(arrayListOf(entryDetail))
            }
        } else {
            queryEntryDetail(item.textTermId, sentenceAdapter, holder)
        }
    }

    private fun textChange(
        item: EntryDetail,
        holder: BaseViewHolder,
        referenceAdapter: ReferenceAdapter
    ) {

        // Entries with termType 3 serve as fallbacks. When the typed text matches no reference,
        // the first one supplies the id.
        val noDataList = mutableListOf<EntryTermListItem>()
        item.termList.forEach {
            if (it.termType == 3) {
                noDataList.add(it)
            }
        }

        val termDataList = mutableListOf<EntryTermListItem>()
        item.termList.forEach {
            if (it.termType == 2 && it.resultStatus != 0) {
                termDataList.add(it)
            }
        }

        // A recycled EditText still carries the subscription from its earlier bind. Disposing it
        // stops old callbacks from writing into a different item.
        val tarWords = holder.itemView.findViewById<EditText>(R.id.tv_tar_words)
        (tarWords.getTag(R.id.tv_tar_words) as? Disposable)?.dispose()
        // textChanges emits the current text on subscribe. debounce then delivers only after 800
        // ms without changes, on a background scheduler, hence the switch back to the main thread.
        val textDisposable = RxTextView.textChanges(tarWords)
            .debounce(800L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Skips stale rows and unchanged text. Rebinding sets the field to item.tranText,
                // so the initial emission usually matches and causes no save.
                if (item.position == holder.adapterPosition && item.tranText != it.toString()
                        .trim()
                ) {

                    // When there is no translation yet and the field is empty, as with the first
                    // emission for a null tranText, there is nothing to save.
                    if (item.tranText.isNullOrEmpty()) {
                        if (it.toString().trim().isEmpty()) {
                            return@subscribe
                        }
                    }

                    item.tranText = it.toString().trim()
                    var isSelected = false
                    // A typed text equal to a reference selects that reference and takes its id
                    // and termType. All other references are unchecked.
                    termDataList.forEach { temd ->
                        if (temd.tranText == item.tranText) {
                            temd.isChecked = true
                            item.id = temd.id
                            item.resultStatus = 2
                            item.termType = temd.termType
                            isSelected = true
                        } else {
                            temd.isChecked = false
                        }
                    }
                    // Example: with termType 3 and resultStatus 3 and no match, the fallbacks are
                    // skipped and only tranText changes. A match always enters this block because
                    // it sets resultStatus to 2.
                    if (!(item.termType == 3 && item.resultStatus == 3)) {
                        if (!isSelected) {
                            if (noDataList.isNullOrEmpty()) {
                                item.resultStatus = 0
                                item.termType = 2
                            } else {
                                item.id = noDataList[0].id
                                item.resultStatus = 0
                                item.termType = 3
                            }
                        }

                        if (termDataList.isEmpty()) {
                            if (noDataList.isNullOrEmpty()) {
                                item.resultStatus = 0
                                item.termType = 2
                            } else {
                                item.id = noDataList[0].id
                                item.resultStatus = 0
                                item.termType = 3
                            }
                        }
                    }
                    // Redraws the check marks that the loop above changed.
                    referenceAdapter.notifyDataSetChanged()
                    println("已保存：${item.position}")
                    saveTask(item) {
                        listener.invoke()
                    }
                }
            }
        tarWords.setTag(R.id.tv_tar_words, textDisposable)

        // setOnFocusChangeListener replaces any earlier listener, so rebinding does not stack
        // listeners.
        holder.itemView.findViewById<EditText>(R.id.tv_tar_words)
            .setOnFocusChangeListener { v, hasFocus -> //获取到焦点后再发送事件
                    if(hasFocus){
                        //保存埋点
                        savePreviewDB("edit_term_click", item.taskNo)
                    }
            }
    }

    /**
     * 记录词条操作埋点
     */
    private fun savePreviewDB(eventCode: String, orderID: String) {
        // The order number is stored under the order_id key as a JSON string in the event payload.
        val ent = JSONObject()
        ent.put("order_id", orderID)
        RecordDBManager.saveToDB(
            "dot_term_task",
            "",
            eventCode,
            "click",
            ent.toString()
        )
    }

    /**
     * 获取实体详情
     */
    private fun queryEntryDetail(
        entryId: String,
        sentenceAdapter: SentenceAdapter,
        holder: BaseViewHolder
    ) {
        // The request runs on the IO scheduler and the list is applied on the main thread.
        RetrofitUtils.api2.entrySentList(entryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<ArrayList<EntrySentListItem>>() {
                override fun onSuccess(t: java.util.ArrayList<EntrySentListItem>?) {
                    sentenceAdapter.setList(t)
                    // More than 6 sentences caps the list at 700 pixels. Otherwise, including a
                    // null result, it takes the full height.
                    if (t != null && t.size > 6) {
                        holder.itemView.findViewById<RecyclerView>(R.id.rv_all_sentence).layoutParams.height =
                            700
                    } else {
                        holder.itemView.findViewById<RecyclerView>(R.id.rv_all_sentence).layoutParams.height =
                            ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            })
    }

    fun saveTask(item: EntryDetail, runnable: () -> Unit) {
        // The whole EntryDetail is sent as termInfo, so every field changed by the callers above
        // goes with it.
        val map = mapOf(
            "trId" to SealUserInfoManager.getInstance().trID,
            "taskNo" to item.taskNo,
            "termInfo" to item
        )
        // Results are observed on the main thread, so runnable and saveSubmit run there.
        RetrofitUtils.api2.saveEntryData(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<ResultCodeMsg>() {
                override fun onEntrySuccess(baseResponse: BaseResponse<ResultCodeMsg>?) {
                    runnable()
                }

                override fun onFailed(baseResponse: BaseResponse<*>?) {
                    super.onFailed(baseResponse)
                }

                // The callback runs only once the save succeeded; a refused save shows the
                // server's message. The save_click record runs in onEnd, whatever the outcome.
                override fun onEnd() {
                    super.onEnd()
                    saveSubmit(item.taskNo)
                }

                override fun onSuccess(t: ResultCodeMsg?) {}
            })
    }

    /**
     * 记录保存点击埋点
     */
    fun saveSubmit(taskNo: String) {
        // Unlike savePreviewDB, the task number is stored under the task_no key.
        val ent = JSONObject()
        ent.put("task_no", taskNo)
        RecordDBManager.saveToDB(
            "dot_term_task",
            "",
            "save_click",
            "click",
            ent.toString()
        )
    }

    /**
     * Inflating with a null parent means the root layout parameters from the XML are not applied.
     */
    private fun createHeaderView(): View {
        return LayoutInflater.from(context).inflate(
            R.layout.item_reference_header,
            null
        )
    }
}
