/*
 * Shows a centered popup that lists harvest records in a list that can be refreshed and paged, and
 * forwards user actions to a listener the caller supplies. Records set through updateExchange
 * before onCreate are stored and handed to the adapter when the view is built. Later calls push
 * the new list straight into the existing adapter. Pull-to-refresh and load-more events from the
 * refresh layout are passed to the listener, and this class never finishes the refresh itself. An
 * empty-state view is attached only when the list is null or empty at creation time.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.MyHarvestAdapter
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.common.utils.getDp
import com.dorraria.woordee.orchardmodule.data.Record
import com.dorraria.woordee.orchardmodule.databinding.EmptyViewLayoutBinding
import com.dorraria.woordee.orchardmodule.databinding.MyHarvestPopViewBinding

class MyHarvestPopView(var mContext: Context) : BaseCenterPopup<MyHarvestPopViewBinding>(mContext),
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Last list given to updateExchange, kept so onCreate can fill the adapter and item clicks can
     * look up the tapped record by position.
     */
    private var records: List<Record>? = null
    private var myHarvestAdapter: MyHarvestAdapter? = null
    private var myHarvestListener: MyHarvestListener? = null

    override fun getImplLayoutId(): Int = R.layout.my_harvest_pop_view

    override fun onCreate() {
        super.onCreate()
        // Binds the popup's content view so the layout's views can be reached through binding for
        // the rest of this class.
        binding = (
                MyHarvestPopViewBinding.bind(
                        contentView
                )
        )
        binding?.run {
            commonTitleDialog.tvUsageRecord.visibility = View.GONE
            commonTitleDialog.tvTitle.text = StringUtils.getString(R.string.tv_my_harvest)
            commonTitleDialog.bgDialog.background =
                    ContextCompat.getDrawable(mContext, R.drawable.my_harvest_dialog_title)

            // The adapter only exists from here on, so updateExchange called before onCreate just
            // stores the records.
            myHarvestAdapter = MyHarvestAdapter()
            rvMyHarvest.layoutManager = LinearLayoutManager(mContext)
            myHarvestAdapter?.setList(records)
            // The popup is dismissed first, then the listener gets the tapped view, its position
            // and the matching record, or null when records is null.
            myHarvestAdapter?.setOnItemClickListener { _, view, position ->
                dismiss()
                myHarvestListener?.onItemClick(view, position, records?.get(position))
            }
            rvMyHarvest.adapter = myHarvestAdapter

            showEmptyView(records)
        }

        // This popup registers itself for both events and relays them in onRefresh and onLoadMore
        // below.
        binding!!.smartRefreshLayout.setOnRefreshListener(this)
        binding!!.smartRefreshLayout.setOnLoadMoreListener(this)
        clickEvent()
    }

    /**
     * Called only from onCreate with the records known at that moment; updateExchange does not
     * call it again.
     */
    private fun showEmptyView(records: List<Record>?) {
        // Null and empty lists are treated the same; a list with items leaves the adapter without
        // an empty view.
        if (records == null || records.isEmpty()) {
            val emptyViewLayoutBinding =
                    EmptyViewLayoutBinding.inflate(LayoutInflater.from(mContext), null, false)
            emptyViewLayoutBinding.tvEmpty.text = StringUtils.getString(R.string.tv_empty_harves)

            myHarvestAdapter?.setEmptyView(emptyViewLayoutBinding.root)
        }
    }

    private fun clickEvent() {
        binding?.commonTitleDialog?.icCloseWhite?.let {
            // Debounced so a quick double tap does not run the action twice.
            ClickUtils.applySingleDebouncing(it) {
                dismiss()
            }
        }
        // The exchange button dismisses the popup and then passes the clicked view to the
        // listener's toExchange.
        binding?.clToExchange?.let {
            ClickUtils.applySingleDebouncing(it) {
                dismiss()
                myHarvestListener?.toExchange(it)
            }
        }
    }

    /**
     * Caps the popup width at 343 dp, converted to pixels by getDp.
     */
    override fun getMaxWidth(): Int {
        return getDp(343)
    }

    /**
     * Stores the list and, if the adapter exists, replaces its contents; returns this for
     * chaining. Example: called before show(), myHarvestAdapter is still null, so only records is
     * set and onCreate applies it later.
     */
    fun updateExchange(records: ArrayList<Record>): MyHarvestPopView {
        this.records = records
        myHarvestAdapter?.setList(records)
        return this
    }

    fun setMyHarvestListener(myHarvestListener: MyHarvestListener): MyHarvestPopView {
        this.myHarvestListener = myHarvestListener
        return this
    }

    /**
     * Callbacks the host implements for item taps, the exchange button, and the refresh layout's
     * refresh and load-more events.
     */
    interface MyHarvestListener {
        fun onItemClick(view: View, position: Int, record: Record?)
        fun toExchange(view: View)
        fun onLoadMore(refreshLayout: RefreshLayout)
        fun onRefresh(refreshLayout: RefreshLayout)
    }

    /**
     * Forwarded unchanged; with no listener set, nothing handles the event here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        myHarvestListener?.onRefresh(refreshLayout)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        myHarvestListener?.onLoadMore(refreshLayout)
    }
}
