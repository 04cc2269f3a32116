/*
 * Base for bottom popups that holds a subclass-assigned binding and scales to a 375dp design, by
 * width in portrait and by height in landscape.
 */
package com.dorraria.woordee.orchardmodule.base

import android.content.Context

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView

import me.jessyan.autosize.internal.CustomAdapt

/**
 * BottomPopup基类
 */
abstract class BaseBottomPopup<B : ViewBinding>(context: Context) :
    BottomPopupView(context), CustomAdapt {

    lateinit var binding: B

    override fun isBaseOnWidth(): Boolean {
        return ScreenUtils.isPortrait()
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

}
