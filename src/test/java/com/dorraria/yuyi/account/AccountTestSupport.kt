package com.dorraria.yuyi.account

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dorraria.woordee.orchardmodule.dialog.DropletTasksTest
import com.dorraria.yuyi.im.wxapi.WXEntryActivity
import com.dorraria.yuyi.start.StartSupport
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** What the account screens' tests share: the WeChat app, taps, toasts and waiting for the network. */
object AccountTestSupport {

    /** The controllers a test started, destroyed after it (their listeners must not hear the next test's events). */
    private val started = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T {
        destroyFinished()
        val controller = Robolectric.buildActivity(type, intent).setup()
        started += controller
        StartSupport.idle()
        return controller.get()
    }

    /** Starts the activity the given one asked the host to start last, as the host would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("${type.simpleName} is started, not ${intent?.component?.className}", intent?.component?.className == type.name)
        return start(type, intent)
    }

    /**
     * Destroys the started activities that have finished, as the host does soon after finish() (a
     * finished login screen must not go on hearing the WeChat code meant for the next one).
     */
    private fun destroyFinished() {
        started.filter { it.get().isFinishing }.forEach {
            runCatching { it.pause().stop().destroy() }
            started -= it
        }
    }

    fun destroyStarted() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }

    /** A tap; the screens ignore a second tap on a view within a second, so the clock moves on after it. */
    fun tap(view: View) {
        view.performClick()
        StartSupport.idle()
        StartSupport.idleFor(1100)
    }

    /** The text of the toast shown last (the app's toasts carry their own text view). */
    fun toastText(): String? {
        ShadowToast.getTextOfLatestToast()?.let { return it }
        val view = ShadowToast.getLatestToast()?.view ?: return null
        val text = view as? TextView ?: view.findViewById(android.R.id.message)
        return text?.text?.toString()
    }

    /** Runs the main looper and the io work until the condition holds (WeChat's calls run on their own threads). */
    fun waitUntil(what: String, timeout: Long = 10_000, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + timeout
        while (!condition() && System.currentTimeMillis() < until) {
            StartSupport.idle()
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    /** WeChat is installed (its signature is what the WeChat SDK checks) and the app names its WeChat app id. */
    fun installWechat() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply {
                putString("wx_appid", "wx-test")
                putString("wx_secret", "wx-secret")
            }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(DropletTasksTest.WECHAT_CERTIFICATE))
        })
    }

    /**
     * WeChat answers the app's authorization request with the code its user granted: it opens the
     * app's WXEntryActivity with the answer, which hands the code on and closes.
     */
    fun wechatGrants(code: String) {
        val app = RuntimeEnvironment.getApplication()
        val wechat = object : ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
        }
        val answer = Bundle()
        SendAuth.Resp().apply {
            errCode = 0
            this.code = code
            state = ""
        }.toBundle(answer)
        assertTrue(MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            bundle = answer
            token = "com.tencent.mm.openapi.token"
        }))
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == WXEntryActivity::class.java.name }
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        val callback = start(WXEntryActivity::class.java, intent)
        assertTrue(callback.isFinishing)
    }
}
