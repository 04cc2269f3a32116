/*
 * Opens another translator's finished task in the preview page and reads its header and entry
 * rows. Setup signs in one account and gives a second account the received task. It sets the
 * entries' translations and result statuses, then marks the task done with a submit time. open
 * passes the task number and, if given, an index, then lays the page out before the rows are read.
 */
package com.dorraria.yuyi.work

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.EntryRoutes
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.work.PreviewOtherDetailActivity
import com.dorraria.yuyi.start.StartSupport
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

/** B8 another translator's entries, opened by an Intent naming the manifest's activity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = WorkSupport.PHONE)
class PreviewOtherDetailTest {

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

    private lateinit var task: EntryRoutes.EntryTask
    private var controller: ActivityController<PreviewOtherDetailActivity>? = null

    @Before
    fun otherTranslatorsTask() {
        WorkSupport.signIn(backend)
        // The number is "1370000" plus a value in 1000..9999 from nanoTime, for example 1370000 +
        // 4321. That gives an 11-digit number that differs per test.
        val other = StartSupport.account(backend, "1370000" + (1000 + System.nanoTime() % 9000), "abc12345", "另一位译员")
        task = WorkSupport.receivedTask(backend, other.trId)
        // Statuses 2, 0 and 3 give the first, second and fourth result labels asserted at 584. The
        // third entry is left as received and shows "--".
        task.entries[0].apply { tranText = "神经网络"; resultStatus = 2 }
        task.entries[1].apply { tranText = "梯度"; resultStatus = 0 }
        task.entries[3].apply { tranText = "随机失活"; resultStatus = 3 }
        task.status = EntryRoutes.DONE
        // 3,600,000 ms is one hour after creation, and it is shown in tv_time_down.
        task.submitTime = task.createTime + 3_600_000L
    }

    @After
    fun close() {
        // Safe calls, because a test may fail before open sets the controller.
        controller?.pause()?.stop()?.destroy()
    }

    private fun open(index: Int?): PreviewOtherDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewOtherDetailActivity::class.java)
            .putExtra("taskNo", task.taskNo)
        // The index is put only when given. With 2 the state shows one text, and without an index,
        // at 591, another.
        if (index != null) intent.putExtra("index", index)
        controller = Robolectric.buildActivity(PreviewOtherDetailActivity::class.java, intent).setup()
        StartSupport.idle()
        // Forces layout so that the list's rows exist before they are read.
        WorkSupport.lay(controller!!.get())
        return controller!!.get()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun theTaskAndEachEntrysResultShow() {
        val preview = open(2)
        // Both sides format with the same pattern and the default time zone, so the minutes-only
        // texts match.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        assertEquals("查看详情", text(preview.window.decorView, R.id.head_title))
        assertEquals("待结算", text(preview.window.decorView, R.id.tv_state))
        assertEquals("12.0", text(preview.window.decorView, R.id.tv_base_amount))
        assertEquals("¥3.0奖励", text(preview.window.decorView, R.id.tv_ext_count))
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.tv_ext_count).visibility)
        assertEquals("4", text(preview.window.decorView, R.id.tv_phrase))
        assertEquals(task.taskNo, text(preview.window.decorView, R.id.tv_order_number))
        assertEquals("en-zh", text(preview.window.decorView, R.id.tv_lan_type))
        assertEquals(format.format(Date(task.limitTime)), text(preview.window.decorView, R.id.tv_time))
        assertEquals(format.format(Date(task.submitTime)), text(preview.window.decorView, R.id.tv_time_down))

        val list = preview.findViewById<RecyclerView>(R.id.rv_word_detail)
        // A header row of column titles, then one row per entry.
        assertEquals(5, list.adapter!!.itemCount)
        val rows = (1..4).map { WorkSupport.item(list, it) }
        assertEquals(listOf("1", "2", "3", "4"), rows.map { text(it, R.id.tv_num) })
        assertEquals("neural network", text(rows[0], R.id.tv_src))
        assertEquals("5", text(rows[0], R.id.tv_fre))
        assertEquals("神经网络", text(rows[0], R.id.tv_tar))
        // The remark comes from the task's own entry data, not from setup.
        assertEquals("数学", text(rows[1], R.id.tv_remark))
        assertEquals(listOf("采纳译文", "新增译文", "--", "新增术语"), rows.map { text(it, R.id.tv_result) })
    }

    @Test
    fun withoutAnIndexTheTaskIsSettledAndNoRewardIsHidden() {
        task.addAmt = 0.0
        val preview = open(null)
        assertEquals("已结算", text(preview.window.decorView, R.id.tv_state))
        assertEquals(View.GONE, preview.findViewById<View>(R.id.tv_ext_count).visibility)
    }
}
