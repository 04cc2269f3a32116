/*
 * Shows a centered popup built from the loading layout; it only supplies the layout id and adds
 * nothing to the base popup's creation.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.databinding.LoadingPopViewBinding

class LoadingPopView(var mContext: Context) : BaseCenterPopup<LoadingPopViewBinding>(mContext) {
    override fun getImplLayoutId(): Int = R.layout.loading_pop_view

    override fun onCreate() {
        super.onCreate()

    }
}
