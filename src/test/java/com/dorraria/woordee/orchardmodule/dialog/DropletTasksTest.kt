/*
 * Drives the orchard's droplet-task dialog and water record from end to end. OrchardWorld starts a
 * local backend and sets up the SDK, and openHome hosts OrchardHomeFragment. Each test then opens
 * the task dialog, finds a row by task type, clicks its status button and waits on both the
 * backend's state and the screen. waitUntil and settle interleave network answers with main-looper
 * work. The qualifiers fix the screen size. instrumentedPackages lets Robolectric's shadows act
 * inside com.tencent.mm.opensdk as well.
 */
package com.dorraria.woordee.orchardmodule.dialog

import android.content.ClipboardManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorraria.woordee.orchardmodule.OrchardHostActivity
import com.dorraria.woordee.orchardmodule.OrchardWorld
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.popup
import com.dorraria.woordee.orchardmodule.settle
import com.dorraria.woordee.orchardmodule.ui.popup.InviteNewPopup
import com.dorraria.woordee.orchardmodule.ui.popup.ShareWechatPopup
import com.dorraria.woordee.orchardmodule.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The droplet tasks and the water record, opened from the orchard home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class DropletTasksTest {

    /**
     * Built fresh in setUp and stopped in tearDown, so backend state and the BACKEND property
     * never carry over to the next test.
     */
    private lateinit var world: OrchardWorld

    @Before
    fun setUp() {
        world = OrchardWorld()
        // Set on the backend before any screen opens, so the home's first request already sees
        // isInit = 1.
        world.orchard.isInit = 1
    }

    @After
    fun tearDown() = world.stop()

    /**
     * Clicks the home's receive-droplet area and finds the dialog by its fragment tag. The list is
     * looked up through a lambda because it may not exist yet while loading shows. The wait passes
     * once the adapter holds as many items as the backend's task list and at least one row is laid
     * out.
     */
    private fun OrchardHostActivity.openTasks(): RecyclerView {
        orchard.binding.clReceiveWaterDroplet.performClick()
        settle()
        val dialog = supportFragmentManager.findFragmentByTag("WaterDropletDialogFragment") as WaterDropletDialogFragment
        // While the tasks load, the loading state stands in the list's place.
        val list = { dialog.requireView().findViewById<RecyclerView?>(R.id.rv_water_task) }
        waitUntil("the tasks show") { list()?.let { it.adapter?.itemCount == world.orchard.tasks.size && it.childCount > 0 } == true }
        return list()!!
    }

    /**
     * Rows are recycled, so the list scrolls to the task's index and settles for layout before
     * asking for its holder. An unknown type gives index -1, and the !! then fails the test.
     */
    private fun RecyclerView.row(type: String): android.view.View {
        val index = world.orchard.tasks.indexOfFirst { it.type == type }
        scrollToPosition(index)
        settle(100)
        return findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * The text of the status label in the row for that task type.
     */
    private fun RecyclerView.status(type: String) = row(type).findViewById<TextView>(R.id.tv_task_status).text.toString()

    /** E6: the task list shows; a finished task's droplets are claimed into the water. */
    @Test
    fun claimATask() {
        // The sign task starts out claimable and resume still to be done. Clicking sign's button
        // must bring the backend's water to 110, mark the row claimed and show 110g on the home.
        // Each result is awaited on its own, since they arrive at different times.
        val activity = world.openHome().get()
        val list = activity.openTasks()
        assertEquals("领取", list.status("sign"))
        assertEquals("去完成", list.status("resume"))
        list.row("sign").findViewById<android.view.View>(R.id.sl_task_status).performClick()
        waitUntil("the reward is claimed") { world.orchard.water == 110 }
        waitUntil("the list shows it claimed") { list.status("sign") == "已领取" }
        waitUntil("the home shows the water") { activity.orchard.binding.tvNumberWaterDroplets.text.toString() == "110g" }
    }

    /** E6: following the enterprise account shows its QR code (saving it goes to the album). */
    @Test
    fun followTheEnterpriseAccount() {
        val activity = world.openHome().get()
        val list = activity.openTasks()
        list.row("enterpriseWechat").findViewById<android.view.View>(R.id.sl_task_status).performClick()
        // The popup lives in its own dialog window and is found through shownPopups. Its QR URL
        // must be the backend's base URL plus static/qr/enterprise.png.
        waitUntil("the QR popup shows") { popup<ShareWechatPopup>() != null }
        val popup = popup<ShareWechatPopup>()!!
        assertEquals(world.backend.url() + "static/qr/enterprise.png", popup.qrCodeUrl)
        assertEquals("添加企业微信", popup.binding.layoutTitle.tvTitle.text.toString())
        assertEquals("保存二维码到相册，打开企业微信扫一扫即可添加", popup.binding.tvContent.text.toString())
    }

    /** E6: sharing to WeChat sends the share and finishes the task, whose reward is then offered. */
    @Test
    fun shareTheOrchard() {
        // A package installed into the shadow package manager under com.tencent.mm, carrying the
        // signature below, so the share path finds a client whose signature it accepts.
        val wechat = PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(WECHAT_CERTIFICATE))
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(wechat)
        val activity = world.openHome().get()
        val list = activity.openTasks()
        list.row("share").findViewById<android.view.View>(R.id.sl_task_status).performClick()
        // Success is read from the backend first: the task with id task-share reaches status 1.
        // After that the row must offer the claim label.
        waitUntil("the task is finished") { world.orchard.findTask("task-share").status == 1 }
        waitUntil("the list offers the reward") { list.status("share") == "领取" }
    }

    /** E6: inviting opens the share sheet; its link is copied. */
    @Test
    fun inviteFriends() {
        val activity = world.openHome().get()
        val list = activity.openTasks()
        list.row("invite").findViewById<android.view.View>(R.id.sl_task_status).performClick()
        waitUntil("the invite sheet shows") { popup<InviteNewPopup>() != null }
        val invite = popup<InviteNewPopup>()!!
        // Clicking tvInvite2 must put the backend's URL plus garden/invite?trId=10001 on the
        // clipboard as its first item.
        invite.binding.tvInvite2.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals(world.backend.url() + "garden/invite?trId=10001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** E7: the water record lists what the water came from and went to. */
    @Test
    fun seeTheWaterRecord() {
        val activity = world.openHome().get()
        val list = activity.openTasks()
        // Claims sign first, so the record holds exactly one entry.
        list.row("sign").findViewById<android.view.View>(R.id.sl_task_status).performClick()
        waitUntil("the reward is claimed") { world.orchard.water == 110 }
        settle()
        // The droplet dialog is kept here so that, once the record opens, the test can check it is
        // removing or no longer showing.
        val tasks = activity.supportFragmentManager.findFragmentByTag("WaterDropletDialogFragment") as WaterDropletDialogFragment
        tasks.requireView().findViewById<android.view.View>(R.id.tv_usage_record).performClick()
        settle()
        val record = activity.supportFragmentManager.findFragmentByTag("WaterUsageRecordDialogFragment") as WaterUsageRecordDialogFragment
        // While the record loads, the loading state stands in the list's place.
        waitUntil("the record shows") {
            // Waits for one item and one laid-out child, because the loading view stands where the
            // list will be until the record arrives.
            record.requireView().findViewById<RecyclerView?>(R.id.rv_water_record)?.let { it.adapter?.itemCount == 1 && it.childCount == 1 } == true
        }
        val rows = record.requireView().findViewById<RecyclerView>(R.id.rv_water_record)
        val row = rows.getChildAt(0)
        assertEquals("完成任务：每日签到", row.findViewById<TextView>(R.id.tv_usage_type).text.toString())
        // The sign claim shows as +10g, the same step that took the backend's water to 110 in
        // claimATask.
        assertEquals("+10g", row.findViewById<TextView>(R.id.tv_usage_num).text.toString())
        assertTrue(tasks.isRemoving || tasks.dialog?.isShowing != true)
    }

    /**
     * WECHAT_CERTIFICATE is the hex text given to Signature in shareTheOrchard, so the installed
     * package reports this certificate.
     */
    companion object {
        /** WeChat's public signing certificate, which the WeChat SDK checks an installed WeChat against. */
        const val WECHAT_CERTIFICATE =
            "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355" +
            "04061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a6865" +
            "6e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d" +
            "70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573" +
            "656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365" +
            "6e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b3009060355" +
            "04061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a6865" +
            "6e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d" +
            "70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573" +
            "656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365" +
            "6e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfb" +
            "e7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859" +
            "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e32" +
            "54c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101" +
            "050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd" +
            "8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6a" +
            "ce57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b" +
            "891499"
    }
}
