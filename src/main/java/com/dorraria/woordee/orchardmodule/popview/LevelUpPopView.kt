/*
 * Full-screen popup that shows the tree image for a level and reports that level when it is
 * dismissed. Callers set the level with updateLevelUp before showing, because onCreate reads it
 * once to pick the icon through getLevelTreeIocn. A debounced tap dismisses the popup and then
 * passes the same level to the listener. The scroll view is moved to its bottom after layout.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseFullScreenPopupView
import com.dorraria.woordee.orchardmodule.common.utils.getLevelTreeIocn
import com.dorraria.woordee.orchardmodule.databinding.LevelUpPopViewLayoutBinding

class LevelUpPopView(var mContext: Context) : BaseFullScreenPopupView<LevelUpPopViewLayoutBinding>(mContext) {

    private var levelUpListener: LevelUpListener? = null
    /**
     * Read in onCreate and again in the click handler, so both use the value set through
     * updateLevelUp.
     */
    private var level = 0
    override fun getImplLayoutId(): Int {
        return R.layout.level_up_pop_view_layout
    }

    override fun onCreate() {
        super.onCreate()
        val contentBinding: LevelUpPopViewLayoutBinding = LevelUpPopViewLayoutBinding.bind(
            contentView
        )
        binding = contentBinding
        binding.apply {
            imageLevelUpTree.setImageDrawable(getLevelTreeIocn(level))
            ClickUtils.applySingleDebouncing(clRewardUpgrade) {
                dismiss()
                levelUpListener?.levelUpReward(level)
            }
            // Posted so that fullScroll runs after layout, when the content height is known.
            scrollView.post {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    }


    /**
     * Returns this for chaining with updateLevelUp.
     */
    fun setLevelUpListener(levelUpListener:LevelUpListener): LevelUpPopView {
        this.levelUpListener = levelUpListener
        return this
    }

    fun updateLevelUp(level:Int): LevelUpPopView {
        this.level = level
        return this

    }

    interface LevelUpListener {
        fun levelUpReward(level: Int)
    }



}
