/*
 * Base for full-screen popups that hold a view binding for subclasses to set, and adapt by width
 * in portrait and by height otherwise against 375 dp.
 */
package com.dorraria.woordee.orchardmodule.base

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseFullScreenPopupView<B : ViewBinding>(context: Context) : FullScreenPopupView(context), CustomAdapt {

    lateinit var binding: B

    override fun isBaseOnWidth(): Boolean {
        return ScreenUtils.isPortrait()
    }

    override fun getSizeInDp(): Float {
        return 375f
    }
}
