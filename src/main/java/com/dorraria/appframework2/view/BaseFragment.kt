/*
 * Fragment counterpart of the activity base. onCreate makes the view model, and onCreateView reads
 * the lazy flag from the arguments and inflates the plain or refreshable base layout. It then
 * calls onCreateViewLazy either at once or later, when setUserVisibleHint(true) arrives, and wraps
 * the result in a PublicView. isInit gates every lazy hook and is reset when the view is
 * destroyed, while isStart pairs each onFragmentStartLazy with one onFragmentStopLazy. Subclass
 * content goes into the content_container frame, and the title bar is created on demand and cached
 * on the content view.
 */
package com.dorraria.appframework2.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dorraria.appframework2.R
import com.dorraria.appframework2.viewmodel.BaseViewModel

/**
 * Fragment base with optional lazy creation. With lazy load on, onCreateViewLazy runs when the
 * fragment is visible: at view creation, or later when setUserVisibleHint(true) arrives.
 */
abstract class BaseFragment<VM : BaseViewModel> : Fragment() {
    var mViewModel: VM? = null
        protected set
    protected var mPublicView: PublicView? = null
    /**
     * Defaults to true; the INTENT_BOOLEAN_LAZY_LOAD argument can switch it off.
     */
    private var isLazyLoad = true
    /** 是否可以进行数据加载  */
    var isInit = false
    /**
     * Tracks whether onFragmentStartLazy was the last hook fired, so visibility changes and
     * onStart/onStop do not send it twice.
     */
    private var isStart = false
    private var initPlaceHolderView: View? = null
    private lateinit var layout: FrameLayout
    lateinit var mContentView: View
    /**
     * Set in onAttach, before onCreateView, so initBaseLayout can inflate with it; the host
     * context must be an Activity for the cast to succeed.
     */
    lateinit var mActivity: Activity
    /**
     * Kept so that a deferred onCreateViewLazy call from setUserVisibleHint gets the same bundle.
     */
    private var savedInstanceState: Bundle? = null

    companion object {
        /** 是否懒加载  */
        const val INTENT_BOOLEAN_LAZY_LOAD = "isLazyLoad"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so allowRefresh is known when the base layout is chosen.
        createViewModel()
    }

