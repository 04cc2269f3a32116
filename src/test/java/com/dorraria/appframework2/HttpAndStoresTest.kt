/*
 * Tests two framework pieces under Robolectric: the public-params interceptor and the temporary
 * data bridge with the shared view model store. For the interceptor, requests run through an
 * OkHttp client whose last interceptor captures the rewritten request and answers locally. For the
 * bridge, a hand-driven lifecycle owner observes a keyed value. Each test first calls
 * startFramework, so the startup initializers, MMKV and the trampoline IO scheduler are in place
 * before any framework class is touched.
 */
package com.dorraria.appframework2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dorraria.appframework2.http.IPublicParams
import com.dorraria.appframework2.http.interceptor.PublicRequestFormBodyToJsonInterceptor
import com.dorraria.appframework2.viewmodel.AppViewModelStore
import com.dorraria.appframework2.viewmodel.HolderViewModel
import com.dorraria.appframework2.viewmodel.TempBridgeObserver
import com.dorraria.appframework2.viewmodel.TempDataBridgeManager
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F4 public params interceptor, F5 shared data between view models. */
@RunWith(RobolectricTestRunner::class)
class HttpAndStoresTest {

    /**
     * Runs before every test, so each one starts with AppInitializer reset and the startup
     * provider set up again.
     */
    @Before
    fun setUp() {
        startFramework()
    }

    /**
     * Returns the request as it left the interceptor under test. The lambda interceptor stores it
     * in sent and answers a canned 200, so no network is used. The response is closed to release
     * its body. The !! holds because execute runs the whole chain synchronously before returning.
     */
    private fun send(request: Request): Request {
        var sent: Request? = null
        // Fixed public params. Every request should gain header token=t1 and trId=7, placed
        // according to the kind of body it has.
        val params = object : IPublicParams {
            override fun fillHeaders(params: HashMap<String, String>) { params["token"] = "t1" }
            override fun fillParams(params: HashMap<String, String>) { params["trId"] = "7" }
        }
        OkHttpClient.Builder()
            .addInterceptor(PublicRequestFormBodyToJsonInterceptor(params))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }.build().newCall(request).execute().close()
        return sent!!
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. It throws on a request with
     * no body, so it is used only on POSTs.
     */
    private fun Request.bodyText() = Buffer().also { body!!.writeTo(it) }.readUtf8()

    @Test
    fun publicParamsGoIntoFormJsonAndQueryWhileJsonBodiesStay() {
        // A form POST. Both the form field page=2 and the public trId=7 must come out as fields of
        // one JSON object, so the form is converted rather than extended.
        val form = send(Request.Builder().url("http://host/a").post(FormBody.Builder().add("page", "2").build()).build())
        val json = JSONObject(form.bodyText())
        assertEquals("2", json.getString("page"))
        assertEquals("7", json.getString("trId"))
        assertEquals("t1", form.header("token"))

        // A GET has no body, so trId is expected in the query, next to the x=1 already there.
        val get = send(Request.Builder().url("http://host/b?x=1").build())
        assertEquals("7", get.url.queryParameter("trId"))
        assertEquals("1", get.url.queryParameter("x"))

        // A body that is already JSON must pass through byte for byte, and it still gets the token
        // header.
        val body = "{\"ids\":[1,2]}"
        val kept = send(Request.Builder().url("http://host/c").post(body.toRequestBody("application/json".toMediaType())).build())
        assertEquals(body, kept.bodyText())
        assertEquals("t1", kept.header("token"))
    }

    class Draft { var title: String? = null }

    @Test
    fun tempDataBridgeSharesChangesUntilTheOwnerIsDestroyed() {
        // A hand-made LifecycleOwner whose state the test sets directly through its registry.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val seen = mutableListOf<String?>()
        TempDataBridgeManager.observe("draft", Draft(), owner, object : TempBridgeObserver<Draft> {
            override fun onTempChange(t: Draft) { seen += t.title }
        })
        // The same value is set twice, yet seen holds a single "hello", so an unchanged value must
        // not notify again.
        TempDataBridgeManager.setValue<Draft>("draft", "title", "hello")
        TempDataBridgeManager.setValue<Draft>("draft", "title", "hello")
        assertEquals(listOf<String?>("hello"), seen)

        // Moving the owner to DESTROYED must drop the "draft" entry from tempDataBridgeMap.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertTrue(TempDataBridgeManager.tempDataBridgeMap["draft"] == null)

        // Two lookups for the same class must return the very same instance.
        assertSame(AppViewModelStore.getShareViewModel(HolderViewModel::class.java),
            AppViewModelStore.getShareViewModel(HolderViewModel::class.java))
    }
}
