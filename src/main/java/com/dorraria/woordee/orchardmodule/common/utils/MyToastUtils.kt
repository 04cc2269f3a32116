/*
 * Shows short on-screen messages in three ways: a toast built from the fruit-tree tip layout, a
 * dark centered text toast, or a CustomToast that replaces the one shown before it.
 */
package com.dorraria.woordee.orchardmodule.common.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ViewUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.databinding.FruitTreeDialogViewBinding
import com.dorraria.woordee.orchardmodule.guide.util.CustomToast

object MyToastUtils {
    fun showTip(text: CharSequence?, isLong: Boolean = false) {
        // A fresh view is inflated on every call, so tips never share a view.
        val view: View = ViewUtils.layoutId2View(R.layout.fruit_tree_dialog_view)
        val fruitTreeDialogViewBinding: FruitTreeDialogViewBinding =
            FruitTreeDialogViewBinding.bind(view)
        fruitTreeDialogViewBinding.tvTips.text = text
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setNotUseSystemToast()
            .setDurationIsLong(isLong).show(view)
    }


    fun showCenterTip(text: CharSequence?, isLong: Boolean = false) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setMode("dark").setNotUseSystemToast()
            .setDurationIsLong(isLong).show(text)
    }


    /**
     * Holds the most recent CustomToast so the next showCustomMessage call can hide it before
     * creating a new one.
     */
    private var toast: CustomToast? = null

    fun showCustomMessage(
        context: Context, content: String, duration: Int? = null
    ): CustomToast {
        toast?.hide()


        toast = CustomToast(context)
        toast?.run {
            // A null duration falls back to 3000.
            show(content, duration ?: 3000)
        }
        return toast!!
    }


}
