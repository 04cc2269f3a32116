/*
 * Checks that tracked events go into a Room table, go to the backend as one batch when the 50th
 * row arrives, and are deleted afterwards. It also checks that a batch the backend refuses stays
 * in the table. The io scheduler is swapped for one single-thread executor, so work runs in
 * submission order. settle can therefore wait for everything queued so far, then run the main
 * thread. The backend's address reaches the app's HTTP client through a system property.
 */
package com.dorraria.yuyi.im.db

import backend.AppRoutes
import backend.Backend
import com.dorraria.appframework2.idleMain
import com.dorraria.appframework2.startFramework
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.http.ServiceFactory
import com.dorraria.yuyi.v2.helper.ConfigHelper
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** D6: tracked events are stored, go up in one upload at 50 rows, and the table is cleared. */
@RunWith(RobolectricTestRunner::class)
class RecordDBManagerTest {

    companion object {
        // The app's HTTP client and the database outlive a test: one stand-in for the class.
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            // ServiceFactory reads the backend address from this property; it is cleared after the
            // class.
            System.setProperty(ServiceFactory.BACKEND, backend.url())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty(ServiceFactory.BACKEND)
        }
    }

    private lateinit var io: Scheduler

    @Before
    fun setUp() {
        startFramework()
        // Room refuses the main thread: the io work runs on one thread, in the order it is given.
        io = Schedulers.from(Executors.newSingleThreadExecutor())
        // Every Schedulers.io() call now returns this executor's scheduler.
        RxJavaPlugins.setIoSchedulerHandler { io }
        // Empties the table so each test counts only its own rows.
        RecordDBManager.db.recordLogDao.deleteAll().subscribeOn(Schedulers.io()).blockingAwait()
    }

    /** Lets the io work given so far finish and the main thread take its results. */
    private fun settle() {
        // An empty Completable queued behind earlier io work completes only after that work has
        // run.
        Completable.complete().subscribeOn(Schedulers.io()).blockingAwait()
        idleMain()
    }

    /**
     * Reads on the io thread and blocks, since Room refuses the main thread.
     */
    private fun rows() = RecordDBManager.db.recordLogDao.getAll().subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Events take their user id from here, so changing it between events changes the u_id each one
     * records.
     */
    private fun signIn(trId: String) {
        SealUserInfoManager.getInstance().trID = trId
        ConfigHelper.trId = trId
    }

    @Test
    fun fiftyEventsGoUpOnceWithTheirOwnValuesAndTheTableIsCleared() {
        val events = backend.area(AppRoutes::class.java)
        signIn("10001")
        for (i in 0 until 49) {
            // Events 0 to 24 belong to 10001 and events 25 to 48 to 10002.
            if (i == 25) signIn("10002")
            RecordDBManager.markingReceive("task$i", "order$i", "pkg$i")
            settle()
        }
        assertEquals(49, rows().size)
        // 49 rows stay local: nothing is sent below 50.
        assertEquals(0, events.events().size)

        // The sleeps put beforeLast strictly between the stored events' times and the 50th event's
        // time.
        Thread.sleep(20)
        val beforeLast = System.currentTimeMillis()
        Thread.sleep(20)
        RecordDBManager.performance("page_load", "1200ms")
        val until = System.currentTimeMillis() + 10_000
        // The upload is asynchronous, so the test polls for up to ten seconds until 50 events have
        // arrived and the table is empty.
        while ((events.events().size < 50 || rows().isNotEmpty()) && System.currentTimeMillis() < until) {
            settle()
        }

        val uploaded = events.events()
        assertEquals(50, uploaded.size)
        assertEquals(0, rows().size)
        for (i in 0 until 49) {
            val event = uploaded[i]
            assertEquals("receive_click", event["event_code"].asString)
            assertEquals("task$i", event["event_params"].asJsonObject["task_id"].asString)
            assertEquals(if (i < 25) "10001" else "10002", event["u_id"].asString)
            // Each uploaded event keeps the time it was recorded with, not the upload time.
            assertTrue("event $i keeps its own time", event["time"].asLong < beforeLast)
        }
        assertEquals("performance", uploaded[49]["scene_code"].asString)
        assertEquals("1200ms", uploaded[49]["event_params"].asJsonObject["desc"].asString)
        assertTrue(uploaded[49]["time"].asLong > beforeLast)
    }

    /** A batch the server turns down is not deleted: it stays for the next upload. */
    @Test
    fun aBatchTheServerTurnsDownStaysInTheTable() {
        val log = backend.area(AppRoutes::class.java)
        // The backend turns down this many uploads, counting busy down as it refuses each one.
        log.busy = 1
        signIn("10001")
        for (i in 0 until 50) {
            RecordDBManager.markingReceive("task$i", "order$i", "pkg$i")
            settle()
        }
        val until = System.currentTimeMillis() + 10_000
        // The count reaching 0 shows the upload was tried; the extra settles give any deletion
        // time to run before the table is checked.
        while (log.busy > 0 && System.currentTimeMillis() < until) settle()
        settle()
        settle()
        assertEquals(0, log.busy)
        assertEquals(50, rows().size)
    }
}
