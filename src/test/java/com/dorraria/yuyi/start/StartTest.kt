/*
 * Drives the app's start paths against one backend that the whole class shares. Each test first
 * makes the app's startup components again for a fresh application and clears the saved config, so
 * no consent, token or account carries over from an earlier test. Each test builds the splash or
 * login activity with Robolectric and moves the main looper forward in set steps. It then checks
 * the dialog that shows, the consent flag in the "Guide" preferences, and the activity the app
 * asked to start next.
 */
package com.dorraria.yuyi.start

import android.content.Context
import android.view.View
import backend.Backend
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.im.ui.activity.SplashActivity
import com.dorraria.yuyi.v2.flutter.FlutterLoginActivity
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.helper.EventConst
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A1 the start (privacy consent, then login; with a saved token the main screen) and A2 the login page's host. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * One backend for all tests in the class: StartSupport.startBackend also points the app at its
     * url and swaps in a single-threaded io scheduler, and its doc says to do this once per
     * process.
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

    /**
     * Runs before every test, so each one begins as a first install with no token and no consent.
     */
    @Before
    fun setUp() {
        StartSupport.newProcess()
        ConfigHelper.clearConfig()
    }

    /**
     * Reads the consent flag; it is false when it was never written, as on a first start.
     */
    private fun agreed() = RuntimeEnvironment.getApplication().getSharedPreferences("Guide", Context.MODE_PRIVATE)
        .getBoolean("isAgree", false)

    @Test
    fun firstStartAsksForConsentThenOpensTheLoginPage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 400 ms of looper time is not yet enough for the consent dialog; the next 400 ms, 800 in
        // all, is, so the splash's delay falls between the two.
        StartSupport.idleFor(400)
        assertNull(ShadowDialog.getLatestDialog())

        StartSupport.idleFor(400)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_privacy_agree).performClick()
        StartSupport.idle()

        assertFalse(dialog.isShowing)
        assertTrue(agreed())
        assertTrue(splash.isFinishing)
        // The splash's own started-activity queue; a null here means the splash started nothing,
        // as the next tests check.
        val login = shadowOf(splash).nextStartedActivity
        assertEquals(FlutterLoginActivity::class.java.name, login.component!!.className)
        assertEquals("loginPage", login.getStringExtra(FlutterBoostActivity.EXTRA_URL))
    }

    @Test
    fun decliningClosesWithoutConsentAndTheNextStartAsksAgain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 800 ms passes the delay, so the latest dialog is the consent dialog.
        StartSupport.idleFor(800)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_privacy_disagree).performClick()
        StartSupport.idle()

        assertTrue(splash.isFinishing)
        assertFalse(agreed())
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun backBeforeTheDelayOpensNeitherConsentNorLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Back is pressed before the delay ends; even after 800 ms no dialog shows and nothing is
        // started.
        splash.onBackPressed()
        StartSupport.idleFor(800)

        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun afterConsentAStartWithoutTokenGoesToLoginWithoutAsking() {
        // commit writes at once, so the splash reads the flag when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("Guide", Context.MODE_PRIVATE).edit().putBoolean("isAgree", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StartSupport.idleFor(800)

        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(FlutterLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSavedTokenGoesStraightToTheMainScreenAndConnectsTheIm() {
        // A registered account whose id and token are saved, as a past login leaves them.
        val account = StartSupport.account(backend, "13800000001", "abc12345", "译员甲")
        ConfigHelper.trId = account.trId
        ConfigHelper.loginToken = "im-token-of-" + account.trId

        // Everything printed while the splash starts is captured, and the finally block gives the
        // console back even if setup throws; the check then makes sure the token is not in what
        // was printed.
        val out = java.io.ByteArrayOutputStream()
        val console = System.out
        System.setOut(java.io.PrintStream(out, true))
        val splash = try { Robolectric.buildActivity(SplashActivity::class.java).setup().get() } finally { System.setOut(console) }
        assertFalse(out.toString().contains(ConfigHelper.loginToken))
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Lets the io work and its answers on the main looper run, which is when the IM connection
        // is made.
        StartSupport.idle()
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, RongIM.getInstance().currentConnectionStatus)
        assertEquals("im-token-of-" + account.trId, ConfigHelper.loginId)
    }

    @Test
    fun theLoginPageSavesWhatTheLoginAnsweredAndOpensTheMainScreen() {
        val account = StartSupport.account(backend, "13800000002", "abc12345", "译员乙")
        var loginState: Boolean? = null
        // Keeps the last value posted on the login-state event; it stays null if nothing is
        // posted.
        LiveEventBus.get<Boolean>(EventConst.LOGIN_STATE).observeForever { loginState = it }
        val login = Robolectric.buildActivity(FlutterLoginActivity::class.java,
            FlutterBoostActivity.CachedEngineIntentBuilder(FlutterLoginActivity::class.java).url("loginPage")
                .build(RuntimeEnvironment.getApplication())).setup().get()

        // Does the Flutter page's part: the server login, then "loginSuccess" sent to the host.
        StartSupport.flutterLogin(backend, "13800000002", "abc12345")

        assertEquals(account.trId, ConfigHelper.trId)
        assertEquals("译员乙", ConfigHelper.nikeName)
        assertTrue(ConfigHelper.loginToken.isNotEmpty())
        assertEquals(true, loginState)
        assertTrue(login.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, RongIM.getInstance().currentConnectionStatus)
    }

    @Test
    fun anAccountTheServerNoLongerKnowsIsSignedOut() {
        // An id that no account was registered under.
        ConfigHelper.trId = "99999"
        ConfigHelper.loginToken = "im-99999"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSupport.idle()

        assertEquals("", ConfigHelper.loginToken)
        assertEquals("", ConfigHelper.trId)
        assertTrue(main.isFinishing)
        // Takes every started activity from the application until the queue gives null; only the
        // last one has to be the login page.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(FlutterLoginActivity::class.java.name, started.last().component!!.className)
    }
}
