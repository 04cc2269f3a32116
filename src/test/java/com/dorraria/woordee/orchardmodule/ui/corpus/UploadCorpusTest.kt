/*
 * Drives the corpus upload flow through Robolectric, from the droplet task to the award popup.
 * UploadCorpusFragment hosts a NavHostFragment of its own, so step() reads whichever step is on
 * screen. The steps are CorpusHomeFragment for languages, field and submission type, then
 * CorpusNormalFileFragment for Word files or CorpusExcelFileFragment for a table. fill() walks the
 * home step in the order its checks run and commits. Tests then pick documents and read both the
 * popups and what UploadRoutes recorded in corpora, tokens and stored objects.
 */
package com.dorraria.woordee.orchardmodule.ui.corpus

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.UploadRoutes
import com.dorraria.woordee.orchardmodule.OrchardWorld
import com.dorraria.woordee.orchardmodule.PickedDocuments
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.choose
import com.dorraria.woordee.orchardmodule.lastTip
import com.dorraria.woordee.orchardmodule.pick
import com.dorraria.woordee.orchardmodule.popup
import com.dorraria.woordee.orchardmodule.settle
import com.dorraria.woordee.orchardmodule.startTask
import com.dorraria.woordee.orchardmodule.tick
import com.dorraria.woordee.orchardmodule.ui.ContentActivity
import com.dorraria.woordee.orchardmodule.ui.UploadCorpusFragment
import com.dorraria.woordee.orchardmodule.ui.popup.CommonTaskResultAwardPopup
import com.dorraria.woordee.orchardmodule.ui.popup.TranslateLagPopup
import com.dorraria.woordee.orchardmodule.uploads
import com.dorraria.woordee.orchardmodule.waitUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Uploading a corpus (Word files or an Excel table), opened from the droplet tasks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class UploadCorpusTest {

    private lateinit var world: OrchardWorld
    /**
     * Backend routes of this world; their corpora, tokens and stored objects show what the page
     * sent.
     */
    private lateinit var uploads: UploadRoutes

    /** 250 characters of Chinese (blanks not counted): 2 grams. */
    private val original = "本合同自双方签字盖章之日起生效，有效期为一年。".repeat(11).take(250)
    /**
     * The original above is a 23-character sentence repeated 11 times (253 characters) and cut to
     * 250. This translation is compared byte for byte with the bucket's copy in the Word test.
     */
    private val translation = "This contract takes effect on the date of signature and seal by both parties. ".repeat(4)

    @Before
    fun setUp() {
        world = OrchardWorld()
        world.orchard.isInit = 1
        uploads = world.uploads()
    }

    @After
    fun tearDown() = world.stop()

    /**
     * The only fragment under the activity's NavHostFragment; single() fails at once if the page
     * hosts nothing or several fragments.
     */
    private fun ContentActivity.corpus(): UploadCorpusFragment {
        val host = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        return host.childFragmentManager.fragments.single() as UploadCorpusFragment
    }

    /** The corpus step on screen. */
    private fun UploadCorpusFragment.step(): Fragment =
        binding.fragment.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment!!

    /**
     * The home step is taken as soon as the task starts. The page is settled only after the title
     * 上传语料 (upload corpus) is checked, and that title belongs to the outer fragment, not the step.
     */
    private fun open(): Pair<ContentActivity, CorpusHomeFragment> {
        val page = world.startTask("corpus")
        val home = page.corpus().step() as CorpusHomeFragment
        assertEquals("上传语料", page.corpus().binding.layoutTitle.tvTitle.text.toString())
        settle()
        return page to home
    }

    /**
     * Waits until a TranslateLagPopup is shown before choosing, so a row that opens no popup fails
     * with a named reason instead of a null dereference.
     */
    private fun choose(row: View, item: String) {
        row.performClick()
        waitUntil("the choices show") { popup<TranslateLagPopup>() != null }
        popup<TranslateLagPopup>()!!.binding.rvContent.choose(item)
    }

    /**
     * Fills the home step in the order its checks run (source, target, field, then submission
     * type) and commits. The type view decides the next step: clType0 leads to
     * CorpusNormalFileFragment and clType1 to CorpusExcelFileFragment.
     */
    private fun CorpusHomeFragment.fill(type: View) {
        choose(binding.cdSource, "中文")
        choose(binding.cdTarget, "英语")
        choose(binding.cdIndustryField, "法律")
        type.performClick()
        binding.btnCommit.performClick()
        settle()
    }

    /** E20: an original and its translation (Word) go to the bucket; the saved corpus names them; the award shows its droplets. */
    @Test
    fun uploadWordFiles() {
        val (page, home) = open()
        home.fill(home.binding.clType0)
        assertEquals("中文", home.binding.tvNameSourceLag.text.toString())
        assertEquals("法律", home.binding.tvFiledName.text.toString())
        val files = page.corpus().step() as CorpusNormalFileFragment
        // The upload button sits at alpha 0.3 until both files are picked, then at 1.
        assertEquals(0.3f, files.binding.btnCommitTemp.alpha)
        files.binding.clUploadOriginal.performClick()
        page.pick(PickedDocuments.add("contract-zh.docx", original))
        files.binding.clUploadTranslated.performClick()
        page.pick(PickedDocuments.add("contract-en.docx", translation))
        assertEquals(1f, files.binding.btnCommitTemp.alpha)

        files.binding.btnCommitTemp.performClick()
        waitUntil("the award shows") { popup<CommonTaskResultAwardPopup>() != null }
        val award = popup<CommonTaskResultAwardPopup>()!!
        assertEquals("语料上传成功", award.binding.tvTitle.text.toString())
        // Here 250 characters earn 2g, and below 150 earn 1g while 7 earn none. These expectations
        // fit one gram per whole hundred characters of the original; water goes from 100 to 102.
        assertEquals("2g", award.binding.tvDropCount.text.toString())
        assertEquals(102, world.orchard.water)

        val corpus = uploads.corpora.single()
        // importType records how the data came: 1 for an original with its translation, 2 for a
        // single Word file and 3 for an Excel table in the tests below. industryCode is the string
        // "1" for the 法律 (law) field.
        assertEquals(1, corpus["importType"])
        assertEquals("1", corpus["industryCode"])
        assertEquals("zh", corpus["srcLan"])
        assertEquals("en", corpus["tarLan"])
        val src = corpus["src"] as Map<*, *>
        assertEquals("contract-zh.docx", src["name"])
        // Each URL in the saved corpus must resolve to exactly the bytes picked for it.
        assertArrayEquals(original.toByteArray(), uploads.uploaded(src["url"] as String))
        assertArrayEquals(translation.toByteArray(), uploads.uploaded((corpus["tar"] as Map<*, *>)["url"] as String))

        // Going to water the tree closes the upload.
        award.binding.btnConfirm.performClick()
        settle()
        assertTrue(page.isFinishing)
    }

    /** E20: an Excel table of pairs; the next visit offers the choice saved last. */
    @Test
    fun uploadAnExcelTable() {
        val (page, home) = open()
        home.fill(home.binding.clType1)
        val table = page.corpus().step() as CorpusExcelFileFragment
        table.binding.clUpload.performClick()
        // The table's content is the first 150 characters of the original, whatever its .xlsx name
        // says.
        page.pick(PickedDocuments.add("pairs.xlsx", original.take(150)))
        assertEquals("pairs", table.binding.tvFileName.findViewById<android.widget.TextView>(R.id.tv_name).text.toString())
        table.binding.btnCommitTemp.performClick()
        waitUntil("the award shows") { popup<CommonTaskResultAwardPopup>() != null }
        assertEquals("1g", popup<CommonTaskResultAwardPopup>()!!.binding.tvDropCount.text.toString())
        val corpus = uploads.corpora.single()
        assertEquals(3, corpus["importType"])
        // An Excel upload saves only a src entry, with no tar.
        assertNull(corpus["tar"])
        assertArrayEquals(original.take(150).toByteArray(), uploads.uploaded((corpus["src"] as Map<*, *>)["url"] as String))

        // A second visit must restore the field, both languages and the Excel type from the choice
        // this upload saved.
        val again = world.startTask("corpus").corpus().step() as CorpusHomeFragment
        waitUntil("the saved choice shows") { again.binding.tvFiledName.text.toString() == "法律" }
        assertEquals("中文", again.binding.tvNameSourceLag.text.toString())
        assertEquals("英语", again.binding.tvNameTargetLag.text.toString())
        assertTrue(again.binding.clType1.isSelected)
    }

    /** Rule: a single Word file of under 100 characters is saved but earns nothing; the popup says why. */
    @Test
    fun aShortFileEarnsNothing() {
        val (page, home) = open()
        home.fill(home.binding.clType0)
        val files = page.corpus().step() as CorpusNormalFileFragment
        // tvFileType1 switches the step to a single file, whose picker is clUploadType1 rather
        // than the original and translation slots.
        files.binding.tvFileType1.performClick()
        files.binding.clUploadType1.performClick()
        page.pick(PickedDocuments.add("note.docx", "一句话的语料。"))
        files.binding.btnCommitTemp.performClick()
        waitUntil("the result shows") { popup<CommonTaskResultAwardPopup>() != null }
        val result = popup<CommonTaskResultAwardPopup>()!!
        assertEquals(View.GONE, result.binding.tvDropCount.visibility)
        // The drop count is hidden and the end text gives the reason: 一句话的语料。 counts 7 valid
        // characters, under 100. The corpus is still saved with importType 2, and water stays at
        // 100.
        assertEquals("原文有效字数7字，不足100字，未获得奖励", result.binding.tvDropAwardEnd.text.toString())
        assertEquals(2, uploads.corpora.single()["importType"])
        assertEquals(100, world.orchard.water)
    }

    /** Rule: a missing language or field, the same language twice, or no way of giving the data stops at the first step with its tip. */
    @Test
    fun aMissingChoiceStopsTheFirstStep() {
        val (page, home) = open()
        // Each tip is read right after its click, which pins the order of the checks: source,
        // target, field, then submission type, each one stopping the commit.
        val commit = home.binding.btnCommit
        commit.performClick()
        assertEquals("请选择源语言", lastTip())
        choose(home.binding.cdSource, "中文")
        tick(1100)
        commit.performClick()
        assertEquals("请选择目标语言", lastTip())
        // Choosing the source language again as target is refused at once with 源语言和目标语言不能相同
        // (source and target must differ), without any commit, and the popup stays open for
        // another choice.
        choose(home.binding.cdTarget, "中文")
        assertEquals("源语言和目标语言不能相同", lastTip())
        popup<TranslateLagPopup>()!!.binding.rvContent.choose("英语")
        tick(1100)
        commit.performClick()
        assertEquals("请选择领域", lastTip())
        choose(home.binding.cdIndustryField, "医疗")
        tick(1100)
        commit.performClick()
        assertEquals("请选择数据提交方式", lastTip())
        // None of the refused commits left the home step.
        assertTrue(page.corpus().step() is CorpusHomeFragment)
    }

    /** Rule: a missing file stops the upload with its tip, and nothing is sent. */
    @Test
    fun aMissingFileStopsTheUpload() {
        val (page, home) = open()
        home.fill(home.binding.clType0)
        val files = page.corpus().step() as CorpusNormalFileFragment
        val upload = files.binding.btnCommitTemp
        upload.performClick()
        assertEquals("请上传原文", lastTip())
        files.binding.clUploadOriginal.performClick()
        page.pick(PickedDocuments.add("contract-zh.docx", original))
        tick(1100)
        upload.performClick()
        assertEquals("请上传译文", lastTip())
        // In single-file mode the original picked in two-file mode does not count, so the tip
        // becomes 请上传文件 (please upload a file).
        files.binding.tvFileType1.performClick()
        tick(1100)
        upload.performClick()
        assertEquals("请上传文件", lastTip())
        // No token was requested and no corpus saved, so each refused click stopped before the
        // upload started.
        assertTrue(uploads.tokens.isEmpty())
        assertTrue(uploads.corpora.isEmpty())
    }
}
