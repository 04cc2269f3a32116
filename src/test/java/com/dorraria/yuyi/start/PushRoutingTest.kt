/*
 * Checks that MainActivity, started from a push URI, opens the login page only when no login token
 * is saved. started() builds and sets up the activity from the given intent, idles, and collects
 * the class names of every activity it started. The single test starts its own backend, runs the
 * same push twice, first with a token and then with it cleared, and stops the backend at the end.
 */
package com.dorraria.yuyi.start

import android.content.Intent
import android.net.Uri
import backend.Backend
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.v2.flutter.FlutterLoginActivity
import com.dorraria.yuyi.v2.helper.ConfigHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A6 a push opening the main screen: login only when no token is saved (it read another key). */
@RunWith(RobolectricTestRunner::class)
class PushRoutingTest {

    private fun started(intent: Intent): List<String?> {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        StartSupport.idle()
        // An intent without a component gives a null name, hence the List<String?>.
        val names = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        return names
    }

    @Test
    fun aPushOpensTheLoginPageOnlyWithoutASavedToken() {
        val backend: Backend = StartSupport.startBackend()
        val account = StartSupport.account(backend, "13700000000", "abc12345", "译员")
        val push = Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.dorraria.yuyi.im/push_message?targetId=pm-1"))
        ConfigHelper.trId = account.trId
        ConfigHelper.loginToken = "im-" + account.trId
        assertFalse(FlutterLoginActivity::class.java.name in started(push))

        // Only the token changes between the two runs; trId stays set.
        ConfigHelper.loginToken = ""
        assertTrue(FlutterLoginActivity::class.java.name in started(push))
        backend.stop()
    }
}
