/*
 * Ties an activity or fragment to its float-view ViewStub and optional SwipeRefreshLayout, so
 * PublicView can reach them without knowing which kind of owner it has. The constructor resolves
 * the hosting BaseActivity, taking it from the fragment's mActivity when needed, and rejects any
 * other owner. Refresh calls and the float-view lookup then branch on the owner's type.
 */
package com.dorraria.appframework2.view

import android.widget.FrameLayout
import android.view.ViewStub

import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dorraria.appframework2.R

/**
 * 包装BaseActivity(fragment)和lifecycleOwner并关联起来,
 * viewStub通过这个包装类调出
 */
class PublicViewWrapper<T : LifecycleOwner>(lifecycleOwner: T, viewStub : ViewStub , refreshLayout: SwipeRefreshLayout?) {

    var swipeRefreshLayout : SwipeRefreshLayout? = null
    var lifecycleOwner : T
    var activity : BaseActivity<*>
    var viewStubFloatView : ViewStub

    constructor(lifecycleOwner: T, viewStub : ViewStub): this(lifecycleOwner, viewStub, null)

    /**
     * For a fragment, mActivity is cast to BaseActivity, so it must already be set and be a
     * BaseActivity when the wrapper is built.
     */
    init {
        this.lifecycleOwner = lifecycleOwner
        this.viewStubFloatView = viewStub
        this.swipeRefreshLayout = refreshLayout
        if (lifecycleOwner is BaseActivity<*>){
            activity = lifecycleOwner
        }else if (lifecycleOwner is BaseFragment<*>){
            activity = lifecycleOwner.mActivity as BaseActivity<*>
        }else{
            throw IllegalArgumentException("lifecycleOwner must be BaseActivity or BaseFragment")
        }
        configRefreshLayout()
    }

    fun onPageRefresh(){
        when (lifecycleOwner){
            is BaseActivity<*> -> {
                activity.onPageRefresh()
            }
            is BaseFragment<*> -> {
                (lifecycleOwner as BaseFragment<*>).onPageRefresh()
            }
        }
    }

    /**
     * A fragment searches its own mContentView, so the float view must sit inside the fragment's
     * layout.
     */
    fun getFloatView() : FrameLayout{
       return when(lifecycleOwner){
            is BaseActivity<*> -> {
                activity.findViewById(R.id.fl_float_view)
            }
            is BaseFragment<*> -> {
                (lifecycleOwner as BaseFragment<*>).mContentView.findViewById(R.id.fl_float_view)
            }
            else ->  throw IllegalStateException("lifecycleOwner must be BaseActivity or BaseFragment")
        }
    }

    private fun configRefreshLayout(){
        // Sets the spinner's resting offset to dp_80 in whole pixels, with the indicator scaling
        // as it appears.
        swipeRefreshLayout?.setProgressViewEndTarget(true, activity.resources.getDimension(R.dimen.dp_80).toInt())
    }
}
