/*
 * Shared Robolectric helpers for tests that follow a tap into ContentActivity and read the
 * fragment its navigation host shows. startedContentPage turns the intent recorded by the last tap
 * into a running activity, and screen and screen<T>() read the host's current primary navigation
 * fragment.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.settle
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The orchard page (ContentActivity) that the last tap asked Android to start, started. */
fun startedContentPage(): ActivityController<ContentActivity> {
    // Each read of nextStartedActivity consumes one recorded intent. Call this once per tap that
    // starts the page, or a later call receives a stale intent or none.
    val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(ContentActivity::class.java.name, intent.component?.className)
    // setup() takes the activity through create, start and resume, and settle then lets its first
    // asynchronous work finish.
    val controller = Robolectric.buildActivity(ContentActivity::class.java, intent).setup()
    settle()
    return controller
}

/** The screen the page's navigation shows now. */
val ContentActivity.screen: Fragment
    get() = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/**
 * The cast throws ClassCastException when another screen is showing. Tests first wait for `screen
 * is T` before calling this.
 */
inline fun <reified T : Fragment> ContentActivity.screen(): T = screen as T
