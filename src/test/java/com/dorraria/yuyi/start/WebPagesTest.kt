package com.dorraria.yuyi.start

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.im.ui.activity.SplashActivity
import com.dorraria.yuyi.im.ui.activity.WebActivity
import com.dorraria.yuyi.im.ui.guide.PrivacyDialog
import com.dorraria.yuyi.v2.helper.ConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A9 the web pages: the terms open from the privacy dialog; a page's gotodot:// link goes back to the main screen's first tab. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Test
    fun theTermsOpenAsAWebPageAndGotodotReturnsToTheFirstTab() {
        // This class has a single test, so the backend is started here and stopped at its end.
        val backend: Backend = StartSupport.startBackend()
        val account = StartSupport.account(backend, "13500000000", "abc12345", "译员")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StartSupport.idleFor(800)
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_privacy_content)
        // Every ClickableSpan in the whole privacy text; the first one is taken as the terms link.
        val spans = (content.text as android.text.Spanned).getSpans(0, content.text.length, android.text.style.ClickableSpan::class.java)
        spans[0].onClick(content)
        val terms = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, terms.component!!.className)
        assertEquals(PrivacyDialog.AGREEMENT_URL, terms.getStringExtra("url"))

        val web = Robolectric.buildActivity(WebActivity::class.java, terms).setup().get()
        assertEquals("服务条款", web.findViewById<TextView>(R.id.head_title).text)
        val webView = web.findViewById<WebView>(R.id.rongweb_webview)
        assertEquals(PrivacyDialog.AGREEMENT_URL, shadowOf(webView).lastLoadedUrl)

        // A link to another page opens in the same view; gotodot:// opens the main screen on tab 0.
        val client = shadowOf(webView).webViewClient
        client.shouldOverrideUrlLoading(webView, "https://docs.example/more.html")
        assertEquals("https://docs.example/more.html", shadowOf(webView).lastLoadedUrl)

        // A saved login lets the main screen open without being sent to the login page.
        ConfigHelper.trId = account.trId
        ConfigHelper.loginToken = "im-" + account.trId
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        StartSupport.idle()
        // Moves the pager to item 1 first, so a later switch back to item 0 can be seen.
        main.get().findViewById<View>(R.id.seal_chat).performClick()
        StartSupport.idle()
        assertEquals(1, main.get().findViewById<ViewPager2>(R.id.viewpager2).currentItem)

        client.shouldOverrideUrlLoading(webView, "gotodot://home")
        val back: Intent = shadowOf(web).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        assertEquals(0, back.getIntExtra("initialTabIndex", -1))
        // Hands the intent to the main screen that is already running, rather than building a new
        // activity.
        main.newIntent(back)
        StartSupport.idle()
        assertEquals(0, main.get().findViewById<ViewPager2>(R.id.viewpager2).currentItem)
        assertTrue(main.get().findViewById<View>(R.id.layout_top).visibility == View.GONE)
        backend.stop()
    }
}
