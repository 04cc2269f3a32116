/*
 * Feeds HolderViewModel.request canned responses, and drives a small BaseListViewModel subclass
 * through refresh and load-more. Each step runs idleMain before it checks the callbacks and
 * LiveData. RecordingApplication is the application under test, so the 403 case can read the
 * authentication failures handed to it.
 */
package com.dorraria.appframework2

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.bean.PageData
import com.dorraria.appframework2.viewmodel.BaseListViewModel
import com.dorraria.appframework2.viewmodel.HolderViewModel
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

/** F2 request helpers and F3 paged lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecordingApplication::class)
class BaseViewModelTest {

    @Before
    fun setUp() {
        startFramework()
    }

    /**
     * In these tests a result of 1 is a success; 500 and 403 take other paths.
     */
    private fun <T> response(data: T?, result: Int?, msg: String? = null) =
        BaseResponse<T>().apply { this.data = data; this.result = result; this.msg = msg }

    @Test
    fun requestHandsOnSuccessFailureNetworkErrorAndAuthentication() {
        val model = HolderViewModel()
        val seen = mutableListOf<String>()
        // Runs one request and drains the main looper, so the callbacks and LiveData have landed
        // before the asserts. seen gets one entry per callback, and last() is the newest.
        val track = { observable: Observable<BaseResponse<String>> ->
            model.request(observable, { seen += "ok:$it" }, { c, m -> seen += "failed:$c:$m" }, { c, m -> seen += "error:$c:$m" })
            idleMain()
        }

        track(Observable.just(response("hi", 1)))
        assertEquals("ok:hi", seen.last())
        assertEquals(false, model.loadingData.value)

        // A non-success result reaches the failure callback with the server's code and msg, and
        // turns the empty view on.
        track(Observable.just(response(null, 500, "busy")))
        assertEquals("failed:500:busy", seen.last())
        assertTrue(model.emptyData.value!!.isShow)

        // A thrown IOException reaches the error callback with code -1 and the framework's fixed
        // network text. It shows the error view and hides the empty view.
        track(Observable.error(IOException("down")))
        assertEquals("error:-1:网络不可用，请稍后重试！", seen.last())
        assertTrue(model.errorData.value!!.isShow)
        assertFalse(model.emptyData.value!!.isShow)

        // A 403 goes to the application's authentication handler instead, and the error view is
        // hidden again.
        track(Observable.just(response(null, 403)))
        assertEquals(listOf(403), (AppContext.mApp as RecordingApplication).authenticationFailures)
        assertFalse(model.errorData.value!!.isShow)
    }

    /**
     * Each page holds two items, pageIndex*10 and pageIndex*10+1, so page 0 gives [0, 1] and page
     * 1 gives [10, 11]. total is the totalPage answered, fail makes the request throw, and empty
     * answers a null list.
     */
    class Pages(private val total: Int, var fail: Boolean = false, var empty: Boolean = false) : BaseListViewModel<Int>() {
        override fun getObservable(): Observable<BaseResponse<PageData<Int>>> {
            if (fail) return Observable.error(IOException("down"))
            val page = PageData<Int>().apply { totalPage = total; list = if (empty) null else arrayListOf(pageIndex * 10, pageIndex * 10 + 1) }
            return Observable.just(BaseResponse<PageData<Int>>().apply { result = 1; data = page })
        }
    }

    @Test
    fun pagesRefreshLoadMoreAndStopAtTheLastPage() {
        val pages = Pages(total = 2)
        // A refresh loads page 0 of 2, so more data remains. Load-more appends page 1, which
        // reaches the total and clears hasMore. A third call adds nothing, and the size stays 4.
        pages.refresh(); idleMain()
        assertEquals(listOf(0, 1), pages.observerData.value)
        assertEquals(true, pages.observerHasMoreData.value)

        pages.loadList(); idleMain()
        assertEquals(listOf(0, 1, 10, 11), pages.observerData.value)
        assertEquals(false, pages.observerHasMoreData.value)

        pages.loadList(); idleMain()
        assertEquals(4, pages.observerData.value!!.size)

        // A failed refresh reports false through observerLoadResult and leaves pageIndex at 2,
        // where the two loaded pages left it. The successful refresh after it starts again from
        // page 0 and replaces the list.
        pages.fail = true
        pages.refresh(); idleMain()
        assertEquals(false, pages.observerLoadResult.value)
        assertEquals(2, pages.pageIndex)

        pages.fail = false
        pages.refresh(); idleMain()
        assertEquals(listOf(0, 1), pages.observerData.value)
    }

    @Test
    fun anEmptyPageDoesNotStopTheNextRefresh() {
        // The first refresh answers a null list on the only page, and the second refresh must
        // still load [0, 1].
        val pages = Pages(total = 1, empty = true)
        pages.refresh(); idleMain()
        pages.empty = false
        pages.refresh(); idleMain()
        assertEquals(listOf(0, 1), pages.observerData.value)
    }
}
