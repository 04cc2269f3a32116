/*
 * Runs RequestViewModel's apiDSL against a local Backend, whose URL reaches the HTTP layer through
 * the ServiceFactory.BACKEND system property. Two result forms are covered: a plain list type and
 * a CommonResponse wrapper. ListsViewModel records every loading value and sets ended in
 * onFinally. await pumps the main looper until ended is set, then the tests check delivered data,
 * the loading sequence, and whether a failure lands in apiException.
 */
package com.dorraria.woordee.orchardmodule.common.net

import androidx.lifecycle.MutableLiveData
import backend.Backend
import com.dorraria.appframework2.idleMain
import com.dorraria.appframework2.startFramework
import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.IndustryData
import com.dorraria.woordee.orchardmodule.data.LagData
import com.dorraria.yuyi.im.http.ServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** The orchard's apiDSL against the backend stand-in, in both of its forms. */
@RunWith(RobolectricTestRunner::class)
class RequestViewModelTest {

    private lateinit var backend: Backend

    /** Asks for the reference lists the orchard's forms offer. */
    class ListsViewModel(private val handlesErrors: Boolean = false) : RequestViewModel() {
        val languages = MutableLiveData<List<LagData>>()
        val industries = MutableLiveData<List<IndustryData>>()
        /**
         * Every apiLoading value in arrival order. It is collected by a forever observer, so the
         * test needs no lifecycle owner.
         */
        val loading = mutableListOf<Boolean>()
        var ended = false

        init {
            apiLoading.observeForever { loading += it }
        }

        /**
         * onStart returns true, so loading is switched on; the test expects exactly [true, false].
         */
        fun loadLanguages() = apiDSL<List<LagData>> {
            onStart { true }
            onRequest { mService.getLanList() }
            onResponse { if (it.isSuccess) languages.value = it.data }
            // The return value of onError decides the outcome. False leaves the failure in
            // apiException; true keeps apiException null.
            onError { handlesErrors }
            onFinally {
                ended = true
                true
            }
        }

        /**
         * No onStart here, so the test expects loading to stay empty.
         */
        fun loadIndustries() = apiDSL<CommonResponse<List<IndustryData>>> {
            onRequest { mService.getIndustryList() }
            onResponse { if (it.isSuccess()) industries.value = it.data }
            onFinally {
                ended = true
                true
            }
        }
    }

    @Before
    fun setUp() {
        val app = startFramework()
        backend = Backend.start()
        System.setProperty(ServiceFactory.BACKEND, backend.url())
        // Sets up Request with the application and a base URL after the backend property is in
        // place and before any view model is built.
        Request.init(app, "https://orchard.example/", false)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(ServiceFactory.BACKEND)
    }

    /**
     * Polls for up to ten seconds, idling the main looper every 10 ms so that callbacks posted to
     * it run. The assert makes a request that never ends fail the test instead of passing it.
     */
    private fun ListsViewModel.await(): ListsViewModel {
        val until = System.currentTimeMillis() + 10_000
        while (!ended && System.currentTimeMillis() < until) {
            idleMain()
            Thread.sleep(10)
        }
        assertTrue("the request ended", ended)
        return this
    }

    @Test
    fun theLanguagesArriveWhileTheLoadingStateShows() {
        val model = ListsViewModel().apply { loadLanguages() }.await()

        assertEquals(listOf("zh", "en", "ja"), model.languages.value!!.map { it.iolId })
        assertEquals(listOf(true, false), model.loading)
        assertNull(model.apiException.value)
    }

    @Test
    fun aResponseNamedByItsCommonResponseTypeArrivesToo() {
        val model = ListsViewModel().apply { loadIndustries() }.await()

        assertEquals("法律", model.industries.value!!.first().name)
        assertEquals(emptyList<Boolean>(), model.loading)
    }

    @Test
    fun aFailedRequestIsAnApiExceptionUnlessItsOnErrorHandlesIt() {
        // Stopping the backend first makes every request in this test fail at the connection.
        backend.stop()

        val told = ListsViewModel().apply { loadLanguages() }.await()
        val handled = ListsViewModel(handlesErrors = true).apply { loadLanguages() }.await()

        assertTrue(told.apiException.value is IOException)
        assertNull(told.languages.value)
        // Even a failed request switches loading on and then off again.
        assertEquals(listOf(true, false), told.loading)
        assertNull(handled.apiException.value)
    }
}
