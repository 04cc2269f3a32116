/*
 * Checks the orchard's two own activities under Robolectric, each test starting from a fresh
 * OrchardWorld that tearDown stops. The content host is started with and without a "page_content"
 * extra: it either stays open holding a NavHostFragment whose nav graph has the orchard home
 * destination, or it finishes at once. For the WeChat callback, the test fakes an installed WeChat
 * package and sends a share response through the SDK's activity channel. It then runs the intent
 * that channel started, and WXEntryActivity must finish after handling it.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.dorraria.woordee.orchardmodule.OrchardWorld
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.dialog.DropletTasksTest
import com.dorraria.woordee.orchardmodule.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The orchard's own activities: the content host (E21) and the WeChat callback (E22). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class HostActivitiesTest {

    private lateinit var world: OrchardWorld

    @Before
    fun setUp() {
        world = OrchardWorld()
    }

    @After
    fun tearDown() = world.stop()

    /**
     * A null page adds no extras at all, which is different from an extra that holds null; setup()
     * takes the activity through create, start and resume, so any finish decided in onCreate is
     * already visible.
     */
    private fun content(page: String?): ContentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
        page?.let { intent.putExtras(Bundle().apply { putString("page_content", it) }) }
        return Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
    }

    /** E21: the host holds the orchard screens' navigation; a page it does not know closes it. */
    @Test
    fun contentHost() {
        val host = content(null)
        assertFalse(host.isFinishing)
        val nav = host.supportFragmentManager.findFragmentById(R.id.fragment)
        assertTrue(nav is NavHostFragment)
        // Inflating nav_graph again checks that the graph holds the home destination, whatever
        // destination the controller is showing.
        assertNotNull((nav as NavHostFragment).navController.navInflater.inflate(R.navigation.nav_graph)
            .findNode(R.id.orchardHomeFragment))
        // "unknown" is not a page the host maps, so the activity is finishing by the end of
        // setup().
        assertTrue(content("unknown").isFinishing)
    }

    /** E22: WeChat's answer to a share reaches the callback, which closes. */
    @Test
    fun weChatCallback() {
        val app = RuntimeEnvironment.getApplication()
        // The host app names its WeChat app id in its manifest's meta-data.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("wx_appid", "wx-test") }
        // Registers a package named com.tencent.mm, signed with the test certificate, so lookups
        // of the installed WeChat package and its signature find an entry.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(DropletTasksTest.WECHAT_CERTIFICATE))
        })
        // WeChat sends its answer to the app's callback activity.
        val wechat = object : ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
        }
        val answer = Bundle()
        // An errCode of 0 is the SDK's success code; the response's fields are written into the
        // bundle that is sent.
        SendMessageToWX.Resp().apply { errCode = 0; transaction = "webpage1" }.toBundle(answer)
        // With Robolectric, send only records the intent it starts, so the activity is built by
        // hand below.
        assertTrue(MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            bundle = answer
            token = "com.tencent.mm.openapi.token"
        }))
        // nextStartedActivity takes the recorded intent off the queue; its component must be the
        // callback class.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component?.className)
        // WeChat's callbacks also carry its token.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        // Building with that intent runs onCreate, where the callback handles the response and
        // finishes.
        val callback = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        assertTrue(callback.isFinishing)
    }
}
