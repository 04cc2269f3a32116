/*
 * Walks the account settings screen against a backend started and stopped inside the single test.
 * The title must be the account settings string, and the security row must start the security
 * activity. Signing out must forget the saved login token, leave RongIM disconnected and start the
 * login activity.
 */
package com.dorraria.yuyi.im.ui.activity

import android.view.View
import android.widget.TextView
import backend.Backend
import com.dorraria.yuyi.im.ImTestSupport
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.flutter.FlutterLoginActivity
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.setting.AccountSecurityActivity
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings the mine page opens: the account's security, and signing out to the login page. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingTest {

    @Test
    fun theSecurityRowOpensItsPageAndSigningOutForgetsTheLogin() {
        val backend: Backend = StartSupport.startBackend()
        ImTestSupport.signIn(backend)
        val settings = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        assertEquals(settings.getString(R.string.account_setting), settings.findViewById<TextView>(R.id.head_title).text.toString())

        settings.findViewById<View>(R.id.rl_account_security).performClick()
        // Clicking only records the started intent, so the test reads it back instead of seeing a
        // new screen.
        assertEquals(AccountSecurityActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        settings.findViewById<View>(R.id.tv_sign_out).performClick()
        // Idling lets sign-out's queued work finish before its results are checked.
        StartSupport.idle()
        assertEquals("", ConfigHelper.loginToken)
        // Sign-out must also disconnect the IM client, not only forget the token.
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED, RongIM.getInstance().currentConnectionStatus)
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FlutterLoginActivity::class.java.name, login.component!!.className)
        backend.stop()
    }
}
