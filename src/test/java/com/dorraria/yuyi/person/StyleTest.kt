/*
 * Drives the profile overview, its style editor and the certificate picker under Robolectric,
 * against a backend started once per class. Each test checks both the screens and the backend's
 * stored resume and upload bucket. Every test signs in afresh in signIn, so account, resume and
 * bucket belong to that test alone. Tests either work through the UI, where styleEditor opens the
 * overview and then the editor for a result, or seed the resume and bucket directly, as uploaded
 * does. Uploads and saves are not done when a tap returns, so waitFor polls until the screen
 * finishes or the resume changes, and returnResult then hands the editor's result back to the
 * screen that opened it.
 */
package com.dorraria.yuyi.person

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.Backend
import backend.PersonRoutes
import backend.UploadRoutes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.person.PersonSupport.dialogView
import com.dorraria.yuyi.person.PersonSupport.lastToast
import com.dorraria.yuyi.person.PersonSupport.open
import com.dorraria.yuyi.person.PersonSupport.openedForResult
import com.dorraria.yuyi.person.PersonSupport.pick
import com.dorraria.yuyi.person.PersonSupport.returnResult
import com.dorraria.yuyi.person.PersonSupport.select
import com.dorraria.yuyi.person.PersonSupport.tap
import com.dorraria.yuyi.person.PersonSupport.waitFor
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.person.CertTypeSelectActivity
import com.dorraria.yuyi.v2.person.EditMyStyleActivity
import com.dorraria.yuyi.v2.person.PersonProduceActivity
import com.dorraria.yuyi.v2.vmodel.CertTypeSelectModel
import com.previewlibrary.GPreviewActivity
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C6 "my style" (introduction, video upload, certificates) and C7 adding a certificate, against the stand-in and its OSS bucket. */
@RunWith(RobolectricTestRunner::class)
class StyleTest {

    companion object {
        /**
         * Shared by every test in the class. It is started before the first test and stopped after
         * the last, so whatever a test adds to it stays unless the test removes it.
         */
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

        /**
         * Long enough to pass the editor's 50-character minimum, while its first 49 characters
         * fall one short; the first test relies on both.
         */
        private const val INTRO = "专注英译中技术翻译八年，熟悉通信、汽车和医疗器械领域的术语与文风，译稿准确流畅，交付准时，擅长团队协作与质量把控。"
    }

    /**
     * Set afresh by signIn for each test. The tests assign to resume to seed what the screens
     * load, and read it to see what the screens saved.
     */
    private lateinit var account: AccountRoutes.Account
    private lateinit var resume: PersonRoutes.Resume
    /**
     * The backend's upload area; its objects map holds the stored bytes by object key.
     */
    private lateinit var bucket: UploadRoutes

    @Before
    fun signIn() {
        account = PersonSupport.signIn(backend)
        resume = PersonSupport.resume(backend, account)
        bucket = backend.area(UploadRoutes::class.java)
    }

    /**
     * Reads any TextView, including an EditText, which is how the editor's introduction field is
     * checked.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Throws ClassCastException if the list's adapter is not a BaseQuickAdapter; callers use its
     * data to count rows.
     */
    private fun list(activity: Activity, id: Int): BaseQuickAdapter<*, *> =
        activity.findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<*, *>

    /** A file already in the bucket, named by its URL, as an earlier upload leaves it. */
    private fun uploaded(name: String, bytes: ByteArray): String {
        // The key is scoped by account, so tests on different accounts never share an object; for
        // example, trId 42 and name saved.mp4 give yuyi/test/android/42/saved.mp4.
        val key = "yuyi/test/android/${account.trId}/$name"
        // Writes to the map under a lock on the bucket object itself.
        synchronized(bucket) { bucket.objects[key] = bytes }
        return "https://filemanager.example/$key"
    }

    /** The overview, and the style editor opened from it. */
    private fun styleEditor(): Pair<PersonProduceActivity, PersonSupport.Opened<EditMyStyleActivity>> {
        // The overview must be started first, because the editor is only reached through its edit
        // icon.
        val page = open(PersonProduceActivity::class.java)
        tap(page.findViewById(R.id.iv_edit_my_style))
        // The page is returned along with the editor so that a test can later pass the editor's
        // result back to it with returnResult.
        return page to openedForResult(page, EditMyStyleActivity::class.java)
    }

