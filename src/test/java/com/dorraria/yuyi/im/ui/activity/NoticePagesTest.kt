package com.dorraria.yuyi.im.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import backend.Backend
import com.dorraria.yuyi.im.ImTestSupport
import com.dorraria.yuyi.im.ImTestSupport.CUSTOMER
import com.dorraria.yuyi.im.ImTestSupport.GROUP
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.start.StartSupport
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * D4 the system notices and the customer management pages (web pages started from their manifest
 * entries by an Intent): the translator's page loads, a gotochat:// link opens the chat it names.
 */
@RunWith(RobolectricTestRunner::class)
class NoticePagesTest {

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

    private fun gotochat(type: Int, targetId: String) = "gotochat://{\"type\":$type,\"targetId\":\"$targetId\"}"

    /** What a device hands the client for a tapped link (the newer of the two callbacks). */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** Waits for the user database's worker to answer on the main thread. */
    private fun awaitToast(): String? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast()?.let { return it.toString() }
            Thread.sleep(20)
        }
        return null
    }

    private fun <T : BaseActivity> open(type: Class<T>): T {
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), type.name)
        assertTrue(RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).isNotEmpty())
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theNoticesPageLoadsAndItsChatLinkOpensTheCustomersChat() {
        val account = ImTestSupport.signIn(backend)
        val page = open(SystemNotifyActivity::class.java)
        assertEquals(page.getString(R.string.de_actionbar_system1), page.findViewById<TextView>(R.id.head_title).text.toString())
        val web = page.findViewById<WebView>(R.id.rongweb_webview)
        assertEquals("https://talent-app.example/appNotice/index?trId=" + account.trId, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        // A customer the user's contacts know by code: the private chat with that user.
        val client = shadowOf(web).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(web, request(gotochat(0, CUSTOMER.code))))
        val chat = shadowOf(page).nextStartedActivity
        assertEquals("/conversation/private", chat.data!!.path)
        assertEquals(CUSTOMER.userId, chat.data!!.getQueryParameter("targetId"))
        assertEquals(CUSTOMER.name, chat.data!!.getQueryParameter("title"))

        // gotodot:// and the task page go back to the main screen's first tab.
        client.shouldOverrideUrlLoading(web, "gotodot://home")
        val main = shadowOf(page).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(0, main.getIntExtra("initialTabIndex", -1))
        client.shouldOverrideUrlLoading(web, request("https://talent-app.example/task/page?id=3"))
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        // Any other link opens in the page itself.
        client.shouldOverrideUrlLoading(web, request("https://talent-app.example/appNotice/detail?id=7"))
        assertEquals("https://talent-app.example/appNotice/detail?id=7", shadowOf(web).lastLoadedUrl)
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun theCustomerPageOpensAGroupChatByNameAndTellsWhenNoChatIsKnown() {
        val account = ImTestSupport.signIn(backend)
        val page = open(CManagementActivity::class.java)
        assertEquals(page.getString(R.string.customer_management), page.findViewById<TextView>(R.id.head_title).text.toString())
        val web = page.findViewById<WebView>(R.id.rongweb_webview)
        assertEquals("https://talent-app.example/customer/manage?trId=" + account.trId, shadowOf(web).lastLoadedUrl)

        // A group, named by its name: its chat, titled as the link names it.
        val client = shadowOf(web).webViewClient
        client.shouldOverrideUrlLoading(web, gotochat(1, GROUP.name))
        val chat = shadowOf(page).nextStartedActivity
        assertEquals("/conversation/group", chat.data!!.path)
        assertEquals(GROUP.userId, chat.data!!.getQueryParameter("targetId"))
        assertEquals(GROUP.name, chat.data!!.getQueryParameter("title"))

        // A customer the contacts do not know: looked up while the loading dialog shows, then told.
        client.shouldOverrideUrlLoading(web, request(gotochat(0, "PM404")))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(page.getString(R.string.chart_error), awaitToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(page).nextStartedActivity)

        client.shouldOverrideUrlLoading(web, "https://talent-app.example/customer/detail?id=5")
        assertEquals("https://talent-app.example/customer/detail?id=5", shadowOf(web).lastLoadedUrl)
    }
}
