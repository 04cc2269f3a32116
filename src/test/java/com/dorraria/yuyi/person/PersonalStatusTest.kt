/*
 * Opens the status screen the way the native route does, edits mood, busy or free and signature
 * through its dialogs, and checks both the backend's stored status and the result the screen hands
 * back. The backend is started once for the class, while each test signs in a new translator so
 * that its trId keys a record no other test touched. A test builds the screen with route(),
 * changes views directly, then waits for the screen to finish before reading the backend's record,
 * since the save answers asynchronously.
 */
package com.dorraria.yuyi.person

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import backend.AccountRoutes
import backend.Backend
import backend.PersonRoutes
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.server.response.TrUserDefineInfo
import com.dorraria.yuyi.im.ui.activity.EditPersonalActivity
import com.dorraria.yuyi.person.PersonSupport.dialogView
import com.dorraria.yuyi.person.PersonSupport.find
import com.dorraria.yuyi.person.PersonSupport.open
import com.dorraria.yuyi.person.PersonSupport.waitFor
import com.dorraria.yuyi.start.StartSupport
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** C8 the personal status (mood, busy or free, signature), opened as the route gotoPersonStateSetting opens it. */
@RunWith(RobolectricTestRunner::class)
class PersonalStatusTest {

    /**
     * BeforeClass and AfterClass need static methods, so the shared backend lives in the
     * companion.
     */
    companion object {
        private lateinit var backend: Backend

        /**
         * One backend serves every test in the class; the per-test sign-in keeps their records
         * apart.
         */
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

    /**
     * Set anew before each test; its trId is the key the assertions look up in the backend's
     * defines.
     */
    private lateinit var account: AccountRoutes.Account

    @Before
    fun signIn() {
        account = PersonSupport.signIn(backend)
    }

    /**
     * What NativeRouter does for gotoPersonStateSetting (FlutterBridgeTest takes the route): the Flutter
     * page's trUserDefine JSON, read into TrUserDefineInfo, goes to the screen as a Serializable.
     */
    private fun route(trUserDefine: String?): EditPersonalActivity {
        // A null trUserDefine puts a null Serializable into the bundle, which the defaults test
        // relies on.
        val bundle = Bundle()
        bundle.putSerializable("trUserDefine", trUserDefine?.let { GsonUtils.fromJson<TrUserDefineInfo>(it, TrUserDefineInfo::class.java) })
        ActivityUtils.startActivity(bundle, EditPersonalActivity::class.java)
        // ActivityUtils records the start on the application's shadow; popping that intent and
        // opening it gives the screen exactly the bundle the route built.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EditPersonalActivity::class.java.name, intent.component!!.className)
        return open(EditPersonalActivity::class.java, intent)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theStatusIsShownChangedAndSaved() {
        // The stored emoji code is shown as a glyph, not as its bracketed text, while stateName
        // and text are shown as given.
        val screen = route("""{"emoji":"[思考]","state":2,"stateName":"忙碌","text":"专注翻译中","html":"[思考]忙碌,专注翻译中"}""")
        assertEquals("\uD83E\uDD14", text(screen, R.id.mood_tv))
        assertEquals("忙碌", text(screen, R.id.status_tv))
        assertEquals("专注翻译中", text(screen, R.id.et_dec))

        screen.findViewById<android.view.View>(R.id.mood_layout).performClick()
        val grid = find<GridView>(dialogView()) { true }!!
        // Picking grid item 0 selects the first mood, which the save below stores as "[微笑]".
        grid.performItemClick(null, 0, 0)
        assertEquals("\uD83D\uDE0A", text(screen, R.id.mood_tv))

        screen.findViewById<android.view.View>(R.id.status_layout).performClick()
        dialogView().findViewById<android.view.View>(R.id.tv_status_free).performClick()
        assertEquals("空闲", text(screen, R.id.status_tv))

        screen.findViewById<EditText>(R.id.et_dec).setText("接受咨询，欢迎联系")
        screen.findViewById<android.view.View>(R.id.btn_save).performClick()
        // The screen finishes only after the backend has answered the save, so waiting for
        // isFinishing orders the reads below after the write.
        waitFor("the status is saved") { screen.isFinishing }

        val saved = backend.area(PersonRoutes::class.java).defines[account.trId]!!
        assertEquals("[微笑]", saved.get("emoji").asString)
        assertEquals(1, saved.get("state").asInt)
        assertEquals("空闲", saved.get("stateName").asString)
        assertEquals("接受咨询，欢迎联系", saved.get("text").asString)
        // The html field is emoji, then stateName, then an ASCII comma, then text: "[微笑]" + "空闲" +
        // "," + "接受咨询，欢迎联系".
        assertEquals("[微笑]空闲,接受咨询，欢迎联系", saved.get("html").asString)
        val result = shadowOf(screen)
        // The screen returns result code 100 with the saved status under the same "trUserDefine"
        // key it was opened with.
        assertEquals(100, result.resultCode)
        val back = result.resultIntent.getSerializableExtra("trUserDefine") as TrUserDefineInfo
        assertEquals("[微笑]", back.emoji)
        assertEquals("空闲", back.stateName)
    }

    @Test
    fun aStoredMoodNoLongerInTheListIsKeptWhenSaving() {
        // "[旧表情]" is not among the grid's moods; saving without touching the mood must keep it and
        // rebuild html around it unchanged.
        val screen = route("""{"emoji":"[旧表情]","state":1,"stateName":"空闲","text":"在线","html":"[旧表情]空闲,在线"}""")
        screen.findViewById<android.view.View>(R.id.btn_save).performClick()
        waitFor("the status is saved") { screen.isFinishing }

        val saved = backend.area(PersonRoutes::class.java).defines[account.trId]!!
        assertEquals("[旧表情]", saved.get("emoji").asString)
        assertEquals("[旧表情]空闲,在线", saved.get("html").asString)
    }

    @Test
    fun withNoStatusGivenTheDefaultsShowAndCancelSavesNothing() {
        val screen = route(null)
        assertEquals("\uD83D\uDE0A", text(screen, R.id.mood_tv))
        assertEquals("空闲", text(screen, R.id.status_tv))
        assertEquals("接受咨询", text(screen, R.id.et_dec))

        screen.findViewById<android.view.View>(R.id.status_layout).performClick()
        dialogView().findViewById<android.view.View>(R.id.tv_status_busy).performClick()
        assertEquals("忙碌", text(screen, R.id.status_tv))
        // Cancel finishes the screen without a save, so this fresh translator still has no entry
        // in defines.
        screen.findViewById<android.view.View>(R.id.btn_cancel).performClick()
        // Idling flushes the main looper so the finish has taken effect before isFinishing is
        // read.
        StartSupport.idle()
        assertEquals(true, screen.isFinishing)
        assertEquals(null, backend.area(PersonRoutes::class.java).defines[account.trId])
    }
}
