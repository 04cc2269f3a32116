package com.dorraria.woordee.orchardmodule.ui

import android.hardware.Sensor
import android.view.View
import android.widget.TextView
import com.dorraria.woordee.orchardmodule.OrchardHostActivity
import com.dorraria.woordee.orchardmodule.OrchardWorld
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.common.helper.AccountHelper
import com.dorraria.woordee.orchardmodule.databinding.FragmentOrchardHomeLayoutBinding
import com.dorraria.woordee.orchardmodule.dialog.UpgradePrizeCategoryDialog
import com.dorraria.woordee.orchardmodule.popup
import com.dorraria.woordee.orchardmodule.popview.GoldRewardPopView
import com.dorraria.woordee.orchardmodule.popview.LevelUpPopView
import com.dorraria.woordee.orchardmodule.popview.ReceiveSeedPopView
import com.dorraria.woordee.orchardmodule.popview.SelectPrizePopView
import com.dorraria.woordee.orchardmodule.popview.ShakeRewardPopView
import com.dorraria.woordee.orchardmodule.settle
import com.dorraria.woordee.orchardmodule.waitUntil
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/** The orchard home as the main screen's garden page shows it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class OrchardHomeTest {

    private lateinit var world: OrchardWorld

    @Before
    fun setUp() {
        world = OrchardWorld()
        world.orchard.isInit = 1
    }

    @After
    fun tearDown() = world.stop()

    private val OrchardHostActivity.home: FragmentOrchardHomeLayoutBinding
        get() = orchard.binding

    private fun address(id: String, default: Int) = linkedMapOf<String, Any>(
        "city" to "杭州市", "createTime" to 0L, "defaultStatus" to default, "delFlg" to "0",
        "detailAddress" to "文一西路1号", "id" to id, "name" to "张三", "phoneNumber" to "13800000000",
        "province" to "浙江省", "region" to "余杭区", "street" to "", "trId" to world.orchard.trId,
        "updateTime" to 0L
    )

    /** E1: the tree's level, the water and gold, the shake countdown and the droplets show. */
    @Test
    fun seeTheOrchard() {
        world.orchard.level = 3
        world.orchard.currentWatering = 15
        world.orchard.water = 120
        world.orchard.gold = 12500
        world.orchard.addresses += address("addr-1", 0)
        world.orchard.addresses += address("addr-2", 1)
        val home = world.openHome().get().home
        assertEquals("Lv.3", home.tvFruitTreeGrade.text.toString())
        assertEquals(50, home.gradeProgress.progressBar.progress)
        assertEquals("再浇15g水升到4级", home.tvFruitTreeGrowthTips.text.toString())
        assertEquals("120g", home.tvNumberWaterDroplets.text.toString())
        assertEquals("12.5k", home.tvGoldNumber.text.toString())
        assertEquals(View.VISIBLE, home.clShake.visibility)
        assertTrue(home.tvShakeTime.text.toString().matches(Regex("00:59:\\d\\d")))
        assertEquals(3, home.myWaterItem.childCount)
        assertEquals("浇5次", home.tvWateringNumber.text.toString())
        assertEquals(View.GONE, home.imagePrizeBanner.visibility)
        // The default address is kept for the prizes.
        assertEquals("addr-2", AccountHelper.getUserDefaultAddress()?.id)
    }

    /** E1: a chosen prize category shows its prizes on the tree's banner. */
    @Test
    fun seeThePrizeBanner() {
        world.orchard.rewardCategoryId = "1"
        val home = world.openHome().get().home
        assertEquals(View.VISIBLE, home.imagePrizeBanner.visibility)
    }

    /** E1: the home info, its tree and the tree's prizes included, serializes as its bean declares. */
    @Test
    fun theHomeInfoSerializes() {
        world.orchard.rewardCategoryId = "1"
        val info = world.openHome().get().orchard.orchardHomeViewModel.orchardHomeInfoResult.value!!
        assertNotNull(info.trees!![0].rewardCategory!!.rewardList!![0])
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(info)
    }

    /** E1: the main screen's garden page, when selected, brings the orchard up to date. */
    @Test
    fun selectingTheGardenPageRefreshes() {
        val home = world.openHome().get().home
        world.orchard.water = 150
        LiveEventBus.get<Int>("page_selected").post(2)
        settle()
        assertEquals("100g", home.tvNumberWaterDroplets.text.toString())
        LiveEventBus.get<Int>("page_selected").post(3)
        waitUntil("the orchard is refreshed") { home.tvNumberWaterDroplets.text.toString() == "150g" }
    }

    /** E2: a floating droplet, tapped, is collected into the water. */
    @Test
    fun collectDroplets() {
        val home = world.openHome().get().home
        val first = home.myWaterItem.getChildAt(0)
        assertEquals("5g", first.findViewById<TextView>(R.id.tv_water).text.toString())
        first.performClick()
        waitUntil("the water is collected") { home.tvNumberWaterDroplets.text.toString() == "105g" }
        assertEquals(2, home.myWaterItem.childCount)
        assertEquals(105, world.orchard.water)
        assertEquals(2, world.orchard.droplets.size)
        assertEquals(5, world.orchard.waterRecords.last()["water"])
    }

    /** E2: a droplet still counting down cannot be collected yet. */
    @Test
    fun anUnripeDropletWaits() {
        world.orchard.droplets.clear()
        world.orchard.addDroplet("drop-9", 9, "pe", "校对任务", 60_000)
        val home = world.openHome().get().home
        val droplet = home.myWaterItem.getChildAt(0)
        assertEquals(View.VISIBLE, droplet.findViewById<View>(R.id.crm).visibility)
        droplet.performClick()
        settle()
        assertEquals(1, home.myWaterItem.childCount)
        assertEquals(1, world.orchard.droplets.size)
    }

    /** E3: watering with 10 g spends 10 g at the stand-in and shows the level-up, then the gold. */
    @Test
    fun waterTheTree() {
        world.orchard.currentWatering = 25
        val activity = world.openHome().get()
        val home = activity.home
        home.clNumberWaterDroplets.performClick()
        waitUntil("the watering animation ends and the level-up shows") { popup<LevelUpPopView>() != null }
        assertEquals(90, world.orchard.water)
        assertEquals(2, world.orchard.level)
        assertEquals("90g", home.tvNumberWaterDroplets.text.toString())
        assertEquals("Lv.2", home.tvFruitTreeGrade.text.toString())
        // After the animation the kettle is back and the buttons work again.
        assertEquals(View.VISIBLE, home.iconWaterKettle.visibility)
        assertTrue(home.clNumberWaterDroplets.isEnabled)
        val levelUp = popup<LevelUpPopView>()!!.binding
        levelUp.clRewardUpgrade.performClick()
        waitUntil("the gold reward shows") { popup<GoldRewardPopView>() != null }
        val gold = popup<GoldRewardPopView>()!!.binding
        assertEquals("20", gold.tvGoldRewardNum.text.toString())
        assertEquals(20, world.orchard.gold)
        gold.clAcceptReward.performClick()
        waitUntil("the home shows the new gold") { home.tvGoldNumber.text.toString() == "20" }
    }

    /** E3: the kettle waters five times at once and shows each level reached. */
    @Test
    fun waterFiveTimesWithTheKettle() {
        val home = world.openHome().get().home
        home.iconWaterKettle.performClick()
        waitUntil("the first level-up shows") { popup<LevelUpPopView>() != null }
        assertEquals(50, world.orchard.water)
        assertEquals(2, world.orchard.level)
        assertEquals(20, world.orchard.currentWatering)
        assertEquals("50g", home.tvNumberWaterDroplets.text.toString())
    }

    /** Rule: with less water than one watering nothing is sent, a tip says so and the buttons stay usable. */
    @Test
    fun notEnoughWater() {
        world.orchard.water = 5
        val home = world.openHome().get().home
        home.clNumberWaterDroplets.performClick()
        settle()
        assertEquals(5, world.orchard.water)
        assertNull(popup<LevelUpPopView>())
        assertEquals(0, world.orchard.waterRecords.size)
        // A watering that is not sent leaves the other watering buttons usable.
        assertTrue(home.slMultipleWatering.isEnabled)
        assertTrue(home.iconWaterKettle.isEnabled)
    }

    /** E4: shaking spends a chance and adds gold; sensor peaks during the shake send no more. */
    @Test
    fun shakeForGold() {
        world.orchard.level = 4
        val home = world.openHome().get().home
        home.iconShake.performClick()
        waitUntil("the shake popup shows") { popup<ShakeRewardPopView>() != null }
        val shake = popup<ShakeRewardPopView>()!!
        val views = shake.binding
        views.clShakeReward.performClick()
        waitUntil("the shake is answered") { world.orchard.shakeTimes == 2 }
        // A shake of the phone while the first is answered.
        Thread.sleep(1100)
        val event = SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
            .setValues(floatArrayOf(20f, 0f, 9.8f)).build()
        shake.onSensorChanged(event)
        waitUntil("the gold shows after the shake") { popup<GoldRewardPopView>() != null }
        assertEquals(2, world.orchard.shakeTimes)
        assertEquals(13, world.orchard.gold)
        val gold = popup<GoldRewardPopView>()!!.binding
        assertEquals("13", gold.tvGoldRewardNum.text.toString())
    }

    /** Rule: the last shake hides the shake entry. */
    @Test
    fun theLastShakeHidesTheEntry() {
        world.orchard.shakeTimes = 1
        val home = world.openHome().get().home
        home.iconShake.performClick()
        waitUntil("the shake popup shows") { popup<ShakeRewardPopView>() != null }
        val shake = popup<ShakeRewardPopView>()!!
        shake.binding.clShakeReward.performClick()
        waitUntil("the entry hides") { home.clShake.visibility == View.GONE }
        assertEquals(0, world.orchard.shakeTimes)
    }

    /** E5: at the top level with the prize taken, tapping the tree gives a new seed, then a prize is chosen. */
    @Test
    fun receiveASeedAndChooseAPrize() {
        world.orchard.level = 16
        world.orchard.isMax = 1
        world.orchard.isReceiveReward = 0
        world.orchard.isReceivedReward = 1
        world.orchard.rewardCategoryId = "2"
        val activity = world.openHome().get()
        val home = activity.home
        home.iconFruitTree.performClick()
        waitUntil("the seed popup shows") { popup<ReceiveSeedPopView>() != null }
        popup<ReceiveSeedPopView>()!!.binding.clOk.performClick()
        waitUntil("the prize popup shows") { popup<SelectPrizePopView>() != null }
        assertEquals("tree-2", world.orchard.treeId)
        assertEquals(1, world.orchard.level)
        waitUntil("the new tree shows") { home.tvFruitTreeGrade.text.toString() == "Lv.1" }
        popup<SelectPrizePopView>()!!.binding.clOk.performClick()
        settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("UpgradeAwardDialogFragment") as UpgradePrizeCategoryDialog
        waitUntil("the categories show") { dialog.binding.rvUpgradeAward.adapter?.itemCount == 4 }
        settle()
        dialog.binding.rvUpgradeAward.findViewHolderForAdapterPosition(3)!!.itemView
            .findViewById<View>(R.id.cl_prize_category).performClick()
        assertTrue(dialog.binding.clOpenFruit.isEnabled)
        dialog.binding.clOpenFruit.performClick()
        waitUntil("the category is chosen") { world.orchard.rewardCategoryId == "4" }
        waitUntil("the prizes show on the tree") { home.imagePrizeBanner.visibility == View.VISIBLE }
    }

    /** Rule: at the top level watering is not sent; the prize is offered instead. */
    @Test
    fun theTopLevelTakesNoWater() {
        world.orchard.level = 16
        world.orchard.isMax = 1
        world.orchard.isReceiveReward = 1
        world.orchard.rewardCategoryId = null
        val activity = world.openHome().get()
        activity.home.clNumberWaterDroplets.performClick()
        settle()
        assertEquals(100, world.orchard.water)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("UpgradeAwardDialogFragment"))
    }
}
