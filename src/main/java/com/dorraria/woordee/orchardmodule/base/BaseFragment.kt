/*
 * Gives fragments a shared lifecycle: a view binding built once and reused, one-time view and
 * observer setup, a lazy data hook, back-press routing, screen-size adaptation and two loading
 * dialogs. Subclasses supply getViewBinding and initView. onCreateView builds the binding,
 * onViewCreated runs initView then initObserver, and onLazyAfterView later calls loadData. The
 * dialogs are created on first use and need an attached context.
 */
package com.dorraria.woordee.orchardmodule.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.components.ImmersionFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.dorraria.woordee.orchardmodule.R
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseFragment<B : ViewBinding> : ImmersionFragment(), CustomAdapt {

    /**
     * Kept when the view is destroyed, so a fragment returning from the back stack gets the same
     * root view back instead of a fresh inflation.
     */
    lateinit var binding: B

    /**
     * Set after the first onViewCreated, so initView and initObserver run once per fragment
     * instance even when the view is created again.
     */
    protected var isFragmentViewInit = false //内部是否已经进行首次初始化

    open val lazyLoad = true //是否需要懒加载

    private var isLoaded = false

    open var intercept: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback's enabled state is read from intercept only once, here; when it is false
        // the callback stays disabled and back presses never reach backAction.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(intercept) {
                override fun handleOnBackPressed() {
                    backAction()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!::binding.isInitialized) {
            binding = getViewBinding(inflater, container)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isFragmentViewInit) {
            initView(savedInstanceState)
            initObserver()
            isFragmentViewInit = true
        }
    }

    /**
     * In portrait, sizes adapt by screen width; otherwise they adapt by height. Both use a 375 dp
     * design size.
     */
    override fun isBaseOnWidth(): Boolean {
        return ScreenUtils.isPortrait()
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun onDestroy() {
        KeyboardUtils.hideSoftInput(requireActivity())
        super.onDestroy()
    }

    /**
     * 转ViewBinding
     */
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /**
     * 初始化View
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化住观察者
     */
    open fun initObserver() {

    }

    /**
     * 懒加载, 一些数据可以在这里加载
     */
    open fun loadData() {

    }

    /**
     * 返回事件处理
     */
    open fun backAction() {
    }

    /**
     * loading&上传loading
     */
    private val loadingPop: LoadingPopupView by lazy {
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
    }

    private val uploadLoadingPop: LoadingPopupView by lazy {
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading(null, R.layout.view_loading)
    }

    /**
     * 显示loading弹框
     */
    fun showLoading(title: String? = null) {
        // Only a non-empty title replaces the current one, so showLoading("Saving") followed by
        // showLoading() still shows "Saving".
        if (!title.isNullOrEmpty()) {
            loadingPop.setTitle(title)
        }
        // Skips show when the dialog is already up, so a repeat call only updates the title.
        if (!loadingPop.isShow()) {
            loadingPop.show()
        }
    }

    /**
     * 隐藏loading弹框
     */
    fun hideLoading() {
        loadingPop.dismiss()
    }

    /**
     * 显示上传弹框
     */
    fun showUploading(title: String? = getString(R.string.tip_uploading)) {
        // The default title is read from resources on each call; passing null or an empty string
        // keeps the previous title.
        if (!title.isNullOrEmpty()) {
            uploadLoadingPop.setTitle(title)
        }
        if (!uploadLoadingPop.isShow()) {
            uploadLoadingPop.show()
        }
    }

    /**
     * 隐藏上传弹框
     */
    fun hideUploading() {
        uploadLoadingPop.dismiss()
    }

    /**
     * 首次对用户可见时执行的方法
     */
    override fun onLazyAfterView() {
        super.onLazyAfterView()
        loadData()
    }

    /**
     * 结束该界面
     */
    fun finish() {
        val popBackStack = findNavController().popBackStack()
        // popBackStack returns false when the navigation back stack has nothing to pop, and then
        // the whole host activity is closed.
        if (!popBackStack) {
            requireActivity().finish()
        }
    }
}
