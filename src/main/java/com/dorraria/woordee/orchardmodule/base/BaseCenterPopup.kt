/*
 * Base for centered popups with a subclass-assigned binding, AutoSize scaling to a 375dp design by
 * width in portrait or height in landscape, and a no-op initObserver hook.
 */
package com.dorraria.woordee.orchardmodule.base

import android.content.Context

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.dorraria.woordee.orchardmodule.common.utils.getDp

import me.jessyan.autosize.internal.CustomAdapt

/**
 * CenterPopup基类
 */
abstract class BaseCenterPopup<B : ViewBinding>(context: Context) : CenterPopupView(context),
    CustomAdapt {

    lateinit var binding: B

    override fun isBaseOnWidth(): Boolean {
        return ScreenUtils.isPortrait()
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

    /**
     * Caps the popup width at getDp(343).
     */
    override fun getMaxWidth(): Int {
        return getDp(343)
    }

    open fun initObserver() {

    }

}
