package com.dorraria.yuyi.work

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.Backend
import backend.EntryRoutes
import com.dorraria.appframework2.lastClickTime
import com.dorraria.woordee.orchardmodule.common.helper.AccountHelper
import com.dorraria.yuyi.im.ui.activity.work.TranslationDetailActivity
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.helper.ConfigHelper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** What the task screens' tests share: a signed-in translator, a received entry task, view lookups. */
object WorkSupport {

    /** A phone's screen (the tests' @Config qualifiers): the detail's pages have room for their example sentences. */
    const val PHONE = "w411dp-h891dp-xxhdpi"

    /** A translator signed in as the login leaves it (the yuyi calls and the orchard client's token). */
    fun signIn(backend: Backend): AccountRoutes.Account {
        StartSupport.newProcess()
        ConfigHelper.clearConfig()
        val account = StartSupport.account(backend, "1380000" + (1000 + System.nanoTime() % 9000), "abc12345", "译员")
        ConfigHelper.trId = account.trId
        ConfigHelper.loginToken = "im-" + account.trId
        AccountHelper.updateToken(account.trId)
        return account
    }

    /**
     * An entry task the translator has received: four terms, the first with references (one a
     * term type 3, one not accepted, four accepted) and example sentences.
     */
    fun receivedTask(backend: Backend, trId: String, taskNo: String = "T" + System.nanoTime()): EntryRoutes.EntryTask {
        val entries = backend.area(EntryRoutes::class.java)
        val task = entries.receive(taskNo, trId)
        task.remark = "请使用行业通用译法"
        task.termType = "术语翻译"
        task.expressWay = "书面语"
        task.baseAmt = 12.0
        task.addAmt = 3.0
        task.entry("$taskNo-1", "neural network", 5)
            .term("$taskNo-n", "", 3, 0, 0)
            .term("$taskNo-a", "神经网", 2, 0, 1)
            .reference("$taskNo-b", "神经网络", 12)
            .reference("$taskNo-c", "神经元网络", 4)
            .reference("$taskNo-d", "类神经网络", 2)
            .reference("$taskNo-e", "人工神经网络", 1)
        task.entry("$taskNo-2", "gradient", 3).remark = "数学"
        task.entry("$taskNo-3", "loss function", 2)
        task.entry("$taskNo-4", "dropout", 1)
        entries.sentences["$taskNo-1"] = listOf("A neural network learns from data.", "Each layer of the neural network has weights.")
        entries.sentences["$taskNo-2"] = listOf("The gradient points uphill.")
        return task
    }

    /** The intent an entry task's card builds (TaskListFragment): the task number and the card's status. */
    fun cardIntent(taskNo: String): Intent =
        Intent(RuntimeEnvironment.getApplication(), TranslationDetailActivity::class.java).apply {
            putExtra("taskId", taskNo)
            putExtra("status", 1)
        }

    /** The intent the Flutter route wordsTaskEditDetail builds (NativeRouter). */
    fun flutterIntent(taskNo: String): Intent =
        Intent(RuntimeEnvironment.getApplication(), TranslationDetailActivity::class.java).apply {
            putExtra("index", "1")
            putExtra("taskId", taskNo)
        }

    /** Debounced typing (RxTextView's 800 ms) runs on this clock; set before a screen is built. */
    fun testClock(): TestScheduler {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        return clock
    }

    fun releaseClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    /** Lets the debounce pass and the save it starts come back. */
    fun settleTyping(clock: TestScheduler) {
        StartSupport.idle()
        clock.advanceTimeBy(900, TimeUnit.MILLISECONDS)
        StartSupport.idle()
    }

    /** Lays the activity's window out at the display's size (the tests' phone, see PHONE). */
    fun lay(activity: Activity) {
        val metrics = activity.resources.displayMetrics
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * A tap of a user who does not tap twice in a row: the framework's single-click guard (500 ms
     * across all views, on the host's clock) is not in the way.
     */
    fun tap(view: View) {
        lastClickTime = 0
        view.performClick()
        StartSupport.idle()
    }

    /** Shows the page at position of the translation pager, as swiping to it does. */
    fun goTo(activity: Activity, position: Int) {
        activity.findViewById<RecyclerView>(com.dorraria.yuyi.im.R.id.rv_translation).scrollToPosition(position)
        StartSupport.idle()
        lay(activity)
    }

    /** The item view at an adapter position of a list that has laid it out. */
    fun item(list: RecyclerView, position: Int): View =
        list.findViewHolderForAdapterPosition(position)!!.itemView

    /** The first view under root showing exactly that text. */
    fun withText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                withText(root.getChildAt(i), text)?.let { return it }
            }
        }
        return null
    }

    /** The text of the toast shown last (the app's toasts are a view of their own), or null. */
    fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast() ?: (toast.view as? TextView)?.text?.toString()
    }

    /** The dialog showing last, its window's root view. */
    fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView
}
