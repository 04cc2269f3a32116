/*
 * Exercises the bridge between Flutter pages and native code through the FlutterBoost plugin.
 * Native routes pushed by a page must start the right activity with the right extras. Events sent
 * to native must produce a toast, a sign-out or a row in the record log. TextViewFactory must
 * build a working native text view. signIn resets through StartSupport.newProcess and stores a
 * fresh account's id and token in ConfigHelper, where the native side reads the signed-in user.
 * Started activities are taken one at a time with next(), so each check reads them in the order
 * the routes were pushed.
 */
package com.dorraria.yuyi.start

import android.widget.TextView
import backend.Backend
import com.dorraria.yuyi.im.db.RecordDBManager
import com.dorraria.yuyi.im.server.response.TrUserDefineInfo
import com.dorraria.yuyi.im.ui.activity.AccountSettingActivity
import com.dorraria.yuyi.im.ui.activity.EditPersonalActivity
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.im.ui.activity.work.TaskRewardActivity
import com.dorraria.yuyi.im.ui.activity.work.TranslationDetailActivity
import com.dorraria.yuyi.v2.flutter.FlutterHostActivity
import com.dorraria.yuyi.v2.flutter.FlutterLoginActivity
import com.dorraria.yuyi.v2.flutter.TextViewFactory
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.mytask.WebViewActivity
import com.dorraria.yuyi.v2.transreview.TransReviewActivity
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A8 the Flutter bridge: native routes a Flutter page pushes open their screens through the app's
 * delegate and NativeRouter; events a Flutter page sends reach their native listeners; the native
 * text view.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterBridgeTest {

    companion object {
        /**
         * Shared by every test and started once, which is why each signIn creates a new account on
         * it.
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

    @Before
    fun signIn() {
        StartSupport.newProcess()
        ConfigHelper.clearConfig()
        // The phone number is "1360000" plus a four-digit value from 1000 + nanoTime % 9000. For
        // example, a nanoTime ending in 12345 gives 3345 + 1000 = 4345, so the number is
        // 13600004345.
        val account = StartSupport.account(backend, "1360000" + (1000 + System.nanoTime() % 9000), "abc12345", "译员")
        ConfigHelper.trId = account.trId
        ConfigHelper.loginToken = "im-" + account.trId
    }

    /**
     * Read from the FlutterBoost singleton on every use, so it is always the plugin of the current
     * setup.
     */
    private val plugin get() = FlutterBoost.instance().plugin

    /**
     * Pops the oldest started-activity intent not yet taken from the application's queue, or null
     * when none is left.
     */
    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun nativeRoutesFromAFlutterPageOpenTheirScreens() {
        val host = Robolectric.buildActivity(FlutterHostActivity::class.java,
            FlutterBoostActivity.CachedEngineIntentBuilder(FlutterHostActivity::class.java).url("minePage")
                .build(RuntimeEnvironment.getApplication())).setup()
        // Drains whatever the host started during setup, so that next() afterwards only sees
        // intents caused by the pushes below.
        while (next() != null) Unit

        // trUserDefine arrives as a JSON string and reaches the status screen as a serialized
        // TrUserDefineInfo parsed from it.
        plugin.pushNativeRoute("gotoPersonStateSetting", mapOf("trUserDefine" to """{"emoji":"[赞]","state":1}"""))
        val status = next()
        assertEquals(EditPersonalActivity::class.java.name, status.component!!.className)
        assertEquals("[赞]", (status.getSerializableExtra("trUserDefine") as TrUserDefineInfo).emoji)

        plugin.pushNativeRoute("wordsTaskEditDetail", mapOf("taskNo" to "T-7"))
        val entry = next()
        assertEquals(TranslationDetailActivity::class.java.name, entry.component!!.className)
        // Route parameters and intent extras have different names: taskNo becomes the taskId
        // extra.
        assertEquals("T-7", entry.getStringExtra("taskId"))

        plugin.pushNativeRoute("operationActivityPage", mapOf("orderId" to "O-3"))
        val reward = next()
        assertEquals(TaskRewardActivity::class.java.name, reward.component!!.className)
        assertEquals("O-3", reward.getStringExtra("orderId"))

        plugin.pushNativeRoute("previewFile", mapOf("fileUrl" to "https://oss.example/a.pdf", "fileName" to "a.pdf"))
        val preview = next()
        assertEquals(WebViewActivity::class.java.name, preview.component!!.className)
        // Only the file name extra is checked here.
        assertEquals("a.pdf", preview.getStringExtra("file_name"))

        plugin.pushNativeRoute("gotoTranslateFeedback", null)
        assertEquals(TransReviewActivity::class.java.name, next().component!!.className)
        plugin.pushNativeRoute("gotoMySetting", null)
        assertEquals(AccountSettingActivity::class.java.name, next().component!!.className)

        // A route a parameter is missing from, and a name NativeRouter does not know, open nothing.
        plugin.pushNativeRoute("wordsTaskEditDetail", null)
        plugin.pushNativeRoute("wordsTaskEditDetail", emptyMap())
        plugin.pushNativeRoute("noSuchPage", emptyMap())
        // A single null check covers all three pushes, because an intent from any one of them
        // would still be waiting in the queue.
        assertNull(next())

        // A Flutter route opens another host activity, carrying the page name in EXTRA_URL.
        plugin.pushFlutterRoute("taskListPage", mapOf("type" to 1))
        val flutter = next()
        assertEquals(FlutterHostActivity::class.java.name, flutter.component!!.className)
        assertEquals("taskListPage", flutter.getStringExtra(FlutterBoostActivity.EXTRA_URL))
        host.pause().stop().destroy()
    }

    @Test
    fun aMessageEventIsShownAndAPasswordChangeSignsOut() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Lets MainActivity's setup finish its queued work before the events arrive.
        StartSupport.idle()

        plugin.sendEventToNative("message", mapOf("message" to "任务已提交"))
        StartSupport.idle()
        // The toast uses a view, so its text is read from the message TextView inside it.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("任务已提交", toast.text.toString())

        plugin.sendEventToNative("changePasswordSuccess", emptyMap())
        StartSupport.idle()
        // A password change clears the token and trId to empty strings, rather than leaving them
        // null.
        assertEquals("", ConfigHelper.loginToken)
        assertEquals("", ConfigHelper.trId)
        assertTrue(main.isFinishing)
        // Drains every started intent; the login page is expected to be the last one.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        val login = started.last()
        assertEquals(FlutterLoginActivity::class.java.name, login.component!!.className)
        assertEquals("loginPage", login.getStringExtra(FlutterBoostActivity.EXTRA_URL))
        controller.pause().stop().destroy()
    }

    @Test
    fun anEventFromAFlutterPageIsRecordedInTheRecordLog() {
        val host = Robolectric.buildActivity(FlutterHostActivity::class.java,
            FlutterBoostActivity.CachedEngineIntentBuilder(FlutterHostActivity::class.java).url("taskListPage")
                .build(RuntimeEnvironment.getApplication())).setup()
        plugin.sendEventToNative("event", mapOf(
            "scene_code" to "task_list", "scene_params" to "", "event_code" to "task_click",
            "event_type" to "click", "event_params" to "{\"task_id\":\"t1\"}"))
        StartSupport.idle()

        // blockingGet waits for the DAO query, and single fails if there is no task_click row or
        // more than one.
        val rows = RecordDBManager.db.recordLogDao.getAll().subscribeOn(Schedulers.io()).blockingGet()
        val row = rows.single { it.event_code == "task_click" }
        assertEquals("task_list", row.scene_code)
        assertEquals("{\"task_id\":\"t1\"}", row.event_params)
        // u_id is filled from ConfigHelper.trId, which signIn set.
        assertEquals(ConfigHelper.trId, row.u_id)
        host.pause().stop().destroy()
    }

    @Test
    fun aFlutterPageEmbedsTheNativeTextView() {
        // The 7 passed to create becomes the view's id.
        val view = TextViewFactory().create(RuntimeEnvironment.getApplication(), 7, mapOf("text" to "原文")).view as TextView
        assertEquals("原文", view.text)
        assertEquals(7, view.id)
    }
}
