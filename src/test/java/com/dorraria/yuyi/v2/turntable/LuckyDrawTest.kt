package com.dorraria.yuyi.v2.turntable

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.TaskRoutes
import com.dorraria.woordee.orchardmodule.waitUntil
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.widget.CustomRewardDialog
import com.dorraria.yuyi.im.ui.widget.PrizeGradeDialog
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.main.TaskWorld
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
import org.robolectric.shadows.ShadowDialog

/** B5: the lucky draw, opened from the task home's operation icon. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class LuckyDrawTest {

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

    /** Opens the draw page from the operation icon of the task home. */
    private fun openDraw(): LuckyDrawActivity {
        val home = world.main().taskHome()
        waitUntil("the operation icon shows") { home.mainBinding.ivOperation.visibility == View.VISIBLE }
        home.mainBinding.ivOperation.performClick()
        StartSupport.idle()
        return world.follow(LuckyDrawActivity::class.java)
    }

    /**
     * A draw (after the confirmation) spins to the grade the stand-in drew, shows that prize, and
     * leaves one chance fewer, with the prize in the records.
     */
    @Test
    fun aDrawShowsThePrizeTheStandInDrewAndLeavesOneChanceFewer() {
        val operation = world.tasks.operation()
        // Only the second grade has stock left, so that is what the stand-in draws.
        operation.plate = mutableListOf(
            TaskRoutes.Prize(1, 100.0, 0, null, 10.0, 0),
            TaskRoutes.Prize(2, 8.0, 0, null, 30.0, 5),
            TaskRoutes.Prize(3, 0.0, 50, null, 60.0, 0),
        )
        operation.surprise = null
        world.tasks.chances[world.account.trId] = 2
        val draw = openDraw()
        val times = draw.findViewById<TextView>(R.id.tv_times)
        waitUntil("the chances show") { times.text.toString() == "剩余抽奖次数：2" }
        assertEquals("活动期间，每3个轻任务（轻打标/轻翻译/轻审核）\n顺利提交（以任务提交时间为准），可获得一次抽奖机会。",
            draw.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals(View.GONE, draw.findViewById<View>(R.id.iv_surprise).visibility)

        // The button takes one click in 500 ms, counted from any single-click view (the operation icon).
        Thread.sleep(500)
        draw.findViewById<View>(R.id.iv_raffle).performClick()
        StartSupport.idle()
        val confirm = ShadowDialog.getLatestDialog() as CustomRewardDialog
        assertEquals("您确定使用1次抽奖机会？", confirm.findViewById<TextView>(R.id.tv_des).text.toString())
        confirm.findViewById<View>(R.id.btn_ok).performClick()
        StartSupport.idle()
        assertEquals(1, world.tasks.chances[world.account.trId])
        // The wheel turns for 5 s before the prize shows.
        StartSupport.idleFor(5_500)
        val prize = ShadowDialog.getLatestDialog() as PrizeGradeDialog
        assertEquals("二等奖", prize.findViewById<TextView>(R.id.tv_des).text.toString())
        assertEquals("8元现金", prize.findViewById<TextView>(R.id.tv_cash).text.toString())
        waitUntil("one chance fewer shows") { times.text.toString() == "剩余抽奖次数：1" }
        val records = draw.findViewById<RecyclerView>(R.id.rv_record)
        waitUntil("the draw is in the records") { records.adapter?.itemCount == 2 }
        assertEquals(2, world.tasks.rewards(world.account.trId).single()["code"])
        assertTrue(records.texts().joinToString(" "), records.texts().any { it.contains("二等奖") })
    }

    /** Without chances the draw button is off. */
    @Test
    fun withoutChancesTheDrawIsOff() {
        val operation = world.tasks.operation()
        operation.plate = mutableListOf(TaskRoutes.Prize(1, 10.0, 0, null, 50.0, 5), TaskRoutes.Prize(2, 1.0, 0, null, 50.0, 5))
        val draw = openDraw()
        val times = draw.findViewById<TextView>(R.id.tv_times)
        waitUntil("the chances show") { times.text.toString() == "剩余抽奖次数：0" }
        assertTrue(!draw.findViewById<View>(R.id.iv_raffle).isEnabled)
    }
}
