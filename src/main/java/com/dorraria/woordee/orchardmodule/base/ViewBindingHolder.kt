/*
 * A list row holder that keeps its view binding alongside the root view it wraps.
 */
package com.dorraria.woordee.orchardmodule.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewBindingHolder<VB : ViewBinding>(val viewBinding: VB, view: View) :
    BaseViewHolder(view)
