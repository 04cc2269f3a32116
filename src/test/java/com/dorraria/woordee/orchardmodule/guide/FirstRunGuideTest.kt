/*
 * Walks a first-time visit from picking a prize category to a started orchard, following the
 * GuideLayout overlays that are added to the activity's content view. The world is left
 * uninitialised, so the home opens the category dialog and hides the side entries. The test picks
 * the first category and taps the guide's watering target twice. It then accepts the level-up and
 * gold popups and taps the droplet-tasks guide. At the end it checks the world's stored orchard
 * values, the home's labels, and that no guide overlay remains.
 */
package com.dorraria.woordee.orchardmodule.guide

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorraria.woordee.orchardmodule.OrchardHostActivity
import com.dorraria.woordee.orchardmodule.OrchardWorld
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.dialog.UpgradePrizeCategoryDialog
import com.dorraria.woordee.orchardmodule.guide.core.GuideLayout
import com.dorraria.woordee.orchardmodule.popup
import com.dorraria.woordee.orchardmodule.popview.GoldRewardPopView
import com.dorraria.woordee.orchardmodule.popview.LevelUpPopView
import com.dorraria.woordee.orchardmodule.settle
import com.dorraria.woordee.orchardmodule.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E10: a new translator's first visit: pick a prize category, the guided watering, then the account starts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class FirstRunGuideTest {

    private lateinit var world: OrchardWorld

    @Before
    fun setUp() {
        world = OrchardWorld()
    }

    @After
    fun tearDown() = world.stop()

    private fun OrchardHostActivity.guide(): GuideLayout? {
        val content = findViewById<ViewGroup>(android.R.id.content)
        // Takes the last GuideLayout among the content view's children, which is the most recently
        // added overlay. It returns null when no guide is attached, and the final assertNull
        // relies on that.
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<GuideLayout>().lastOrNull()
    }

    /**
     * Polls until the wanted view exists inside the current guide, then looks it up again. If the
     * guide is gone between the two calls, the !! fails the test.
     */
    private fun OrchardHostActivity.awaitGuideWith(id: Int): View {
        waitUntil("the guide shows") { guide()?.findViewById<View>(id) != null }
        return guide()!!.findViewById(id)
    }

    @Test
    fun firstRun() {
        val activity = world.openHome().get()
        val home = activity.orchard.binding
        // The entries wait until the orchard is started; the category comes first.
        assertEquals(View.GONE, home.imageOrchardRules.visibility)
        val dialog = activity.supportFragmentManager.findFragmentByTag("UpgradeAwardDialogFragment") as UpgradePrizeCategoryDialog
        // Waits for the category adapter to hold four entries before reading any of them.
        waitUntil("the categories show") { dialog.binding.rvUpgradeAward.adapter?.itemCount == 4 }
        assertEquals("开始种树", dialog.binding.tvOpenFruit.text.toString())
        settle()
        // Picks the row at adapter position 0; the world later stores rewardCategoryId "1" for
        // this choice.
        dialog.binding.rvUpgradeAward.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.cl_prize_category).performClick()
        dialog.binding.clOpenFruit.performClick()
        settle()

        // The first guided watering.
        activity.awaitGuideWith(R.id.image_watering_border).performClick()
        // The second, showing the water left after the first.
        waitUntil("the second watering is offered") {
            // After the first watering the guide shows "70g" of water. The started orchard later
            // reports water 70, the same amount.
            activity.guide()?.findViewById<TextView>(R.id.tv_number_water_droplets)?.text?.toString() == "70g"
        }
        activity.guide()!!.findViewById<View>(R.id.image_watering_border).performClick()
        waitUntil("the tree reaches level 2") { popup<LevelUpPopView>() != null }
        // The second watering takes the tree to level 2, and the home's grade label reads Lv.2
        // while the level-up popup is open.
        assertEquals("Lv.2", home.tvFruitTreeGrade.text.toString())
        popup<LevelUpPopView>()!!.binding.clRewardUpgrade.performClick()
        waitUntil("the level's gold shows") { popup<GoldRewardPopView>() != null }
        // The level-up reward is 20 gold, which matches the gold value asserted for the world at
        // the end.
        assertEquals("20", popup<GoldRewardPopView>()!!.binding.tvGoldRewardNum.text.toString())
        popup<GoldRewardPopView>()!!.binding.clAcceptReward.performClick()

        // The droplet tasks are shown next, then the account is started.
        activity.awaitGuideWith(R.id.image_receive_water).performClick()
        waitUntil("the task list is shown under the guide") { home.clWaterMask.visibility == View.VISIBLE }
        // Waits until the guide's first child has a click listener, because the overlay can be
        // attached before its tap target is wired up.
        waitUntil("the tasks guide shows") { activity.guide()?.getChildAt(0)?.hasOnClickListeners() == true }
        activity.guide()!!.getChildAt(0).performClick()
        // isInit turns to 1 only after this last guide tap, so the account is started at the very
        // end of the guide.
        waitUntil("the orchard is started") { world.orchard.isInit == 1 }
        assertEquals("1", world.orchard.rewardCategoryId)
        assertEquals(2, world.orchard.level)
        assertEquals(70, world.orchard.water)
        assertEquals(20, world.orchard.gold)
        waitUntil("the home shows the started orchard") { home.imageOrchardRules.visibility == View.VISIBLE }
        // The task mask that was shown under the guide is hidden again once the orchard has
        // started.
        assertEquals(View.GONE, home.clWaterMask.visibility)
        assertEquals("70g", home.tvNumberWaterDroplets.text.toString())
        assertEquals("20", home.tvGoldNumber.text.toString())
        // No GuideLayout may remain in the content view after the flow ends.
        assertNull(activity.guide())
    }
}
