/*
 * Lets list adapters build rows from view bindings. The layout id is 0; instead,
 * onCreateDefViewHolder inflates through createViewBinding and wraps the binding with its root in
 * a ViewBindingHolder.
 */
package com.dorraria.woordee.orchardmodule.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseViewBindingAdapter<T, VB : ViewBinding> :
    BaseQuickAdapter<T, ViewBindingHolder<VB>>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {
        val viewBinding = createViewBinding(LayoutInflater.from(parent.context), parent)
        return ViewBindingHolder(
            viewBinding,
            viewBinding.root
        )
    }

    /**
     * 创建ViewBinding实例
     */
    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
