package com.dorraria.yuyi.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.AccountRoutes
import androidx.startup.AppInitializer
import backend.Backend
import com.dorraria.appframework2.AppContext
import com.dorraria.yuyi.im.http.ServiceFactory
import com.dorraria.yuyi.im.utils.CommonUtils
import com.google.gson.Gson
import com.idlefish.flutterboost.FlutterBoost
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.Executors

/** What the host needs around the app: the backend stand-in, the setting, and the looper. */
object StartSupport {

    const val WIDTH = 480
    const val HEIGHT = 800

    /** Starts the backend stand-in and points the app at it (once per process: the clients keep it). */
    fun startBackend(): Backend {
        val backend = Backend.start()
        System.setProperty(ServiceFactory.BACKEND, backend.url())
        // The io work (requests, the record log's database) runs on one thread, in the order it is
        // given; its answers come through the main looper.
        val io = Schedulers.from(Executors.newSingleThreadExecutor())
        RxJavaPlugins.setIoSchedulerHandler { io }
        return backend
    }

    /**
     * A test after the first in a class gets a new application in the same process: androidx.startup
     * still holds the first one's components (the framework's AppContext), so they are made again
     * for this application, as a new process would.
     */
    fun newProcess() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(AppContext::class.java)
    }

    /** Lets the io work given so far finish and the main thread take its results, a few rounds deep. */
    fun idle() {
        repeat(4) {
            Completable.complete().subscribeOn(Schedulers.io()).blockingAwait()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun idleFor(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        idle()
    }

    /** The activity the app asked the host to start last, started and resumed; null when none. */
    fun <T : Activity> follow(): T? {
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** A translator account at the stand-in, as registration leaves it. */
    fun account(backend: Backend, phone: String, password: String, name: String): AccountRoutes.Account =
        backend.area(AccountRoutes::class.java).register(phone, CommonUtils.md5(password.lowercase()), name)

    /**
     * What the Flutter login page does (Dart, outside this project): logs in at the server with the
     * phone and password, then tells the host with "loginSuccess", the login's answer and the phone,
     * password and login type it logged in with.
     */
    fun flutterLogin(backend: Backend, phone: String, password: String) {
        val body = FormBody.Builder()
            .add("phone", phone)
            .add("password", CommonUtils.md5(password))
            .add("lowerCasePassword", CommonUtils.md5(password.lowercase()))
            .add("loginType", "2")
            .build()
        val response = OkHttpClient().newCall(Request.Builder().url(backend.url() + "app/tr/user/login").post(body).build())
            .execute().body!!.string()
        @Suppress("UNCHECKED_CAST")
        val data = (Gson().fromJson(response, Map::class.java) as Map<String, Any>)["data"] as Map<String, Any>
        val login = data + mapOf("phone" to phone, "password" to password, "loginType" to "2")
        FlutterBoost.instance().plugin.sendEventToNative("loginSuccess", login)
        idle()
    }

    /**
     * Draws the activity's window at 480x800, and over it the dialog showing last (popups and
     * dialogs are windows of their own), into dir/name.png.
     */
    fun screenshot(activity: Activity, dir: File, name: String): File {
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        draw(activity.window.decorView, canvas, true)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing && dialog.ownerActivity.let { it == null || it == activity }) {
            val fill = dialog.window!!.attributes.width == ViewGroup.LayoutParams.MATCH_PARENT
            if (!fill) {
                canvas.drawColor(0x66000000)
            }
            // The window is drawn on its own and laid over the activity (it may clear what it covers).
            val window = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
            draw(dialog.window!!.decorView, Canvas(window), fill)
            canvas.drawBitmap(window, 0f, 0f, null)
        }
        dir.mkdirs()
        val file = File(dir, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun draw(view: View, canvas: Canvas, fill: Boolean) {
        val mode = if (fill) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, mode), View.MeasureSpec.makeMeasureSpec(HEIGHT, mode))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        canvas.save()
        canvas.translate((WIDTH - view.measuredWidth) / 2f, (HEIGHT - view.measuredHeight) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
}
