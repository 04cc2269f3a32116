/*
 * Exercises the entry translation screen against a shared in-process backend. For each test it
 * signs in a translator, gives them the four-entry task built by WorkSupport.receivedTask, and
 * installs a TestScheduler as Rx's computation scheduler before any screen is built. open() builds
 * the activity from a card or route intent and alternates idling and layout twice so that the
 * pager's first page and its nested lists exist. type() moves the pager to a page, sets the text
 * and advances the clock past the debounce so that the save reaches the backend. Assertions then
 * read task.entries, task.status and task.submitted straight from the backend's model.
 */
package com.dorraria.yuyi.work

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.Backend
import backend.EntryRoutes
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.work.TranslationDetailActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** B6 entry (term) translation, opened from an entry task's card and from the Flutter route wordsTaskEditDetail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = WorkSupport.PHONE)
class TranslationDetailTest {

    /**
     * One backend serves every test in the class and is stopped after the last one.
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

    private lateinit var account: AccountRoutes.Account
    private lateinit var task: EntryRoutes.EntryTask
    private lateinit var clock: TestScheduler
    /**
     * A test can open the screen more than once, for example to reopen it, so every controller is
     * kept for teardown.
     */
    private val controllers = mutableListOf<ActivityController<TranslationDetailActivity>>()

    @Before
    fun signIn() {
        account = WorkSupport.signIn(backend)
        task = WorkSupport.receivedTask(backend, account.trId)
        // Set up in signIn so that it always comes before open(), where the screen subscribes to
        // its typing debounce.
        clock = WorkSupport.testClock()
    }

    @After
    fun close() {
        // Skips activities that are already destroyed and tears down only the ones still alive.
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Removes the scheduler hook so that later tests get the normal computation scheduler.
        WorkSupport.releaseClock()
    }

    private fun open(intent: android.content.Intent = WorkSupport.cardIntent(task.taskNo)): TranslationDetailActivity {
        val controller = Robolectric.buildActivity(TranslationDetailActivity::class.java, intent).setup()
        controllers += controller
        // The first idle-and-layout round loads the task and binds the first page. The second
        // round handles work that the binding starts, such as the reference and sentence lists.
        StartSupport.idle()
        WorkSupport.lay(controller.get())
        StartSupport.idle()
        WorkSupport.lay(controller.get())
        return controller.get()
    }

    private fun page(activity: Activity, position: Int): View =
        WorkSupport.item(activity.findViewById(R.id.rv_translation), position)

    private fun type(activity: Activity, position: Int, text: String) {
        WorkSupport.goTo(activity, position)
        page(activity, position).findViewById<EditText>(R.id.tv_tar_words).setText(text)
        WorkSupport.settleTyping(clock)
    }

