/*
 * Shows the user's exchanged prize records as a paged list in a dialog, fetched through
 * OrchardHomeViewModel into a RecyclerView that sits inside a pull-to-refresh layout and a
 * multi-state container. convertView binds the views and shows a loading state, and onViewCreated
 * then wires the observers, adapter and listeners before requesting the first page. Each
 * exchangeResult is appended to exchangeAwardList, pushed to the adapter and checked for
 * emptiness, while apiException switches to an error state with a retry. The page field is shared
 * by loadData, onRefresh, onLoadMore and the observer, so it must hold the right number before
 * each request.
 */
package com.dorraria.woordee.orchardmodule.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.MyHarvestAdapter
import com.dorraria.woordee.orchardmodule.base.dialog.BaseFragmentDialog
import com.dorraria.woordee.orchardmodule.base.dialog.ViewHolder
import com.dorraria.woordee.orchardmodule.common.PageSignal
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo
import com.dorraria.woordee.orchardmodule.data.ProductInfo
import com.dorraria.woordee.orchardmodule.data.Record
import com.dorraria.woordee.orchardmodule.databinding.MyHarvestPopViewBinding
import com.dorraria.woordee.orchardmodule.state.CustomErrorState
import com.dorraria.woordee.orchardmodule.state.CustomLoadingState
import com.dorraria.woordee.orchardmodule.ui.ContentActivity
import com.dorraria.woordee.orchardmodule.viewmodel.OrchardHomeViewModel
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import me.jessyan.autosize.internal.CustomAdapt

/**果园-我的收获
 * 1.获取果园兑换奖品信息
 */
