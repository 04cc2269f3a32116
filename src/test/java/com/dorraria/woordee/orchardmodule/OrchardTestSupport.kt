package com.dorraria.woordee.orchardmodule

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import backend.OrchardRoutes
import com.airbnb.lottie.LottieAnimationView
import com.dorraria.appframework2.idleMain
import com.dorraria.appframework2.startFramework
import com.dorraria.woordee.orchardmodule.common.TaskInterface
import com.dorraria.woordee.orchardmodule.common.helper.AccountHelper
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.woordee.orchardmodule.ui.OrchardHomeFragment
import com.dorraria.yuyi.im.http.ServiceFactory
import com.lxj.xpopup.core.BasePopupView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The main screen's part for the orchard: a page that holds the orchard home. */
class OrchardHostActivity : AppCompatActivity() {
    val orchard = OrchardHomeFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = View.generateViewId() })
        supportFragmentManager.beginTransaction().add(findViewById<View>(android.R.id.content).let {
            (it as ViewGroup).getChildAt(0).id
        }, orchard).commitNow()
    }
}

/** The task jumps the orchard asks its host for. */
class RecordingTaskInterface : TaskInterface {
    val jumps = mutableListOf<Pair<String, String>>()
    override fun jumpTaskPage(taskId: String, type: String) {
        jumps += taskId to type
    }
}

/** What the host app does before opening the orchard: the SDK set up against the stand-in. */
class OrchardWorld {
    val backend: Backend = Backend.start()
    val orchard: OrchardRoutes = backend.area(OrchardRoutes::class.java)
    val tasks = RecordingTaskInterface()

    init {
        startFramework()
        System.setProperty(ServiceFactory.BACKEND, backend.url())
        SDKUtil.trId = orchard.trId
        SDKUtil.setTaskInterface(tasks)
        AccountHelper.updateToken(orchard.trId)
    }

    fun stop() {
        backend.stop()
        System.clearProperty(ServiceFactory.BACKEND)
    }

    /** The orchard home, opened the way the main screen's garden page holds it. */
    fun openHome(): ActivityController<OrchardHostActivity> {
        val controller = Robolectric.buildActivity(OrchardHostActivity::class.java).setup()
        settle()
        return controller
    }
}

/** Lets the main looper's clock run on a little, as frames and timers would. */
fun tick(millis: Long = 50) {
    showDialogWindows()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/**
 * What the window manager does for a dialog shown over the activity and the host here does not:
 * makes its window visible, so that an animation that plays only while shown (the watering) plays.
 */
private fun showDialogWindows() {
    for (dialog in ShadowDialog.getShownDialogs()) {
        val decor = dialog.window?.peekDecorView() ?: continue
        if (dialog.isShowing && decor.windowVisibility != View.VISIBLE && hasLottie(decor)) {
            val root = decor.javaClass.getMethod("getViewRootImpl").invoke(decor) ?: continue
            root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        }
    }
}

/** Runs the main looper while the stand-in answers, until nothing more arrives. */
fun settle(millis: Long = 400) {
    val until = System.currentTimeMillis() + millis
    do {
        tick()
        Thread.sleep(20)
    } while (System.currentTimeMillis() < until)
    idleMain()
}

fun waitUntil(what: String, timeout: Long = 10_000, condition: () -> Boolean) {
    val until = System.currentTimeMillis() + timeout
    while (!condition() && System.currentTimeMillis() < until) {
        tick()
        Thread.sleep(20)
    }
    assertTrue(what, condition())
}

/** The popups (XPopup) now on screen, newest last. */
fun shownPopups(): List<BasePopupView> = ShadowDialog.getShownDialogs()
    .filter { it.isShowing }
    .mapNotNull { dialog: Dialog -> dialog.window?.decorView?.let { findPopup(it) } }

private fun hasLottie(view: View): Boolean = view is LottieAnimationView ||
    view is ViewGroup && (0 until view.childCount).any { hasLottie(view.getChildAt(it)) }

private fun findPopup(view: View): BasePopupView? {
    if (view is BasePopupView) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findPopup(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}

inline fun <reified T : BasePopupView> popup(): T? = shownPopups().filterIsInstance<T>().lastOrNull()
