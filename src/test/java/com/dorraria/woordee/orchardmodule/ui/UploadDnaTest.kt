/*
 * Drives the DNA upload page through Robolectric. Each test builds a fresh OrchardWorld, reaches
 * the page with startTask("DNA") and takes the UploadDnaFragment out of the activity's
 * NavHostFragment. It then clicks views and picks documents as a user would. Results are read from
 * two places: the widgets and popups on screen, and what UploadRoutes recorded (dnaDocs, objects,
 * tokens, uploaded bytes, the saved dnaConfig). Tests that change abilities or dnaConfig do so
 * before the page starts, because the page loads its language pairs when it opens.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.UploadRoutes
import com.dorraria.woordee.orchardmodule.OrchardWorld
import com.dorraria.woordee.orchardmodule.PickedDocuments
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.choose
import com.dorraria.woordee.orchardmodule.pick
import com.dorraria.woordee.orchardmodule.popup
import com.dorraria.woordee.orchardmodule.settle
import com.dorraria.woordee.orchardmodule.lastTip
import com.dorraria.woordee.orchardmodule.startTask
import com.dorraria.woordee.orchardmodule.tick
import com.dorraria.woordee.orchardmodule.ui.popup.CommonConfirmPopup
import com.dorraria.woordee.orchardmodule.ui.popup.CommonTaskResultAwardPopup
import com.dorraria.woordee.orchardmodule.ui.popup.DnaUploadResultAwardPopup
import com.dorraria.woordee.orchardmodule.ui.popup.TranslateLagPopup
import com.dorraria.woordee.orchardmodule.uploads
import com.dorraria.woordee.orchardmodule.waitUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Uploading a DNA document (a Word original and its translation), opened from the droplet tasks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class UploadDnaTest {

    private lateinit var world: OrchardWorld
    /**
     * Backend routes of this world, used both to shape what the page loads (abilities, dnaConfig)
     * and to inspect what it sent.
     */
    private lateinit var uploads: UploadRoutes

    /**
     * Content of the picked original; the bytes in the bucket are later compared with
     * original.toByteArray(), the UTF-8 encoding of this string.
     */
    private val original = "今天的会议讨论了明年的翻译项目计划。".repeat(3)
    private val translation = "Today's meeting discussed next year's translation projects. ".repeat(3)

    @Before
    fun setUp() {
        world = OrchardWorld()
        world.orchard.isInit = 1
        uploads = world.uploads()
    }

    @After
    fun tearDown() = world.stop()

    /**
     * Takes the only fragment under the NavHostFragment at R.id.fragment; single() throws if the
     * host holds none or several, so an unexpected page fails here rather than at a later cast.
     */
    private fun ContentActivity.dna(): UploadDnaFragment {
        val host = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        return host.childFragmentManager.fragments.single() as UploadDnaFragment
    }

    /**
     * Returns only once the language pairs have loaded, judged by the shown pair reading 中文-英语
     * (Chinese–English). A test whose first pair would differ cannot use this helper.
     */
    private fun open(): Pair<ContentActivity, UploadDnaFragment> {
        val page = world.startTask("DNA")
        val dna = page.dna()
        waitUntil("the language pairs load") { dna.binding.tvPassedLag.text.toString() == "中文-英语" }
        return page to dna
    }

    /**
     * Clicks the original card and picks, then the translation card and picks. The files are
     * always named meeting-zh.docx and meeting-en.docx, whatever content is passed; source and
     * target default to the fields above.
     */
    private fun ContentActivity.pickBoth(dna: UploadDnaFragment, source: String = original, target: String = translation) {
        dna.binding.cdOriginFile.performClick()
        pick(PickedDocuments.add("meeting-zh.docx", source))
        dna.binding.cdTranslatedFile.performClick()
        pick(PickedDocuments.add("meeting-en.docx", target))
    }

    /** E19: both files go to the stand-in's OSS bucket, the saved document names them, the award shows its droplets. */
    @Test
    fun uploadADnaDocument() {
        val (page, dna) = open()
        val views = dna.binding
        assertEquals("翻译风格DNA", views.tvDnaType.text.toString())
        assertEquals("中文", views.tvSignalOriginFile.text.toString())
        assertEquals("英语", views.tvSignalTranslatedFile.text.toString())
        assertEquals("仅自己可见", views.tvContentVisibility.text.toString())
        assertEquals("支持doc、docx格式，大小不超过10MB", views.tvTipOriginFile.text.toString())
        page.pickBoth(dna)
        // The picked name is shown split into a stem and a suffix, so meeting-zh.docx appears as
        // meeting-zh and .docx in two text views.
        assertEquals("meeting-zh", views.tvOriginFileName.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(".docx", views.tvOriginFileName.findViewById<TextView>(R.id.tv_suffix).text.toString())
        assertTrue(views.tvTranslatedFileName.isShown)

        views.btnConfirm.performClick()
        waitUntil("the award shows") { popup<CommonTaskResultAwardPopup>() != null }
        val award = popup<CommonTaskResultAwardPopup>()!!
        assertEquals("DNA文件上传成功", award.binding.tvTitle.text.toString())
        // The 10g award is added to the orchard's water, ending at 110; the same-document test
        // below checks that a second, unrewarded upload leaves it there.
        assertEquals("10g", award.binding.tvDropCount.text.toString())
        assertEquals(110, world.orchard.water)

        // The saved record: abilityCode 1 and visibility 0 are how the default Chinese–English
        // pair and 仅自己可见 (visible only to oneself) are stored. src and tar each carry a file name,
        // a language code and a bucket URL.
        val doc = uploads.dnaDocs.single()
        assertEquals(1, doc["abilityCode"])
        assertEquals(0, doc["visibility"])
        val src = doc["src"] as Map<*, *>
        val tar = doc["tar"] as Map<*, *>
        assertEquals("meeting-zh.docx", src["name"])
        assertEquals("zh", src["lan"])
        assertEquals("en", tar["lan"])
        // Each URL in the saved document must resolve to exactly the picked bytes, and the bucket
        // must hold just these two objects.
        assertArrayEquals(original.toByteArray(), uploads.uploaded(src["url"] as String))
        assertArrayEquals(translation.toByteArray(), uploads.uploaded(tar["url"] as String))
        assertEquals(2, uploads.objects.size)

        // Going to water the tree closes the upload and tells the orchard.
        award.binding.btnConfirm.performClick()
        // settle lets the click's work run before the page is checked for finishing.
        settle()
        assertTrue(page.isFinishing)
    }

    /** E19: another language pair and visibility; the next visit offers the choice saved last. */
    @Test
    fun chooseThePairAndVisibility() {
        val (page, dna) = open()
        // The pair row and the visibility row both open a TranslateLagPopup, from which choose()
        // selects an item by its text.
        dna.binding.clPassedLag.performClick()
        settle(100)
        popup<TranslateLagPopup>()!!.binding.rvContent.choose("中文-日语")
        // Changing the pair asks first, since the picked files are for the old one.
        popup<CommonConfirmPopup>()!!.binding.btnConfirm.performClick()
        settle(100)
        assertEquals("中文-日语", dna.binding.tvPassedLag.text.toString())
        assertEquals("日语", dna.binding.tvSignalTranslatedFile.text.toString())
        dna.binding.clContentVisibility.performClick()
        settle(100)
        popup<TranslateLagPopup>()!!.binding.rvContent.choose("平台可见")
        assertEquals("平台可见", dna.binding.tvContentVisibility.text.toString())
        page.pickBoth(dna, target = "今日の会議では来年の翻訳計画を話し合いました。")
        dna.binding.btnConfirm.performClick()
        waitUntil("the award shows") { popup<CommonTaskResultAwardPopup>() != null }
        val doc = uploads.dnaDocs.single()
        // Chinese–Japanese is stored as abilityCode 3 and 平台可见 (visible to the platform) as
        // visibility 1, against 1 and 0 for the defaults in the upload test.
        assertEquals(3, doc["abilityCode"])
        assertEquals(1, doc["visibility"])
        assertEquals("ja", (doc["tar"] as Map<*, *>)["lan"])

        // A second startTask opens a new page, whose fields must come from the choice the upload
        // saved rather than from the defaults.
        val (_, again) = world.startTask("DNA").let { it to it.dna() }
        waitUntil("the saved choice shows") { again.binding.tvPassedLag.text.toString() == "中文-日语" }
        assertEquals("平台可见", again.binding.tvContentVisibility.text.toString())
    }

    /** Rule: a saved choice whose pair is no longer offered falls back to the first pair. */
    @Test
    fun aSavedPairNoLongerOfferedFallsBackToTheFirst() {
        // Sets a saved choice before the page opens, ability 3 visible to the platform, then
        // removes the ability at index 2 from what the server offers.
        uploads.dnaConfig = linkedMapOf("abilityCode" to 3, "visibility" to 1, "srcLan" to "zh", "tarLan" to "ja")
        uploads.abilities.removeAt(2)
        val (_, dna) = open()
        // open() already waited for 中文-英语, the first pair, so getting here shows the fallback; the
        // saved visibility is kept although the pair was dropped.
        assertEquals("平台可见", dna.binding.tvContentVisibility.text.toString())
    }

    /** Rule: a document uploaded before earns nothing; the popup shows today's count and why. */
    @Test
    fun theSameDocumentAgainEarnsNothing() {
        val (page, dna) = open()
        page.pickBoth(dna)
        dna.binding.btnConfirm.performClick()
        waitUntil("the award shows") { popup<CommonTaskResultAwardPopup>() != null }
        // Uploading another: the popup's other button clears the files.
        popup<CommonTaskResultAwardPopup>()!!.binding.btnContinue.performClick()
        settle()
        // gpOriginBefore is the empty-slot group, and its being visible again shows that the
        // picked original was cleared.
        assertTrue(dna.binding.gpOriginBefore.visibility == android.view.View.VISIBLE)
        page.pickBoth(dna)
        // tick(1100) separates this confirm click from the earlier one on the same button.
        tick(1100)
        dna.binding.btnConfirm.performClick()
        // A repeat upload brings DnaUploadResultAwardPopup instead of the task award popup.
        waitUntil("the count shows") { popup<DnaUploadResultAwardPopup>() != null }
        val result = popup<DnaUploadResultAwardPopup>()!!
        assertEquals("今日已完成1次上传", result.binding.tvCount.text.toString())
        assertEquals("这份文档已上传过，不计奖励", result.binding.tvDropContent.text.toString())
        // Water stays at 110 from the first upload, yet dnaDocs holds two records, so the repeat
        // is still saved, only without a reward.
        assertEquals(110, world.orchard.water)
        assertEquals(2, uploads.dnaDocs.size)
    }

    /** Rule: without the original, then without the translation, nothing is uploaded and a tip says which is missing. */
    @Test
    fun aMissingFileStopsTheUpload() {
        val (page, dna) = open()
        // With no file picked the tip is 请上传原文 (please upload the original); after the original is
        // picked it becomes 请上传译文 (please upload the translation).
        dna.binding.btnConfirm.performClick()
        settle(100)
        assertEquals("请上传原文", lastTip())
        dna.binding.cdOriginFile.performClick()
        page.pick(PickedDocuments.add("meeting-zh.docx", original))
        tick(1100)
        dna.binding.btnConfirm.performClick()
        settle(100)
        assertEquals("请上传译文", lastTip())
        // All three lists stay empty: the missing-file check stops before any token is requested,
        // any object is stored or any document is saved.
        assertTrue(uploads.tokens.isEmpty())
        assertTrue(uploads.objects.isEmpty())
        assertTrue(uploads.dnaDocs.isEmpty())
    }

    /** Rule: a file over the size limit is not taken. */
    @Test
    fun aFileOverTheLimitIsNotTaken() {
        val (page, dna) = open()
        dna.binding.cdOriginFile.performClick()
        // One byte over UploadRoutes.FILE_SIZE_LIMIT is enough to be refused with 文件大小超出限制 (file
        // size over the limit).
        page.pick(PickedDocuments.add("big.docx", ByteArray((UploadRoutes.FILE_SIZE_LIMIT + 1).toInt())))
        assertEquals("文件大小超出限制", lastTip())
        // The slot still shows its empty state, so the oversized file was not taken.
        assertEquals(android.view.View.VISIBLE, dna.binding.gpOriginBefore.visibility)
    }

    /** Rule: with no certified language pair the page says so and its button leaves. */
    @Test
    fun noLanguagePairNoUpload() {
        // With the abilities list empty there is no pair to load, so open() is not used here: it
        // would wait for a pair that never appears.
        uploads.abilities.clear()
        val page = world.startTask("DNA")
        // The notice is a DnaHelpPopup titled 暂无可上传的语言对 (no language pair to upload yet).
        waitUntil("the notice shows") { popup<com.dorraria.woordee.orchardmodule.ui.popup.DnaHelpPopup>() != null }
        val notice = popup<com.dorraria.woordee.orchardmodule.ui.popup.DnaHelpPopup>()!!
        assertEquals("暂无可上传的语言对", notice.binding.tvTitle.text.toString())
        // Confirming the notice closes the page.
        notice.binding.btnConfirm.performClick()
        settle()
        assertTrue(page.isFinishing)
    }
}
