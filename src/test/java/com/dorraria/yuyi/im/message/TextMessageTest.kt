/*
 * Renders received text messages through the app's conversation adapter inside a bare activity and
 * checks the text each row shows. Every test signs in against one shared backend, and the contacts
 * that ImTestSupport sets up decide whether a sender counts as customer or translator. rows builds
 * a ListView over the given messages and idles the looper so the rows are ready. text asks the
 * adapter for a new row at a position and reads its text view. Masking is also checked directly on
 * MatcherKeyword, where each masked run becomes one asterisk per character.
 */
package com.dorraria.yuyi.im.message

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import backend.Backend
import com.dorraria.yuyi.im.ImTestSupport
import com.dorraria.yuyi.im.ImTestSupport.CUSTOMER
import com.dorraria.yuyi.im.ImTestSupport.GROUP
import com.dorraria.yuyi.im.ImTestSupport.TRANSLATOR
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.WebActivity
import com.dorraria.yuyi.im.ui.adapter.ConversationAdapterEx
import com.dorraria.yuyi.im.utils.MatcherKeyword
import com.dorraria.yuyi.start.StartSupport
import android.webkit.WebView
import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * D2 text messages in a chat's rows (the app's message adapter and its text template, which App
 * registers): contact details from a customer are masked, a translator's are not; links open in
 * the app's web page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextMessageTest {

    /**
     * The backend is started once for the class and stopped after it, so all the tests share it.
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

    private lateinit var host: Activity

    @Before
    fun signIn() {
        ImTestSupport.signIn(backend)
        // A bare activity hosts the list, giving the rows a context and a window to lay out in.
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** The chat's rows of these messages, as a chat screen's list shows them. */
    private fun rows(vararg messages: Message): ListView {
        val list = ListView(host)
        val adapter = ConversationAdapterEx(host)
        messages.forEach { adapter.add(UIMessage.obtain(it)) }
        list.adapter = adapter
        // The list becomes the content view so that it is measured and laid out. The link test
        // relies on the real layout of a laid-out child.
        host.setContentView(list)
        // Idling runs any work the adapter posted before the rows are read.
        StartSupport.idle()
        return list
    }

    private fun text(list: ListView, position: Int): String =
        list.adapter.getView(position, null, list).findViewById<TextView>(android.R.id.text1).text.toString()

    /**
     * Receives a text message from the given sender in a private chat.
     */
    private fun private(from: String, text: String) = ImTestSupport.receive(from, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text))

    @Test
    fun aCustomersPhoneAndWechatShowMaskedATranslatorsAsWritten() {
        val said = "我的电话13812345678，微信abc_123456"
        val list = rows(private(CUSTOMER.userId, said), private(TRANSLATOR.userId, said))
        // Each masked run keeps its length: 13812345678 becomes 11 asterisks and abc_123456
        // becomes 10, while the surrounding text stays.
        assertEquals("我的电话***********，微信**********", text(list, 0))
        assertEquals(said, text(list, 1))
    }

    @Test
    fun aPartnerOutsideTheContactsShowsMasked() {
        // A sender found among none of the contacts is masked just as a customer is.
        val list = rows(private("pm-9", "我的电话13812345678"))
        assertEquals("我的电话***********", text(list, 0))
    }

    @Test
    fun inAGroupEveryNumberIsMaskedUnderTheSendersName() {
        val message = ImTestSupport.receive(GROUP.userId, Conversation.ConversationType.GROUP,
            TextMessage.obtain("有事打13812345678"), TRANSLATOR.userId)
        val list = rows(message)
        val row = list.adapter.getView(0, null, list)
        assertEquals("有事打***********", row.findViewById<TextView>(android.R.id.text1).text.toString())
        // In a group, the sender's name shows in rc_title above the text.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.rc_title).visibility)
        assertEquals(TRANSLATOR.name, row.findViewById<TextView>(R.id.rc_title).text.toString())

        // The customer's display name wins over the name in the IM's cache.
        val fromCustomer = ImTestSupport.receive(GROUP.userId, Conversation.ConversationType.GROUP,
            TextMessage.obtain("收到"), CUSTOMER.userId)
        // A new list and adapter are built here, so the title is read from a row that holds only
        // the customer's message.
        val second = rows(fromCustomer).let { it.adapter.getView(0, null, it) }
        assertEquals(CUSTOMER.displayName, second.findViewById<TextView>(R.id.rc_title).text.toString())
    }

    @Test
    fun aNumberFollowedByADigitOrAtSignStaysEvenAsTheTextsLastButOneCharacter() {
        val list = rows(private(CUSTOMER.userId, "单号138123456789"), private(CUSTOMER.userId, "手机13812345678。"))
        // A run of 12 digits is not taken for a phone number and stays as written. An 11-digit
        // number followed by punctuation is masked, and the punctuation is kept.
        assertEquals("单号138123456789", text(list, 0))
        assertEquals("手机***********。", text(list, 1))

        // Here the number ends one character before the end of the text, and the @ after it still
        // keeps the number unmasked.
        assertEquals("13812345678@", MatcherKeyword("13812345678@").replaceAllPhoneQQWChat())
        assertEquals("qq 123456789@", MatcherKeyword("qq 123456789@").replaceAllPhoneQQWChat())
        // 123456789 has 9 digits, so it becomes 9 asterisks. The space and the ! stay, and a
        // number at the very end of the text is masked too.
        assertEquals("qq *********!", MatcherKeyword("qq 123456789!").replaceAllPhoneQQWChat())
        assertEquals("qq *********", MatcherKeyword("qq 123456789").replaceAllPhoneQQWChat())
        // The first link is left as it is.
        assertEquals("http://docs.example.com/13812345678 或 ***********",
            MatcherKeyword("http://docs.example.com/13812345678 或 13812345678").replaceAllPhoneQQWChat())
    }

    @Test
    fun tappingALinkOpensItInTheAppsWebPage() {
        val url = "https://docs.example/guide.html"
        val list = rows(private(CUSTOMER.userId, "资料见 $url"))
        // getChildAt reads the row the list actually laid out, unlike getView, so its text view
        // has a Layout to hit-test against.
        val textView = list.getChildAt(0).findViewById<TextView>(android.R.id.text1)
        assertEquals("资料见 $url", textView.text.toString())

        val layout = textView.layout
        val offset = textView.text.indexOf("docs")
        val line = layout.getLineForOffset(offset)
        // x is two pixels into the first character of "docs", with the padding added because the
        // layout's coordinates exclude it. y is the middle of that character's line.
        val x = layout.getPrimaryHorizontal(offset) + textView.totalPaddingLeft + 2
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + textView.totalPaddingTop
        val now = SystemClock.uptimeMillis()
        textView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // A down event and an up event 50 ms later at the same point form a tap on the link.
        textView.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))

        // The tap must start an activity by the web view action, with the url carried as the "url"
        // extra rather than a class name.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals("io.rong.imkit.intent.action.webview", opened.action)
        assertEquals(url, opened.getStringExtra("url"))
        // Resolving through the package manager checks that the manifest maps that action to
        // WebActivity.
        val target = host.packageManager.resolveActivity(opened, 0)!!.activityInfo.name
        assertEquals(WebActivity::class.java.name, target)
        // setClassName makes the intent explicit so Robolectric can build WebActivity from it. The
        // page must then load exactly the url it was given.
        val web = Robolectric.buildActivity(WebActivity::class.java, opened.setClassName(host, target)).setup().get()
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.rongweb_webview)).lastLoadedUrl)
    }
}
