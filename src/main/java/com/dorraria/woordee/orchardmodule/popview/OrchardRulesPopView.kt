/*
 * Shows a centered popup with the orchard rules text; the close icon and the confirm button both
 * just dismiss it. The text is set through updateOrchardRules, which writes directly into the
 * bound view, so onCreate must have run first.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.common.utils.getDp
import com.dorraria.woordee.orchardmodule.databinding.OrchardRulesPopViewBinding

class OrchardRulesPopView(var mContext: Context) : BaseCenterPopup<OrchardRulesPopViewBinding>(mContext) {
    /**
     * Holds the last text given to updateOrchardRules; onCreate does not reapply it.
     */
    private var guideResult: String? = null

    override fun getImplLayoutId(): Int = R.layout.orchard_rules_pop_view

    override fun onCreate() {
        super.onCreate()
        binding = (
                OrchardRulesPopViewBinding.bind(
                        contentView
                )
        )
        binding?.run {
            commonTitleDialog.tvUsageRecord.visibility = View.GONE
            commonTitleDialog.tvTitle.text = StringUtils.getString(R.string.tv_orchard_rules)
            commonTitleDialog.bgDialog.background =
                    ContextCompat.getDrawable(mContext, R.drawable.orchard_rules_dialog_title)

        }
        clickEvent()
    }

    private fun clickEvent() {
        // One debounced click handler is shared by both views, so either of them dismisses the
        // popup.
        ClickUtils.applySingleDebouncing(
                arrayOf(
                        binding!!.commonTitleDialog.icCloseWhite,
                        binding!!.clKnow
                )
        ) {
            dismiss()
        }

    }

    override fun getMaxWidth(): Int {
        return getDp(343)
    }

    /**
     * binding is set only in onCreate, so calling this earlier makes the !! throw
     * NullPointerException. A null string leaves the text view empty. Returns this for chaining.
     */
    fun updateOrchardRules(guideResult: String?): OrchardRulesPopView {
        this.guideResult = guideResult
        binding!!.tvGuide.text = guideResult
        return this
    }
}