    private fun leave(activity: TranslationDetailActivity) {
        WorkSupport.tap(activity.findViewById<View>(R.id.ll_exit))
        // Confirms the exit dialog that the exit button opens.
        WorkSupport.tap(WorkSupport.dialogRoot().findViewById<View>(R.id.btn_ok))
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theCardOpensTheTaskWithItsTermsAndTerms() {
        val detail = open()
        // 12.0 and 3.0 come from the task's baseAmt and addAmt set in receivedTask.
        assertEquals("12.0", text(detail, R.id.tv_expect))
        assertEquals("3.0", text(detail, R.id.tv_ext_coin))
        assertEquals("术语翻译", text(detail, R.id.tv_translate_type))
        assertEquals("书面语", text(detail, R.id.tv_expressWay))
        // Nothing has been translated yet, out of four entries.
        assertEquals("0", text(detail, R.id.tv_current_progress))
        assertEquals("/4", text(detail, R.id.tv_all_words))
        val first = page(detail, 0)
        assertEquals("neural network", first.findViewById<TextView>(R.id.tv_source_words).text.toString())
        // The frequency shown is the 5 passed to the first entry in receivedTask.
        assertEquals("频次5", first.findViewById<TextView>(R.id.tv_frequency).text.toString())
        // Only accepted references (termType 2, status not 0) are offered: 4 of them, 3 shown.
        assertEquals("4条", first.findViewById<TextView>(R.id.tv_reference_num).text.toString())
        val references = first.findViewById<RecyclerView>(R.id.rv_reference_list)
        assertEquals(3, references.adapter!!.itemCount)
        // The list shows at most three references, and the extra control is visible for the
        // fourth.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.rl_more).visibility)
        // The example sentences come from the stand-in, the term highlighted in each.
        val sentences = first.findViewById<RecyclerView>(R.id.rv_all_sentence)
        // The first entry has two example sentences set in receivedTask.
        assertEquals(2, sentences.adapter!!.itemCount)
    }

    @Test
    fun typingATranslationAndLeavingSavesItAndReopeningShowsIt() {
        val detail = open()
        type(detail, 0, "神经网络模型")
        // Progress counts entries that have a saved translation, so one of four.
        assertEquals("1", text(detail, R.id.tv_current_progress))
        leave(detail)
        assertTrue(detail.isFinishing)
        // Leaving through the exit dialog finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)

        val saved = task.entries[0]
        assertEquals("神经网络模型", saved.tranText)
        // Text that matches no reference is the translator's own: status 0, the term type 3's id.
        assertEquals(0, saved.resultStatus)
        assertEquals(3, saved.termType)
        // The saved id is that of the type 3 term receivedTask adds with the suffix -n.
        assertEquals(task.taskNo + "-n", saved.id)

        // A second activity on the same task reads the saved text back from the backend.
        val again = open()
        assertEquals("神经网络模型", page(again, 0).findViewById<EditText>(R.id.tv_tar_words).text.toString())
        assertEquals("1", text(again, R.id.tv_current_progress))
    }

    @Test
    fun aSaveTheServerRefusesIsShownAndNotCounted() {
        val detail = open()
        // Submitted meanwhile (from another device): the stand-in refuses further saves.
        task.status = EntryRoutes.DONE
        type(detail, 0, "神经网络模型")
        assertEquals("任务已提交", WorkSupport.toast())
        // The refused save does not count toward progress.
        assertEquals("0", text(detail, R.id.tv_current_progress))
    }

    @Test
    fun theRequirementIconOfATaskThatFailedToLoadDoesNothing() {
        // No task with this number was ever received, so loading fails. Tapping the requirement
        // icon must then neither crash nor finish the screen.
        val detail = open(WorkSupport.cardIntent("T-missing"))
        WorkSupport.tap(detail.findViewById<View>(R.id.iv_term_requirement))
        assertFalse(detail.isFinishing)
    }

    @Test
    fun theFlutterRouteOpensTheSameTask() {
        // The route intent carries an index extra instead of the card's status, yet it shows the
        // same four entries.
        val detail = open(WorkSupport.flutterIntent(task.taskNo))
        assertEquals("/4", text(detail, R.id.tv_all_words))
        assertEquals("neural network", page(detail, 0).findViewById<TextView>(R.id.tv_source_words).text.toString())
    }

    @Test
    fun submittingBelowThirtyPercentAsksForConfirmationAndTheTaskIsDone() {
        val detail = open()
        // One entry of four is 25%, which triggers the confirmation.
        type(detail, 0, "神经网络")
        WorkSupport.tap(detail.findViewById<View>(R.id.tv_commit_sure))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // 1 of 4 is not over 30%: the warning names the threshold.
        val content = WorkSupport.dialogRoot().findViewById<TextView>(R.id.tv_des).text.toString()
        // The dialog shows the string resource itself, and the task stays in progress until the
        // dialog is confirmed.
        assertEquals(detail.getString(R.string.spannableTextSrc), content)
        assertTrue(content.contains("30%"))
        assertEquals(EntryRoutes.IN_PROGRESS, task.status)

        WorkSupport.tap(WorkSupport.dialogRoot().findViewById<View>(R.id.btn_ok))
        assertEquals(EntryRoutes.DONE, task.status)
        // Only the one translated entry is submitted.
        assertEquals(listOf("神经网络"), task.submitted.map { it.tranText })
        assertEquals("提交成功", WorkSupport.toast())
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }
}
