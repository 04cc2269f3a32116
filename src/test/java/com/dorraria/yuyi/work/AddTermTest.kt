package com.dorraria.yuyi.work

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.Backend
import backend.EntryRoutes
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.work.AddTermActivity
import com.dorraria.yuyi.im.ui.activity.work.TranslationDetailActivity
import com.dorraria.yuyi.start.StartSupport
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** B7 adding a term, from an example sentence of the translation detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = WorkSupport.PHONE)
class AddTermTest {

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
    /**
     * The detail is kept as a controller so close can take it through pause, stop and destroy. It
     * stays null if a test fails before opening it.
     */
    private var detail: ActivityController<TranslationDetailActivity>? = null
    /**
     * The add screen comes from StartSupport.follow, not from a controller, so close can only
     * finish it.
     */
    private var add: AddTermActivity? = null

    @Before
    fun signIn() {
        account = WorkSupport.signIn(backend)
        task = WorkSupport.receivedTask(backend, account.trId)
        WorkSupport.testClock()
    }

    @After
    fun close() {
        // The isDestroyed checks skip screens a test has already closed.
        add?.let { if (!it.isDestroyed) it.finish() }
        detail?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Pairs with testClock at the start of each test.
        WorkSupport.releaseClock()
    }

    /** The translation detail, and the add-term screen its first example sentence opens. */
    private fun openFromSentence(): AddTermActivity {
        detail = Robolectric.buildActivity(TranslationDetailActivity::class.java, WorkSupport.cardIntent(task.taskNo)).setup()
        StartSupport.idle()
        // Layout is forced twice around an idle, so the pages and their nested sentence lists have
        // views before item reads position 0.
        WorkSupport.lay(detail!!.get())
        StartSupport.idle()
        WorkSupport.lay(detail!!.get())
        val page = WorkSupport.item(detail!!.get().findViewById(R.id.rv_translation), 0)
        val sentence = WorkSupport.item(page.findViewById<RecyclerView>(R.id.rv_all_sentence), 0)
        // The list numbers the sentence. The add screen, asserted at 415, shows it without the
        // number, and that is the text a term must occur in.
        assertEquals("1、A neural network learns from data.", sentence.findViewById<TextView>(R.id.tv_text).text.toString())
        WorkSupport.tap(sentence.findViewById<View>(R.id.ll_add_term))
        // follow returns the activity the tap started, and assertNotNull fails the test if none
        // was started.
        add = StartSupport.follow()
        assertNotNull(add)
        return add!!
    }

    private fun fill(add: AddTermActivity, src: String, tar: String) {
        add.findViewById<EditText>(R.id.tv_src_words).setText(src)
        add.findViewById<EditText>(R.id.tv_tar_words).setText(tar)
    }

    private fun pickType(add: AddTermActivity, type: String) {
        WorkSupport.tap(add.findViewById(R.id.tv_term_type))
        // The type is picked by its label in the dialog. A label missing from the dialog fails
        // here through the !!.
        WorkSupport.tap(WorkSupport.withText(WorkSupport.dialogRoot(), type)!!)
        assertEquals(type, add.findViewById<TextView>(R.id.tv_term_type).text.toString())
    }

    @Test
    fun aTermFoundInTheSentenceIsAddedToTheTask() {
        val add = openFromSentence()
        assertEquals("A neural network learns from data.", add.findViewById<TextView>(R.id.tv_sentence).text.toString())
        fill(add, "data", "数据")
        pickType(add, "专有名词")
        WorkSupport.tap(add.findViewById(R.id.tv_commit_sure))

        assertTrue(add.isFinishing)
        assertEquals("新增成功", WorkSupport.toast())
        val added = task.entries.last()
        // The four entries the task starts with, plus this one.
        assertEquals(5, task.entries.size)
        assertEquals("data", added.srcText)
        assertEquals("数据", added.tranText)
        assertEquals("专有名词", added.remark)
        // The picked type is stored as the remark, next to termType 3 and resultStatus 3.
        assertEquals(3, added.termType)
        assertEquals(3, added.resultStatus)
        assertEquals("A neural network learns from data.", added.itemSentence)

        // The detail still open takes the new entry at the end of its pages.
        assertEquals("/5", detail!!.get().findViewById<TextView>(R.id.tv_all_words).text.toString())
        assertEquals(5, detail!!.get().findViewById<RecyclerView>(R.id.rv_translation).adapter!!.itemCount)
    }

    @Test
    fun aTermNotInTheSentenceOrIncompleteIsNotSent() {
        val add = openFromSentence()
        // The checks run in order: source, target, the source found in the sentence, then the
        // type. Each failure shows its own toast and sends nothing.
        WorkSupport.tap(add.findViewById(R.id.tv_commit_sure))
        assertEquals("请填写原文", WorkSupport.toast())
        fill(add, "data", "")
        WorkSupport.tap(add.findViewById(R.id.tv_commit_sure))
        assertEquals("请填写译文", WorkSupport.toast())
        // The check is case-sensitive: "Data" is not in the sentence.
        fill(add, "Data", "数据")
        WorkSupport.tap(add.findViewById(R.id.tv_commit_sure))
        assertEquals("例句中原文不存在", WorkSupport.toast())
        fill(add, "data", "数据")
        WorkSupport.tap(add.findViewById(R.id.tv_commit_sure))
        assertEquals("请选择词条类型", WorkSupport.toast())

        assertFalse(add.isFinishing)
        assertEquals(4, task.entries.size)
    }

    @Test
    fun theTypesAreTheServersAndItsRefusalIsShown() {
        backend.area(EntryRoutes::class.java).termRemarks.add("人名")
        val add = openFromSentence()
        pickType(add, "人名")
        // A task already submitted takes no new term: the server's refusal is shown, nothing added.
        task.status = EntryRoutes.DONE
        fill(add, "data", "数据")
        WorkSupport.tap(add.findViewById(R.id.tv_commit_sure))
        assertEquals("任务已提交", WorkSupport.toast())
        assertFalse(add.isFinishing)
        assertEquals(4, task.entries.size)
        // The detail's total stays at four.
        assertEquals("/4", detail!!.get().findViewById<TextView>(R.id.tv_all_words).text.toString())
    }

    @Test
    fun backClosesWithoutAdding() {
        val add = openFromSentence()
        assertEquals("新增词条", add.findViewById<TextView>(R.id.head_title).text.toString())
        WorkSupport.tap(add.headLeftButton)
        assertTrue(add.isFinishing)
        assertEquals(4, task.entries.size)
    }
}
