package com.dorraria.yuyi.person

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.Backend
import backend.PersonRoutes
import com.allen.library.imagepicker.ImagePickerActivity
import com.dorraria.woordee.orchardmodule.common.helper.OssHelper
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.helper.ConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile

/** The person screens' host side: a signed-in translator, screens opened for a result, the pickers. */
object PersonSupport {

    private var phones = 0

    /** A new translator at the stand-in, signed in as a login leaves the app (trId and token saved). */
    fun signIn(backend: Backend, name: String = "译员"): AccountRoutes.Account {
        StartSupport.newProcess()
        ConfigHelper.clearConfig()
        val account = StartSupport.account(backend, "1370000" + (1000 + phones++), "abc12345", name)
        ConfigHelper.trId = account.trId
        ConfigHelper.loginToken = "im-" + account.trId
        SealUserInfoManager.getInstance().trID = account.trId
        // A new process has built no OSS client yet.
        OssHelper::class.java.getDeclaredField("oss").apply { isAccessible = true }.set(null, null)
        return account
    }

    fun resume(backend: Backend, account: AccountRoutes.Account): PersonRoutes.Resume =
        backend.area(PersonRoutes::class.java).resume(account)

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        StartSupport.idle()
        return activity
    }

    /** A screen the parent started for a result, started; with the intent it was started with. */
    class Opened<T : Activity>(val activity: T, val intent: Intent, val requestCode: Int)

    fun <T : Activity> openedForResult(parent: Activity, type: Class<T>): Opened<T> {
        val started = shadowOf(parent).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        return Opened(open(type, started.intent), started.intent, started.requestCode)
    }

    /** Hands the finished screen's result back to the parent, as the host does. */
    fun returnResult(parent: Activity, opened: Opened<*>) {
        assertTrue(opened.activity.javaClass.simpleName + " finished", opened.activity.isFinishing)
        val child = shadowOf(opened.activity)
        shadowOf(parent).receiveResult(opened.intent, child.resultCode, child.resultIntent)
        StartSupport.idle()
    }

    /** A user's tap: a while after the last one (the app lets no tap through within 500 ms of another). */
    fun tap(view: View) {
        com.dorraria.appframework2.lastClickTime = 0
        view.performClick()
        StartSupport.idle()
    }

    /** Lets the stand-in and the OSS client answer until the condition holds. */
    fun waitFor(what: String, timeout: Long = 10_000, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + timeout
        while (!condition() && System.currentTimeMillis() < until) {
            StartSupport.idle()
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    /** The text of the app's last tip (its toasts carry a TextView). */
    fun lastToast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** A file on the phone's shared storage (where the picker looks) in that folder. */
    fun sharedFile(folder: String, name: String): File {
        val dir = Environment.getExternalStoragePublicDirectory(folder).apply { mkdirs() }
        return File(dir, name)
    }

    /** A small PNG image on the phone. */
    fun image(name: String): File = sharedFile(Environment.DIRECTORY_PICTURES, name).apply {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF14BB8C.toInt()) }
        FileOutputStream(this).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A video file on the phone of that many bytes (only its first ones written). */
    fun video(name: String, size: Long, head: ByteArray = ByteArray(0)): File = sharedFile(Environment.DIRECTORY_MOVIES, name).apply {
        RandomAccessFile(this, "rw").use {
            it.write(head)
            it.setLength(size)
        }
    }

    /** Picks the file in the image picker the parent opened last, and returns what it answers to the parent. */
    fun pick(parent: Activity, file: File) {
        val opened = openedForResult(parent, ImagePickerActivity::class.java)
        val list = find<ListView>(opened.activity.window.decorView) { true }!!
        val position = (0 until list.adapter.count).first { position ->
            find<TextView>(list.adapter.getView(position, null, list)) { it.text == file.name } != null
        }
        list.performItemClick(null, position, position.toLong())
        tap(find<TextView>(opened.activity.window.decorView) { it.text.startsWith("确定(") }!!)
        returnResult(parent, opened)
    }

    /** The first view of that type under [view] (itself included) that passes the test. */
    inline fun <reified T : View> find(view: View, crossinline test: (T) -> Boolean): T? =
        views(view).firstOrNull { it is T && test(it) } as T?

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The dialog showing last (the confirm and select dialogs). */
    fun dialogView(): View = ShadowDialog.getLatestDialog().let {
        assertTrue("a dialog shows", it.isShowing)
        it.window!!.decorView
    }

    /** Lays a list out at the host's size, so its rows exist. */
    fun rows(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(StartSupport.WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(StartSupport.HEIGHT, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list
    }

    /** Taps the row of a select dialog that reads [text], then its confirm. */
    fun select(text: String) {
        val root = dialogView()
        val list = rows(find<RecyclerView>(root) { true }!!)
        find<TextView>(list) { it.text == text }!!.performClick()
        tap(root.findViewById(com.dorraria.yuyi.im.R.id.tv_dialog_ok))
    }
}
