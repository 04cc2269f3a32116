/*
 * Drives the HTTP layer end to end against a local backend that each test starts afresh. setUp
 * starts the framework and the backend, points ServiceFactory at the backend through a system
 * property and registers one account. tearDown stops the backend and clears the property. Each
 * test builds the V2 service with a header filler, subscribes a recording subscriber to one call,
 * and checks which callbacks it heard and in what order. The assertions read the results as soon
 * as subscribe returns, so each call must have finished by then.
 */
package com.dorraria.yuyi.im.http

import backend.AccountRoutes
import backend.Backend
import com.dorraria.appframework2.RecordingApplication
import com.dorraria.appframework2.startFramework
import com.dorraria.yuyi.im.http.api.ServiceApiV2
import com.dorraria.yuyi.im.http.bean.BaseResponse
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The yuyi HTTP layer (ServiceFactory, HttpResponseSubscriber) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecordingApplication::class)
class HttpResponseSubscriberTest {

    private lateinit var backend: Backend
    private lateinit var account: AccountRoutes.Account

    @Before
    fun setUp() {
        startFramework()
        backend = Backend.start()
        // The property is set before any service is built, so every call in the tests goes to this
        // backend's url.
        System.setProperty(ServiceFactory.BACKEND, backend.url())
        // This registered account supplies the phone and the trId that every test signs in with.
        account = backend.area(AccountRoutes::class.java).register("13800000000", "pw-md5", "Lin")
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(ServiceFactory.BACKEND)
    }

    /** The V2 service as RetrofitUtils.api2 makes it: the user's trId goes as sdkAccessToken. */
    private fun api(trId: String): ServiceApiV2 =
        ServiceFactory.getInstance().createService(ServiceApiV2::class.java, object : IPublicParams {
            // No query or body parameters are added, so only the header below differs from call to
            // call.
            override fun fillParams(params: HashMap<String, String>?) {
            }

            // The ?. skips a null map. An empty trId, as the login test passes, still puts the
            // header, with an empty value.
            override fun fillHeaders(params: HashMap<String, String>?) {
                params?.put("sdkAccessToken", trId)
            }
        })

    /** What one call's subscriber was told, in order. */
    private class Heard<T> : HttpResponseSubscriber<T>() {
        // Holds the callback names in arrival order, so a test can assert both which callbacks ran
        // and their sequence, for example success, then entry, then end.
        val calls = mutableListOf<String>()
        // Set only by onSuccess. It stays null when the call failed or errored.
        var data: T? = null
        // Set only by onFailed, and holds the server's response together with its msg.
        var failed: BaseResponse<*>? = null

        override fun onSuccess(t: T?) {
            data = t
            calls += "success"
        }

        override fun onEntrySuccess(baseResponse: BaseResponse<T>?) {
            calls += "entry"
        }

        override fun onFailed(baseResponse: BaseResponse<*>?) {
            failed = baseResponse
            calls += "failed"
        }

        override fun onError(errorMsg: String?) {
            calls += "error"
        }

        override fun onEnd() {
            // super.onEnd is kept so that the base subscriber's own end handling still runs before
            // "end" is recorded.
            super.onEnd()
            calls += "end"
        }
    }

    /**
     * Subscribes a fresh recorder to the call and returns it. Because the results are asserted
     * right after, the call must complete during subscribe.
     */
    private fun <T> heard(call: Observable<BaseResponse<T>>) = Heard<T>().also { call.subscribe(it) }

    @Test
    fun theSignedInUserGetsTheirImTokenAndTheSameOneLater() {
        val first = heard(api(account.trId).getImToken(account.trId))

        assertEquals(listOf("success", "entry", "end"), first.calls)
        // A second call with the same trId must return the same token, so the backend keeps one
        // token per user.
        assertEquals(first.data!!.token, heard(api(account.trId).getImToken(account.trId)).data!!.token)
    }

    @Test
    fun aWrongPasswordIsAFailedResultAndTheRightOneSignsIn() {
        // Both calls send an empty trId. The first carries wrong password strings and must end in
        // onFailed with the server's message. The second carries the string the account was
        // registered with and must return that account's trId.
        val wrong = heard(api("").login(account.phone, "", "x", "x", "", "2"))
        val right = heard(api("").login(account.phone, "", "PW-md5", "pw-md5", "", "2"))

        assertEquals(listOf("failed", "end"), wrong.calls)
        assertEquals("账号或密码错误", wrong.failed!!.msg)
        assertEquals(account.trId, right.data!!.trId)
    }

    @Test
    fun anUnknownUserIsSignedOutThroughTheApplication() {
        // The header names a user the backend does not know, while the argument is a real trId.
        // The subscriber then hears neither success nor failure, only end.
        val heard = heard(api("nobody").getImToken(account.trId))

        assertEquals(listOf("end"), heard.calls)
        // The application must record exactly one authentication failure code, 10011.
        assertEquals(listOf(10011), (RuntimeEnvironment.getApplication() as RecordingApplication).authenticationFailures)
    }

    @Test
    fun aServerThatDoesNotAnswerIsANetworkError() {
        // With the backend stopped, nothing answers at its url, and the subscriber reports this
        // through onError rather than onFailed.
        backend.stop()

        assertEquals(listOf("error", "end"), heard(api(account.trId).getImToken(account.trId)).calls)
    }
}
