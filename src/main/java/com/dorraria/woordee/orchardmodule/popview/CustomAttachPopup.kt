/*
 * Attach popup that shows the detail text passed in at construction. onCreate binds the
 * container's first child as the layout binding and writes detail into tvProblem.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseAttachPopup
import com.dorraria.woordee.orchardmodule.databinding.WaterAwardProblemBinding

class CustomAttachPopup(mContext: Context,var detail:String) : BaseAttachPopup<WaterAwardProblemBinding>(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.water_award_problem
    }

    override fun onCreate() {
        super.onCreate()

        // The inflated content must be child 0 of attachPopupContainer for this bind to succeed.
        val contentBinding: WaterAwardProblemBinding = WaterAwardProblemBinding.bind(
            attachPopupContainer.getChildAt(0)
        )
        binding = contentBinding

        binding.tvProblem.text=detail
    }
}
