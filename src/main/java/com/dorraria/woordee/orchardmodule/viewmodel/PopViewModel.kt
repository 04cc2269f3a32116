/*
 * Builds and displays the orchard module's XPopup dialogs, one method per dialog. Every method
 * takes a Context per call, so the ViewModel keeps no reference to it and holds no state of its
 * own. Each method configures an XPopup.Builder, for example the shadow colour or whether an
 * outside touch or a back press dismisses the popup. It then wraps either a newly created popup or
 * one the caller built, sometimes with a listener that the popup reports back through. Most
 * methods call show(), but showReceiveWaterDroplet, showMyHarvest and showUpgradeAwardPop return
 * their popup unshown, so the caller must show it.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.popview.FruitTreeDialog
import com.dorraria.woordee.orchardmodule.popview.GoldRewardPopView
import com.dorraria.woordee.orchardmodule.popview.LevelUpPopView
import com.dorraria.woordee.orchardmodule.popview.LoadingPopView
import com.dorraria.woordee.orchardmodule.popview.MyHarvestPopView
import com.dorraria.woordee.orchardmodule.popview.OrchardRulesPopView
import com.dorraria.woordee.orchardmodule.popview.ReceiveSeedPopView
import com.dorraria.woordee.orchardmodule.popview.ReceiveWaterDropletPopView
import com.dorraria.woordee.orchardmodule.popview.SelectPrizePopView
import com.dorraria.woordee.orchardmodule.popview.ShakeRewardPopView
import com.dorraria.woordee.orchardmodule.popview.ShareRipeFruitRewardPopView
import com.dorraria.woordee.orchardmodule.popview.UpgradeAwardPopView
import com.dorraria.woordee.orchardmodule.popview.WaterDropUsageRecordPop
import com.dorraria.woordee.orchardmodule.popview.WateringAnimationView

class PopViewModel : ViewModel() {

    // 显示果树规则
    fun showOrchardRulesPop(context: Context): OrchardRulesPopView {
        // The cast holds because XPopup hands back the same instance that was passed to asCustom.
        return XPopup.Builder(context).asCustom(OrchardRulesPopView(context)).show() as OrchardRulesPopView
    }

    /**
     * 显示领取水滴
     */
    fun showReceiveWaterDroplet(context: Context): ReceiveWaterDropletPopView {
        // Touching outside is disabled, so only the popup's own controls or a dismiss() call close
        // it.
        return XPopup.Builder(context).dismissOnTouchOutside(false)
            .asCustom(ReceiveWaterDropletPopView(context)) as ReceiveWaterDropletPopView
    }

    fun showWaterDropUsageRecord(context: Context): WaterDropUsageRecordPop {
        return XPopup.Builder(context).asCustom(WaterDropUsageRecordPop(context)).show() as WaterDropUsageRecordPop
    }

    fun showMyHarvest(
        context: Context,
        myHarvestListener: MyHarvestPopView.MyHarvestListener
    ): MyHarvestPopView {
        return XPopup.Builder(context).asCustom(
            MyHarvestPopView(context).setMyHarvestListener(myHarvestListener)
        ) as MyHarvestPopView
    }

    fun showUpgradeAwardPop(
        context: Context,
        upgradeAwardListener: UpgradeAwardPopView.UpgradeAwardListener
    ): UpgradeAwardPopView{
        // Both outside touches and back presses are ignored, and the dimmed background uses the
        // color_99000000 resource instead of the default shadow.
        return XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .shadowBgColor(ColorUtils.getColor(R.color.color_99000000))
            .asCustom(
                UpgradeAwardPopView(context).setUpgradeAwardListener(upgradeAwardListener)
            ) as UpgradeAwardPopView
    }

    fun showFruitTreeDialog(context: Context){
        XPopup.Builder(context).asCustom(FruitTreeDialog(context)).show()
    }

    fun showLevelUp(context: Context, levelUpListener: LevelUpPopView.LevelUpListener):LevelUpPopView{
        // Keeps its own reference to the popup instead of casting the result of show().
        val levelUpPopView=LevelUpPopView(context)
        XPopup.Builder(context).dismissOnBackPressed(false)
            .asCustom(levelUpPopView.setLevelUpListener(levelUpListener)).show()
        return levelUpPopView
    }

    fun showGoldReward(
        context: Context,
        goldRewardListener: GoldRewardPopView.GoldRewardListener?
    ):GoldRewardPopView{
        // Unlike the other listener parameters, this listener is nullable and is passed through as
        // given.
        return XPopup.Builder(context).dismissOnBackPressed(false)
            .asCustom(GoldRewardPopView(context).setGoldRewardListener(goldRewardListener))
            .show() as GoldRewardPopView
    }


    fun showShakeReward(
        context: Context,
        shakeRewardListener: ShakeRewardPopView.ShakeRewardListener
    ):ShakeRewardPopView{
        return XPopup.Builder(context).dismissOnBackPressed(false)
            .asCustom(ShakeRewardPopView(context).setShakeRewardListener(shakeRewardListener))
            .show() as ShakeRewardPopView
    }

    /**
     * 显示浇水动画
     */
    fun showWateringAnimation(context: Context,wateringAnimationView: WateringAnimationView){
        // The caller creates and keeps the animation view. No shadow is drawn behind it, and
        // neither a back press nor an outside touch can close it, so it stays until code dismisses
        // it.
        XPopup.Builder(context).hasShadowBg(false).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asCustom(wateringAnimationView).show()
    }


    /**
     * 显示成熟果树领取框
     */
    fun showRipeFruitRewardPopView(context: Context,shareRipeFruitRewardPop: ShareRipeFruitRewardPopView){
        XPopup.Builder(context).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(shareRipeFruitRewardPop).show()
    }

    fun loadingPopView(context: Context): LoadingPopView {
        // No dimmed background is drawn, but with the builder's other settings left at default, a
        // back press or an outside touch can still dismiss this popup.
        return XPopup.Builder(context).hasShadowBg(false)
            .asCustom(LoadingPopView(context)).show() as LoadingPopView
    }

    /**
     * 显示领取种子
     */
    fun showReceiveSeedPopView(context: Context,receiveSeedPopView: ReceiveSeedPopView){
        // As with the prize popup below, the caller supplies an already configured instance, and
        // the popup can only be closed from code.
        XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(receiveSeedPopView).show()
    }

    fun showSelectPrizePopView(context: Context,selectPrizePopView: SelectPrizePopView){
        XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(selectPrizePopView).show()
    }

}
