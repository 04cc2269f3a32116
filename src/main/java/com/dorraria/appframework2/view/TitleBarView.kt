/*
 * Finds the title-bar child views inside a given container view, grows the bar to include the
 * status-bar height, and offers a few setters for the title and the left back image. Both
 * constructors end in init(), which must run initView() first, then compute titleBarHeight, then
 * call setStatusBarView(), because that last step dereferences title_bar_container and
 * titleBarHeight with !!. The fragment constructor only passes the fragment's mActivity, cast to
 * BaseActivity, to the activity constructor. All view fields are nullable and are read with safe
 * calls, except inside setStatusBarView().
 */
package com.dorraria.appframework2.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorraria.appframework2.R
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.utils.DeviceUtils

class TitleBarView {

    private var activity: BaseActivity<*>
    /**
     * Bar height in pixels, not counting the status bar, set in init() from TITLE_BAR_HEIGHT.
     */
    var titleBarHeight: Int? = null

    var title_bar_container: RelativeLayout? = null
    var center_container: LinearLayout? = null
    var center_container_left_image: ImageView? = null
    var center_container_title_text: TextView? = null
    var center_container_right_image: ImageView? = null
    var left_container: LinearLayout? = null
    var left_container_left_image: ImageView? = null
    var left_container_title_text: TextView? = null
    var left_container_right_image: ImageView? = null
    var right_container: LinearLayout? = null
    var right_container_left_image: ImageView? = null
    var right_container_title_text: TextView? = null
    var right_container_right_image: ImageView? = null
    var status_bar_view: View? = null
    var title_divider: View? = null

    private var titleContainerView: View

    constructor(activity: BaseActivity<*>, titleContainerView: View) {
        this.activity = activity
        this.titleContainerView = titleContainerView
        init()
    }

    /**
     * The cast throws ClassCastException if the fragment's mActivity is not a BaseActivity.
     */
    constructor(fragment: BaseFragment<*>, titleContainerView: View) :
            this(fragment.mActivity as BaseActivity<*>, titleContainerView)

    companion object {
        // In dp, converted to pixels through DeviceUtils.dip2px.
        const val TITLE_BAR_HEIGHT = 46F
        // Passed to setStatusBarFontColor, so the status-bar text is requested as not light.
        const val STATUS_BAR_FONT_COLOR_IS_LIGHT = false
    }

    fun setTitle(titleStr: String) {
        center_container_title_text?.let {
            it.text = titleStr
        }
    }

    fun hideLeftBackView() {
        left_container_left_image?.visibility = View.GONE
    }

    /**
     * Sets a plain listener that calls finish(), unlike the single-click listener to
     * onBackPressed() that initView() attaches.
     */
    fun showLeftBackView() {
        left_container_left_image?.visibility = View.VISIBLE
        left_container_left_image?.setOnClickListener { activity.finish() }
    }

    /**
     * Views must be bound and the height known before setStatusBarView() runs, or its !!
     * dereferences throw.
     */
    private fun init() {
        initView()
        titleBarHeight = DeviceUtils.dip2px(TITLE_BAR_HEIGHT)
        setStatusBarView()
    }

    private fun setStatusBarView() {
        val layoutParams = title_bar_container!!.layoutParams
        // The container's height is the bar height plus the status bar height, for example 138 px
        // + 72 px = 210 px.
        layoutParams.height = titleBarHeight!! + DeviceUtils.getStatusHeight(activity)
        title_bar_container!!.layoutParams = layoutParams
        status_bar_view = View(activity)
        // The spacer is appended with no RelativeLayout rules, so it sits at the container's
        // top-left, full width and as tall as the status bar.
        title_bar_container!!.addView(status_bar_view, ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getStatusHeight(activity))
        activity.setStatusBarFontColor(STATUS_BAR_FONT_COLOR_IS_LIGHT)
    }

    private fun initView() {
        title_divider = titleContainerView.findViewById(R.id.title_divider)

        title_bar_container = titleContainerView.findViewById(R.id.title_bar_container)

        center_container = titleContainerView.findViewById(R.id.center_container)
        center_container_left_image = titleContainerView.findViewById(R.id.center_container_left_image)
        center_container_title_text = titleContainerView.findViewById(R.id.center_container_title_text)
        center_container_right_image = titleContainerView.findViewById(R.id.center_container_right_image)

        left_container = titleContainerView.findViewById(R.id.left_container)
        left_container_left_image = titleContainerView.findViewById(R.id.left_container_left_image)
        left_container_right_image = titleContainerView.findViewById(R.id.left_container_right_image)
        left_container_title_text = titleContainerView.findViewById(R.id.left_container_title_text)

        right_container = titleContainerView.findViewById(R.id.right_container)
        right_container_left_image = titleContainerView.findViewById(R.id.right_container_left_image)
        right_container_right_image = titleContainerView.findViewById(R.id.right_container_right_image)
        right_container_title_text = titleContainerView.findViewById(R.id.right_container_title_text)

        center_container = titleContainerView.findViewById(R.id.center_container)
        center_container_left_image = titleContainerView.findViewById(R.id.center_container_left_image)
        center_container_right_image = titleContainerView.findViewById(R.id.center_container_right_image)
        center_container_title_text = titleContainerView.findViewById(R.id.center_container_title_text)
        // The back image triggers onBackPressed() until showLeftBackView() sets its own listener.
        left_container_left_image?.setOnSingleClickListener { activity.onBackPressed() }
    }
}
