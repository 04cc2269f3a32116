/*
 * Follows a user from the task home's order list to the reward plans of one order, on a screen
 * fixed at w360dp by h760dp. A backend is shared by the class, and each test gets a fresh
 * TaskWorld that signs in before it and is closed after it. The test seeds the backend with an
 * ability, two plans and a task for the same order. It then opens the card, taps its prize icon
 * and checks the plan tabs, the first plan's fields and steps, and the switch to the second plan.
 */
package com.dorraria.yuyi.im.ui.activity.work

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.TaskRoutes
import com.dorraria.woordee.orchardmodule.waitUntil
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.main.TaskWorld
import com.dorraria.yuyi.v2.main.card
import com.dorraria.yuyi.v2.main.orderList
import com.dorraria.yuyi.v2.main.tab
import com.dorraria.yuyi.v2.main.taskHome
import com.dorraria.yuyi.v2.main.texts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B4: an order's reward plans, opened from the prize icon of its card on the task home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class TaskRewardTest {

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

    /** The prize icon of a card whose order has plans opens them: one tab per plan, the steps of the first. */
    @Test
    fun thePrizeIconOpensTheOrdersRewardPlans() {
        // All the seeding happens before the main screen is opened, so the screen's first load
        // already finds the order and its plans.
        world.tasks.ability(world.account.trId, "英中译后编辑")
        world.tasks.plan("order-op", 1, "3,4", null, 10.0, 20.0, 30.0)
        // 86_400_000 ms is 24 hours, so the second plan's time lies one day after the test runs.
        world.tasks.plan("order-op", 2, "3", System.currentTimeMillis() + 86_400_000L, 50.0)
        world.tasks.lightTask(TaskRoutes.PE, false, "order-op", 9.0, "Prize me.")
        val page = world.main().taskHome().tab(2)
        page.orderList().card(0, 1)
        val prize = page.requireView().findViewById<View>(R.id.iv_prize)
        // The icon becomes visible only later, so the test polls with waitUntil instead of
        // asserting at once.
        waitUntil("the prize icon shows") { prize.visibility == View.VISIBLE }
        prize.performClick()
        StartSupport.idle()
        // follow picks up the activity the tap started.
        val reward = world.follow(TaskRewardActivity::class.java)
        val tabs = reward.findViewById<LinearLayout>(R.id.container_layout)
        waitUntil("the plans show") { tabs.childCount == 2 }
        // There is one tab per plan, in plan order.
        assertEquals(listOf("方案1", "方案2"), tabs.texts())
        assertEquals("阶梯奖励", reward.findViewById<TextView>(R.id.tv_activity_name).text.toString())
        assertEquals("order-op", reward.findViewById<TextView>(R.id.tv_project_num).text.toString())
        assertEquals("轻翻译+轻审核", reward.findViewById<TextView>(R.id.tv_task_type).text.toString())
        // The rule text must be exactly the backend's planRemark.
        assertEquals(world.tasks.planRemark, reward.findViewById<TextView>(R.id.tv_activity_rule).text.toString())
        val ranking = reward.findViewById<RecyclerView>(R.id.rv_activity_ranking)
        // The first plan's steps arrive after the tabs, so the test waits again for the ranking
        // list to hold four items.
        waitUntil("the steps show") { ranking.adapter?.itemCount == 4 }

        // Tapping the second tab must switch the name and the task type to the second plan's and
        // mark that tab selected.
        tabs.getChildAt(1).performClick()
        StartSupport.idle()
        assertEquals("累计完成轻翻译排名奖励", reward.findViewById<TextView>(R.id.tv_activity_name).text.toString())
        assertEquals("轻翻译", reward.findViewById<TextView>(R.id.tv_task_type).text.toString())
        assertTrue(tabs.getChildAt(1).isSelected)
    }
}
