package com.dorraria.woordee.orchardmodule

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.UploadRoutes
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorraria.woordee.orchardmodule.common.helper.OssHelper
import com.dorraria.woordee.orchardmodule.dialog.WaterDropletDialogFragment
import com.dorraria.woordee.orchardmodule.ui.ContentActivity
import java.io.File
import java.lang.ref.WeakReference
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A documents app, as the pickers find on a phone: it serves the files a test gave it. */
class PickedDocuments : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val file = files.getValue(uri.lastPathSegment!!)
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            addRow(arrayOf<Any>(file.name, file.length()))
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files.getValue(uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.dorraria.test.documents"
        private val files = mutableMapOf<String, File>()
        private val dir: File by lazy { Files.createTempDirectory("documents").toFile() }

        fun install() {
            Robolectric.setupContentProvider(PickedDocuments::class.java, AUTHORITY)
        }

        /** A document of that name holding those bytes, as the picker hands it over. */
        fun add(name: String, bytes: ByteArray): Uri {
            val file = File(dir, name).apply { writeBytes(bytes) }
            files[name] = file
            return Uri.parse("content://$AUTHORITY/$name")
        }

        fun add(name: String, text: String) = add(name, text.toByteArray())
    }
}

/** The upload side of the orchard world: a new process's OSS client, and the documents app. */
fun OrchardWorld.uploads(): UploadRoutes {
    // A new process has built no OSS client yet (the last test's pointed at its own stand-in).
    OssHelper::class.java.getDeclaredField("oss").apply { isAccessible = true }.set(null, null)
    PickedDocuments.install()
    return backend.area(UploadRoutes::class.java)
}

/** Opens the orchard home's droplet tasks and starts the task of that type; returns the page it opens. */
fun OrchardWorld.startTask(type: String): ContentActivity {
    val home = openHome().get()
    home.orchard.binding.clReceiveWaterDroplet.performClick()
    settle()
    val dialog = home.supportFragmentManager.findFragmentByTag("WaterDropletDialogFragment") as WaterDropletDialogFragment
    // While the tasks load, the loading state stands in the list's place.
    waitUntil("the tasks show") {
        val shown = dialog.requireView().findViewById<RecyclerView>(R.id.rv_water_task)
        shown?.adapter?.itemCount == orchard.tasks.size && shown.childCount > 0
    }
    val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_water_task)
    val index = orchard.tasks.indexOfFirst { it.type == type }
    list.scrollToPosition(index)
    settle(100)
    list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.sl_task_status).performClick()
    settle()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(ContentActivity::class.java.name, intent.component?.className)
    val page = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
    settle()
    return page
}

/** Answers the document picker the page opened last with that document. */
fun Activity.pick(document: Uri) {
    val started = shadowOf(this).nextStartedActivityForResult
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.action)
    shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(document))
    settle(100)
}

/** Chooses the item that reads [text] in a list popup (its adapter's item click). */
fun RecyclerView.choose(text: String) {
    @Suppress("UNCHECKED_CAST")
    val adapter = adapter as BaseQuickAdapter<Any, *>
    val position = (0 until adapter.itemCount).first { (adapter.getItem(it) as? com.dorraria.woordee.orchardmodule.data.MyStringSelectorData)?.content == text }
    adapter.getOnItemClickListener()!!.onItemClick(adapter, this, position)
    settle(100)
}

/** The text of the tip (utilcode's toast, the app's centre tips) shown last. */
fun lastTip(): String? {
    val toast = (ToastUtils::class.java.getDeclaredField("sWeakToast").apply { isAccessible = true }
        .get(null) as WeakReference<*>?)?.get() ?: return null
    val view = Class.forName("com.blankj.utilcode.util.ToastUtils\$AbsToast").getDeclaredField("mToastView")
        .apply { isAccessible = true }.get(toast) as View?
    return view?.let { texts(it).joinToString("") }
}

private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
