/*
 * Shows a paged list of feedback items for one task status and lets the user open or submit a
 * rating for each item. initView reads the status argument and wires the RecyclerView adapter with
 * its load-more and child-click handlers. loadData asks for the rate labels, and initObserver
 * reacts to the view model's LiveData. A page is appended to feedBeakList when isLoadMore is set
 * and replaces it otherwise. itemBean and itemPosition record the clicked row so the saveRate and
 * queryRate observers can update it.
 */
package com.dorraria.yuyi.v2.transreview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.databinding.FragmentTaskStateBinding
import com.dorraria.yuyi.v2.bean.FeedbackBean
import com.dorraria.yuyi.v2.bean.RateLabel
import com.dorraria.yuyi.v2.transreview.adapter.FeedBackAdapter
import com.dorraria.yuyi.v2.transreview.viewModel.TransReviewModel

class TaskStateFragment : BaseFragment<FragmentTaskStateBinding>() {
    /**
     * The feedBackList observer reads this to choose between appending a page (true) and replacing
     * the list (false).
     */
    var isLoadMore = false
    private val transReviewModel: TransReviewModel by viewModels()
    /**
     * Null means no status filter, and it is passed unchanged to every list and label request.
     */
    var status: Int? = null


    private lateinit var feedBackAdapter: FeedBackAdapter

    var feedBeakList = mutableListOf<FeedbackBean>()
    var itemBean: FeedbackBean? = null
    var rateLabel: RateLabel? = null
    /**
     * Set together with itemBean on each child click, so the rate observers refresh that row.
     */
    var itemPosition = -1
    var selected = false


    companion object {
        /**
         * A page holding fewer items than this is taken as the last one.
         */
        const val PAGE_NUM = 5
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTaskStateBinding {
        return FragmentTaskStateBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "taskType" gives the default -1, which is then mapped to null.
        status = requireArguments().getInt("taskType", -1)
        if (status == -1) {
            status = null
        }

        binding.rvFeedBack.layoutManager = LinearLayoutManager(context)

        feedBackAdapter = FeedBackAdapter()
        binding.rvFeedBack.adapter = feedBackAdapter
        feedBackAdapter.loadMoreModule.isEnableLoadMore = true
        feedBackAdapter.loadMoreModule.isAutoLoadMore = true
        feedBackAdapter.setEmptyView(creatEmptyView())

        feedBackAdapter.loadMoreModule.setOnLoadMoreListener {
            isLoadMore = true
            // The id of the last loaded item serves as the cursor for the next page.
            transReviewModel.getFeedBackList(true, status, feedBeakList[feedBeakList.size - 1].id)
        }

        feedBackAdapter.setOnItemChildClickListener { _, view, position ->
            itemBean = feedBeakList[position]
            itemPosition = position
            itemBean?.apply {
                when (view.id) {
                    R.id.tv_confirm -> {
                        // join the config keys of the selected labels with commas
                        val sb = StringBuilder()
                        var resStr: String = ""
                        // Example: if the selected labels have keys a and b, sb becomes "a,b," and
                        // the trailing comma is cut to give "a,b". With no selected labels, resStr
                        // stays empty.
                        if (this.labelList.isNotEmpty()) {
                            val it = this.labelList.filter { item -> item.isSelected }
                            it.forEach { sb.append("${it.configKey},") }
                            if (sb.toString().trim().length > 1) {
                                resStr = sb.substring(0, sb.toString().length - 1)
                            }
                        }
                        // Sends the rating with the star value converted to an Int, along with the
                        // remark and the joined label keys.
                        transReviewModel.saveSentFeedbackEvaluate(id, orderId, rateStar.toInt(), remark, resStr)
                    }
                    R.id.iv_feed -> {
                        // Asks for this item's stored rating, which comes back through queryRate
                        // and expands the row.
                        transReviewModel.sentFeedbackEvaluate(id)
                    }
                }
            }
        }

    }

    private fun creatEmptyView(): View {
        val emptyView = layoutInflater.inflate(R.layout.empty_translate_view, null)
        val tvTitle: TextView = emptyView.findViewById(R.id.tv_title)
        tvTitle.text = "暂无数据"
        return emptyView
    }

    override fun loadData() {
        transReviewModel.getRateLabel(status, true)
    }

    override fun initImmersionBar() {
    }

    override fun initObserver() {
        transReviewModel.apply {

            apiLoading.observe(this@TaskStateFragment) {
                if (it) showLoading() else hideLoading()
            }
            apiException.observe(this@TaskStateFragment) {
                MyToastUtils.showCenterTip(getString(R.string.tv_server_exception))
            }
            // Reloads from the first page only when selected is true, so an instance with selected
            // false ignores the event.
            LiveEventBus.get<Int>("select_feed_page").observe(this@TaskStateFragment) {
                if (selected) {
                    isLoadMore = false
                    transReviewModel.getFeedBackList(false, status)
                }
            }
            getRateLabel.observe(this@TaskStateFragment) {
                rateLabel = it
                feedBackAdapter.setRatingLabel(it)
            }
            saveRate.observe(this@TaskStateFragment) {
                // Collapses the row's bottom panel after a successful save.
                itemBean?.isShowBottom = false
                feedBackAdapter.notifyItemChanged(itemPosition)
                MyToastUtils.showCenterTip("提交成功")
            }
            queryRate.observe(this@TaskStateFragment) {
                itemBean?.isShowBottom = true
                // Keeps the returned rating on the item so the adapter can show it when the row
                // redraws.
                itemBean?.commitRating = it
                feedBackAdapter.notifyItemChanged(itemPosition)
            }

            feedBackList.observe(this@TaskStateFragment) {
                // A fresh load clears old rows first, while a load-more keeps them and adds the
                // new page at the end.
                if (!isLoadMore) feedBeakList.clear()
                feedBeakList.addAll(it)
                feedBackAdapter.setList(feedBeakList)
                // With PAGE_NUM 5, a page of 3 items ends loading for good, while a page of 5 lets
                // the adapter request another.
                if (it.size < PAGE_NUM) {
                    feedBackAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    feedBackAdapter.loadMoreModule.loadMoreComplete()
                }

                // The label request is retried after each list page until a result has been stored
                // in rateLabel.
                if (rateLabel == null) {
                    transReviewModel.getRateLabel(status, false)
                }
            }
        }
    }




}
