package com.dorraria.yuyi.v2.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import backend.Backend
import backend.TaskRoutes
import com.alibaba.sdk.android.man.MANServiceProvider
import com.dorraria.woordee.orchardmodule.popup
import com.dorraria.woordee.orchardmodule.waitUntil
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.widget.CustomPEDialog
import com.dorraria.yuyi.im.utils.DateUtils
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.flutter.FlutterHostActivity
import com.dorraria.yuyi.v2.widget.NoticePopupView
import com.dorraria.yuyi.v2.widget.ReceiveSuccessPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** B1: the task home on the main screen's first page, its six task lists, receiving, the rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class TaskHomeTest {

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

    private fun hits(event: String) = MANServiceProvider.getService().manAnalytics.defaultTracker.sentHits
        .filter { it["_event_label"] == event }

    /**
     * The marking tab shows the stand-in's pool; the first receive shows the rules with their
     * countdown ("don't remind" ticked is saved), the next one receives the task and opens its page
     * with the task's id; the received task has left the pool.
     */
    @Test
    fun theMarkingListShowsThePoolAndReceivingOpensTheTaskWithItsId() {
        world.tasks.ability(world.account.trId, "英中打标")
        val first = world.tasks.lightTask(TaskRoutes.MARKING, false, "order-1", 12.0, "Hello there.", "See you.")
        world.tasks.lightTask(TaskRoutes.MARKING, false, "order-2", 8.5, "Good morning.")
        val main = world.main()
        val page = main.taskHome().tab(1)
        val card = page.orderList().card(0, 2)
        assertEquals("轻打标", card.text(R.id.tv_title))
        assertEquals("¥12", card.text(R.id.tv_total_amount))
        assertEquals("1", page.requireView().text(R.id.tv_current_position))
        assertEquals("/2", page.requireView().text(R.id.tv_total))
        assertTrue(card.texts().contains("Hello there."))
        assertTrue(card.texts().contains("order-1"))

        card.findViewById<View>(R.id.tv_receive).performClick()
        StartSupport.idle()
        val notice = popup<NoticePopupView>()!!
        world.advance(0)
        val know = notice.findViewById<TextView>(R.id.tv_know)
        assertFalse(know.isEnabled)
        assertEquals("轻打标任务要求", notice.findViewById<TextView>(R.id.tv_title).text.toString())
        notice.findViewById<CheckBox>(R.id.checkbox).performClick()
        world.advance(8)
        assertTrue(know.isEnabled)
        know.performClick()
        StartSupport.idle()
        assertTrue(world.tasks.noRemind[world.account.trId]!!.contains("order-1/2"))

        card.findViewById<View>(R.id.tv_receive).performClick()
        StartSupport.idle()
        val task = world.nextStarted()
        assertEquals(FlutterHostActivity::class.java.name, task.component!!.className)
        assertEquals("markingWorkPage", task.flutterUrl())
        assertEquals(first.id(), task.flutterParams()["taskId"])
        assertEquals(world.account.trId, first.receiver)
        assertEquals(first.id(), hits("event_app_receive_mark").last()["taskId"])

        // Back from the task page: the list is loaded again, without the received task.
        shadowOf(main).receiveResult(task, Activity.RESULT_OK, Intent())
        StartSupport.idle()
        assertEquals("order-2", page.orderList().card(0, 1).text(R.id.tv_order_id))
    }

    /** A PE task whose rules were turned off is received at once and opens its page with its id. */
    @Test
    fun aPeTaskOpensItsPageWithItsId() {
        world.tasks.ability(world.account.trId, "英中译后编辑")
        val task = world.tasks.lightTask(TaskRoutes.PE, false, "order-pe", 20.0, "Machine text.")
        world.tasks.noRemind[world.account.trId] = hashSetOf("order-pe/4")
        val page = world.main().taskHome().tab(2)
        page.orderList().card(0, 1).findViewById<View>(R.id.tv_receive).performClick()
        StartSupport.idle()
        val opened = world.nextStarted()
        assertEquals("editTaskPage", opened.flutterUrl())
        assertEquals(task.id(), opened.flutterParams()["taskId"])
    }

    /** The rules of a card open from its title. */
    @Test
    fun theTitleOpensTheRules() {
        world.tasks.ability(world.account.trId, "英中审校")
        world.tasks.lightTask(TaskRoutes.AUDIT, false, "order-a", 6.0, "Check me.")
        val page = world.main().taskHome().tab(3)
        page.orderList().card(0, 1).findViewById<View>(R.id.tv_title).performClick()
        StartSupport.idle()
        val rules = popup<NoticePopupView>()!!
        assertEquals("轻审核任务要求", rules.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("请按照术语表处理，保持格式一致。", rules.findViewById<TextView>(R.id.tv_content).text.toString())
        assertTrue(rules.findViewById<TextView>(R.id.tv_know).isEnabled)
    }

    /** An entry task is received after the confirmation and opens the term translation with its number. */
    @Test
    fun anEntryTaskOpensTheTranslationWithItsNumber() {
        world.tasks.ability(world.account.trId, "术语翻译")
        world.tasks.entryTask("T-100", 30.0, "保持术语统一", "cloud", "server")
        val page = world.main().taskHome().tab(4)
        val card = page.orderList().card(0, 1)
        assertEquals("词条翻译", card.text(R.id.tv_title))
        assertEquals("¥30", card.text(R.id.tv_total_amount))
        assertTrue(card.texts().contains("cloud"))
        card.findViewById<View>(R.id.tv_receive).performClick()
        StartSupport.idle()
        val confirm = ShadowDialog.getLatestDialog() as CustomPEDialog
        confirm.findViewById<View>(R.id.btn_ok).performClick()
        StartSupport.idle()
        val opened = world.nextStarted()
        assertEquals("com.dorraria.yuyi.im.ui.activity.work.TranslationDetailActivity", opened.component!!.className)
        assertEquals("T-100", opened.getStringExtra("taskId"))
    }

    /** A custom order is received and opens its detail page; one taken by someone else shows why. */
    @Test
    fun aCustomOrderIsReceivedOrShowsTheServersMessage() {
        world.tasks.ability(world.account.trId, "文档翻译")
        world.tasks.customOrder("C-1", "产品手册翻译", "1200.00")
        val taken = world.tasks.customOrder("C-2", "合同翻译", "800.00")
        val page = world.main().taskHome().tab(5)
        val card = page.orderList().card(0, 2)
        assertEquals("产品手册翻译", card.text(R.id.tv_order_title))
        assertEquals("¥1200.00", card.text(R.id.tv_order_amount))
        card.findViewById<View>(R.id.sl_order_button).performClick()
        StartSupport.idle()
        popup<ReceiveSuccessPopup>()!!.findViewById<View>(R.id.tv_know).performClick()
        StartSupport.idle()
        val detail = world.nextStarted()
        assertEquals("normalTaskDetailPage", detail.flutterUrl())
        assertEquals("C-1", detail.flutterParams()["taskNo"])

        taken.receiver = "someone-else"
        page.orderList().card(1, 2).findViewById<View>(R.id.sl_order_button).performClick()
        StartSupport.idle()
        assertEquals("订单已被其他译员领取", latestToast())
        assertNull(popup<ReceiveSuccessPopup>())
        // The list is loaded again: both orders are gone from the pool.
        waitUntil("the list is empty") { page.orderList().adapter?.itemCount == 1 && page.orderList().findViewById<View>(R.id.tv_refresh) != null }
    }

    /** Without a task ability the lists show the way to the ability test instead of tasks. */
    @Test
    fun noAbilityShowsTheAbilityTest() {
        val page = world.main().taskHome().fragments[0]
        waitUntil("the no-ability view shows") { page.orderList().findViewById<View>(R.id.btn_ability) != null }
        page.orderList().findViewById<View>(R.id.btn_ability).performClick()
        StartSupport.idle()
        assertEquals("abilityTestPage", world.nextStarted().flutterUrl())
    }

    /** With no more tasks the list says so and offers a refresh, which shows new ones. */
    @Test
    fun noMoreTasksOffersARefresh() {
        world.tasks.ability(world.account.trId, "英中打标")
        val page = world.main().taskHome().tab(1)
        waitUntil("the empty view shows") { page.orderList().findViewById<View>(R.id.tv_refresh) != null }
        assertEquals("0", page.requireView().text(R.id.tv_current_position))
        world.tasks.lightTask(TaskRoutes.MARKING, false, "order-new", 5.0, "New.")
        page.orderList().findViewById<View>(R.id.tv_refresh).performClick()
        StartSupport.idle()
        assertEquals("order-new", page.orderList().card(0, 1).text(R.id.tv_order_id))
    }

    /**
     * The all tab shows a received task running with its countdown in hours, minutes and seconds;
     * when the countdown ends the list is loaded again (task_finish).
     */
    @Test
    fun aRunningTaskCountsDownAndTheListReloadsWhenItEnds() {
        world.tasks.ability(world.account.trId, "英中译后编辑")
        val task = world.tasks.lightTask(TaskRoutes.PE, false, "order-run", 15.0, "Running.")
        task.receiver = world.account.trId
        task.item["status"] = 2
        task.item["limitTime"] = System.currentTimeMillis() + 3_659_000L
        val page = world.main().taskHome().fragments[0]
        val card = page.orderList().card(0, 1)
        world.advance(0)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.ll_top_running).visibility)
        assertTrue(card.text(R.id.tv_time), card.text(R.id.tv_time).matches(Regex("01:00:\\d\\d")))
        world.tasks.lightTask(TaskRoutes.MARKING, false, "order-after", 3.0, "Next.")
        LiveEventBus.get<Boolean>("task_finish").post(true)
        StartSupport.idle()
        waitUntil("the list is loaded again") { page.orderList().adapter?.itemCount == 2 }
    }

    /** Several running tasks each count down on their own card. */
    @Test
    fun eachRunningTaskCountsDown() {
        world.tasks.ability(world.account.trId, "英中译后编辑")
        for (i in 0 until 3) {
            val task = world.tasks.lightTask(TaskRoutes.PE, false, "order-run$i", 15.0, "Running.")
            task.receiver = world.account.trId
            task.item["status"] = 2
            task.item["limitTime"] = System.currentTimeMillis() + 3_659_000L
        }
        val list = world.main().taskHome().fragments[0].orderList()
        val cards = (0 until 3).map { list.card(it, 3) }
        world.advance(5)
        cards.forEach { assertTrue(it.text(R.id.tv_time), it.text(R.id.tv_time).matches(Regex("01:00:\\d\\d"))) }
    }

    /** The countdown keeps the minutes when they are 0. */
    @Test
    fun theCountdownKeepsZeroMinutes() {
        assertEquals("01:00:05", DateUtils.formatChronometer(3605))
        assertEquals("10:00:00", DateUtils.formatChronometer(36000))
        assertEquals("00:01:15", DateUtils.formatChronometer(75))
    }
}
