/*
 * Binds a view model's loading, empty and error LiveData to on-screen feedback for an activity or
 * fragment reached through a PublicViewWrapper. Nothing happens until init runs. init registers
 * observers tied to the wrapper's lifecycle owner and routes swipe-to-refresh to the wrapper's
 * onPageRefresh. Empty and error pages share one FrameLayout, inflated from the wrapper's ViewStub
 * on first use, which fades in or out over 300 ms and loses all its children when hidden. Loading
 * shows one reused dialog unless a swipe refresh already shows progress.
 */
package com.dorraria.appframework2.view

import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.dorraria.appframework2.R
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.viewmodel.BaseViewModel

class PublicView(context: PublicViewWrapper<*>, viewModel: BaseViewModel?) {

    private var mViewModel = viewModel

    private var mViewWrapper = context

    private var loadingDialog: LoadingDialog? = null
    private var emptyView: View? = null
    private var errorView: View? = null
    private var floatView: FrameLayout? = null

    /**
     * With a null view model, none of the observers is registered and only the refresh listener
     * takes effect.
     */
    fun init(){
        registerLoadingDialog()
        registerEmptyView()
        registerErrorView()
        setSwipeRefreshListener()
    }

    fun setRefreshEnable(isEnable : Boolean){
        mViewWrapper.swipeRefreshLayout?.isEnabled = isEnable
    }

    private fun setSwipeRefreshListener(){
        mViewWrapper.swipeRefreshLayout?.setOnRefreshListener {
            mViewWrapper.onPageRefresh()
        }
    }

    private fun registerEmptyView(){
        // When isShow is true, the empty page is placed in the float view and filled from des and
        // iconResId. Otherwise the float view is emptied, which also removes an error page shown
        // there.
        mViewModel?.emptyData?.observe(mViewWrapper.lifecycleOwner, Observer {
            if (it.isShow){
                LogUtils.i("添加空view")
                initEmptyView()
                emptyView?.findViewById<TextView>(R.id.tv_empty_des)?.let { tvDes ->
                    tvDes.text = it.des
                }
                emptyView?.findViewById<ImageView>(R.id.iv_empty_icon)?.let { imageview ->
                    imageview.setImageResource(it.iconResId)
                }
                // Fades the float view from alpha 0 to 1 over 300 ms.
                floatView?.let { flview ->
                    val aa = AlphaAnimation(0f, 1f)
                    aa.duration = 300
                    flview.animation = aa
                }
                floatView?.visibility = View.VISIBLE
            }else{
                LogUtils.i("移除空view")
                // Removing the children here lets the next show add its page again through the
                // parent == null check in initEmptyView or initErrorView.
                floatView?.removeAllViews()
                floatView?.let { flview ->
                    val aa = AlphaAnimation(1f, 0f)
                    aa.duration = 300
                    flview.animation = aa
                }
                floatView?.visibility = View.GONE
            }
        })
    }

    private fun registerErrorView(){
        // Works like the empty observer, but with the error layout and its ids. Both pages share
        // floatView, so showing one while the other is up leaves both added.
        mViewModel?.errorData?.observe(mViewWrapper.lifecycleOwner, Observer {
            if (it.isShow){
                LogUtils.i("添加错误view")
                initErrorView()
                errorView?.findViewById<TextView>(R.id.tv_error_des)?.let { tvDes ->
                    tvDes.text = it.des
                }
                errorView?.findViewById<ImageView>(R.id.iv_error_icon)?.let { imageview ->
                    imageview.setImageResource(it.iconResId)
                }
                floatView?.let { flview ->
                    val aa = AlphaAnimation(0f, 1f)
                    aa.duration = 300
                    flview.animation = aa
                }
                floatView?.visibility = View.VISIBLE
            }else{
                LogUtils.i("移除错误view")
                floatView?.removeAllViews()
                floatView?.let { flview ->
                    val aa = AlphaAnimation(1f, 0f)
                    aa.duration = 300
                    flview.animation = aa
                }
                floatView?.visibility = View.GONE
            }
        })
    }

    private fun registerLoadingDialog(){
        // true shows a cancelable dialog only if the swipe layout is not refreshing, so a
        // pull-to-refresh never gets a second indicator, and a missing layout counts as not
        // refreshing. false stops the swipe spinner and dismisses the dialog, whichever of them
        // was showing.
        mViewModel?.loadingData?.observe(mViewWrapper.lifecycleOwner, Observer {if(it){
            if (!(mViewWrapper.swipeRefreshLayout?.isRefreshing ?: false)){
                showLoadingDialog(true)
            }
        }else{
            mViewWrapper.swipeRefreshLayout?.isRefreshing = false
            hideLoadingDialog()
        }
        })
    }

    /**
     * Uses a view set through setErrorView, or else inflates the default layout once.
     * clearAnimation drops a leftover fade, and the view is added only while it has no parent, so
     * it is never added twice.
     */
    private fun initErrorView() {
        inflateFloatView()
        if (errorView == null)
            errorView = View.inflate(mViewWrapper.activity, R.layout.appframework_error, null)
        errorView?.clearAnimation()
        if (errorView?.parent == null) floatView?.addView(errorView)
    }

    /**
     * Takes effect only if called before the first empty event. The view needs tv_empty_des and
     * iv_empty_icon, or its text and icon are not filled.
     */
    fun setEmptyView(ev : View){
        emptyView = ev
    }

    fun setErrorView(er : View){
        errorView = er
    }

    private fun initEmptyView() {
        inflateFloatView()
        if (emptyView == null)
            emptyView = View.inflate(mViewWrapper.activity, R.layout.appframework_empty, null)
        emptyView?.clearAnimation()
        if (emptyView?.parent == null) floatView?.addView(emptyView)
    }

    /**
     * The stub is inflated only while floatView is null, and its layout must contain fl_float_view
     * for getFloatView to find it.
     */
    private fun inflateFloatView() {
        if (floatView == null) {
            mViewWrapper.viewStubFloatView.inflate()
            floatView = mViewWrapper.getFloatView()
        }
    }

    /**
     * The dialog is created once and reused. isCancel is applied even when the dialog is already
     * showing, and then a second show is skipped.
     */
    fun showLoadingDialog(isCancel: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mViewWrapper.activity)
        }
        loadingDialog?.setCancelable(isCancel)
        if (loadingDialog!!.isShowing) {
            return
        }
        loadingDialog?.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }
}
