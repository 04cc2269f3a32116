/*
 * Builds each screen inside a shared base layout. onCreate makes the status bar transparent,
 * registers ActivityLifecycle and lets the subclass create its view model. It then picks the
 * refreshable or plain base layout from the view model's allowRefresh flag and builds a PublicView
 * over it. The setContentView overrides put the subclass's own layout into the content_container
 * frame instead of replacing the window content, so subclasses call them only after
 * super.onCreate.
 */
package com.dorraria.appframework2.view

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dorraria.appframework2.R
import com.dorraria.appframework2.lifecycle.ActivityLifecycle
import com.dorraria.appframework2.viewmodel.BaseViewModel

import org.jetbrains.anko.internals.AnkoInternals

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Expected to be assigned by createViewModel; if it stays null, the plain base layout is used
     * and PublicView receives null.
     */
    var mViewModel: VM? = null
        protected set
    protected var mPublicView: PublicView? = null

    companion object {
        /**
         * The reified T supplies the target class, and each pair is handed to Anko as an intent
         * extra.
         */
        inline fun <reified T : Activity> goActivity(activity: Activity, vararg params: Pair<String, Any>) {
            AnkoInternals.internalStartActivity(activity, T::class.java, params)
        }
    }

    /**
     * The stub is made visible, which inflates it, only on first access; later calls reuse the
     * same TitleBarView. It needs the base layout from onCreate to be in place.
     */
    protected val mTitleBarView: TitleBarView by lazy {
        findViewById<ViewStub>(R.id.view_stub_custom_title).visibility = View.VISIBLE
        TitleBarView(this, findViewById<View>(R.id.title_bar_container))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTranslucent()
        lifecycle.addObserver(ActivityLifecycle)
        // Must run before the layout choice below, because that choice reads allowRefresh from the
        // view model.
        createViewModel()
        // A null view model and allowRefresh == false both fall through to the plain layout.
        if (mViewModel != null && mViewModel?.allowRefresh == true) {
            // Calls super directly because this class's overrides would look for
            // content_container, which does not exist until this layout is set.
            super.setContentView(R.layout.appframework_activity_base_with_refresh)
            this.mPublicView = PublicView(
                PublicViewWrapper(
                    this as LifecycleOwner,
                    findViewById<ViewStub>(R.id.view_stub_float_view),
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                ), mViewModel
            )
        } else {
            super.setContentView(R.layout.appframework_activity_base)
            this.mPublicView = PublicView(
                PublicViewWrapper(
                    this as LifecycleOwner,
                    findViewById<ViewStub>(R.id.view_stub_float_view)
                ), mViewModel
            )
        }
        // Runs only after the base layout is set, so the stubs handed to the wrapper exist.
        mPublicView!!.init()
    }

    abstract fun createViewModel()

    override fun setContentView(view: View?) {
        addSubContentView(view!!)
    }

    override fun setContentView(layoutResID: Int) {
        addSubContentView(layoutResID)
    }

    private fun addSubContentView(layoutResID: Int) {
        // inflate with attachToRoot = true appends, so calling setContentView twice leaves both
        // layouts stacked in the frame.
        val contentView: FrameLayout = findViewById(R.id.content_container)
        // 将自定义的布局文件添加到contentView中
        layoutInflater.inflate(layoutResID, contentView, true)
    }

    private fun addSubContentView(view: View) {
        val contentView: FrameLayout = findViewById(R.id.content_container)
        // 将自定义的View添加到contentView中
        contentView.addView(view)
    }

    abstract fun onPageRefresh()

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver in onCreate.
        lifecycle.removeObserver(ActivityLifecycle)
    }

    protected fun setTitle(titleStr: String) {
        mTitleBarView.setTitle(titleStr)
    }

    protected fun hideLeftBackView() {
        mTitleBarView.hideLeftBackView()
    }

    protected fun showLeftBackView() {
        mTitleBarView.showLeftBackView()
    }

    /**
     * 设置状态栏透明
     */
    open fun setStatusBarTranslucent() {
        // Android applies statusBarColor only when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set; the layout flags let content draw behind the
        // transparent bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setStatusBarFontColor(isLightColor: Boolean) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep the
        // default text colour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        // Both branches overwrite systemUiVisibility as a whole and repeat the fullscreen and
        // stable flags so the layout from setStatusBarTranslucent survives; any other flags are
        // dropped.
        if (isLightColor) {
            // 状态栏使用深色文字
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            // 状态栏使用浅色文字
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }
}
