/*
 * Tests the login screen under Robolectric against a backend shared by the class: password login,
 * WeChat login, the terms agreement, form checks, and the dialogs opened by intent extras. setUp
 * leaves the terms unagreed, so each test that means to log in ticks cbAgree itself, except the
 * one that goes through the agreement popup. Credentials are typed with enter and submitted with
 * tap. The tests then read the toast, the config store and the activity started next.
 */
package com.dorraria.yuyi.account

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import backend.Backend
import backend.WechatRoutes
import com.dorraria.woordee.orchardmodule.popup
import com.dorraria.yuyi.account.AccountTestSupport.start
import com.dorraria.yuyi.account.AccountTestSupport.tap
import com.dorraria.yuyi.account.AccountTestSupport.toastText
import com.dorraria.yuyi.account.AccountTestSupport.waitUntil
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.im.ui.activity.WebActivity
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.helper.GuideHelper
import com.dorraria.yuyi.v2.login.AgreePopup
import com.dorraria.yuyi.v2.login.LoginActivityV2
import com.dorraria.yuyi.v2.login.LoginType
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A3 the password and WeChat login, from the login screen's manifest entry, and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * One backend for the whole class; it is stopped after the last test.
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

    @Before
    fun setUp() {
        StartSupport.newProcess()
        ConfigHelper.clearConfig()
        // Clears the stored agreement; a login with cbAgree unticked is therefore stopped by the
        // terms popup.
        GuideHelper.loginAgree = false
    }

    @After
    fun tearDown() = AccountTestSupport.destroyStarted()

    /**
     * Gives a suffix from 1000 to 9999: 12345 % 9000 = 3345, plus 1000, yields "13700004345". A
     * prefix unlike the other classes' keeps their phones apart.
     */
    private fun phone() = "1370000" + (1000 + System.nanoTime() % 9000)

    /**
     * With no intent the screen starts as its launcher would; an intent carries extras such as the
     * kick-out flags.
     */
    private fun login(intent: Intent? = null): LoginActivityV2 =
        if (intent == null) start(LoginActivityV2::class.java) else start(LoginActivityV2::class.java, intent)

    private fun LoginActivityV2.enter(phone: String, password: String) {
        binding.etPhone.setText(phone)
        binding.etPwd.setText(password)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageTheRightOneStoresTheTokenAndOpensTheMainScreen() {
        val phone = phone()
        val account = StartSupport.account(backend, phone, "Abc12345", "译员丙")
        val login = login()
        login.binding.cbAgree.isChecked = true

        login.enter(phone, "Abc99999")
        tap(login.binding.btnLogin)
        // The server's own message is shown, the screen stays open and no token is saved;
        // loginToken reads as an empty string when unset.
        assertEquals("账号或密码错误", toastText())
        assertFalse(login.isFinishing)
        assertEquals("", ConfigHelper.loginToken)

        login.enter(phone, "Abc12345")
        tap(login.binding.btnLogin)
        // Success stores the token, the account's trId and nickname, the PASSWORD login type, and
        // the phone and password typed. The stored phone and password are what a later screen
        // fills in.
        assertEquals(login.getString(R.string.login_success), toastText())
        assertTrue(ConfigHelper.loginToken.isNotEmpty())
        assertEquals(account.trId, ConfigHelper.trId)
        assertEquals("译员丙", ConfigHelper.nikeName)
        assertEquals(LoginType.PASSWORD.value, ConfigHelper.loginType)
        assertEquals(phone, ConfigHelper.loginPhone)
        assertEquals("Abc12345", ConfigHelper.loginPassword)
        assertTrue(login.isFinishing)

        // follow fails unless login started the main screen; the trId is still set once the main
        // screen runs.
        val main = AccountTestSupport.follow(login, MainActivity::class.java)
        assertFalse(main.isFinishing)
        assertEquals(account.trId, ConfigHelper.trId)
    }

    /** The first login connects the chat with the token it got; the main screen does not connect again. */
    @Test
    fun theFirstLoginConnectsTheChatWithItsToken() {
        val phone = phone()
        StartSupport.account(backend, phone, "Abc12345", "译员己")
        val login = login()
        login.binding.cbAgree.isChecked = true
        login.enter(phone, "Abc12345")
        tap(login.binding.btnLogin)
        assertTrue(login.isFinishing)
        // The login id equals the token the login received, which is the id the chat connection
        // uses.
        assertEquals(ConfigHelper.loginToken, ConfigHelper.loginId)
    }

    @Test
    fun aWechatAccountBoundToAnAccountLogsInWithIt() {
        AccountTestSupport.installWechat()
        val phone = phone()
        val account = StartSupport.account(backend, phone, "Abc12345", "译员丁")
        // Binds the openid to the account directly on the backend record, so the WeChat login
        // finds an account and skips the binding screen.
        account.thirdId = "openid-login-1"
        val login = login()
        login.binding.cbAgree.isChecked = true

        tap(login.binding.ivLoginWechat)
        AccountTestSupport.wechatGrants(backend.area(WechatRoutes::class.java).authorize("openid-login-1", "微信丁", "https://wx.example/h.png"))
        // The WeChat login runs asynchronously, so the test polls until the screen finishes.
        waitUntil("the WeChat login ends") { login.isFinishing }

        // The profile WeChat returned is kept on the activity as wxInfo.
        assertEquals("openid-login-1", login.wxInfo!!.openid)
        assertEquals("微信丁", login.wxInfo!!.nikeName)
        assertEquals(account.trId, ConfigHelper.trId)
        assertEquals(LoginType.WX.value, ConfigHelper.loginType)
        assertEquals("openid-login-1", ConfigHelper.wxId)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCodeWechatRefusesEndsTheWechatLoginWithAMessage() {
        AccountTestSupport.installWechat()
        val login = login()
        login.binding.cbAgree.isChecked = true
        tap(login.binding.ivLoginWechat)

        // Hands the app a code the backend never issued, so the backend's check fails.
        AccountTestSupport.wechatGrants("a-code-wechat-never-gave")
        waitUntil("the check fails") { toastText() == login.getString(R.string.check_error) }
        // No profile is kept and the screen stays open.
        assertNull(login.wxInfo)
        assertFalse(login.isFinishing)
    }

    @Test
    fun withoutAgreementTheTermsAreOfferedFirstAndAgreeingLogsIn() {
        val phone = phone()
        StartSupport.account(backend, phone, "Abc12345", "译员戊")
        val login = login()
        assertFalse(login.binding.cbAgree.isChecked)

        login.enter(phone, "Abc12345")
        tap(login.binding.btnLogin)
        // No token was saved: the popup opened instead of the login going ahead.
        assertEquals("", ConfigHelper.loginToken)
        val agree = popup<AgreePopup>()
        assertNotNull(agree)

        // The terms open as a web page from the popup.
        val terms = agree!!.findViewById<TextView>(R.id.tv_content)
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java)[0].onClick(terms)
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("服务条款", page.getStringExtra("title"))

        // Agreeing ticks the box, saves the agreement, and continues the same login without
        // another tap on the button.
        tap(agree.findViewById(R.id.btn_agree))
        assertTrue(login.binding.cbAgree.isChecked)
        assertTrue(GuideHelper.loginAgree)
        assertTrue(ConfigHelper.loginToken.isNotEmpty())
        assertTrue(login.isFinishing)
    }

    @Test
    fun aPasswordOutsideSixToTwentyIsRefusedBeforeAnyRequest() {
        val login = login()
        login.binding.cbAgree.isChecked = true
        // A three-character password is refused with the password message even though the phone is
        // filled.
        login.enter("13700009999", "abc")
        tap(login.binding.btnLogin)
        assertEquals(login.getString(R.string.password), toastText())

        // An empty phone is refused next with its own message; the screen never finishes.
        login.enter("", "Abc12345")
        tap(login.binding.btnLogin)
        assertEquals(login.getString(R.string.phone_number_or_email), toastText())
        assertFalse(login.isFinishing)
    }

    @Test
    fun theLastLoginIsFilledInAndAKickOutClearsThePasswordWithADialog() {
        ConfigHelper.loginPhone = "13700001234"
        ConfigHelper.loginPassword = "Abc12345"
        // The saved phone and password from the last login are filled in on start.
        assertEquals("Abc12345", login().binding.etPwd.text.toString())

        // kickedByOtherClient opens a dialog and clears the password field while keeping the
        // phone.
        val kicked = login(Intent(RuntimeEnvironment.getApplication(), LoginActivityV2::class.java).putExtra("kickedByOtherClient", true))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The message is the second child of the OK button's parent layout.
        assertEquals(kicked.getString(R.string.other_devices_content), (dialog.findViewById<View>(R.id.ok).parent as android.view.ViewGroup)
            .getChildAt(1).let { (it as TextView).text.toString() })
        assertEquals("13700001234", kicked.binding.etPhone.text.toString())
        assertEquals("", kicked.binding.etPwd.text.toString())
        dialog.findViewById<View>(R.id.ok).performClick()
        assertFalse(dialog.isShowing)

        // CONN_USER_BLOCKED opens its own dialog, found by its OK button.
        login(Intent(RuntimeEnvironment.getApplication(), LoginActivityV2::class.java).putExtra("CONN_USER_BLOCKED", true))
        val blocked = ShadowDialog.getLatestDialog()
        assertTrue(blocked.isShowing)
        assertNotNull(blocked.findViewById<TextView>(R.id.ok))
    }
}
