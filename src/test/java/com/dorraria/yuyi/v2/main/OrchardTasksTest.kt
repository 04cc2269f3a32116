/*
 * Opens the orchard's light tasks the way the orchard does, through
 * SDKUtil.taskInterface.jumpTaskPage with a water-drop task type. The main screen is open at that
 * moment and starts OrchardTaskActivity. Each test fills the pool with light tasks, using the
 * boolean to mark which belong to the orchard. It then follows the started activity and reads the
 * list in one of its fragments: index 0 for marking, 1 for PE. As in the other task tests, a fresh
 * signed-in TaskWorld is made before each test and closed after it.
 */
package com.dorraria.yuyi.v2.main

import android.view.View
import backend.Backend
import backend.TaskRoutes
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.woordee.orchardmodule.enumerate.TaskWaterDropType
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.flutter.FlutterHostActivity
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

/** B2: the orchard's light tasks, opened by the orchard's jumpTaskPage through the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class OrchardTasksTest {

    /**
     * The backend is shared by the class and outlives each test's TaskWorld.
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

    /**
     * The orchard's marking task opens the orchard's marking list (its pool, not the task home's);
     * receiving a task opens the marking page with the task's id, and it leaves the pool.
     */
    @Test
    fun theOrchardMarkingTaskOpensItsListAndReceivingOpensTheTask() {
        // A task not marked as the orchard's; the orchard list must not show it.
        world.tasks.lightTask(TaskRoutes.MARKING, false, "order-home", 3.0, "Not the orchard's.")
        val task = world.tasks.lightTask(TaskRoutes.MARKING, true, "order-garden", 4.0, "Water me.")
        // The key that ticking "don't remind" saves, here "order-garden/2", so receiving skips the
        // rules popup and opens the task at once.
        world.tasks.noRemind[world.account.trId] = hashSetOf("order-garden/2")
        world.main()
        // The main screen must already be open (world.main()) so that it can take the jump.
        SDKUtil.taskInterface.jumpTaskPage("", TaskWaterDropType.WOODEEMARKTASK.value)
        val orchard = world.follow(OrchardTaskActivity::class.java)
        val page = orchard.fragments[0]
        val card = page.orderList().card(0, 1)
        assertEquals("order-garden", card.text(R.id.tv_order_id))
        assertTrue(card.texts().contains("Water me."))

        card.findViewById<View>(R.id.tv_receive).performClick()
        StartSupport.idle()
        // The activity that was started when the task was received; its Flutter url and params
        // name the marking page and the task's id.
        val opened = world.nextStarted()
        assertEquals(FlutterHostActivity::class.java.name, opened.component!!.className)
        assertEquals("markingWorkPage", opened.flutterUrl())
        assertEquals(task.id(), opened.flutterParams()["taskId"])
        // Receiving sets the task's receiver to this account, which takes it out of the pool.
        assertEquals(world.account.trId, task.receiver)
    }

    /** The orchard's PE task opens on the PE page. */
    @Test
    fun theOrchardPeTaskOpensOnThePePage() {
        world.tasks.lightTask(TaskRoutes.PE, true, "order-pe", 6.0, "Edit me.")
        world.main()
        SDKUtil.taskInterface.jumpTaskPage("", TaskWaterDropType.WOODEEPETASK.value)
        // The PE list is the orchard activity's second fragment.
        val orchard = world.follow(OrchardTaskActivity::class.java)
        val card = orchard.fragments[1].orderList().card(0, 1)
        assertEquals("order-pe", card.text(R.id.tv_order_id))
    }
}
