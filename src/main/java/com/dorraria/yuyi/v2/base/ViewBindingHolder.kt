/*
 * Keeps a row's typed view binding beside the holder, so binding code can reach views directly.
 */
package com.dorraria.yuyi.v2.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewBindingHolder<VB : ViewBinding>(viewBinding: VB, view: View) : BaseViewHolder(view) {
    val viewBinding: VB = viewBinding
}
