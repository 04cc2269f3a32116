/*
 * Shows a read-only detail of another user's term task. The intent's index chooses the settlement
 * badge, and a RecyclerView with a header lists the entries. One server query by task number fills
 * the summary fields and the list while a loading dialog is shown, and onEnd dismisses the dialog.
 */
package com.dorraria.yuyi.im.ui.activity.work

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.http.HttpResponseSubscriber
import com.dorraria.yuyi.im.server.widget.LoadDialog
import com.dorraria.yuyi.im.ui.activity.BaseActivity
import com.dorraria.yuyi.im.ui.adapter.PreviewOtherAdapter
import com.dorraria.yuyi.im.ui.fragment.bean.EntryDetailBean
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.im.utils.TimeUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *    预览别人的任务
 */
class PreviewOtherDetailActivity : BaseActivity() {

    /**
     * Selects the badge: 2 means pending settlement, and any other value, including the default 1,
     * means settled.
     */
    var index = 1

    lateinit var taskNo: String

    lateinit var previewOtherAdapter: PreviewOtherAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("查看详情")
        setContentView(R.layout.activity_preview_other_detail)
        index = intent.getIntExtra("index", 1)
        // Falls back to "" when the extra is missing, and the query is still sent with it.
        taskNo = intent.getStringExtra("taskNo") ?: ""

        initRv()
        queryEntryDetail()
    }

    private fun initRv() {
        // Index 2 gets yellow "待结算" text on a yellow outline; every other index gets green "已结算"
        // on a green outline.
        if (index == 2) {
            findViewById<TextView>(R.id.tv_state).text = "待结算"
            findViewById<TextView>(R.id.tv_state).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.yellow_text
                )
            )
            findViewById<TextView>(R.id.tv_state).background =
                ContextCompat.getDrawable(this, R.drawable.bg_state_yellow_stroke)
        } else {
            findViewById<TextView>(R.id.tv_state).text = "已结算"
            findViewById<TextView>(R.id.tv_state).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.green_text
                )
            )
            findViewById<TextView>(R.id.tv_state).background =
                ContextCompat.getDrawable(this, R.drawable.bg_state_green_stroke)
        }


        findViewById<RecyclerView>(R.id.rv_word_detail).layoutManager = LinearLayoutManager(this)
        previewOtherAdapter = PreviewOtherAdapter()
        findViewById<RecyclerView>(R.id.rv_word_detail).adapter = previewOtherAdapter

        // The header is attached before data arrives, so it is in place when the list is filled.
        val headerView = createHeaderView()
        previewOtherAdapter.setHeaderView(headerView)
    }

    private fun createHeaderView(): View {
        // Inflated without a parent; the adapter places it as the list header.
        val root = layoutInflater.inflate(R.layout.item_other_header_preview_detail, null)
        return root
    }

    private fun queryEntryDetail() {
        // Shown before the request and dismissed in onEnd.
        LoadDialog.show(this)
        RetrofitUtils.api2.queryEntryDetail(taskNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<EntryDetailBean>() {
                override fun onSuccess(t: EntryDetailBean?) {
                    t?.let {

                        // Example: addAmt 5 shows "¥5奖励"; the line below hides this view when
                        // addAmt is 0 or less.
                        findViewById<TextView>(R.id.tv_ext_count).text = "¥${it.addAmt}奖励"
                        findViewById<TextView>(R.id.tv_base_amount).text =
                            it.baseAmt.toString()
                        // Shows the number of entries returned, which is the same list the adapter
                        // receives below.
                        findViewById<TextView>(R.id.tv_phrase).text = it.list.size.toString()
                        findViewById<TextView>(R.id.tv_order_number).text = it.termTask.taskNo
                        // Source and target languages joined with "-", e.g. "en" and "zh" give
                        // "en-zh".
                        findViewById<TextView>(R.id.tv_lan_type).text =
                            it.termTask.slan + "-" + it.termTask.tlan
                        // The deadline and submission timestamps are both formatted as "yyyy-MM-dd
                        // HH:mm".
                        findViewById<TextView>(R.id.tv_time).text =
                            TimeUtil.getFormatTimeFromTimestamp(
                                it.termTask.limitTime,
                                "yyyy-MM-dd HH:mm"
                            )
                        findViewById<TextView>(R.id.tv_time_down).text =
                            TimeUtil.getFormatTimeFromTimestamp(
                                it.termTask.submitTime,
                                "yyyy-MM-dd HH:mm"
                            )

                        // Replaces the adapter's data with the returned list while keeping the
                        // header.
                        previewOtherAdapter.setNewInstance(it.list)

                        findViewById<TextView>(R.id.tv_ext_count).visibility =
                            if (it.addAmt > 0) View.VISIBLE else View.GONE
                    }
                }

                // Dismisses the loading dialog once the request has finished, after onSuccess has
                // run.
                override fun onEnd() {
                    super.onEnd()
                    LoadDialog.dismiss(this@PreviewOtherDetailActivity)
                }
            })
    }

}
