/*
 * Checks the framework's UI helpers inside a Robolectric activity. These are the progress dialog's
 * text and progress, toasts built by ToastUtil, and the single-click listener that drops a second
 * quick click. Toasts are posted to the main looper, so each check idles it before reading
 * ShadowToast.
 */
package com.dorraria.appframework2

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.view.HorizontalProgressBar
import com.dorraria.appframework2.view.ProgressDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** F7 progress dialog, toasts and the single-click guard. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    @Before
    fun setUp() {
        startFramework()
    }

    @Test
    fun progressDialogToastAndSingleClick() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = ProgressDialog.Builder(activity).setContent("正在上传").setProgress(40f).build()
        dialog.show()
        assertTrue(dialog.isShowing)
        assertEquals("正在上传", dialog.dialog.findViewById<TextView>(R.id.tv_content).text)
        val bar = dialog.dialog.findViewById<HorizontalProgressBar>(R.id.progress_bar)
        // currentProgress is private, so reflection reads it to confirm that setProgress(40f)
        // reached the bar.
        assertEquals(40f, HorizontalProgressBar::class.java.getDeclaredField("currentProgress").apply { isAccessible = true }.get(bar))
        dialog.dismiss()
        assertFalse(dialog.isShowing)

        // The toast appears only after the main looper runs, hence idleMain before reading the
        // latest toast's view text.
        ToastUtil.showMessage("已保存"); idleMain()
        assertEquals("已保存", (ShadowToast.getLatestToast().view as TextView).text)

        var clicks = 0
        val button = View(activity).apply { setOnSingleClickListener { clicks++ } }
        // The clock moves on one second before the clicks. The two clicks then happen at the same
        // instant, and only the first may count.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        button.performClick(); button.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun twoToastsInARowBothShow() {
        // Both messages are queued before a single idle. A count of 2 shows the second did not
        // cancel the first, and the latest toast carries the second text.
        ToastUtil.showMessage("已保存"); ToastUtil.showMessage("已提交"); idleMain()
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("已提交", (ShadowToast.getLatestToast().view as TextView).text)
    }
}
