/*
 * Checks the rules of the entry translation screen: how a tapped or typed reference becomes the
 * saved result, what counts toward progress, the submit and exit confirmations, the entry overview
 * and the requirement popup. Setup matches the detail tests: a shared backend, a new account and
 * received task per test, and a TestScheduler as the computation scheduler. A single controller
 * field suffices because each test opens the screen once. After each action the results are read
 * from task.entries and identified by the id suffixes that receivedTask gave the references (-b to
 * -e) and the translator's own term (-n).
 */
package com.dorraria.yuyi.work

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.Backend
import backend.EntryRoutes
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.work.TranslationDetailActivity
import com.dorraria.yuyi.im.ui.widget.CustomPEDialog
import com.dorraria.yuyi.start.StartSupport
import io.reactivex.schedulers.TestScheduler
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The rules B6 rests on: references applied, the progress, submitting, leaving, the task overview. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = WorkSupport.PHONE)
class TranslationRulesTest {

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

    private lateinit var account: AccountRoutes.Account
    private lateinit var task: EntryRoutes.EntryTask
    private lateinit var clock: TestScheduler
    /**
     * Null until open(). close() skips it if it is already destroyed.
     */
    private var controller: ActivityController<TranslationDetailActivity>? = null

    @Before
    fun signIn() {
        account = WorkSupport.signIn(backend)
        task = WorkSupport.receivedTask(backend, account.trId)
        clock = WorkSupport.testClock()
    }

    @After
    fun close() {
        // Destroys only an activity still alive, then releases the scheduler hook for later tests.
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        WorkSupport.releaseClock()
    }

    private fun open(): TranslationDetailActivity {
        // Always opens the screen from the card intent for the current task.
        controller = Robolectric.buildActivity(TranslationDetailActivity::class.java, WorkSupport.cardIntent(task.taskNo)).setup()
        StartSupport.idle()
        WorkSupport.lay(controller!!.get())
        StartSupport.idle()
        WorkSupport.lay(controller!!.get())
        return controller!!.get()
    }

    private fun page(activity: Activity, position: Int): View =
        WorkSupport.item(activity.findViewById(R.id.rv_translation), position)

