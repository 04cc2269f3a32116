/*
 * Runs the framework's base screens under Robolectric. BaseActivity places the content under a
 * title bar in content_container, shows empty, error and loading states from the view model's
 * LiveData, and calls onPageRefresh from its swipe layout. BaseFragment runs onCreateViewLazy only
 * once it is visible, and shows its title again after a back-stack return. BaseListFragment
 * delivers one list per refresh after returning. LoadMoreWrapper adds a footer row that asks for
 * the next page until no more data is left.
 */
package com.dorraria.appframework2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorraria.appframework2.recyclerview.ILoadMoreView
import com.dorraria.appframework2.recyclerview.wrapper.LoadMoreWrapper
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.appframework2.view.BaseFragment
import com.dorraria.appframework2.view.BaseListFragment
import com.dorraria.appframework2.viewmodel.HolderViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** F1 base activity and fragment, F3 load-more footer. */
@RunWith(RobolectricTestRunner::class)
class BaseViewsTest {

    /**
     * A minimal BaseActivity. refreshed counts onPageRefresh calls, so the swipe check can see
     * exactly one.
     */
    class PageActivity : BaseActivity<HolderViewModel>() {
        var refreshed = 0
        override fun createViewModel() {
            mViewModel = HolderViewModel()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The base activity puts this view inside content_container; the first test reads it
            // back as that container's first child.
            setContentView(TextView(this).apply { text = "content" })
            setTitle("Orders")
        }

        override fun onPageRefresh() {
            refreshed++
        }
    }

    /**
     * created records whether onCreateViewLazy ran. The optional title is set from there, so a
     * title appears only once the lazy step has run.
     */
    class LazyFragment(private val title: String? = null) : BaseFragment<HolderViewModel>() {
        var created = false
        override fun createViewModel() {
            mViewModel = HolderViewModel()
        }

        override fun onCreateViewLazy(savedInstanceState: Bundle?) {
            created = true
            title?.let { setTitle(it) }
        }

        override fun onPageRefresh() {}
    }

    /**
     * A list screen over Pages(total = 1), whose single page is [0, 1]. changes counts each list
     * delivered.
     */
    class RowsFragment : BaseListFragment<Int, BaseViewModelTest.Pages>() {
        var changes = 0
        private var rows = ArrayList<Int>()
        override fun createViewModel() {
            mViewModel = BaseViewModelTest.Pages(total = 1)
        }

        override fun onCreateViewLazy(savedInstanceState: Bundle?) {
            // The content is a bare RecyclerView. The recycleView getter finds it again as the
            // first child of content_container inside mContentView.
            setContentView(RecyclerView(mActivity).apply { layoutManager = LinearLayoutManager(mActivity) })
        }

        override val recycleView: RecyclerView
            get() = mContentView.findViewById<ViewGroup>(R.id.content_container).getChildAt(0) as RecyclerView
        /**
         * Built lazily, on first use after mActivity is set, so there is one wrapper per fragment.
         * The same TextView serves as footer, result text and icon, since no test here reads them.
         */
        override val loadMoreWrapper by lazy {
            val text = TextView(mActivity)
            LoadMoreWrapper(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = rows.size
            }, object : ILoadMoreView {
                override fun getLoadMoreView() = text
                override fun getLoadResultTextView() = text
                override fun getLoadMoreIcon() = text
                override fun loadMoreFailedDes() = "failed"
                override fun loadMoreDes() = "loading"
                override fun loadMoreSucDes() = "done"
            })
        }

