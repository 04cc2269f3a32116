/*
 * Runs the WeChat-then-register path through real activities under Robolectric, against a backend
 * shared by the whole class. wechatLogin starts the login screen and taps the WeChat icon. It then
 * hands the app a grant the backend issued for an openid and follows the binding screen that
 * opens. Each test reads the SMS code the backend recorded, fills the form and binds. It then
 * checks what the config store holds and which screens finish.
 */
package com.dorraria.yuyi.account

import backend.AccountRoutes
import backend.Backend
import backend.WechatRoutes
import com.dorraria.yuyi.account.AccountTestSupport.start
import com.dorraria.yuyi.account.AccountTestSupport.tap
import com.dorraria.yuyi.account.AccountTestSupport.toastText
import com.dorraria.yuyi.account.AccountTestSupport.waitUntil
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.im.wxapi.WXInfo
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.helper.GuideHelper
import com.dorraria.yuyi.v2.login.BindingActivityV2
import com.dorraria.yuyi.v2.login.LoginActivityV2
import com.dorraria.yuyi.v2.login.LoginType
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A5 registering with a WeChat account bound, from the login screen's WeChat login, and its rules. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {

    /**
     * The backend starts before the first test and stops after the last, so accounts made by
     * earlier tests stay on it.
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
        // Every test starts signed out, with the terms already agreed and WeChat installed.
        StartSupport.newProcess()
        ConfigHelper.clearConfig()
        GuideHelper.loginAgree = true
        AccountTestSupport.installWechat()
    }

    @After
    fun tearDown() = AccountTestSupport.destroyStarted()

    /**
     * Adds a suffix from 1000 to 9999 to the prefix. A nanoTime ending in 12345 gives 12345 % 9000
     * = 3345, plus 1000, so "13500004345". A fresh number makes reuse of a phone registered by an
     * earlier test unlikely.
     */
    private fun phone() = "1350000" + (1000 + System.nanoTime() % 9000)

    /** A WeChat login with a WeChat account no account has: the login screen opens the binding screen. */
    private fun wechatLogin(openid: String, nickname: String): Pair<LoginActivityV2, BindingActivityV2> {
        val login = start(LoginActivityV2::class.java)
        tap(login.binding.ivLoginWechat)
        // The backend's WeChat area issues a grant for this openid and nickname, with a portrait
        // address built from the openid; wechatGrants gives it to the app as WeChat's answer.
        AccountTestSupport.wechatGrants(backend.area(WechatRoutes::class.java).authorize(openid, nickname, "https://wx.example/$openid.png"))
        // peekNextStartedActivity leaves the intent queued, so follow can still take it and start
        // the binding screen.
        waitUntil("the binding screen is asked for") {
            shadowOf(login).peekNextStartedActivity()?.component?.className == BindingActivityV2::class.java.name
        }
        return login to AccountTestSupport.follow(login, BindingActivityV2::class.java)
    }

    /**
     * Both password fields get the same text, so the match check passes.
     */
    private fun BindingActivityV2.fill(phone: String, code: String, password: String) {
        binding.etPhone.setText(phone)
        binding.etCode.setText(code)
        binding.etPwd.setText(password)
        binding.etPwdVerify.setText(password)
    }

    @Test
    fun anUnboundWechatRegistersWithAPhoneAndLaterLogsInStraightAway() {
        val (login, binding) = wechatLogin("openid-new-1", "微信庚")
        // The login screen passes the WeChat profile to the binding screen as a WXInfo extra under
        // "third".
        assertEquals(WXInfo("openid-new-1", "微信庚", "https://wx.example/openid-new-1.png"),
            binding.intent.getParcelableExtra<WXInfo>("third"))
        val phone = phone()
        binding.binding.etPhone.setText(phone)
        tap(binding.binding.tvGetCode)
        // Reads the code from the backend's record of codes per phone; !! fails the test if none
        // was sent.
        val code = backend.area(AccountRoutes::class.java).codes[phone]!!
        assertFalse(binding.binding.tvGetCode.isEnabled)

        binding.fill(phone, code, "Bind1234")
        // A successful bind logs in as a WeChat user. The config keeps the openid, nickname and
        // portrait given to authorize, and both screens finish.
        tap(binding.binding.btnBind)
        assertEquals(binding.getString(R.string.login_success), toastText())
        assertEquals(LoginType.WX.value, ConfigHelper.loginType)
        assertEquals("openid-new-1", ConfigHelper.wxId)
        assertEquals("微信庚", ConfigHelper.nikeName)
        assertEquals("https://wx.example/openid-new-1.png", ConfigHelper.portraitUri)
        assertTrue(binding.isFinishing)
        assertTrue(login.isFinishing)
        AccountTestSupport.follow(binding, MainActivity::class.java)

        // Next time the same WeChat account logs in without the binding screen.
        val trId = ConfigHelper.trId
        // Clearing the config signs the app out while the backend keeps the binding. The second
        // grant carries an empty portrait.
        ConfigHelper.clearConfig()
        val again = start(LoginActivityV2::class.java)
        tap(again.binding.ivLoginWechat)
        AccountTestSupport.wechatGrants(backend.area(WechatRoutes::class.java).authorize("openid-new-1", "微信庚", ""))
        // This time the login screen finishes itself with no binding screen. The same trId shows
        // the openid now belongs to the account created above.
        waitUntil("the WeChat login ends") { again.isFinishing }
        assertEquals(trId, ConfigHelper.trId)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPhoneWithAnAccountIsBoundOnlyWithItsPassword() {
        val phone = phone()
        // The account exists before the WeChat login, so the bind targets it rather than creating
        // one.
        val account = StartSupport.account(backend, phone, "Old12345", "译员辛")
        val (_, binding) = wechatLogin("openid-old-1", "微信辛")
        binding.binding.etPhone.setText(phone)
        tap(binding.binding.tvGetCode)
        val code = backend.area(AccountRoutes::class.java).codes[phone]!!

        // A wrong password for that account is refused with the server's message, and the binding
        // screen stays open.
        binding.fill(phone, code, "Wrong123")
        tap(binding.binding.btnBind)
        assertEquals("密码错误", toastText())
        assertFalse(binding.isFinishing)

        binding.fill(phone, code, "Old12345")
        tap(binding.binding.btnBind)
        assertTrue(binding.isFinishing)
        // With the right password the login lands on the existing account, and the backend's
        // account record now holds the openid as its thirdId.
        assertEquals(account.trId, ConfigHelper.trId)
        assertEquals("openid-old-1", account.thirdId)
    }
}
