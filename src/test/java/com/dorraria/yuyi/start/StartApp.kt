package com.dorraria.yuyi.start

import android.app.Activity
import android.view.View
import android.widget.TextView
import backend.AppRoutes
import backend.MainRoutes
import backend.OrchardRoutes
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README, "Start"): starts the app the way the launcher does, in the
 * Robolectric host against the backend stand-in, and follows the screens it opens, printing each
 * activity's name and saving a screenshot of each under target/start/. The first start shows the
 * privacy terms, then the login page (a Flutter page: the stand-in logs in as the page would);
 * the second start has the saved token and goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val dir = File("target/start")
    private var shots = 0

    private fun show(activity: Activity, what: String = activity.javaClass.simpleName) {
        val file = StartSupport.screenshot(activity, dir, "%02d-%s".format(++shots, what))
        println("START  ${activity.javaClass.name}  ${if (what != activity.javaClass.simpleName) "($what) " else ""}-> ${file.path}")
    }

    @Test
    fun start() {
        val backend = StartSupport.startBackend()
        backend.area(AppRoutes::class.java).release("andriod", 1, 1, backend.url() + "download/yuyi.apk")
        val account = StartSupport.account(backend, "13800000000", "abc12345", "译员小王")
        backend.area(MainRoutes::class.java).notice(account.trId, "系统通知", "欢迎加入，完成简历可领取更多任务")
        // The account's orchard: a tree planted at level 3, water and gold to spend, droplets to collect.
        backend.area(OrchardRoutes::class.java).apply {
            isInit = 1
            rewardCategoryId = "1"
            level = 3
            currentWatering = 20
            water = 260
            gold = 120
        }

        println("START  first start, nothing saved")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        StartSupport.idleFor(800)
        show(splash, "SplashActivity-PrivacyDialog")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_privacy_agree).performClick()
        StartSupport.idle()

        val login: Activity = StartSupport.follow()!!
        show(login)
        StartSupport.flutterLogin(backend, "13800000000", "abc12345")

        val main: Activity = StartSupport.follow()!!
        show(main)
        main.findViewById<View>(R.id.seal_chat).performClick()
        StartSupport.idle()
        show(main, "MainActivity-chats")
        main.findViewById<View>(R.id.rl_garden).performClick()
        StartSupport.idle()
        show(main, "MainActivity-garden")
        assertEquals("120", main.findViewById<TextView>(R.id.tv_gold_number).text.toString())
        main.findViewById<View>(R.id.seal_me).performClick()
        StartSupport.idle()
        show(main, "MainActivity-mine")
        main.finish()
        StartSupport.idle()

        println("START  second start, with the saved token")
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(again, "SplashActivity-again")
        val main2: Activity = StartSupport.follow()!!
        StartSupport.idleFor(800)
        show(main2, "MainActivity-again")
        backend.stop()
    }
}
