/*
 * Tests registration with an SMS code against a backend shared by the class, reached from the
 * login screen. register() taps the login screen's register link and follows the screen it starts;
 * fill writes all four fields, with the confirmation defaulting to the password. codeSentTo reads
 * the backend's record of codes per phone and returns null when none was sent. The tests check the
 * 60-second countdown, the stored login and the server's refusals.
 */
package com.dorraria.yuyi.account

import backend.AccountRoutes
import backend.Backend
import com.dorraria.yuyi.account.AccountTestSupport.start
import com.dorraria.yuyi.account.AccountTestSupport.tap
import com.dorraria.yuyi.account.AccountTestSupport.toastText
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.helper.GuideHelper
import com.dorraria.yuyi.v2.login.LoginActivityV2
import com.dorraria.yuyi.v2.login.LoginType
import com.dorraria.yuyi.v2.login.RegisterActivityV2
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A4 registration with an SMS code, from the login screen, and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    /**
     * The backend outlives each test, so accounts made in one test remain for the next.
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
        // The terms count as agreed, so the password login at the end of the first test needs no
        // tick.
        GuideHelper.loginAgree = true
    }

    @After
    fun tearDown() = AccountTestSupport.destroyStarted()

    /**
     * Gives a suffix from 1000 to 9999, for example 12345 % 9000 + 1000 = 4345.
     */
    private fun phone() = "1360000" + (1000 + System.nanoTime() % 9000)

    private fun codeSentTo(phone: String): String? = backend.area(AccountRoutes::class.java).codes[phone]

    /** The login screen's way to registration. */
    private fun register(): Pair<LoginActivityV2, RegisterActivityV2> {
        val login = start(LoginActivityV2::class.java)
        tap(login.binding.tvRegister)
        return login to AccountTestSupport.follow(login, RegisterActivityV2::class.java)
    }

    private fun RegisterActivityV2.fill(phone: String, code: String, password: String, again: String = password) {
        binding.etPhone.setText(phone)
        binding.etCode.setText(code)
        binding.etPwd.setText(password)
        binding.etPwdVerify.setText(again)
    }

    @Test
    fun theCodeCountsDownAndRegisteringOpensTheMainScreenWithTheNewAccount() {
        val (login, register) = register()
        val phone = phone()
        register.binding.etPhone.setText(phone)

        // performClick and idle send the request without moving the clock, so the countdown can be
        // stepped by hand below.
        register.binding.tvGetCode.performClick()
        StartSupport.idle()
        val code = codeSentTo(phone)!!
        assertEquals(4, code.length)
        // The countdown starts at 60 and drops by one each second. After 1000 ms it shows 59s,
        // after 59000 ms it shows 1s, and at 60000 ms the button returns to its label and is
        // enabled again.
        StartSupport.idleFor(1000)
        assertEquals("59s", register.binding.tvGetCode.text.toString())
        assertFalse(register.binding.tvGetCode.isEnabled)
        StartSupport.idleFor(58_000)
        assertEquals("1s", register.binding.tvGetCode.text.toString())
        StartSupport.idleFor(1000)
        assertEquals(register.getString(R.string.get_code), register.binding.tvGetCode.text.toString())
        assertTrue(register.binding.tvGetCode.isEnabled)

        register.fill(phone, code, "Reg12345")
        tap(register.binding.btnRegister)
        // Registering logs in with the CODE login type and the typed phone. The login screen
        // underneath closes too.
        assertEquals(register.getString(R.string.login_success), toastText())
        assertTrue(ConfigHelper.trId.isNotEmpty())
        assertTrue(ConfigHelper.loginToken.isNotEmpty())
        assertEquals(LoginType.CODE.value, ConfigHelper.loginType)
        assertEquals(phone, ConfigHelper.loginPhone)
        assertTrue(register.isFinishing)
        // The login screen under it closes too.
        assertTrue(login.isFinishing)
        AccountTestSupport.follow(register, MainActivity::class.java)
        // The backend drops the code once it is used, so it cannot register again.
        assertNull(codeSentTo(phone))

        // The new account logs in with its password.
        val trId = ConfigHelper.trId
        // Clearing the config signs the app out; a password login then reaches the same trId.
        ConfigHelper.clearConfig()
        val again = start(LoginActivityV2::class.java)
        again.binding.etPhone.setText(phone)
        again.binding.etPwd.setText("Reg12345")
        tap(again.binding.btnLogin)
        assertEquals(trId, ConfigHelper.trId)
    }

    @Test
    fun aWrongCodeShowsTheServersMessage() {
        val (_, register) = register()
        val phone = phone()
        register.binding.etPhone.setText(phone)
        tap(register.binding.tvGetCode)
        val code = codeSentTo(phone)!!

        // Picks a code certain to differ from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        register.fill(phone, if (code == "0000") "1111" else "0000", "Reg12345")
        tap(register.binding.btnRegister)
        assertEquals("验证码错误", toastText())
        assertFalse(register.isFinishing)
        // No account is signed in after the refusal.
        assertEquals("", ConfigHelper.trId)
    }

    @Test
    fun aRegisteredPhoneGetsNoCodeAndStartsNoCountdown() {
        val phone = phone()
        StartSupport.account(backend, phone, "Abc12345", "译员己")
        val (_, register) = register()
        register.binding.etPhone.setText(phone)
        tap(register.binding.tvGetCode)
        // The backend refuses a phone that has an account: no code is recorded and the button
        // keeps its label, so no countdown starts.
        assertEquals("该手机号已注册", toastText())
        assertNull(codeSentTo(phone))
        assertEquals(register.getString(R.string.get_code), register.binding.tvGetCode.text.toString())
    }

    @Test
    fun theFormIsCheckedBeforeAnyRequest() {
        val (_, register) = register()
        // Seven digits is refused as a bad phone.
        register.binding.etPhone.setText("1360000")
        tap(register.binding.tvGetCode)
        assertEquals(register.getString(R.string.phone_error), toastText())

        // Passwords that differ are refused before any request is made.
        register.fill(phone(), "1234", "Reg12345", "Reg54321")
        tap(register.binding.btnRegister)
        assertEquals(register.getString(R.string.password_not_same), toastText())

        // A space in the password is refused, and the screen stays open throughout.
        register.fill(phone(), "1234", "Reg 1234")
        tap(register.binding.btnRegister)
        assertEquals(register.getString(R.string.password_cannot_contain_spaces), toastText())
        assertFalse(register.isFinishing)
    }
}
