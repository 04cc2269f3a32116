/*
 * Under Robolectric, checks that starting the framework sets AppContext's application and its MMKV
 * store. It also checks that isAppForeground follows the one activity: true once it is set up,
 * false after it is paused and stopped.
 */
package com.dorraria.appframework2

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** F6 app context, foreground state and the MMKV store. */
@RunWith(RobolectricTestRunner::class)
class AppContextTest {

    @Test
    fun contextForegroundAndStore() {
        startFramework()
        assertSame(RuntimeEnvironment.getApplication(), AppContext.mApp)
        assertNotNull(AppContext.mmkv)
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(AppContext.isAppForeground)
        controller.pause().stop()
        // Before background is expected, the clock moves one second and the main looper is
        // drained, leaving room for a delayed or posted change rather than one made by stop()
        // itself.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); idleMain()
        assertFalse(AppContext.isAppForeground)
    }
}
