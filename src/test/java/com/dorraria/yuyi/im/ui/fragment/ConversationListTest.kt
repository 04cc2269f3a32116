/*
 * Exercises the main screen's chats tab against a shared backend. The tests deliver messages
 * through ImTestSupport.receive, or post notices through the backend plus a bus event. They then
 * idle the looper and read the tab badge, the conversation rows and the notice header. chats()
 * keeps the activity controller in a field so that close() can pause, stop and destroy the screen
 * after each test. Rows are fetched afresh from the adapter each time, so a row read after an
 * update shows the current state.
 */
package com.dorraria.yuyi.im.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import backend.Backend
import backend.MainRoutes
import com.dorraria.yuyi.im.ImTestSupport
import com.dorraria.yuyi.im.ImTestSupport.CUSTOMER
import com.dorraria.yuyi.im.ImTestSupport.GROUP
import com.dorraria.yuyi.im.ImTestSupport.TRANSLATOR
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.db.Friend
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.start.StartSupport
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** D1 the chats page: conversations with their unread counts, the app's notice above them, opening a chat. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {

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

    /**
     * Stays null until chats() runs, so close() does nothing for a test that never opened the
     * screen.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    /** The main screen on its chats tab. */
    private fun chats(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        StartSupport.idle()
        val main = controller!!.get()
        // Selecting the chats tab brings up the conversation list and the notice header that are
        // read below.
        main.findViewById<View>(R.id.seal_chat).performClick()
        StartSupport.idle()
        return main
    }

    /**
     * A null convertView gives a fresh row bound to the adapter's current data.
     */
    private fun row(list: ListView, position: Int): View = list.adapter.getView(position, null, list)

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun aMessageRaisesTheBadgeTheListShowsItAndTappingOpensTheChat() {
        ImTestSupport.signIn(backend)
        val main = chats()
        val badge = main.findViewById<TextView>(R.id.seal_num)
        val list = main.findViewById<ListView>(R.id.rc_list)
        // A freshly signed-in user starts with no conversations.
        assertEquals(0, list.adapter.count)

        ImTestSupport.receive(CUSTOMER.userId, Conversation.ConversationType.PRIVATE, TextMessage.obtain("稿件已返回，请查收"))
        // Idling lets the received message reach both the list and the badge.
        StartSupport.idle()
        assertEquals(View.VISIBLE, badge.visibility)
        // One unread message gives a badge of 1, the same count the row shows.
        assertEquals("1", badge.text.toString())
        assertEquals(1, list.adapter.count)
        val row = row(list, 0)
        assertEquals(CUSTOMER.name, text(row, R.id.rc_conversation_title))
        assertEquals("稿件已返回，请查收", text(row, R.id.rc_conversation_content))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.rc_unread_view_left).visibility)
        assertEquals("1", text(row, R.id.rc_unread_message))
        // A customer is no translator: no label on the portrait.
        assertEquals(View.GONE, row.findViewById<View>(R.id.rc_conversation_id_status_left).visibility)

        // Clicking the row must send a rong: view intent naming the private chat, its target and
        // its title.
        list.performItemClick(row, 0, 0)
        val chat: Intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("rong", chat.data!!.scheme)
        assertEquals("/conversation/private", chat.data!!.path)
        assertEquals(CUSTOMER.userId, chat.data!!.getQueryParameter("targetId"))
        assertEquals(CUSTOMER.name, chat.data!!.getQueryParameter("title"))
        // After idling, opening the chat must have marked it read. The IM's total unread count is
        // 0, the badge is invisible rather than gone, and the row's unread dot is gone.
        StartSupport.idle()
        assertEquals(0, RongIMClient.getInstance().unreadCount())
        assertEquals(View.INVISIBLE, badge.visibility)
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.rc_unread_view_left).visibility)
    }

    @Test
    fun theAppsLatestNoticeShowsAboveTheConversationsWithItsUnreadCount() {
        val account = ImTestSupport.signIn(backend)
        val main = chats()
        assertEquals(View.GONE, main.findViewById<View>(R.id.rc_app_notice).visibility)

        // Storing notices alone changes nothing on screen. Only after the message_update event
        // does the header show the later notice and a count of 2 for both.
        backend.area(MainRoutes::class.java).notice(account.trId, "平台通知", "五一假期安排")
        backend.area(MainRoutes::class.java).notice(account.trId, "结算通知", "四月稿费已结算")
        LiveEventBus.get<Int>("message_update").post(1)
        StartSupport.idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rc_app_notice).visibility)
        assertEquals("结算通知", main.findViewById<TextView>(R.id.rc_app_notice_title).text.toString())
        assertEquals("四月稿费已结算", main.findViewById<TextView>(R.id.rc_app_notice_content).text.toString())
        assertEquals("2", main.findViewById<TextView>(R.id.rc_app_notice_unread).text.toString())
    }

    @Test
    fun aTranslatorCarriesTheLabelAGroupItsNameAnUnknownUserItsId() {
        // This third contact sits beside the defaults. Its message arrives last, so its row comes
        // first.
        val typed = Friend("pm-3", "赵经理", null, null, "3001TR", 1)
        ImTestSupport.signIn(backend, listOf(CUSTOMER, TRANSLATOR, typed))
        val main = chats()
        ImTestSupport.receive(TRANSLATOR.userId, Conversation.ConversationType.PRIVATE, TextMessage.obtain("术语表发你了"))
        // Sleeping 2 ms between messages gives each one a later timestamp, so the list's order
        // follows the order received.
        Thread.sleep(2)
        ImTestSupport.receive(GROUP.userId, Conversation.ConversationType.GROUP, TextMessage.obtain("明早开会"), CUSTOMER.userId)
        Thread.sleep(2)
        // u-9 is in no contact list, so its row has no name to show.
        ImTestSupport.receive("u-9", Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好"))
        Thread.sleep(2)
        ImTestSupport.receive(typed.userId, Conversation.ConversationType.PRIVATE, TextMessage.obtain("收到"))
        StartSupport.idle()
        val list = main.findViewById<ListView>(R.id.rc_list)
        // Four conversations remain, each holding one message.
        assertEquals(4, list.adapter.count)
        // The latest first.
        val typedRow = row(list, 0)
        val unknown = row(list, 1)
        val group = row(list, 2)
        val translator = row(list, 3)
        assertEquals(TRANSLATOR.name, text(translator, R.id.rc_conversation_title))
        assertEquals(View.VISIBLE, translator.findViewById<View>(R.id.rc_conversation_id_status_left).visibility)
        // User type 1 hides the label whatever the code.
        assertEquals(View.GONE, typedRow.findViewById<View>(R.id.rc_conversation_id_status_left).visibility)
        assertEquals(GROUP.name, text(group, R.id.rc_conversation_title))
        // A group row carries no label.
        assertEquals(View.GONE, group.findViewById<View>(R.id.rc_conversation_id_status_left).visibility)
        assertEquals("u-9", text(unknown, R.id.rc_conversation_title))
        // The badge sums the unread messages of all four conversations: one each gives 4.
        assertEquals("4", main.findViewById<TextView>(R.id.seal_num).text.toString())
    }
}
