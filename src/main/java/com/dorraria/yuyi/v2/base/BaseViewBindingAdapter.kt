/*
 * Builds list rows from view bindings: each new holder gets a binding inflated by the subclass
 * hook and is wrapped together with that binding's root view.
 */
package com.dorraria.yuyi.v2.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Layout id 0 is never read by the holder factory below, which inflates bindings instead.
 */
abstract class BaseViewBindingAdapter<T, VB : ViewBinding> :
    BaseQuickAdapter<T, ViewBindingHolder<VB>>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = createViewBinding(inflater, parent)
        return ViewBindingHolder(viewBinding, viewBinding.root)
    }

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
