package com.dorraria.appframework2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dorraria.appframework2.recyclerview.wrapper.LoadMoreWrapper
import com.dorraria.appframework2.viewmodel.BaseListViewModel

/**
 * listFragment
 */
abstract class BaseListFragment<T, VM : BaseListViewModel<T>> : BaseFragment<VM>() {

 /**
  * Assigned only inside setUpLoadMoreWrapper, reached through mRecyclerView's getter; reading it
  * earlier throws UninitializedPropertyAccessException.
  */
 protected lateinit var onLoadMoreAdapter:LoadMoreWrapper

    /**
     * RecycleView; the wrapper is set up on each view's RecyclerView, which has no adapter yet.
     */
    protected val mRecyclerView: RecyclerView
        get() {
            val recycleView = this.recycleView
            if (recycleView.adapter == null) {
                // Must precede the next line, which reads onLoadMoreAdapter assigned here.
                setUpLoadMoreWrapper(this.loadMoreWrapper)
                recycleView.adapter = onLoadMoreAdapter
            }
            return recycleView
        }

    /**
     * RecyclerView
     *
     * @return RecyclerView
     */
    abstract val recycleView: RecyclerView

    /**
     * Wrapper
     *
     * @return Wrapper
     */
    protected abstract val loadMoreWrapper: LoadMoreWrapper



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered after super.onViewCreated with the view as owner, so a recreated view does not
        // add a second set; the subclass gets the list before the full rebind.
        mViewModel?.observer(viewLifecycleOwner, Observer<ArrayList<T>> {
            onListDataChanged(it)
            mRecyclerView.adapter?.notifyDataSetChanged()
        })
        mViewModel?.observerItem(viewLifecycleOwner, Observer { data ->
            if (data != null) {
                // Unknown tags fall back to a full rebind; for the three known tags second must be
                // an Int.
                when (data.first) {
                    "ADD" -> mRecyclerView.adapter?.notifyItemInserted(data.second as Int)
                    "UPDATE" -> mRecyclerView.adapter?.notifyItemChanged(data.second as Int)
                    "REMOVE" -> mRecyclerView.adapter?.notifyItemRemoved(data.second as Int)
                    else -> mRecyclerView.adapter?.notifyDataSetChanged()
                }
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

    /**
     * 数据变更
     *
     * @param data data
     */
    abstract fun onListDataChanged(data: ArrayList<T>)

    /**
     * 设置增加更多布局的 Wrapper
     */
    private fun setUpLoadMoreWrapper(loadMoreWrapper: LoadMoreWrapper) {
        // Assigned before observing, since an observer can fire during registration and reads this
        // field.
        onLoadMoreAdapter =loadMoreWrapper
        mViewModel?.observerHasMoreData?.observe(viewLifecycleOwner, Observer { hasMore ->
            onLoadMoreAdapter.setHasMoreData(hasMore!!)

        })
        // A null result throws here through !!.
        mViewModel?.observerLoadResult?.observe(viewLifecycleOwner, Observer { success ->
            onLoadMoreAdapter.finishLoading(success!!)
        })

        loadMoreWrapper.setOnLoadMoreListener { mViewModel?.loadList() }
    }

    /**
     * 刷新页面
     */
    override fun onPageRefresh() {
        mViewModel?.refresh()
    }

    override fun getPreviewLayout(layoutInflater: LayoutInflater): View? {
        return null
    }


}