    private fun type(activity: Activity, position: Int, text: String) {
        WorkSupport.goTo(activity, position)
        page(activity, position).findViewById<EditText>(R.id.tv_tar_words).setText(text)
        WorkSupport.settleTyping(clock)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The popup exists only once the more control has been tapped, and the non-null assertion
     * fails before then.
     */
    private fun popup(activity: TranslationDetailActivity): PopupWindow = activity.popupWindow!!

    @Test
    fun pickingAShownReferenceAppliesThatReference() {
        val detail = open()
        val references = page(detail, 0).findViewById<RecyclerView>(R.id.rv_reference_list)
        // Lays the screen out again so that the reference list has holders for its first three
        // rows.
        WorkSupport.lay(detail)
        // The list shows the accepted references, not the first three terms of the entry.
        val shown = (0 until 3).map {
            WorkSupport.item(references, it).findViewById<TextView>(R.id.tv_translate_text).text.toString()
        }
        // These are references -b, -c and -d in the order receivedTask added them. The unaccepted
        // -a and the type 3 -n are left out.
        assertEquals(listOf("神经网络", "神经元网络", "类神经网络"), shown)

        // Tapping row 1 picks -c. The save goes through without advancing the typing clock.
        WorkSupport.tap(WorkSupport.item(references, 1))
        val saved = task.entries[0]
        assertEquals("神经元网络", saved.tranText)
        assertEquals(task.taskNo + "-c", saved.id)
        assertEquals(2, saved.resultStatus)
        assertEquals(2, saved.termType)
        // Only the picked reference is marked checked among the entry's terms.
        assertEquals(listOf(task.taskNo + "-c"), saved.termList.filter { it.isChecked }.map { it.id })
        assertEquals("神经元网络", page(detail, 0).findViewById<EditText>(R.id.tv_tar_words).text.toString())
        // Progress shows one translated entry after the reference is applied.
        assertEquals("1", text(detail, R.id.tv_current_progress))
    }

    @Test
    fun theMoreListOffersEveryReferenceAndAppliesThePickedOne() {
        val detail = open()
        // Opens the popup that lists all four accepted references, not just the three shown on the
        // page.
        WorkSupport.tap(page(detail, 0).findViewById<View>(R.id.tv_more_info))
        assertTrue(popup(detail).isShowing)
        val list = popup(detail).contentView.findViewById<RecyclerView>(R.id.rv_term)
        assertEquals("neural network", popup(detail).contentView.findViewById<TextView>(R.id.tv_src_content).text.toString())
        assertEquals(4, list.adapter!!.itemCount)
        popup(detail).contentView.let {
            // The popup's content is not laid out with the activity's window. Measuring it at 480
            // wide and up to 800 tall gives its list holders for every row, including position 3.
            it.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
            it.layout(0, 0, it.measuredWidth, it.measuredHeight)
        }
        // Position 3 holds -e, the last reference.
        WorkSupport.tap(WorkSupport.item(list, 3))
        // Picking a reference closes the popup.
        assertFalse(popup(detail).isShowing)
        val saved = task.entries[0]
        assertEquals("人工神经网络", saved.tranText)
        assertEquals(task.taskNo + "-e", saved.id)
        assertEquals(2, saved.resultStatus)
    }

    @Test
    fun typingAReferenceTextTakesThatReference() {
        val detail = open()
        // Typing text equal to reference -d selects that reference, just as tapping it does.
        type(detail, 0, "类神经网络")
        val saved = task.entries[0]
        assertEquals(task.taskNo + "-d", saved.id)
        assertEquals(2, saved.resultStatus)
        assertEquals(2, saved.termType)
        // An entry without references keeps term type 2 and status 0 for the translator's text.
        type(detail, 1, "梯度")
        assertEquals("梯度", task.entries[1].tranText)
        assertEquals(0, task.entries[1].resultStatus)
        assertEquals(2, task.entries[1].termType)
        // Two of four entries are now translated.
        assertEquals("2", text(detail, R.id.tv_current_progress))
    }

    @Test
    fun submittingWithNothingTranslatedIsRefusedAndOverThirtyPercentAsksPlainly() {
        val detail = open()
        // With nothing translated, a toast refuses the submit and no confirmation dialog opens.
        WorkSupport.tap(detail.findViewById<View>(R.id.tv_commit_sure))
        assertEquals("当前无翻译结果，不可提交", WorkSupport.toast())
        assertTrue(ShadowDialog.getShownDialogs().none { it is CustomPEDialog })

        // Two of four is 50%, above 30%, so the dialog asks plainly without the threshold warning.
        type(detail, 0, "神经网络")
        type(detail, 1, "梯度")
        WorkSupport.tap(detail.findViewById<View>(R.id.tv_commit_sure))
        assertEquals("是否提交当前词条翻译任务", WorkSupport.dialogRoot().findViewById<TextView>(R.id.tv_des).text.toString())
        // Going back from the dialog leaves the task open.
        WorkSupport.tap(WorkSupport.dialogRoot().findViewById<View>(R.id.btn_back_update))
        assertEquals(EntryRoutes.IN_PROGRESS, task.status)
        assertFalse(detail.isFinishing)
    }

    @Test
    fun leavingAsksFirstAndStayingKeepsTheScreen() {
        val detail = open()
        // Pressing back opens an exit confirmation instead of finishing the screen.
        detail.onBackPressed()
        StartSupport.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确认退出吗？", WorkSupport.dialogRoot().findViewById<TextView>(R.id.tv_title).text.toString())
        // Choosing to stay closes the dialog and keeps the screen open.
        WorkSupport.tap(WorkSupport.dialogRoot().findViewById<View>(R.id.btn_back_update))
        assertFalse(dialog.isShowing)
        assertFalse(detail.isFinishing)
    }

    @Test
    fun theOverviewListsEveryEntryAndJumpsToOne() {
        val detail = open()
        // Opens the entry overview. While it is showing, submit and exit are disabled.
        WorkSupport.tap(detail.findViewById<View>(R.id.ll_task_words))
        WorkSupport.lay(detail)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.fl_task_list).visibility)
        assertFalse(detail.findViewById<View>(R.id.tv_commit_sure).isEnabled)
        assertFalse(detail.findViewById<View>(R.id.ll_exit).isEnabled)
        assertEquals("4条", text(detail, R.id.tv_phrase))
        val overview = detail.findViewById<RecyclerView>(R.id.rv_task_words)
        val row = WorkSupport.item(overview, 1)
        // Rows are numbered from 1, so position 1 shows 2. An untranslated entry shows the
        // placeholder, and the remark comes from the second entry.
        assertEquals("2", row.findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals("gradient", row.findViewById<TextView>(R.id.tv_src_text).text.toString())
        assertEquals("--", row.findViewById<TextView>(R.id.tv_tar_text).text.toString())
        assertEquals("数学", row.findViewById<TextView>(R.id.tv_remark).text.toString())

        // Tapping a row hides the overview, enables submit again and moves the pager to that
        // entry's page.
        WorkSupport.tap(WorkSupport.item(overview, 2))
        WorkSupport.lay(detail)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.fl_task_list).visibility)
        assertTrue(detail.findViewById<View>(R.id.tv_commit_sure).isEnabled)
        val pages = detail.findViewById<RecyclerView>(R.id.rv_translation)
        // The cast assumes the pager uses a LinearLayoutManager, so the first visible position can
        // be read.
        val shown = (pages.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals(2, shown)
    }

    @Test
    fun theRequirementIsTheTasksRemark() {
        val detail = open()
        WorkSupport.tap(detail.findViewById<View>(R.id.iv_term_requirement))
        // The requirement popup shows the task's remark set in receivedTask.
        assertTrue(detail.requirementWindow!!.isShowing)
        assertEquals("请使用行业通用译法", detail.requirementView.findViewById<TextView>(R.id.tv_requirement).text.toString())
        // The acknowledge control closes the popup.
        WorkSupport.tap(detail.requirementView.findViewById<View>(R.id.tv_know))
        assertFalse(detail.requirementWindow!!.isShowing)
    }
}
