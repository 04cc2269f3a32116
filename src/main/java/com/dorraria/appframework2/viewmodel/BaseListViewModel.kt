/*
 * Loads a paged list through a subclass-supplied Observable and exposes it as LiveData. refresh()
 * resets to page 0 and replaces the list, and loadList() appends the next page. isLoading blocks
 * overlapping requests. On failure, pageIndex rolls back to lastPageIndex, and observerLoadResult
 * reports success or failure. Item removals mutate the list in place and are announced through
 * observerItemData.
 */
package com.dorraria.appframework2.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.bean.PageData
import com.dorraria.appframework2.utils.ToastUtil

import io.reactivex.Observable

abstract class BaseListViewModel<T> : BaseViewModel() {

    companion object {
        const val DATA_OPTION_REMOVE = "REMOVE"
        const val DATA_OPTION_ADD = "ADD"
        const val DATA_OPTION_UPDATE = "UPDATE"
    }


    val pageSize = 10
    var pageIndex = 0
    /**
     * pageIndex after the last successful load, restored when a request fails.
     */
    private var lastPageIndex = 0
    var totalRow = 0
    private var isLoading = false

    //    初始化时提供一个可以添加的数据源
    val observerData = MutableLiveData<ArrayList<T>>(ArrayList())

    /**
     * Operation name and position, for example ("REMOVE", 3).
     */
    val observerItemData = MutableLiveData<Pair<String, Int>>()

    /**
     * Starts true so that the first loadList() is allowed.
     */
    val observerHasMoreData = MutableLiveData(true)

    val observerLoadResult = MutableLiveData<Boolean>()

    fun observer(lifecycleOwner: LifecycleOwner, observer: Observer<ArrayList<T>>) {
        observerData.observe(lifecycleOwner, observer)
    }

    fun observerItem(lifecycleOwner: LifecycleOwner, observer: Observer<Pair<String, Int>>) {
        observerItemData.observe(lifecycleOwner, observer)
    }

    /**
     * 刷新列表
     */
    fun refresh() {
        // While a load is running, pageIndex stays as it is; the private loadList then ends the
        // refresh indicator and returns.
        if (!isLoading) pageIndex = 0
        loadList(true, getObservable())
    }

    /**
     * 下拉列表  (false)
     */
    fun loadList() {
        loadList(false, getObservable())
    }

    protected abstract fun getObservable(): Observable<BaseResponse<PageData<T>>>

    private fun loadList(isRefresh: Boolean, observable: Observable<BaseResponse<PageData<T>>>) {
        if (isLoading) {
            if (isRefresh)
                modelLoading(false) //结束掉正在刷新的控件
            return
        }
        // Refresh always proceeds, but a next-page load stops once observerHasMoreData is false.
        if (isRefresh || observerHasMoreData.value != false) {
            isLoading = true
        } else {
            return
        }

        request(false, observable, { data ->

            totalRow = data?.totalRow ?: 0


            isLoading = false
            data?.list?.let {
                if (isRefresh) {
                    observerData.value?.clear()
                }
                observerData.value?.addAll(it)
                // Reassigning the same mutated list notifies observers without building a new
                // list.
                observerData.value = observerData.value //用刷新后的向用户展示  不需要新的引用
                observerLoadResult.value = true
                pageIndex++
                lastPageIndex = pageIndex
                // With totalPage 3, loading the third page makes pageIndex 3, so this becomes
                // false.
                observerHasMoreData.value = pageIndex < data?.totalPage!!
                isLoading = false
                // After a load leaves the list empty, the whole-page empty model is created.
                if (!hasData()) {
                    createWholeEmptyModel()
                }

            }

        }, { code, s ->
            observerLoadResult.value = false
            pageIndex = lastPageIndex   //恢复到上次成功加载的pageIndex
            if (isRefresh)
                refreshFailed() //刷新失败提示
            isLoading = false
        }, { code, s ->
            observerLoadResult.value = false
            pageIndex = lastPageIndex   //恢复到上次成功加载的pageIndex
            if (isRefresh)
                refreshFailed()
            isLoading = false

        })
    }

    fun removeAt(position: Int) {
        observerData.value?.removeAt(position)
        // Observers get the removed position so they can update that one item.
        observerItemData.value = DATA_OPTION_REMOVE to position
    }

    fun removeElement(t: T) {
        observerData.value?.let {
            // If t is absent, indexOf yields -1 and ArrayList.removeAt throws.
            removeAt(it.indexOf(t))
        }
    }

    protected open fun refreshFailed() {
        ToastUtil.showMessage("刷新失败")
    }

    override fun hasData(): Boolean {
        // True only when the list exists and holds at least one item.
        return observerData.value != null && observerData.value!!.size > 0
    }
}
