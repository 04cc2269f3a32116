/*
 * Tests the resume overview and its four edit screens against the backend's per-account Resume
 * record. Each test seeds that record directly, opens the overview, taps into a child screen that
 * the overview starts for a result, fills fields and saves. It then hands the child's result back
 * with returnResult and checks the record and the refreshed overview. Because the record the test
 * holds is the one the backend edits, a save shows up in it without a new fetch. The order
 * matters: openedForResult must follow the tap that started the child, and returnResult only
 * passes once the child has finished.
 */
package com.dorraria.yuyi.person

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.AppRoutes
import backend.Backend
import backend.PersonRoutes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.person.PersonSupport.dialogView
import com.dorraria.yuyi.person.PersonSupport.find
import com.dorraria.yuyi.person.PersonSupport.lastToast
import com.dorraria.yuyi.person.PersonSupport.open
import com.dorraria.yuyi.person.PersonSupport.openedForResult
import com.dorraria.yuyi.person.PersonSupport.returnResult
import com.dorraria.yuyi.person.PersonSupport.select
import com.dorraria.yuyi.person.PersonSupport.tap
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.person.AddJobExpActivity
import com.dorraria.yuyi.v2.person.AddProjectExpActivity
import com.dorraria.yuyi.v2.person.EditContactActivity
import com.dorraria.yuyi.v2.person.EditPersonBaseInfoActivity
import com.dorraria.yuyi.v2.person.PersonProduceActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date

