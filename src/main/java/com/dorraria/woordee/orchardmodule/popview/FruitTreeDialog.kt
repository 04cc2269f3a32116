/*
 * Centred popup showing the fruit tree dialog layout, which dismisses itself two seconds after it
 * is created.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.databinding.FruitTreeDialogViewBinding

class FruitTreeDialog(var mContext: Context) : CenterPopupView(mContext) {

    private lateinit var binding: FruitTreeDialogViewBinding

    override fun getImplLayoutId(): Int {

        return R.layout.fruit_tree_dialog_view
    }

    override fun onCreate() {
        super.onCreate()
        binding = FruitTreeDialogViewBinding.bind(contentView)
        showTime()
    }

    /**
     * The delay is posted on this view, so dismiss runs on the UI thread 2000 ms after onCreate,
     * not after the popup appears.
     */
    private fun showTime() {
        //2 秒后dialog消失
        postDelayed(
            { dismiss() }, 2 * 1000L
        )

    }

}
