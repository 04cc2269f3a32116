/*
 * Base screen that puts a subclass's ViewBinding root into a vertical LinearLayout, optionally
 * under a shared title bar, then sets up the status bar with ImmersionBar. onCreate fixes the call
 * order getViewBinding, initContentView, initView, initData, initObserver, so views exist before
 * subclasses touch them. It also supplies AutoSize scaling settings and a shared blocking loading
 * popup.
 */
package com.dorraria.woordee.orchardmodule.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.databinding.BaseTitleBinding

import me.jessyan.autosize.internal.CustomAdapt

/**
 * BaseActivity
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity(), CustomAdapt {
    protected lateinit var binding: B
    /**
     * Only set when initTitle runs, so setTitle and other uses throw
     * UninitializedPropertyAccessException on screens without a title; initImmersionBar checks
     * isInitialized for this reason.
     */
    lateinit var baseTitleBinding: BaseTitleBinding
    private lateinit var contentLayout: LinearLayout
    /**
     * Built on first use. Back presses and outside taps cannot close it, so it stays until
     * hideLoading.
     */
    private val loadingPop by lazy {
        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asLoading()
    }

    abstract fun getViewBinding(): B

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化布局
     *
     * @param isInitTitle 是否设置BaseTitle
     * @param rootView 填充页面binding.root填充的视图
     */
    open fun initContentView(isInitTitle: Boolean, rootView: View) {
        // The title, if any, is added before rootView, so it sits above the content.
        contentLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
        }
        //只有设置了initTitle=true，标题布局不为0且非全屏才需要初始化Title
        if (isInitTitle && getImpTitleId() != 0 && !isFullScreen()) initTitle()
        // MATCH_PARENT height lets the content take the space left below the title in the vertical
        // layout.
        rootView.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentLayout.addView(rootView)
        setContentView(contentLayout)
        initImmersionBar()
    }

    open fun isInitTitle(): Boolean {
        return true
    }

    open fun isFullScreen(): Boolean {
        return false
    }

    private fun initTitle() {
        baseTitleBinding = BaseTitleBinding.inflate(layoutInflater, contentLayout, false)
        baseTitleBinding.tvTitle.setTextColor(setBaseTitleColor())
        ClickUtils.applySingleDebouncing(baseTitleBinding.ivBack) {
            onBackPressed()
        }
        baseTitleBinding.ivRight.isVisible = showRight()
        contentLayout.addView(baseTitleBinding.root)
    }

    protected fun setBaseTitleColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }


    open fun getImpTitleId(): Int = R.layout.base_title

    protected open fun showRight(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        initContentView(isInitTitle(), binding.root)
        initView(savedInstanceState)
        initData()
        initObserver()
    }

    protected fun setTitle(string: String) {
        baseTitleBinding.tvTitle.text = string
    }

    open fun initData() {}

    open fun initObserver() {}

    /**
     * Scales layouts against a 375dp design, by width in portrait and by height in landscape, as
     * isBaseOnWidth switches.
     */
    override fun getSizeInDp(): Float {
        return 375F
    }

    override fun isBaseOnWidth(): Boolean {
        return ScreenUtils.isPortrait()
    }

    override fun onDestroy() {
        KeyboardUtils.hideSoftInput(this)
        super.onDestroy()
    }


    private fun initImmersionBar() {
        val barConfig = ImmersionBar.with(this)
        barConfig.fullScreen(isFullScreen())
        if (isFullScreen()) {
            barConfig.statusBarColor(R.color.color_00000000)
        } else {
            // titleBar pads the title by the status bar height; this is skipped when no title was
            // built.
            if (isInitTitle() && ::baseTitleBinding.isInitialized) {
                barConfig.titleBar(baseTitleBinding.root)
            }
            barConfig.statusBarColor(R.color.color_14bb8c)
        }
        barConfig.init()
    }

    fun showLoading(title: String? = null) {
        // A null or empty title keeps the previous text, and the isShow check stops a second show
        // call on a popup that is already visible.
        if (!title.isNullOrEmpty()) {
            loadingPop.setTitle(title)
        }
        if (!loadingPop.isShow) {
            loadingPop.show()
        }
    }

    fun hideLoading() {
        loadingPop.dismiss()
    }

}
