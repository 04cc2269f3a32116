/*
 * Opens the file preview page in a fresh process with a preview address and a file name, then
 * drives its WebView by hand. It checks the title, the loaded address, JavaScript and the
 * "Android" interface, and the loading view, and ends with a tap on back. The page's client is
 * fetched from the shadow and called directly for the page-finished and link events.
 */
package com.dorraria.yuyi.web

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.dorraria.yuyi.account.AccountTestSupport
import com.dorraria.yuyi.account.AccountTestSupport.start
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.mytask.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A9 the file preview page: an attachment opened as the Flutter pages' previewFile route builds it. */
@RunWith(RobolectricTestRunner::class)
class FilePreviewTest {

    /**
     * The page is opened through AccountTestSupport.start, so it is handed back to
     * AccountTestSupport after every test.
     */
    @After
    fun tearDown() = AccountTestSupport.destroyStarted()

    @Test
    fun theFileLoadsUnderItsNameAndTheBackButtonCloses() {
        StartSupport.newProcess()
        // The attachment's own address rides inside as a query parameter, and the whole string is
        // expected to reach the WebView unchanged.
        val url = "https://cloud.sample-host.example/file/fileview/preview?fileUrl=https://oss.example/task/合同.pdf"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("url", url)
            .putExtra("file_name", "合同.pdf")
        val page = start(WebViewActivity::class.java, intent)
        val web = page.findViewById<WebView>(com.dorraria.yuyi.im.R.id.webView)
        val loading = page.findViewById<View>(com.dorraria.yuyi.im.R.id.cl_loading)

        // The title comes from the file_name extra, not from the address.
        assertEquals("合同.pdf", page.findViewById<android.widget.TextView>(com.dorraria.yuyi.im.R.id.tv_title).text.toString())
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        assertNotNull(shadowOf(web).getJavascriptInterface("Android"))
        // Before the page reports it has finished, the loading view is still up.
        assertEquals(View.VISIBLE, loading.visibility)

        // The page reports it has loaded: the loading view gives way to the page.
        val client = shadowOf(web).webViewClient
        // Robolectric loads no real page, so the finished event is delivered by hand.
        client.onPageFinished(web, url)
        assertEquals(View.GONE, loading.visibility)
        assertEquals(View.VISIBLE, web.visibility)

        // A link in the page opens in the same view.
        client.shouldOverrideUrlLoading(web, "https://cloud.sample-host.example/file/fileview/page2")
        // The last loaded address changes, so the client loads the link into this WebView itself.
        assertEquals("https://cloud.sample-host.example/file/fileview/page2", shadowOf(web).lastLoadedUrl)

        page.findViewById<View>(com.dorraria.yuyi.im.R.id.back_navigate).performClick()
        // Back only needs to call finish, which isFinishing reports at once.
        assertTrue(page.isFinishing)
    }
}