/** C1 the resume overview, C2 base info, C3 contact, C4 job and C5 project experience, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ResumeTest {

    /**
     * BeforeClass and AfterClass need static methods, so the shared backend lives here.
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

        /**
         * The descriptions need at least 50 characters; this text has 58, so it passes, while its
         * first 40 characters are refused.
         */
        private const val DESC = "负责技术文档和用户手册的英译中翻译与审校，统一术语表，按期交付大型本地化项目的全部译稿，并协助项目经理完成质量检查。"
    }

    private lateinit var account: AccountRoutes.Account
    /**
     * The signed-in account's resume record, seeded before a screen opens and read after a save.
     */
    private lateinit var resume: PersonRoutes.Resume

    @Before
    fun signIn() {
        account = PersonSupport.signIn(backend)
        resume = PersonSupport.resume(backend, account)
    }

    /**
     * Opened with no intent, as a plain start of the overview.
     */
    private fun overview(): PersonProduceActivity = open(PersonProduceActivity::class.java)

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun titleOf(activity: android.app.Activity) = text(activity, R.id.center_container_title_text)

    /**
     * The adapter is cast to BaseQuickAdapter so a test can read its data list and whether it has
     * an empty view.
     */
    private fun list(activity: android.app.Activity, id: Int): BaseQuickAdapter<*, *> =
        activity.findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<*, *>

    @Test
    fun theOrchardsResumeTaskOpensTheOverviewShowingWhatWasSaved() {
        resume.base.realName = "李华"
        // Sex "0" is shown as "男" on the overview; "1" is shown as "女".
        resume.base.sex = "0"
        resume.base.age = 28
        resume.base.graduateSchool = "北京外国语大学"
        resume.base.education = "硕士"
        resume.base.major = "英语笔译"
        resume.base.workLife = "5年"
        resume.base.city = "上海"
        resume.base.email = "lihua@example.com"
        resume.base.qq = "123456"
        resume.works.add(PersonRoutes.Work().apply {
            id = "work-x"; companyName = "语言服务公司"; workDesc = DESC
            // The overview shows each date as its year and month in yyyy.MM form, start and end
            // joined by " - ".
            startTime = LocalDateTime.of(2019, 3, 1, 0, 0); endTime = LocalDateTime.of(2022, 6, 1, 0, 0)
        })
        resume.projects.add(PersonRoutes.Project().apply { id = "project-x"; projectName = "手机说明书本地化"; industryName = "消费电子"; projectDesc = DESC })
        resume.introduction = DESC
        // A release is registered in the backend's AppRoutes area before MainActivity is built.
        backend.area(AppRoutes::class.java).release("andriod", 1, 1, backend.url() + "download/yuyi.apk")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSupport.idle()
        // The task key and name are what the orchard's resume task passes; the overview must come
        // from the intent this call starts, not from a direct open.
        main.jumpTaskPage("task-resume", "resume")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PersonProduceActivity::class.java.name, intent.component!!.className)
        val page = open(PersonProduceActivity::class.java, intent)

        assertEquals("个人简历", titleOf(page))
        assertEquals("李华", text(page, R.id.tv_real_name))
        assertEquals("译员", text(page, R.id.tv_nick_name))
        assertEquals("男", text(page, R.id.tv_garden))
        assertEquals("28", text(page, R.id.tv_age))
        assertEquals("北京外国语大学", text(page, R.id.tv_school))
        assertEquals("硕士", text(page, R.id.tv_education))
        assertEquals("英语笔译", text(page, R.id.tv_profession))
        assertEquals("5年", text(page, R.id.tv_exp))
        assertEquals("上海", text(page, R.id.tv_location))
        assertEquals("lihua@example.com", text(page, R.id.tv_email))
        assertEquals("123456", text(page, R.id.tv_qq))
        val works = list(page, R.id.rv_work_exp)
        assertEquals(1, works.data.size)
        val job = page.findViewById<RecyclerView>(R.id.rv_work_exp).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("2019.03 - 2022.06", find<TextView>(job) { it.id == R.id.tv_job_time }!!.text)
        assertEquals(1, list(page, R.id.rv_project_exp).data.size)
        assertEquals(DESC, text(page, R.id.tv_self_info))
        // The bottom layout is visible for a seeded resume.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.const_bottom_layout).visibility)
        // No video yet: the placeholder shows where the player would be.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.iv_video_thumb).visibility)
        // With no video, the player view is INVISIBLE rather than GONE, so it still keeps its
        // place in the layout.
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.iv_my_vcr).visibility)
    }

    @Test
    fun aNewTranslatorsOverviewShowsDashesAndEmptyLists() {
        // For a fresh translator, empty text fields show "--", while the nickname is the name
        // signIn registered.
        val page = overview()
        assertEquals("--", text(page, R.id.tv_real_name))
        assertEquals("译员", text(page, R.id.tv_nick_name))
        assertEquals("--", text(page, R.id.tv_age))
        assertEquals("--", text(page, R.id.tv_email))
        assertEquals(0, list(page, R.id.rv_work_exp).data.size)
        // An empty work list shows the adapter's empty view rather than nothing.
        assertTrue(list(page, R.id.rv_work_exp).hasEmptyView())
        assertEquals(0, list(page, R.id.rv_project_exp).data.size)
    }

    @Test
    fun baseInfoIsEditedSavedAndShownKeepingTheContact() {
        resume.base.realName = "李华"
        resume.base.sex = "1"
        resume.base.age = 30
        resume.base.graduateSchool = "上海外国语大学"
        resume.base.education = "本科"
        resume.base.major = "日语"
        resume.base.workLife = "3年"
        resume.base.city = "杭州"
        resume.base.email = "lihua@example.com"
        resume.base.qq = "123456"
        val page = overview()

        // tap resets the double-tap guard, so successive taps in one test are not dropped.
        tap(page.findViewById(R.id.iv_edit_base_info))
        val edit = openedForResult(page, EditPersonBaseInfoActivity::class.java)
        val screen = edit.activity
        assertEquals("编辑基本信息", titleOf(screen))
        assertEquals("李华", text(screen, R.id.tv_real_name))
        assertEquals("女", text(screen, R.id.tv_garden))
        screen.findViewById<EditText>(R.id.tv_school).setText("北京大学")
        tap(screen.findViewById(R.id.tv_education))
        // select finds the row in the dialog's list and taps its confirm; the edit screen shows
        // the choice at once.
        select("硕士")
        assertEquals("硕士", text(screen, R.id.tv_education))
        tap(screen.findViewById(R.id.btn_ok))
        returnResult(page, edit)

        // The save carries only the base fields; sex "1" and the contact fields come through
        // unchanged.
        assertEquals("北京大学", resume.base.graduateSchool)
        assertEquals("硕士", resume.base.education)
        assertEquals("1", resume.base.sex)
        // The contact, which this screen does not edit, is kept.
        assertEquals("lihua@example.com", resume.base.email)
        assertEquals("123456", resume.base.qq)
        assertEquals("北京大学", text(page, R.id.tv_school))
        assertEquals("硕士", text(page, R.id.tv_education))
        assertEquals("123456", text(page, R.id.tv_qq))
    }

    @Test
    fun auditedNamesStayAndAnAgeOutOfRangeIsRefused() {
        resume.base.realName = "李华"
        // With auditStatus "y" the real name field is disabled, so the save keeps the audited
        // name.
        resume.base.auditStatus = "y"
        resume.base.sex = "0"
        resume.base.age = 30
        resume.base.graduateSchool = "北京大学"
        resume.base.education = "本科"
        resume.base.major = "英语"
        resume.base.workLife = "3年"
        resume.base.city = "北京"
        val page = overview()
        tap(page.findViewById(R.id.iv_edit_base_info))
        val edit = openedForResult(page, EditPersonBaseInfoActivity::class.java)
        val screen = edit.activity
        assertFalse(screen.findViewById<EditText>(R.id.tv_real_name).isEnabled)

        // An age of 0 is refused with a toast, and the screen stays open with no result.
        screen.findViewById<EditText>(R.id.tv_age).setText("0")
        tap(screen.findViewById(R.id.btn_ok))
        assertEquals("年龄须在0-100之间", lastToast())
        assertFalse(screen.isFinishing)

        // An age of 31 is accepted; only this second tap finishes the screen.
        screen.findViewById<EditText>(R.id.tv_age).setText("31")
        tap(screen.findViewById(R.id.btn_ok))
        returnResult(page, edit)
        assertEquals("李华", resume.base.realName)
        // The nickname set at sign-in survives a base-info save that does not edit it.
        assertEquals("译员", resume.base.nickname)
        assertEquals(31, resume.base.age)
        assertEquals("李华", text(page, R.id.tv_real_name))
        assertEquals("31", text(page, R.id.tv_age))
    }

    @Test
    fun theContactIsEditedUnderItsTitleBarAndKeptByALaterBaseInfoSave() {
        resume.base.realName = "李华"
        resume.base.age = 30
        resume.base.sex = "0"
        resume.base.graduateSchool = "北京大学"
        resume.base.education = "本科"
        resume.base.major = "英语"
        resume.base.workLife = "3年"
        resume.base.city = "北京"
        val page = overview()

        tap(page.findViewById(R.id.iv_edit_contact))
        val edit = openedForResult(page, EditContactActivity::class.java)
        val screen = edit.activity
        // The base class's title bar shows the title, with its back button.
        assertEquals("编辑联系方式", titleOf(screen))
        // The back image in the title bar's left container is shown.
        assertTrue(screen.findViewById<View>(R.id.left_container_left_image).isShown)
        screen.findViewById<EditText>(R.id.edt_mailbox).setText("new@example.com")
        // A four-digit QQ is refused; qq stays null, which shows nothing reached the backend.
        screen.findViewById<EditText>(R.id.edt_qq_num).setText("1234")
        tap(screen.findViewById(R.id.btn_ok))
        assertEquals("请输入正确的QQ", lastToast())
        assertEquals(null, resume.base.qq)

        // An eight-digit QQ is accepted and saved together with the new email.
        screen.findViewById<EditText>(R.id.edt_qq_num).setText("87654321")
        tap(screen.findViewById(R.id.btn_ok))
        returnResult(page, edit)
        assertEquals("new@example.com", resume.base.email)
        assertEquals("87654321", resume.base.qq)
        assertEquals("87654321", text(page, R.id.tv_qq))

        // Then the base info: its save sends the contact just saved, not the one first loaded.
        tap(page.findViewById(R.id.iv_edit_base_info))
        // The base-info screen opens after the contact save, so it must send the qq and email the
        // overview now holds.
        val base = openedForResult(page, EditPersonBaseInfoActivity::class.java)
        base.activity.findViewById<EditText>(R.id.tv_location).setText("深圳")
        tap(base.activity.findViewById(R.id.btn_ok))
        returnResult(page, base)
        assertEquals("深圳", resume.base.city)
        assertEquals("87654321", resume.base.qq)
        assertEquals("new@example.com", resume.base.email)
    }

    @Test
    fun aJobExperienceAddedShowsInTheOverviewAndCanBeDeleted() {
        val page = overview()
        tap(page.findViewById(R.id.iv_add_job_exp))
        val add = openedForResult(page, AddJobExpActivity::class.java)
        val screen = add.activity
        assertEquals("添加工作经验", titleOf(screen))
        screen.findViewById<EditText>(R.id.et_job_name).setText("语言服务公司")
        // Each date field opens a picker dialog; confirming it without scrolling keeps the
        // default, which the next assertion shows is the current month.
        for (id in listOf(R.id.tv_start_time, R.id.tv_end_time)) {
            tap(screen.findViewById(id))
            tap(find<TextView>(dialogView()) { it.text == "确定" }!!)
        }
        // The month is computed when the test runs, in the same yyyy-MM form the add screen shows.
        val month = SimpleDateFormat("yyyy-MM").format(Date())
        assertEquals(month, text(screen, R.id.tv_start_time))
        // Forty characters fall under the 50-character minimum, so nothing is saved.
        screen.findViewById<EditText>(R.id.et_job_des).setText(DESC.substring(0, 40))
        tap(screen.findViewById(R.id.btn_ok))
        assertEquals("工作描述不能少于50个字", lastToast())
        assertTrue(resume.works.isEmpty())

        screen.findViewById<EditText>(R.id.et_job_des).setText(DESC)
        tap(screen.findViewById(R.id.btn_ok))
        returnResult(page, add)
        assertEquals(1, resume.works.size)
        assertEquals("语言服务公司", resume.works[0].companyName)
        val works = list(page, R.id.rv_work_exp)
        assertEquals(1, works.data.size)
        // The overview shows the month with a dot, for example yyyy-MM becomes yyyy.MM.
        val shown = month.replace('-', '.')
        val row = page.findViewById<RecyclerView>(R.id.rv_work_exp).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("$shown - $shown", find<TextView>(row) { it.id == R.id.tv_job_time }!!.text)

        // The experience opens for changing; its title bar offers to delete it.
        tap(row)
        val change = openedForResult(page, AddJobExpActivity::class.java)
        assertEquals("修改工作经验", titleOf(change.activity))
        assertEquals(month, text(change.activity, R.id.tv_start_time))
        val delete = change.activity.findViewById<TextView>(R.id.right_container_title_text)
        assertEquals("删除", delete.text)
        tap(change.activity.findViewById(R.id.right_container))
        // The delete needs the confirm dialog's positive button before the screen finishes.
        tap(dialogView().findViewById(R.id.btn_positive))
        returnResult(page, change)
        assertTrue(resume.works.isEmpty())
        assertEquals(0, list(page, R.id.rv_work_exp).data.size)
    }

    @Test
    fun aProjectExperienceIsAddedUnderItsTitleBarChangedAndDeleted() {
        val page = overview()
        tap(page.findViewById(R.id.iv_add_project_exp))
        val add = openedForResult(page, AddProjectExpActivity::class.java)
        val screen = add.activity
        assertEquals("添加项目经验", titleOf(screen))
        assertTrue(screen.findViewById<View>(R.id.left_container_left_image).isShown)
        screen.findViewById<EditText>(R.id.et_project_name).setText("手机说明书本地化")
        screen.findViewById<EditText>(R.id.et_industry).setText("消费电子")
        // A two-character description is refused with the project's own message.
        screen.findViewById<EditText>(R.id.et_project_des).setText("太短")
        tap(screen.findViewById(R.id.btn_ok))
        assertEquals("项目描述不能少于50个字", lastToast())
        screen.findViewById<EditText>(R.id.et_project_des).setText(DESC)
        tap(screen.findViewById(R.id.btn_ok))
        returnResult(page, add)
        assertEquals(1, resume.projects.size)
        assertEquals(1, list(page, R.id.rv_project_exp).data.size)

        val row = page.findViewById<RecyclerView>(R.id.rv_project_exp).findViewHolderForAdapterPosition(0)!!.itemView
        tap(row)
        val change = openedForResult(page, AddProjectExpActivity::class.java)
        assertEquals("修改项目经验", titleOf(change.activity))
        change.activity.findViewById<EditText>(R.id.et_industry).setText("医疗器械")
        tap(change.activity.findViewById(R.id.btn_ok))
        returnResult(page, change)
        // Saving in change mode updates the existing project in place, so the count stays at one.
        assertEquals(1, resume.projects.size)
        assertEquals("医疗器械", resume.projects[0].industryName)
        val changed = page.findViewById<RecyclerView>(R.id.rv_project_exp).findViewHolderForAdapterPosition(0)!!.itemView
        // The overview's row is rebound to show the new industry.
        assertEquals("医疗器械", find<TextView>(changed) { it.id == R.id.tv_industry_name }!!.text)

        tap(changed)
        val again = openedForResult(page, AddProjectExpActivity::class.java)
        // Deleting uses the same title-bar entry and confirm dialog as for a job, and leaves the
        // list empty.
        tap(again.activity.findViewById(R.id.right_container))
        tap(dialogView().findViewById(R.id.btn_positive))
        returnResult(page, again)
        assertTrue(resume.projects.isEmpty())
        assertEquals(0, list(page, R.id.rv_project_exp).data.size)
    }
}