        /**
         * The rows are replaced, not appended, so the inner adapter's count is the size of the
         * last list delivered.
         */
        override fun onListDataChanged(data: ArrayList<Int>) {
            rows = data
            changes++
        }
    }

    @Before
    fun setUp() {
        startFramework()
    }

    @Test
    fun activityShowsTitleContentEmptyErrorLoadingAndRefresh() {
        // setup() runs create, start and resume, so the title bar and content exist when they are
        // read.
        val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        assertEquals("Orders", activity.findViewById<TextView>(R.id.center_container_title_text).text)
        val content = activity.findViewById<android.view.ViewGroup>(R.id.content_container)
        assertEquals("content", (content.getChildAt(0) as TextView).text)

        // Each model call posts to LiveData, and idleMain lets the activity's observers apply it
        // before the views are read. Empty is cleared before error is made, so each assertion sees
        // one state. fl_float_view is visible while the error is on and gone once it is cleared.
        val model = activity.mViewModel!!
        model.createWholeEmptyModel(); idleMain()
        assertEquals("暂无数据", activity.findViewById<TextView>(R.id.tv_empty_des).text)
        model.clearWholeEmptyModel(); model.createWholeErrorModel(); idleMain()
        assertEquals("网络错误", activity.findViewById<TextView>(R.id.tv_error_des).text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fl_float_view).visibility)
        model.clearWholeErrorModel(); idleMain()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_float_view).visibility)

        // The dialog is checked without idleMain, so showing and hiding it is expected to take
        // effect at once.
        model.modelLoading(true)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        model.modelLoading(false)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The listener the base activity gave the layout is read from its private mListener field,
        // so the test can fire a refresh without a touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(1, activity.refreshed)
    }

    /**
     * The error is cleared and shown again while the activity is stopped. A stopped observer gets
     * no LiveData updates, so the view can only become visible when the latest value is delivered
     * on the return to started.
     */
    @Test
    fun errorShownAgainWhileThePageWasAwayShowsOnReturn() {
        val controller = Robolectric.buildActivity(PageActivity::class.java).setup()
        val model = controller.get().mViewModel!!
        model.createWholeErrorModel(); idleMain()
        controller.pause().stop()
        model.clearWholeErrorModel(); model.createWholeErrorModel()
        controller.start().resume(); idleMain()
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.fl_float_view).visibility)
    }

    @Test
    fun lazyFragmentStartsOnlyWhenVisible() {
        val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        // Setting the hint to false before the fragment is added keeps the lazy step from running.
        // The fragment with the default hint runs it within commitNow.
        val hidden = LazyFragment().apply { @Suppress("DEPRECATION") userVisibleHint = false }
        val shown = LazyFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.content_container, hidden).add(R.id.content_container, shown).commitNow()
        assertFalse(hidden.created)
        assertTrue(shown.created)
    }

    @Test
    fun lazyFragmentStartsWhenItBecomesVisible() {
        val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        val hidden = LazyFragment().apply { @Suppress("DEPRECATION") userVisibleHint = false }
        activity.supportFragmentManager.beginTransaction().add(R.id.content_container, hidden).commitNow()
        // Turning the hint on after the fragment was added runs the lazy step at once, with no
        // idle needed.
        @Suppress("DEPRECATION") hidden.userVisibleHint = true
        assertTrue(hidden.created)
    }

    @Test
    fun fragmentBackFromTheBackStackShowsItsTitle() {
        val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        // replace with addToBackStack destroys the titled fragment's view, and the pop creates a
        // new one. The title must then be set on that new view, which requireView() returns.
        val titled = LazyFragment("Orders")
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(R.id.content_container, titled).commitNow()
        fragments.beginTransaction().replace(R.id.content_container, LazyFragment()).addToBackStack(null).commit()
        fragments.executePendingTransactions()
        fragments.popBackStackImmediate()
        assertEquals("Orders", titled.requireView().findViewById<TextView>(R.id.center_container_title_text)?.text)
    }

    @Test
    fun listFragmentBackFromTheBackStackShowsItsListOnce() {
        val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        val list = RowsFragment()
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(R.id.content_container, list).commitNow()
        fragments.beginTransaction().replace(R.id.content_container, LazyFragment()).addToBackStack(null).commit()
        fragments.executePendingTransactions()
        fragments.popBackStackImmediate()
        // Reset so that only deliveries caused by this refresh are counted.
        list.changes = 0
        list.onPageRefresh(); idleMain()
        assertEquals(1, list.changes)
        assertEquals(2, list.recycleView.adapter?.itemCount)
    }

    @Test
    fun loadMoreFooterAsksForTheNextPageUntilNoMoreData() {
        val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        val rows = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        val result = TextView(activity)
        val footerView = object : ILoadMoreView {
            val icon = View(activity)
            override fun getLoadMoreView() = result
            override fun getLoadResultTextView() = result
            override fun getLoadMoreIcon() = icon
            override fun loadMoreFailedDes() = "failed"
            override fun loadMoreDes() = "loading"
            override fun loadMoreSucDes() = "done"
        }
        var asked = 0
        // 3 rows plus the footer make 4 while more data is expected. Binding the footer during
        // layout fires the listener once and shows loadMoreDes. finishLoading(false) shows the
        // failure text, and setHasMoreData(false) drops the footer, back to 3.
        val wrapper = LoadMoreWrapper(rows, footerView).apply { setOnLoadMoreListener { asked++ } }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = wrapper }
        activity.setContentView(list)
        // Measuring and laying out by hand makes the RecyclerView bind its rows, footer included,
        // without waiting for a drawn frame.
        list.measure(480, 800); list.layout(0, 0, 480, 800)
        assertEquals(4, wrapper.itemCount)
        assertEquals(1, asked)
        assertEquals("loading", result.text)
        wrapper.finishLoading(false)
        assertEquals("failed", result.text)
        wrapper.setHasMoreData(false)
        assertEquals(3, wrapper.itemCount)
    }
}
