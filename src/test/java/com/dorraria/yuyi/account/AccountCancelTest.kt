/*
 * Tests account cancellation from the account security screen against a backend started once for
 * the class, with a new account made for each test. Each test writes a signed-in state into
 * ConfigHelper, or logs in through the Flutter page, then opens AccountCancelActivity from the
 * security screen. The page passes through three layouts in turn: the identity check (code,
 * password or WeChat, depending on the login type), the note with its agree box, and the result.
 * shown() asserts which layout is visible, and canLogIn() asks the server, through the real login
 * screen, whether the account's password is still accepted.
 */
package com.dorraria.yuyi.account

import android.view.View
import backend.AccountRoutes
import backend.Backend
import backend.WechatRoutes
import com.dorraria.yuyi.account.AccountTestSupport.start
import com.dorraria.yuyi.account.AccountTestSupport.tap
import com.dorraria.yuyi.account.AccountTestSupport.toastText
import com.dorraria.yuyi.account.AccountTestSupport.waitUntil
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.account.AccountCancelActivity
import com.dorraria.yuyi.v2.flutter.FlutterLoginActivity
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.login.LoginActivityV2
import com.dorraria.yuyi.v2.login.LoginType
import com.dorraria.yuyi.v2.setting.AccountSecurityActivity
import android.widget.TextView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A7 account cancellation, from the account security screen, and the rules it rests on; WeChat bound there. */
@RunWith(RobolectricTestRunner::class)
class AccountCancelTest {

