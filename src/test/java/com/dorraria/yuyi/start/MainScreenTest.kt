/*
 * Starts MainActivity under Robolectric against a backend shared by the class. It checks tab
 * switching, the unread badge, push-driven navigation, push id upload, fetching the IM token, the
 * version popup and the update download. signIn resets the process, signs in a fresh account and
 * registers a release whose version and lowest version are both 1, so no popup appears unless a
 * test releases a newer one. main() builds and sets up the activity, then idles, and keeps the
 * controller so that close() can tear it down. IM messages are fed in through
 * RongIMClient.receive, and navigation is read from each activity's shadow as started intents.
 */
package com.dorraria.yuyi.start

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.AccountRoutes
import backend.AppRoutes
import backend.Backend
import backend.MainRoutes
import cn.jpush.android.api.JPushInterface
import com.dorraria.yuyi.im.App
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.im.ui.activity.NewFriendListActivity
import com.dorraria.yuyi.v2.flutter.FlutterLoginActivity
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.setting.AccountSecurityActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ContactNotificationMessage
import io.rong.message.TextMessage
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A6 the main screen (tabs, badge, version check, push routing, push id, IM token) and A10 the update download. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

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
    /**
     * Nullable so that close() does nothing when a test never launched the screen; each call to
     * main() replaces it.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun signIn() {
        StartSupport.newProcess()
        ConfigHelper.clearConfig()
        // "1390000" plus a value from 1000 to 9999, giving each test its own phone number on the
        // shared backend.
        account = StartSupport.account(backend, "1390000" + (1000 + System.nanoTime() % 9000), "abc12345", "译员")
        ConfigHelper.trId = account.trId
        ConfigHelper.loginToken = "im-" + account.trId
        // release takes a platform key, the newest version, the lowest allowed version and the
        // package URL; later tests raise these to 2/1 and 3/2.
        backend.area(AppRoutes::class.java).release("andriod", 1, 1, backend.url() + "download/yuyi.apk")
    }

    @org.junit.After
    fun close() {
        // Runs after every test. Tests also call it between two launches, so that only one
        // MainActivity is live at a time.
        controller?.pause()?.stop()?.destroy()
    }

    private fun main(intent: Intent? = null): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Idles so that setup's network results and queued work have landed before the assertions
        // run.
        StartSupport.idle()
        return controller!!.get()
    }

    @Test
    fun theTabsSwitchThePages() {
        val selected = mutableListOf<Int>()
        // Registered before the screen starts, so every page_selected emission is captured; the
        // later takeLast(4) ignores any emitted during setup.
        LiveEventBus.get<Int>("page_selected").observeForever { selected.add(it) }
        val main = main()
        val pager = main.findViewById<ViewPager2>(R.id.viewpager2)
        val top = main.findViewById<View>(R.id.layout_top)
        assertEquals(0, pager.currentItem)
        // The top bar shows only on the chats tab.
        assertEquals(View.GONE, top.visibility)

        main.findViewById<View>(R.id.seal_chat).performClick()
        StartSupport.idle()
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, top.visibility)
        assertEquals(main.getString(R.string.chat), main.findViewById<TextView>(R.id.title_tv).text)
        assertTrue(main.findViewById<View>(R.id.rc_content).isShown)

        main.findViewById<View>(R.id.rl_garden).performClick()
        StartSupport.idle()
        assertEquals(3, pager.currentItem)
        assertEquals(View.GONE, top.visibility)
        assertTrue(main.findViewById<View>(com.dorraria.woordee.orchardmodule.R.id.tv_number_water_droplets).isShown)

        main.findViewById<View>(R.id.seal_me).performClick()
        StartSupport.idle()
        assertEquals(2, pager.currentItem)
        assertEquals(View.GONE, top.visibility)

        main.findViewById<View>(R.id.seal_square).performClick()
        StartSupport.idle()
        assertEquals(0, pager.currentItem)
        // The click order gives the index of each tab: chat 1, garden 3, me 2, square 0.
        assertEquals(listOf(1, 3, 2, 0), selected.takeLast(4))
    }

    @Test
    fun aMessageRaisesTheUnreadBadgeAndDraggingItAwayReadsThem() {
        val main = main()
        val badge = main.findViewById<TextView>(R.id.seal_num)
        assertEquals(View.INVISIBLE, badge.visibility)

        RongIMClient.getInstance().receive(Message.obtain("pm-1", Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好")))
        // Two messages from the same target give a badge of "2", so the badge counts messages, not
        // conversations.
        RongIMClient.getInstance().receive(Message.obtain("pm-1", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")))
        StartSupport.idle()
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("2", badge.text)

        val drag = badge as com.dorraria.yuyi.im.ui.widget.DragPointView
        // The listener sits in a private field, so it is fetched by reflection under the name
        // "dragListencer"; renaming that field breaks this test.
        val field = com.dorraria.yuyi.im.ui.widget.DragPointView::class.java.getDeclaredField("dragListencer").apply { isAccessible = true }
        (field.get(drag) as com.dorraria.yuyi.im.ui.widget.DragPointView.OnDragListencer).onDragOut()
        StartSupport.idle()
        assertEquals(0, RongIMClient.getInstance().unreadCount())
        assertEquals(View.INVISIBLE, badge.visibility)
    }

    @Test
    fun afterARecreationTheChatsTabShowsTheAppsList() {
        main().findViewById<View>(R.id.seal_chat).performClick()
        StartSupport.idle()
        // recreate rebuilds the activity. The chats tab must then still attach the conversation
        // list and use the app's own adapter.
        val main = controller!!.recreate().get()
        StartSupport.idle()
        main.findViewById<View>(R.id.seal_chat).performClick()
        StartSupport.idle()
        assertTrue(main.conversationList.isAdded)
        assertTrue(main.findViewById<ListView>(R.id.rc_list).adapter is com.dorraria.yuyi.im.ui.adapter.ConversationListAdapterEx)
    }

    @Test
    fun tappingTheChatsTabTwiceShowsTheNextUnreadConversation() {
        val main = main()
        // The list shows the latest first: the one unread conversation, the oldest, is the last row.
        for (i in 0 until 20) {
            val message = Message.obtain("pm-$i", Conversation.ConversationType.PRIVATE, TextMessage.obtain("m$i"))
            RongIMClient.getInstance().receive(message)
            // All conversations except pm-0 are marked read, so pm-0 is the only unread one; it
            // was received first, so it ends up as row 19.
            if (i != 0) {
                RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "pm-$i", null)
            }
            // The 2 ms pause gives each message its own timestamp, which fixes the list order.
            Thread.sleep(2)
        }
        val chats = main.findViewById<View>(R.id.seal_chat)
        chats.performClick()
        StartSupport.idle()
        val list = main.findViewById<ListView>(R.id.rc_list)
        // A 480 by 400 layout fits only the first rows, so row 19 starts off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 400)
        assertEquals(0, list.firstVisiblePosition)
        assertTrue(list.lastVisiblePosition < 19)

        chats.performClick()
        // The two taps are 100 ms apart, close enough to count as the repeated tap that scrolls to
        // the next unread row.
        Thread.sleep(100)
        chats.performClick()
        StartSupport.idle()
        list.layout(0, 0, 480, 400)
        assertEquals(1, (list.adapter.getItem(19) as io.rong.imkit.model.UIConversation).unReadMessageCount)
        assertTrue(19 in list.firstVisiblePosition..list.lastVisiblePosition)
    }

    @Test
    fun withoutASavedTokenTheImTokenIsFetchedAndThePushIdUploaded() {
        // With no saved token, delayInit has to fetch an IM token and upload the push id itself.
        ConfigHelper.loginToken = ""
        App.sInstance.delayInit()
        main()

        val registrationId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication())
        assertTrue(registrationId.isNotEmpty())
        assertEquals(registrationId, backend.area(MainRoutes::class.java).registrations[account.trId])
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, RongIM.getInstance().currentConnectionStatus)
        // The fetched login id starts with the token form "im-" plus trId, followed by a dash.
        assertTrue(ConfigHelper.loginId.startsWith("im-" + account.trId + "-"))
    }

    @Test
    fun aPushedChatOpensItsConversationAndAContactNoticeTheNewFriends() {
        RongIMClient.getInstance().receive(Message.obtain("pm-9", Conversation.ConversationType.PRIVATE, TextMessage.obtain("稿件已返回")))
        // The push's conversation type and target arrive as the PUSH_CONVERSATIONTYPE and
        // PUSH_TARGETID extras.
        val chat = main(Intent().putExtra("PUSH_CONVERSATIONTYPE", "PRIVATE").putExtra("PUSH_TARGETID", "pm-9"))
        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("rong://com.dorraria.yuyi.im/conversation/PRIVATE?targetId=pm-9", opened.data.toString())
        // The first screen is closed before launching the second one.
        close()

        RongIMClient.getInstance().receive(Message.obtain("sys-1", Conversation.ConversationType.SYSTEM, ContactNotificationMessage()))
        val notice = main(Intent().putExtra("PUSH_CONVERSATIONTYPE", "SYSTEM").putExtra("PUSH_TARGETID", "sys-1"))
        val friends = shadowOf(notice).nextStartedActivity
        assertEquals(NewFriendListActivity::class.java.name, friends.component!!.className)
        val list = Robolectric.buildActivity(NewFriendListActivity::class.java, friends).setup().get()
        assertEquals(1, list.findViewById<ListView>(R.id.lv_new_friends).adapter.count)
        // Opening the new-friends list marks the system conversation read.
        assertEquals(0, RongIMClient.getInstance().unreadCount(Conversation.ConversationType.SYSTEM))
    }

    @Test
    fun theBindWechatTaskOpensTheAccountSecurity() {
        ConfigHelper.loginPhone = account.phone
        val main = main()
        main.jumpTaskPage("task-1", "bindWechat")
        val security = shadowOf(main).nextStartedActivity
        assertEquals(AccountSecurityActivity::class.java.name, security.component!!.className)
        val screen = Robolectric.buildActivity(AccountSecurityActivity::class.java, security).setup().get()
        StartSupport.idle()
        // replaceRange(3, 7, "****") masks the middle digits; for example, 13900004345 becomes
        // 139****4345.
        assertEquals(account.phone.replaceRange(3, 7, "****"), screen.findViewById<TextView>(R.id.tv_security_phone).text.toString())
        assertEquals(screen.getString(R.string.wechat_unbound), screen.findViewById<TextView>(R.id.tv_security_wechat).text)
    }

    @Test
    fun theSameVersionShowsNoPopupANewerOneDoes() {
        main()
        // getLatestDialog is null when no dialog was ever shown, and comparing with == true treats
        // that case as not showing.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        close()

        backend.area(AppRoutes::class.java).release("andriod", 2, 1, backend.url() + "download/yuyi-2.apk")
        main()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        assertTrue(popup.findViewById<View>(R.id.update_btn).isShown)
        // The installed version (1) is not below the lowest allowed one: the popup may be closed.
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.iv_delete).visibility)
    }

    @Test
    fun belowTheLowestVersionThePopupCannotBeClosedAndUpdateDownloadsThePackage() {
        // The lowest allowed version is 2, above the installed version 1, so the update is forced.
        backend.area(AppRoutes::class.java).release("andriod", 3, 2, backend.url() + "download/yuyi-3.apk")
        val main = main()
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, popup.findViewById<View>(R.id.iv_delete).visibility)

        val downloads = main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The host numbers downloads from 0, a device from 1 (0 is the screen's "none yet").
        downloads.enqueue(DownloadManager.Request(Uri.parse(backend.url() + "other")))
        popup.findViewById<View>(R.id.update_btn).performClick()
        StartSupport.idle()
        // The request is looked up by main.downloadId, which shows the screen kept the id returned
        // by its own enqueue.
        val request = shadowOf(downloads).getRequest(main.downloadId)
        assertEquals(backend.url() + "download/yuyi-3.apk", shadowOf(request).uri.toString())
        // The toast may carry plain text or a view, so the elvis operator covers both.
        assertEquals(main.getString(R.string.tip_start_download), ShadowToast.getTextOfLatestToast()
            ?: (ShadowToast.getLatestToast().view as TextView).text)

        // Marks the download as running, so the next tap reports it as in progress instead of
        // starting it again.
        shadowOf(request).status = DownloadManager.STATUS_RUNNING
        // The button takes one tap a second.
        Thread.sleep(1100)
        // The sleep moves only the real clock; idleFor also moves Robolectric's looper clock past
        // the same second.
        StartSupport.idleFor(1100)
        popup.findViewById<View>(R.id.update_btn).performClick()
        StartSupport.idle()
        assertEquals(main.getString(R.string.tip_running_download), (ShadowToast.getLatestToast().view as TextView).text)

        // Done: the system's broadcast reaches UpdateReceiver, and the package goes to the installer.
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        main.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, main.downloadId))
        StartSupport.idle()
        // Drains every started intent; the installer's intent is the last one.
        val install = generateSequence { shadowOf(main).nextStartedActivity }.last()
        assertNotNull(install.data)
        // The installer is given the same URI that DownloadManager reports for the downloaded
        // file.
        assertEquals(downloads.getUriForDownloadedFile(main.downloadId), install.data)
    }
}
