/*
 * Checks the task home's extra popups. Each test gets a fresh signed-in TaskWorld on the backend
 * that the class shares, and closes it afterwards. A test first sets the backend's task data, then
 * opens the main screen with world.main(). It then sets off the popup, either with a click or with
 * the "surpriseEvent" that a Flutter page sends through FlutterBoost. The test waits with
 * waitUntil for the popup or dialog, because the answers arrive through the io thread and the main
 * looper.
 */
package com.dorraria.yuyi.v2.main

import android.view.View
import android.widget.TextView
import backend.Backend
import backend.TaskRoutes
import com.dorraria.woordee.orchardmodule.popup
import com.dorraria.woordee.orchardmodule.waitUntil
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.widget.ECardDialog
import com.dorraria.yuyi.im.ui.widget.TaskPrizeDialog
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.turntable.SurprisePopup
import com.idlefish.flutterboost.FlutterBoost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** B3: today's estimate (the bird), the surprise after a light task, the e-card, the reward reminder. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class OperationTest {

    /**
     * One backend for the whole class; the per-test state lives in the TaskWorld made before each
     * test.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StartSupport.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    private lateinit var world: TaskWorld

    @Before
    fun signIn() {
        world = TaskWorld(backend)
        world.signIn()
    }

    @After
    fun close() = world.close()

    /** The bird shows what the tasks received today pay. */
    @Test
    fun theBirdShowsTodaysEstimate() {
        // A PE task that this account received just now, so it counts as received today; its 12.5
        // is what the bird should show.
        world.tasks.ability(world.account.trId, "英中译后编辑")
        world.tasks.lightTask(TaskRoutes.PE, false, "order-1", 12.5, "One.").receiver = world.account.trId
        world.tasks.tasks.last().receivedAt = System.currentTimeMillis()
        val home = world.main().taskHome()
        home.mainBinding.ivBirdGif.performClick()
        StartSupport.idle()
        waitUntil("the estimate shows") { home.popupBirdViewBinding.totalIncome.text.toString() == "12.5" }
    }

    /** A light task submitted on a Flutter page brings the surprise the stand-in drew for its package. */
    @Test
    fun aSubmittedLightTaskShowsTheSurprise() {
        val operation = world.tasks.operation()
        // No plate and one drawn prize; its 6.6 is the cash the popup is expected to show.
        operation.plate = null
        operation.surprise = mutableListOf(TaskRoutes.Prize(1, 6.6, 0, null, 100.0, 3))
        world.main()
        // Sends the event that a Flutter page sends after a submit: a task type and the package
        // number.
        FlutterBoost.instance().plugin.sendEventToNative("surpriseEvent", mapOf("taskType" to 3, "packageNo" to "pkg-7"))
        StartSupport.idle()
        waitUntil("the surprise shows") { popup<SurprisePopup>() != null }
        val surprise = popup<SurprisePopup>()!!
        assertEquals("恭喜获得现金", surprise.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("6.6", surprise.findViewById<TextView>(R.id.tv_cash).text.toString())
        // Showing the surprise also records one reward for the account.
        assertEquals(1, world.tasks.rewards(world.account.trId).size)
    }

    /** A first e-card is announced instead of a surprise. */
    @Test
    fun aFirstECardIsAnnounced() {
        // The account is given an e-card, so the same event brings the e-card dialog and no
        // surprise popup.
        world.tasks.eCards += world.account.trId
        world.main()
        FlutterBoost.instance().plugin.sendEventToNative("surpriseEvent", mapOf("taskType" to 2, "packageNo" to "pkg-8"))
        StartSupport.idle()
        waitUntil("the e-card dialog shows") { ShadowDialog.getLatestDialog() is ECardDialog }
        assertNull(popup<SurprisePopup>())
    }

    /** Rewards not yet announced are shown when the task home opens. */
    @Test
    fun finishedRewardsAreRemindedOnce() {
        // Two unannounced rewards: 20.0 + 5.5 gives "25.5元", 0 + 30 gives "30个" coins, and there
        // are 2 of them, "2个".
        world.tasks.pendingRewards[world.account.trId] = mutableListOf(doubleArrayOf(20.0, 0.0), doubleArrayOf(5.5, 30.0))
        world.main()
        waitUntil("the reward reminder shows") { ShadowDialog.getLatestDialog() is TaskPrizeDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("2个", dialog.findViewById<TextView>(R.id.tv_award_num).text.toString())
        assertEquals("25.5元", dialog.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals("30个", dialog.findViewById<TextView>(R.id.tv_coin).text.toString())
        // The pending list is removed once it is shown, which is what keeps the reminder to a
        // single showing.
        assertEquals(null, world.tasks.pendingRewards[world.account.trId])
    }
}
