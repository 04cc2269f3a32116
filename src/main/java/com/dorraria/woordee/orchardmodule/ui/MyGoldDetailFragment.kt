/*
 * Shows a paged list of gold history entries, fetched through the view model with a time cursor
 * and a page size. The date picker, pull-to-refresh, load-more and loadData all call
 * showGoldHistory with a time, after setting isRefresh to say whether the next goldDetailResult
 * should replace the list or be appended to it. The loading state stays until the first result or
 * API error arrives, and the error state's retry goes back through loadData.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.GoldHistoryDetailAdapter
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.common.helper.StatisticsHelp
import com.dorraria.woordee.orchardmodule.common.utils.getDp
import com.dorraria.woordee.orchardmodule.common.utils.init
import com.dorraria.woordee.orchardmodule.databinding.FragmentMyGoldDetailBinding
import com.dorraria.woordee.orchardmodule.databinding.ViewFileEmptyBinding
import com.dorraria.woordee.orchardmodule.state.CustomErrorState
import com.dorraria.woordee.orchardmodule.state.CustomLoadingState
import com.dorraria.woordee.orchardmodule.ui.popup.DatePickPopup
import com.dorraria.woordee.orchardmodule.ui.widget.StickHeaderDecoration
import com.dorraria.woordee.orchardmodule.viewmodel.PopRequestViewModel
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.SuccessState

/**
 * @description: 金币明细
 */
class MyGoldDetailFragment :
    BaseFragment<FragmentMyGoldDetailBinding>() {

    /**
     * Scoped to this fragment; results of its goldHistory calls come back through goldDetailResult
     * and apiException, which are observed in initObserver.
     */
    private val popRequestViewModel: PopRequestViewModel by viewModels()

    private val goldHistoryDetailAdapter by lazy { GoldHistoryDetailAdapter() }

    /**
     * Lazy, so requireContext runs only when the popup is first opened; the picked time becomes
     * the new cursor and the list is refreshed from it.
     */
    private val datePickPopup: DatePickPopup by lazy {
        DatePickPopup(requireContext()) {
            currentTime = it
            isRefresh = true
            showGoldHistory(currentTime)
        }
    }

    /**
     * Bound in initView; the observers call show on it, so it must be set before any result or
     * error is delivered.
     */
    private lateinit var multiState: MultiStateContainer

    //当前时间
    var currentTime = TimeUtils.getNowMills()
    /**
     * Page size sent with each request; a result with fewer items than this turns load-more off,
     * e.g. a page of 13 items means no further pages are requested.
     */
    private val MAX_SIZE = 20

    //true刷新，false加载
    var isRefresh = true

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            layoutTitle.root.setBackgroundColor(
                ColorUtils.getColor(R.color.title_green)
            )
            layoutTitle.ivRight.setImageResource(R.drawable.svg_ic_selector)
            layoutTitle.tvTitle.text = getString(R.string.title_gold_detail)

            //返回
            ClickUtils.applySingleDebouncing(layoutTitle.ivBack) {
                finish()
            }

            //日期选择
            ClickUtils.applySingleDebouncing(layoutTitle.ivRight) {
                XPopup.Builder(requireContext()).asCustom(datePickPopup).show()
            }

            rvContent.init(
                LinearLayoutManager(requireContext()),
                adapter = goldHistoryDetailAdapter,
                decorations = arrayOf(StickHeaderDecoration())
            )

            val emptyBinding =
                ViewFileEmptyBinding.inflate(layoutInflater, binding.rvContent, false)
            emptyBinding.tvEmpty.text = getString(R.string.text_empty_gold_detail)
            emptyBinding.ivEmpty.setPadding(0, 120.getDp(), 0, 0)
            // The adapter shows this view in place of rows whenever its list is empty.
            goldHistoryDetailAdapter.setEmptyView(emptyBinding.root)

            srFresh.setOnRefreshListener {
                isRefresh = true
                showGoldHistory(currentTime)
            }

            // Load the next page starting from the last loaded item's time
            srFresh.setOnLoadMoreListener {
                // The createTime of the last loaded item is the cursor for the next page; the
                // observer turns load-more on only after a result with at least MAX_SIZE items.
                val createTime =
                    goldHistoryDetailAdapter.data[goldHistoryDetailAdapter.data.size - 1].createTime
                isRefresh = false
                showGoldHistory(createTime)
            }

            multiState = srFresh.bindMultiState()
            // Stays in the loading state until the observer switches to success or error.
            multiState.show<CustomLoadingState> {  }
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyGoldDetailBinding {
        return FragmentMyGoldDetailBinding.inflate(inflater, container, false)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            titleBar(binding.layoutTitle.root)
            init()
        }
    }

    override fun initObserver() {
        super.initObserver()
        popRequestViewModel.run {
            apiException.observe(this@MyGoldDetailFragment) {
                // Any API exception replaces the list with the error state; retry resets the
                // cursor to now through loadData.
                multiState.show<CustomErrorState> { state ->
                    state.retry {
                        loadData()
                    }
                    state.errorMsg = StringUtils.getString(R.string.tv_server_exception)
                }
            }

            goldDetailResult.observe(this@MyGoldDetailFragment) {
                multiState.show<SuccessState> {

                }
                with(binding.srFresh) {
                    // Both are finished because either gesture may be pending; the one not in
                    // progress is simply ended.
                    finishRefresh()
                    finishLoadMore()
                    setEnableLoadMore(it.size >= MAX_SIZE)
                    // isRefresh holds whatever the latest trigger set, so a result replaces the
                    // list after a refresh, date pick or loadData, and is appended after
                    // load-more.
                    if (isRefresh) {
                        goldHistoryDetailAdapter.setList(it)
                    } else {
                        goldHistoryDetailAdapter.addData(it)
                    }
                }
                StatisticsHelp.setEvent("event_coin_detail")
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Discards any date picked earlier and starts again from the current time.
        currentTime = TimeUtils.getNowMills()
        isRefresh = true
        showGoldHistory(currentTime)
    }

    fun showGoldHistory(time: Long) {
        // Sends the cursor time and MAX_SIZE; the response is delivered to goldDetailResult rather
        // than returned here.
        popRequestViewModel.goldHistory(time, MAX_SIZE, 1)
    }


}
