/*
 * Base for popups attached to an anchor view, with AutoSize scaling to a 375dp design (by width in
 * portrait, by height in landscape) and width capped at getDp(343). Subclasses assign binding
 * before using it.
 */
package com.dorraria.woordee.orchardmodule.base

import android.content.Context

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.AttachPopupView
import com.dorraria.woordee.orchardmodule.common.utils.getDp

import me.jessyan.autosize.internal.CustomAdapt

/**
 * AttachPopup基类
 */
abstract class BaseAttachPopup<B : ViewBinding>(context: Context) :
    AttachPopupView(context), CustomAdapt {

    lateinit var binding: B

    override fun isBaseOnWidth(): Boolean {
        return ScreenUtils.isPortrait()
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun getMaxWidth(): Int {
        return getDp(343)
    }

    open fun initObserver() {}
}
