/*
 * Base activity that binds a list view model's LiveData to a RecyclerView whose adapter is a
 * load-more wrapper. The first read of mRecyclerView installs that wrapper, whose lazy setup
 * registers the has-more and load-result observers and a listener that calls loadList. onCreate
 * observes whole-list changes and single-item changes and turns each into a matching adapter
 * notification.
 */
package com.dorraria.appframework2.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dorraria.appframework2.recyclerview.wrapper.LoadMoreWrapper
import com.dorraria.appframework2.viewmodel.BaseListViewModel

/**
 * 显示列表需要继承 ListActivity 的类
 */

abstract class BaseListActivity<T, VM : BaseListViewModel<T>> : BaseActivity<VM>() {

    /**
     * The first read sets the adapter, which starts onLoadMoreAdapter's lazy setup, so the
     * subclass's recycleView must already exist by then.
     */
    protected val mRecyclerView: RecyclerView by lazy {
        val recycleView = this.recycleView
        recycleView.adapter = onLoadMoreAdapter
        recycleView
    }

    abstract val recycleView: RecyclerView

    protected val onLoadMoreAdapter: LoadMoreWrapper by lazy {
        setUpLoadMoreWrapper(this.loadMoreWrapper)
    }

    protected abstract val loadMoreWrapper: LoadMoreWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel?.observer(this, Observer<ArrayList<T>> {
            onListDataChanged(it)
            mRecyclerView.adapter?.notifyDataSetChanged()
        })
        mViewModel?.observerItem(this, Observer { data ->
            if (data != null) {
                // data.first is an action tag and data.second is a position cast to Int; for
                // example, ("REMOVE", 3) calls notifyItemRemoved(3), and any other tag rebinds the
                // whole list.
                when (data.first) {
                    "ADD" -> mRecyclerView.adapter?.notifyItemInserted(data.second as Int)
                    "UPDATE" -> mRecyclerView.adapter?.notifyItemChanged(data.second as Int)
                    "REMOVE" -> mRecyclerView.adapter?.notifyItemRemoved(data.second as Int)
                    else -> mRecyclerView.adapter?.notifyDataSetChanged()
                }
                // After each item change, the current list goes to the subclass again and the
                // whole-list empty model is shown or cleared by hasData().
                mViewModel?.observerData?.value?.let {
                    onListDataChanged(it)
                    if (!mViewModel!!.hasData()) {
                        mViewModel?.createWholeEmptyModel()

                    } else {
                        mViewModel?.clearWholeEmptyModel()

                    }
                }
            }

        })
    }

    abstract fun onListDataChanged(data: ArrayList<T>)

    /**
     * 设置增加更多布局的 Wrapper
     *
     * @return WrapperAdapter
     */
    private fun setUpLoadMoreWrapper(loadMoreWrapper: LoadMoreWrapper): LoadMoreWrapper {


        mViewModel?.observerHasMoreData?.observe(this, Observer { hasMore ->
            onLoadMoreAdapter.setHasMoreData(hasMore!!)

        })
        mViewModel?.observerLoadResult?.observe(this, Observer { success ->
            onLoadMoreAdapter.finishLoading(success!!)
        })

        // When the wrapper asks for more, loadList runs, and its outcome comes back through
        // observerLoadResult to finishLoading.
        loadMoreWrapper.setOnLoadMoreListener { mViewModel?.loadList() }
        return loadMoreWrapper
    }

    /**
     * 下拉刷新
     */
    override fun onPageRefresh() {
        mViewModel?.refresh()
    }


}