    companion object {
        /**
         * Shared by every test of the class and stopped after the last, so accounts made by
         * earlier tests remain on it.
         */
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

    private lateinit var account: AccountRoutes.Account

    @Before
    fun signIn() {
        StartSupport.newProcess()
        ConfigHelper.clearConfig()
        // The number varies per test because the backend outlives each test. For a non-negative
        // nanoTime the suffix runs from 1000 to 9999, e.g. a remainder of 2345 gives 13400003345.
        val phone = "1340000" + (1000 + System.nanoTime() % 9000)
        account = StartSupport.account(backend, phone, "Can12345", "译员壬")
        // Writes the login state the screens read, as if the account had signed in with password
        // Can12345.
        ConfigHelper.trId = account.trId
        ConfigHelper.loginToken = "token-" + account.trId
        ConfigHelper.loginPhone = phone
        ConfigHelper.loginPassword = "Can12345"
    }

    @After
    fun tearDown() = AccountTestSupport.destroyStarted()

    /**
     * The login type decides the check the cancel page offers: CODE gives the code field with its
     * send button, WX a WeChat check button.
     */
    private fun cancel(loginType: LoginType): AccountCancelActivity {
        ConfigHelper.loginType = loginType.value
        val security = start(AccountSecurityActivity::class.java)
        tap(security.findViewById(R.id.rl_account_cancel))
        return AccountTestSupport.follow(security, AccountCancelActivity::class.java)
    }

    /**
     * single throws unless exactly one of the three layouts is visible, so each call also checks
     * that the pages never overlap.
     */
    private fun AccountCancelActivity.shown(): View = listOf(
        binding.layoutCheckUser.root, binding.layoutCancelNote.root, binding.layoutCancelResult.root
    ).single { it.visibility == View.VISIBLE }

    /** The password login of the account, as the login screen does it: whether the server still lets it in. */
    private fun canLogIn(): Boolean {
        // trId is cleared so that only a successful login can set it to the account's id. It is
        // put back afterwards so the rest of the test keeps its signed-in state.
        val trId = ConfigHelper.trId
        ConfigHelper.trId = ""
        val login = start(LoginActivityV2::class.java)
        login.binding.cbAgree.isChecked = true
        login.binding.etPhone.setText(account.phone)
        login.binding.etPwd.setText("Can12345")
        tap(login.binding.btnLogin)
        val loggedIn = ConfigHelper.trId == account.trId
        ConfigHelper.trId = trId
        return loggedIn
    }

    @Test
    fun verifyByCodeAgreeAndCancelEndsOnTheResultPage() {
        val cancel = cancel(LoginType.CODE)
        val check = cancel.binding.layoutCheckUser
        assertEquals(check.root, cancel.shown())
        // Only the middle four digits are masked, so 13400003345 shows as 134****3345.
        assertEquals(account.phone.replaceRange(3, 7, "****"), check.tvPhone.text.toString())
        assertEquals("注销申请", cancel.binding.commonTitle.tvTitle.text.toString())

        check.tvGetCode.performClick()
        StartSupport.idle()
        // The code is read from the backend's record of codes sent to this phone, so the test
        // enters the real one.
        val code = backend.area(AccountRoutes::class.java).codes[account.phone]!!
        StartSupport.idleFor(1000)
        // One second after sending, the button reads 59S and is disabled.
        assertEquals("重新发送(59S)", check.tvGetCode.text.toString())
        assertFalse(check.tvGetCode.isEnabled)

        check.edCode.setText(code)
        tap(check.btnNext)
        val note = cancel.binding.layoutCancelNote
        assertEquals(note.root, cancel.shown())
        assertFalse(note.btnCommit.isEnabled)
        note.cbAgree.isChecked = true
        assertTrue(note.btnCommit.isEnabled)

        tap(note.btnCommit)
        assertEquals(cancel.binding.layoutCancelResult.root, cancel.shown())
        assertEquals("注销结果", cancel.binding.commonTitle.tvTitle.text.toString())
        assertEquals(View.INVISIBLE, cancel.binding.commonTitle.ivBack.visibility)
        // The result page is left only by its button.
        cancel.onBackPressed()
        assertFalse(cancel.isFinishing)
        // Once the cancellation is committed the server refuses the password login, even before
        // the result button is tapped.
        assertFalse(canLogIn())

        tap(cancel.binding.layoutCancelResult.btnComplete)
        // Completing clears the stored id and token to empty strings and finishes the page.
        // generateSequence drains every start the app requested, and the last of them must be
        // FlutterLoginActivity.
        assertEquals("", ConfigHelper.trId)
        assertEquals("", ConfigHelper.loginToken)
        assertTrue(cancel.isFinishing)
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(FlutterLoginActivity::class.java.name, started.last().component!!.className)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndStaysOnTheCheck() {
        val cancel = cancel(LoginType.CODE)
        val check = cancel.binding.layoutCheckUser
        tap(check.tvGetCode)
        val code = backend.area(AccountRoutes::class.java).codes[account.phone]!!

        // A two-digit code is refused by the app itself with verification_code_error. A full code
        // that differs from the real one reaches the server, whose message 验证码错误 is shown as sent.
        check.edCode.setText("12")
        tap(check.btnNext)
        assertEquals(cancel.getString(R.string.verification_code_error), toastText())

        // Whichever of 0000 and 1111 differs from the sent code is used, so this attempt is always
        // wrong.
        check.edCode.setText(if (code == "0000") "1111" else "0000")
        tap(check.btnNext)
        assertEquals("验证码错误", toastText())
        assertEquals(check.root, cancel.shown())
        // The failed checks left the account able to log in.
        assertTrue(canLogIn())
    }

    /** A password login on the launcher's login page (the Flutter page, played by StartSupport). */
    @Test
    fun aPasswordAccountVerifiesWithItsPassword() {
        // Here the config is cleared and the login goes through FlutterLoginActivity instead of
        // being written by signIn, and the cancel page then offers the password check.
        ConfigHelper.clearConfig()
        start(FlutterLoginActivity::class.java)
        StartSupport.flutterLogin(backend, account.phone, "Can12345")
        assertEquals(account.trId, ConfigHelper.trId)
        val security = start(AccountSecurityActivity::class.java)
        tap(security.findViewById(R.id.rl_account_cancel))
        val cancel = AccountTestSupport.follow(security, AccountCancelActivity::class.java)
        val check = cancel.binding.layoutCheckUser
        // For this login the send-code button is hidden and the code field takes the password
        // instead.
        assertEquals(View.GONE, check.tvGetCode.visibility)
        assertEquals(cancel.getString(R.string.password_input), check.edCode.hint.toString())

        check.edCode.setText("Other1234")
        tap(check.btnNext)
        assertEquals(cancel.getString(R.string.password_error), toastText())
        assertEquals(check.root, cancel.shown())

        check.edCode.setText("Can12345")
        tap(check.btnNext)
        val note = cancel.binding.layoutCancelNote
        assertEquals(note.root, cancel.shown())
        note.cbAgree.isChecked = true
        tap(note.btnCommit)
        assertEquals(cancel.binding.layoutCancelResult.root, cancel.shown())
        assertFalse(canLogIn())
    }

    @Test
    fun aWechatAccountVerifiesWithItsWechatAndNotAnother() {
        AccountTestSupport.installWechat()
        // The account's thirdId on the backend and the app's wxId name the same openid, and only a
        // WeChat grant for that openid passes the check.
        account.thirdId = "openid-cancel-1"
        ConfigHelper.wxId = "openid-cancel-1"
        val cancel = cancel(LoginType.WX)
        val wechat = backend.area(WechatRoutes::class.java)

        tap(cancel.binding.btnCheckUser)
        // The grant for another openid is refused with check_error, and the check button stays
        // visible for another try.
        AccountTestSupport.wechatGrants(wechat.authorize("openid-other", "微信子", ""))
        waitUntil("the other WeChat is refused") { toastText() == cancel.getString(R.string.check_error) }
        assertEquals(View.VISIBLE, cancel.binding.btnCheckUser.visibility)

        Thread.sleep(1000) // the button takes one click a second
        tap(cancel.binding.btnCheckUser)
        AccountTestSupport.wechatGrants(wechat.authorize("openid-cancel-1", "微信丑", ""))
        val note = cancel.binding.layoutCancelNote
        // The note page is awaited with waitUntil, which keeps running the looper until the note
        // shows or ten seconds pass.
        waitUntil("the account's WeChat is verified") { note.root.visibility == View.VISIBLE }
        note.cbAgree.isChecked = true
        tap(note.btnCommit)
        assertEquals(cancel.binding.layoutCancelResult.root, cancel.shown())
    }

    @Test
    fun theAccountSecurityBindsAWechatAccount() {
        AccountTestSupport.installWechat()
        // The security screen starts with WeChat unbound, and a grant started from its WeChat row
        // binds it.
        val security = start(AccountSecurityActivity::class.java)
        val wechat = security.findViewById<TextView>(R.id.tv_security_wechat)
        assertEquals(security.getString(R.string.wechat_unbound), wechat.text.toString())

        tap(security.findViewById(R.id.rl_security_wechat))
        AccountTestSupport.wechatGrants(backend.area(WechatRoutes::class.java).authorize("openid-sec-1", "微信癸", ""))
        waitUntil("the WeChat account is bound") { wechat.text.toString() == security.getString(R.string.wechat_bound) }
        // Binding writes the granted openid to the account's thirdId on the backend.
        assertEquals("openid-sec-1", account.thirdId)
    }
}
