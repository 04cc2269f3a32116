package com.dorraria.yuyi.v2.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.AppRoutes
import backend.Backend
import backend.TaskRoutes
import com.dorraria.woordee.orchardmodule.waitUntil
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.flutter.FlutterHostFragment
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The task tests' world: the backend stand-in (one per test class, see StartSupport), a translator
 * signed in for each test, and the main screen whose first page is the task home.
 */
class TaskWorld(val backend: Backend) {
    val tasks: TaskRoutes = backend.area(TaskRoutes::class.java)
    lateinit var account: AccountRoutes.Account
    private val controllers = mutableListOf<ActivityController<*>>()

    /** The clock of the app's timers (Rx computation: countdowns, the notice's 8 seconds). */
    val clock = TestScheduler()

    /** A new process with a signed-in translator (what a start with a saved token leaves). */
    fun signIn(): AccountRoutes.Account {
        StartSupport.newProcess()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        ConfigHelper.clearConfig()
        // The stand-in lives for the test class: each test starts with empty pools and no operation.
        tasks.tasks.clear()
        tasks.plans.clear()
        tasks.operation = null
        account = StartSupport.account(backend, "1390000" + (1000 + System.nanoTime() % 9000), "abc12345", "译员")
        ConfigHelper.trId = account.trId
        ConfigHelper.loginToken = "im-" + account.trId
        backend.area(AppRoutes::class.java).release("andriod", 1, 1, backend.url() + "download/yuyi.apk")
        return account
    }

    fun close() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        controllers.clear()
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    /** The main screen, started as the launcher's path opens it; its first page is the task home. */
    fun main(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers += controller
        StartSupport.idle()
        return controller.get()
    }

    /** Starts the activity the app asked for last (the host's part), or fails if none. */
    fun <T : android.app.Activity> follow(type: Class<T>, intent: Intent = nextStarted()): T {
        assertEquals(type.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        StartSupport.idle()
        return controller.get()
    }

    fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: throw AssertionError("no activity was started")

    fun advance(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        StartSupport.idle()
    }
}

/** The task home on the main screen's first page, where the Flutter task list stands. */
fun MainActivity.taskHome(): MainFragment = supportFragmentManager.fragments.filterIsInstance<FlutterHostFragment>()
    .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MainFragment>().single()

/** Selects a tab of the task home (its tab row, as the user taps it) and returns its page. */
fun MainFragment.tab(index: Int): TaskListFragment {
    mainBinding.tablayout.getChildAt(index).performClick()
    StartSupport.idle()
    return fragments[index]
}

fun androidx.fragment.app.Fragment.orderList(): RecyclerView = requireView().findViewById(R.id.rv_order_list)

/** The card at position, once the list has count cards and laid it out. */
fun RecyclerView.card(position: Int, count: Int): View {
    try {
        waitUntil("the list shows $count cards", 30_000) { adapter?.itemCount == count && (count == 0 || childCount > 0) }
    } catch (e: AssertionError) {
        throw AssertionError("the list shows $count cards: it has ${adapter?.itemCount} items, ${childCount} laid out", e)
    }
    scrollToPosition(position)
    StartSupport.idle()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Every text under a view, in order (to read what a card or an empty view shows). */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The message of the latest toast, whether plain or in the app's own toast view. */
fun latestToast(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: toast.view?.texts()?.joinToString("")
}

/** The Flutter page an intent opens, and its params. */
fun Intent.flutterUrl(): String? = getStringExtra(FlutterBoostActivity.EXTRA_URL)

@Suppress("UNCHECKED_CAST")
fun Intent.flutterParams(): Map<String, Any?> = getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM) as Map<String, Any?>