class MyHarvestDialogFragment(var orchardHomeInfo: OrchardHomeInfo?) : BaseFragmentDialog(),
    OnRefreshListener, OnLoadMoreListener, CustomAdapt {
    private lateinit var binding: MyHarvestPopViewBinding
    private lateinit var multiState: MultiStateContainer
    private var myHarvestAdapter: MyHarvestAdapter? = null
    private val orchardHomeViewModel: OrchardHomeViewModel by viewModels()
    /**
     * One-based page number: refresh resets it to 1, load-more increments it before requesting,
     * and the observer clears the list only when it reads 1.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Records accumulated across pages; the adapter is handed this whole list on every result.
     */
    private val exchangeAwardList = ArrayList<Record>()
    override fun intLayoutId(): Int {
        return R.layout.my_harvest_pop_view
    }

    /**
     * binding and multiState are lateinit and read in onViewCreated, so they must be assigned here
     * first, otherwise access throws.
     */
    override fun convertView(holder: ViewHolder, dialog: BaseFragmentDialog?) {
        dialog?.setGravity(Gravity.CENTER)?.setMargin(16)
        binding = MyHarvestPopViewBinding.bind(holder.convertView)
        // Wraps the RecyclerView so that the loading, error, empty and success states replace it
        // in place.
        multiState = binding.rvMyHarvest.bindMultiState()
        multiState.show(CustomLoadingState::class.java, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before loadData is called at the end of this method.
        initObserver()
        binding.commonTitleDialog.tvUsageRecord.visibility = View.GONE
        binding.commonTitleDialog.tvTitle.text = StringUtils.getString(R.string.tv_my_harvest)
        binding.commonTitleDialog.bgDialog.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.my_harvest_dialog_title
        )
        myHarvestAdapter = MyHarvestAdapter()
        binding.rvMyHarvest.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyHarvest.adapter = myHarvestAdapter
        myHarvestAdapter?.setOnItemClickListener { _, view, position ->
            onItemClick(view, position)
        }
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.smartRefreshLayout.setOnLoadMoreListener(this)
        clickEvent()
        loadData()
    }

    /**
     * Copies the tapped record's fields positionally into ProductInfo and opens ContentActivity in
     * CONVERSION mode; if the adapter has no data, every field passed is null.
     */
    private fun onItemClick(view: View, position: Int) {
        val data = myHarvestAdapter?.data
        val record = data?.get(position)
        val bundle = Bundle()
        bundle.putString("page_content", PageSignal.CONVERSION.value)
        bundle.putParcelable(
            "data",
            ProductInfo(
                record?.productName,
                record?.exchangeCode,
                record?.createTime,
                record?.exchangePrice,
                record?.pic,
                record?.productAttr,
                record?.status,
                record?.deliveryCompany,
                record?.deliverySn,
            )
        )
        ActivityUtils.startActivity(bundle, ContentActivity::class.java)
    }


    private fun clickEvent() {
        // Debouncing drops repeat taps made in quick succession, so close and exchange cannot fire
        // twice.
        ClickUtils.applySingleDebouncing(binding.commonTitleDialog.icCloseWhite) {
            dismiss()
        }
        // Opens ContentActivity in GOLD mode with the orchard's gold count; nothing opens when
        // orchardHomeInfo or its gold is null.
        ClickUtils.applySingleDebouncing(binding.clToExchange) {
            LogUtils.e("orchardHomeInfo=${orchardHomeInfo?.trId}")
            orchardHomeInfo?.gold?.let {
                val bundle = Bundle()
                bundle.putString("page_content", PageSignal.GOLD.value)
                bundle.putInt("gold_num", it)
                ActivityUtils.startActivity(bundle, ContentActivity::class.java)
            }
        }

    }

    /**
     * Requests whatever page currently holds, so a retry after a failed load-more asks again for
     * the already incremented page.
     */
    fun loadData() {
        orchardHomeViewModel.exchangeList(page, pageSize)
    }

    private fun initObserver() {
        //获取兑换奖品
        orchardHomeViewModel.exchangeResult.observe(this) {
            multiState.show(SuccessState::class.java, true)
            // Once success is shown, a detached fragment returns here and leaves the list
            // untouched.
            if (context == null) return@observe
            if (page == 1) {
                exchangeAwardList.clear()
            }
            exchangeAwardList.addAll(it.records)
            // Example: with total 45 and pageSize 20, pages 1 to 3 give 20, 20 and 5 records, so
            // after the third page the size is 45 and the footer stops further loads.
            it.total.let {
                // Compared once this page is appended: all the records are held.
                if (it == exchangeAwardList.size) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            myHarvestAdapter?.setList(exchangeAwardList)
            // Replaces the success state with the empty state only when no records are held.
            showEmpty(myHarvestAdapter?.data)


        }

        // Any API error shows the error state, whose retry reloads the current page, and a toast
        // when an activity is attached.
        orchardHomeViewModel.apiException.observe(this) {
            multiState.show(CustomErrorState::class.java, true) {
                it.retry { loadData() }
                it.errorMsg = StringUtils.getString(R.string.tv_server_exception)
            }
            activity?.let {
                MyToastUtils.showCustomMessage(
                    it,
                    StringUtils.getString(R.string.tv_server_exception)
                )

            }
        }
    }

    /**
     * The spinner is finished right after the request is sent, before data returns;
     * resetNoMoreData re-enables load-more after finishLoadMoreWithNoMoreData disabled it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        orchardHomeViewModel.exchangeList(page, pageSize)
        refreshLayout.finishRefresh()
        refreshLayout.resetNoMoreData()
    }

    /**
     * The page is advanced before the request and is not rolled back if that request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        orchardHomeViewModel.exchangeList(page, pageSize)
        refreshLayout.finishLoadMore()
        LogUtils.e("refreshLayout:onLoadMore")
    }

    private fun showEmpty(record: List<Record>?) {
        if (record.isNullOrEmpty()) {
            multiState.show(EmptyState::class.java, true) {
                it.setEmptyMsg(StringUtils.getString(R.string.tv_empty_harves))
                it.setEmptyIcon(R.drawable.icon_empty)
            }
        }
    }

    /**
     * With CustomAdapt, portrait scales the layout against a 375 dp wide design, while landscape
     * scales it against height.
     */
    override fun isBaseOnWidth(): Boolean {
        return ScreenUtils.isPortrait()
    }

    override fun getSizeInDp(): Float {
        return 375f
    }


}