    @Test
    fun theIntroductionAndAnUploadedVideoAreSavedAndShownInTheOverview() {
        val (page, edit) = styleEditor()
        val screen = edit.activity
        assertEquals("编辑我的风采", text(screen, R.id.center_container_title_text))
        // With no saved video the player is INVISIBLE rather than GONE, and it only turns VISIBLE
        // once a video is picked.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.iv_my_gsy_player).visibility)

        // An introduction under 50 characters is refused.
        screen.findViewById<EditText>(R.id.et_self_des).setText(INTRO.substring(0, 49))
        tap(screen.findViewById(R.id.btn_ok))
        assertEquals("自我介绍不能少于50个字", lastToast())
        assertFalse(screen.isFinishing)
        // A refused introduction must not reach the backend at all.
        assertNull(resume.introduction)

        val head = "the video's bytes".toByteArray()
        // A 4096-byte file whose first bytes are head. Checking both the size and that prefix
        // later shows that the whole file was stored, not just its start.
        val video = PersonSupport.video("intro-${account.trId}.mp4", 4096, head)
        tap(screen.findViewById(R.id.iv_video_thumb))
        pick(screen, video)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_my_gsy_player).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_del_video).visibility)

        screen.findViewById<EditText>(R.id.et_self_des).setText(INTRO)
        tap(screen.findViewById(R.id.btn_ok))
        // The editor finishes only after both the upload and the save have completed.
        waitFor("the video is uploaded and the style saved") { screen.isFinishing }
        assertEquals(INTRO, resume.introduction)
        // bucket.uploaded maps the URL saved in the resume back to the bytes stored under it.
        val bytes = bucket.uploaded(resume.mediaUrl)
        assertEquals(4096, bytes.size)
        assertArrayEquals(head, bytes.copyOf(head.size))

        // After the result comes back, the overview shows the new text and swaps the thumbnail for
        // the video view.
        returnResult(page, edit)
        assertEquals(INTRO, text(page, R.id.tv_self_info))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.iv_my_vcr).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.iv_video_thumb).visibility)
    }

    /** The certificate model's upload chain takes a video by its path, as the style editor's does. */
    @Test
    fun aVideoGivenToTheCertificateModelIsUploadedAndSaved() {
        val video = PersonSupport.video("model-${account.trId}.mp4", 2048)
        // The call returns before the upload ends; the resume's mediaUrl turning non-null is the
        // only sign that the chain has finished.
        CertTypeSelectModel().getOSSToken(account.trId, video.path, true, null)
        waitFor("the video is uploaded and saved") { resume.mediaUrl != null }
        assertEquals(2048, bucket.uploaded(resume.mediaUrl).size)
    }

    @Test
    fun aVideoOver500MbIsRefused() {
        val (_, edit) = styleEditor()
        val screen = edit.activity
        // 501 × 1024 × 1024 = 525,336,576 bytes, one MiB over the limit named in the toast.
        val video = PersonSupport.video("long-${account.trId}.mp4", 501L * 1024 * 1024)
        tap(screen.findViewById(R.id.iv_video_thumb))
        pick(screen, video)
        assertEquals("请上传500M以内的视频", lastToast())
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.iv_my_gsy_player).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_video_thumb).visibility)
        // Removes the file that the helper created at this size.
        video.delete()
    }

    @Test
    fun theSavedVideoIsDeleted() {
        // Seeding the resume directly means the editor opens with a saved introduction and video,
        // without running an upload first.
        resume.introduction = INTRO
        resume.mediaUrl = uploaded("saved.mp4", "saved video".toByteArray())
        val (page, edit) = styleEditor()
        val screen = edit.activity
        assertEquals(INTRO, text(screen, R.id.et_self_des))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_my_gsy_player).visibility)

        tap(screen.findViewById(R.id.tv_del_video))
        // The deletion happens only after the dialog's positive button is pressed.
        tap(dialogView().findViewById(R.id.btn_positive))
        assertNull(resume.mediaUrl)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.iv_my_gsy_player).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_video_thumb).visibility)
        // The overview hears of it and shows the placeholder too.
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.iv_my_vcr).visibility)
    }

    @Test
    fun aCertificateImageIsUploadedToTheStandInListedAndDeleted() {
        resume.introduction = INTRO
        val (page, edit) = styleEditor()
        val style = edit.activity
        tap(style.findViewById(R.id.iv_add_certificate))
        // A second screen started for a result, this time from the editor, so two result
        // hand-backs are in play.
        val add = openedForResult(style, CertTypeSelectActivity::class.java)
        val screen = add.activity
        assertEquals("选择证书类型", text(screen, R.id.center_container_title_text))
        assertEquals("笔译", text(screen, R.id.rb_write))
        assertEquals("口译", text(screen, R.id.rb_spoken))
        assertEquals("英语", text(screen, R.id.tv_lang_name))
        // The defaults are the first language and that language's first certificate, from the
        // backend's certificate types.
        assertEquals("CATTI二级笔译", text(screen, R.id.tv_cert_name))

        // No image yet: nothing is uploaded.
        tap(screen.findViewById(R.id.btn_ok))
        assertEquals("请上传图片", lastToast())

        // Another language shows, and submits, its own first certificate.
        tap(screen.findViewById(R.id.tv_lang))
        // select chooses the dialog entry by its shown label.
        select("日语")
        assertEquals("日语", text(screen, R.id.tv_lang_name))
        assertEquals("CATTI二级笔译（日语）", text(screen, R.id.tv_cert_name))

        val image = PersonSupport.image("cert-${account.trId}.png")
        tap(screen.findViewById(R.id.iv_my_certificate))
        pick(screen, image)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_re_cert).visibility)
        tap(screen.findViewById(R.id.btn_ok))
        waitFor("the image is uploaded and the certificate saved") { screen.isFinishing }

        // The written category was never changed, so it is the one that gets saved.
        assertEquals(1, resume.certificates.size)
        val saved = resume.certificates[0]
        assertEquals("笔译", saved.category)
        assertEquals("日语", saved.lan)
        assertEquals("CATTI二级笔译（日语）", saved.typeName)
        assertArrayEquals(image.readBytes(), bucket.uploaded(saved.fileUrl))
        // The overview heard of it at once.
        assertEquals(1, list(page, R.id.rv_my_certificate).data.size)

        // The editor's certificate list refills only once the picker's result is handed back to
        // it.
        returnResult(style, add)
        val certificates = list(style, R.id.rv_image_certificate)
        assertEquals(1, certificates.data.size)
        val row = style.findViewById<RecyclerView>(R.id.rv_image_certificate).findViewHolderForAdapterPosition(0)!!.itemView
        // The row joins category, language and certificate name with " · ".
        assertEquals("笔译 · 日语 · CATTI二级笔译（日语）", row.findViewById<TextView>(R.id.tv_cert_info).text)

        // Tapping it previews the image.
        tap(row)
        val preview = shadowOf(style).nextStartedActivity
        assertEquals(GPreviewActivity::class.java.name, preview.component!!.className)
        // The preview is started from the editor with the saved URL as the only entry in
        // "imagePaths".
        assertEquals(arrayListOf(saved.fileUrl), preview.getStringArrayListExtra("imagePaths"))

        tap(row.findViewById(R.id.tv_del_cert))
        tap(dialogView().findViewById(R.id.btn_positive))
        // Confirming removes the certificate from both the backend and the editor's list.
        assertTrue(resume.certificates.isEmpty())
        assertEquals(0, list(style, R.id.rv_image_certificate).data.size)
    }

    /** A language offered under both categories keeps, on the written tab, its written certificates. */
    @Test
    fun aLanguageUnderBothCategoriesShowsItsWrittenCertificatesOnTheWrittenTab() {
        // This changes the shared backend's certificate types, so the finally block must undo it;
        // otherwise later tests would also see English offered under the spoken category.
        val spoken = backend.area(PersonRoutes::class.java).certificateTypes["口译"]!!
        spoken["英语"] = listOf("CATTI二级口译")
        try {
            val (_, edit) = styleEditor()
            tap(edit.activity.findViewById(R.id.iv_add_certificate))
            val screen = openedForResult(edit.activity, CertTypeSelectActivity::class.java).activity
            assertEquals("英语", text(screen, R.id.tv_lang_name))
            assertEquals("CATTI二级笔译", text(screen, R.id.tv_cert_name))
        } finally {
            spoken.remove("英语")
        }
    }
}