    abstract fun createViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds mContentView first, because PublicView looks up its stubs inside it; a
        // swipe_refresh_layout lookup yields null if the inflated base layout has none.
        createView(savedInstanceState)
        this.mPublicView = PublicView(
            PublicViewWrapper(
                this as LifecycleOwner,
                mContentView.findViewById<ViewStub>(R.id.view_stub_float_view),
                mContentView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            ),
            mViewModel
        )
        mPublicView!!.init()
        return mContentView
    }

    private fun createView(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        val bundle = arguments
        if (bundle != null) {
            // A missing key keeps the current value.
            isLazyLoad = bundle.getBoolean(INTENT_BOOLEAN_LAZY_LOAD, isLazyLoad)
        }
        if (isLazyLoad) { //懒加载
            // If the fragment is not visible, only the base layout is built and isInit stays
            // false until setUserVisibleHint(true). The lazy start, stop, resume and pause hooks
            // are skipped while isInit is false.
            if (userVisibleHint && !isInit) {
                lifecycle.currentState
                this.isInit = true
                // The base layout must exist before onCreateViewLazy, because the subclass's
                // setContentView writes into its content_container.
                initBaseLayout()
                onCreateViewLazy(savedInstanceState)
            } else {
                // Only the empty base layout is built here; content waits for
                // setUserVisibleHint(true).
                initBaseLayout()
            }
        } else {
            this.isInit = true
            initBaseLayout()
            onCreateViewLazy(savedInstanceState)
        }
    }

    private fun initBaseLayout() {
        mContentView =
            if (mViewModel != null && mViewModel?.allowRefresh == true) LayoutInflater.from(
                mActivity
            ).inflate(R.layout.appframework_fragment_base_with_refresh, null)
            else LayoutInflater.from(mActivity).inflate(R.layout.appframework_fragment_base, null)
        layout = mContentView.findViewById<View>(R.id.content_container) as FrameLayout
    }

    open fun getPreviewLayout(layoutInflater: LayoutInflater): View? {
        return layoutInflater.inflate(R.layout.appframework_dialog_loading, null)
    }

    fun removePreviewLayout() {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) { //可以看到该 Fragment 及其子 Fragment
        super.setUserVisibleHint(isVisibleToUser)
        // view != null means onCreateView has finished. For example, an off-screen pager page gets
        // only the base layout, then swiping to it runs onCreateViewLazy followed by
        // onFragmentStartLazy, and swiping away runs onFragmentStopLazy.
        if (isVisibleToUser && !isInit && view != null) {
            isInit = true
            onCreateViewLazy(savedInstanceState)
        }
        if (isInit) {
            if (isVisibleToUser) {
                isStart = true
                onFragmentStartLazy()
            } else {
                isStart = false
                onFragmentStopLazy()
            }
        }
    }

    open fun onFragmentStartLazy() {}
    open fun onFragmentStopLazy() {}

    fun setContentView(layoutResID: Int) {
        //如果已经调用过setContentView,移除之前的View
        if (!(layout.childCount == 1 && layout.getChildAt(0) == initPlaceHolderView)) {
            // Clears earlier content so each call replaces it; index 0 puts the new view behind
            // any view that was kept.
            layout.removeAllViews()
        }
        val layoutInflater: LayoutInflater = layoutInflater
        // Passing the frame as parent without attaching resolves the XML root's layout params
        // against the FrameLayout; the view is then added by hand at index 0.
        val view: View = layoutInflater.inflate(layoutResID, layout, false)
        layout.addView(view, 0)
    }

    fun setContentView(view: View) {
        //如果已经调用过setContentView,移除之前的View
        if (!(layout.childCount == 1 && layout.getChildAt(0) == initPlaceHolderView)) {
            layout.removeAllViews()
        }
        layout.addView(view, 0)
    }

    protected fun setTitle(titleStr: String) {
        // Goes through the mTitleBarView getter, which creates the bar on first use.
        mTitleBarView.center_container_title_text?.text = titleStr
    }

    protected fun hideLeftBackView() {
        mTitleBarView.left_container_left_image?.visibility = View.GONE
    }

    protected fun showLeftBackView() {
        mTitleBarView.left_container_left_image?.visibility = View.VISIBLE
        // The back arrow finishes the host activity.
        mTitleBarView.left_container_left_image?.setOnClickListener { mActivity.finish() }
    }

    @Deprecated("")
    override fun onDestroyView() {
        super.onDestroyView()
        if (isInit) {
            onDestroyViewLazy()
        }
        // Cleared so a recreated view goes through the lazy path again.
        this.isInit = false
    }

    @Deprecated("")
    override fun onStart() {
        super.onStart()
        if (isInit) {
            // Restarts a page coming back from the background only if it is the visible one and
            // was not already started.
            if (!isStart && userVisibleHint) {
                isStart = true
                onFragmentStartLazy()
            }
        }
    }

    @Deprecated("")
    override fun onStop() {
        super.onStop()
        if (isInit) {
            // Hidden pages are skipped because their stop hook already ran when they lost
            // visibility.
            if (isStart && userVisibleHint) {
                isStart = false
                onFragmentStopLazy()
            }
        }
    }

    @Deprecated("")
    override fun onResume() {
        super.onResume()
        // Resume and pause hooks fire only once content exists.
        if (isInit) {
            onResumeLazy()
        }
    }

    @Deprecated("")
    override fun onPause() {
        super.onPause()
        if (isInit) {
            onPauseLazy()
        }
    }

    /**
     * 创建页面内容；懒加载时仅在Fragment可见时调用
     */
    abstract fun onCreateViewLazy(savedInstanceState: Bundle?)

    private fun onResumeLazy() {}
    private fun onPauseLazy() {}
    private fun onDestroyViewLazy() {}

    /**
     * This is read from mContentView, so touching it before onCreateView throws
     * UninitializedPropertyAccessException. It is kept on the content view, so a new view gets its
     * own title bar.
     */
    protected val mTitleBarView: TitleBarView
        get() = mContentView.getTag(R.id.title_bar_container) as TitleBarView? ?: run {
            // Runs once per content view, because the result is stored as a tag and returned by
            // later reads.
            mContentView.findViewById<ViewStub>(R.id.view_stub_custom_title).visibility = View.VISIBLE
            TitleBarView(this, mContentView.findViewById<View>(R.id.title_bar_container))
                .also { mContentView.setTag(R.id.title_bar_container, it) }
        }

    abstract fun onPageRefresh()

}
