/*
 * Shows a centered popup that lists upgrade award products in a three-column grid, with one button
 * that dismisses it and passes the max-level flag to a listener. Chained setters store the layout
 * id, the flag, the listener and the button text. onCreate builds the adapter and applies any
 * stored text. beforeShow asks the listener for award data, which the listener returns through
 * updateUpgradeAward.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ClickUtils
import com.dorraria.woordee.orchardmodule.adapter.UpgradeAwardAdapter
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.data.AwardProductItem
import com.dorraria.woordee.orchardmodule.databinding.UpgradeAwardPopLayoutBinding

class UpgradeAwardPopView(var mContext: Context) :
    BaseCenterPopup<UpgradeAwardPopLayoutBinding>(mContext) {

    private var upgradeAwardListener: UpgradeAwardListener? = null
    private var upgradeAwardAdapter: UpgradeAwardAdapter? = null
    /**
     * Passed unchanged to openFruit on click; stays false unless isMaxLevel is called.
     */
    private var maxLevel = false
    private var tvOpenFruit: TextView? = null
    /**
     * Kept so that text set before onCreate, while tvOpenFruit is still null, is applied once the
     * views exist.
     */
    private var openText: String? = null
    private var layoutId = 0

    override fun getImplLayoutId(): Int {
        return layoutId
    }

    override fun onCreate() {
        super.onCreate()
        val upgradeAwardBinding = UpgradeAwardPopLayoutBinding.bind(contentView)
        binding = upgradeAwardBinding
        binding?.apply {
            upgradeAwardAdapter = UpgradeAwardAdapter()
            rvUpgradeAward.layoutManager = GridLayoutManager(mContext, 3)
            rvUpgradeAward.adapter = upgradeAwardAdapter
            // Debounced so rapid taps give one dismiss and one openFruit; the popup is dismissed
            // before the listener is told.
            ClickUtils.applySingleDebouncing(clOpenFruit) {
                dismiss()
                upgradeAwardListener?.openFruit(maxLevel)
            }
            this@UpgradeAwardPopView.tvOpenFruit = binding?.tvOpenFruit
            this@UpgradeAwardPopView.tvOpenFruit?.text = openText
        }
    }


    override fun onShow() {
        super.onShow()
    }

    /**
     * Asks the listener for award data before showing; the adapter already exists by then, so the
     * reply can go through updateUpgradeAward.
     */
    override fun beforeShow() {
        super.beforeShow()
        // requestData
        upgradeAwardListener?.requestUpgradeAwardData()
    }

    /**
     * callback
     */
    interface UpgradeAwardListener {
        fun requestUpgradeAwardData()
        fun openFruit(maxLevel:Boolean)
    }

    fun setUpgradeAwardListener(upgradeAwardListener: UpgradeAwardListener): UpgradeAwardPopView {
        this.upgradeAwardListener = upgradeAwardListener
        return this
    }

    /**
     * Does nothing until onCreate has created the adapter, so data sent earlier is dropped.
     */
    fun updateUpgradeAward(awardProducts: List<AwardProductItem>?) {
        upgradeAwardAdapter?.setList(awardProducts)
    }

    fun isMaxLevel(maxLevel: Boolean): UpgradeAwardPopView {
        this.maxLevel = maxLevel
        return this
    }

    fun setOpenFruitText(openText: String):UpgradeAwardPopView{
        this.openText = openText
        tvOpenFruit?.text = openText
        return this
    }
    /**
     * Call this before the popup builds its content: getImplLayoutId returns this value (0 until
     * set), and onCreate binds the result as UpgradeAwardPopLayoutBinding.
     */
    fun setLayoutId(layoutId: Int):UpgradeAwardPopView{
        this.layoutId = layoutId
        return this
    }

}
