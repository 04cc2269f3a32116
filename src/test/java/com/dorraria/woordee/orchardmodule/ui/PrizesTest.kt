/*
 * Drives the treasure-chest prize flows on the orchard home under Robolectric. Each test begins
 * with an OrchardWorld whose tree is initialised and whose category is "1". Below the top level,
 * the chest leads to the change dialog, the ChangeAwardFragment page and a confirm dialog. After
 * topLevel(), the chest opens the blind box, which leads to the prize dialog, the address and the
 * share poster. AlbumProvider answers the media authority so that saving the poster leaves a real
 * file. One test stops the world itself to make the category request fail, and the stopped flag
 * stops tearDown from stopping it a second time.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorraria.woordee.orchardmodule.OrchardHostActivity
import com.dorraria.woordee.orchardmodule.OrchardWorld
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.dialog.BlindBoxRewardDialogFragment
import com.dorraria.woordee.orchardmodule.dialog.ChangeAwardDialogFragment
import com.dorraria.woordee.orchardmodule.dialog.ConfirmChangePrizeDialog
import com.dorraria.woordee.orchardmodule.dialog.DropletTasksTest
import com.dorraria.woordee.orchardmodule.dialog.RipeFruitRewardDialogFragment
import com.dorraria.woordee.orchardmodule.dialog.UpgradePrizeCategoryDialog
import com.dorraria.woordee.orchardmodule.popup
import com.dorraria.woordee.orchardmodule.popview.ShareRipeFruitRewardPopView
import com.dorraria.woordee.orchardmodule.settle
import com.dorraria.woordee.orchardmodule.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.File
import java.io.FileOutputStream
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What Android's media store does for an app that saves a picture to the album: keeps the file. */
class AlbumProvider : ContentProvider() {
    /**
     * The directory is lazy because a provider's context is null until it is attached; it is
     * created on first use, and the test reads it after saving to find the written picture.
     */
    val dir: File by lazy { File(context!!.cacheDir, "album").apply { mkdirs() } }
    /**
     * Maps row ids to display names; ids are the map size plus one, so the first insert gets 1,
     * the second 2.
     */
    private val names = mutableMapOf<Long, String>()

    /**
     * parseId takes the id from the last path segment of the uri; an id that was never inserted
     * fails on the !!.
     */
    private fun file(uri: Uri) = File(dir, names[ContentUris.parseId(uri)]!!)

    override fun onCreate() = true

    /**
     * For example, a first insert named x.PNG returns the given uri with /1 appended, and the
     * picture later written to that uri lands in dir/x.PNG.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = names.size + 1L
        names[id] = values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        val item = ContentUris.withAppendedId(uri, id)
        // The picture written to the item goes to its file (the host's file descriptors are not
        // a JVM's).
        shadowOf(context!!.contentResolver).registerOutputStream(item, FileOutputStream(file(item)))
        return item
    }

    /**
     * Ignores projection and selection, and always answers one row whose DATA column is the file
     * path behind the uri.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }

    /**
     * Reports one row updated and stores nothing.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1

    /**
     * Reports that nothing was deleted.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun getType(uri: Uri) = "image/png"
}

/** The prize of the tree, from the orchard home's treasure chest: changing its category, the blind box at the top level. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class PrizesTest {

    private lateinit var world: OrchardWorld

    @Before
    fun setUp() {
        world = OrchardWorld()
        world.orchard.isInit = 1
        world.orchard.rewardCategoryId = "1"
    }

    /**
     * Set by a test that has already stopped the world itself.
     */
    private var stopped = false

    @After
    fun tearDown() {
        if (!stopped) world.stop()
    }

    /**
     * Mirrors the fields of an address record; defaultStatus 1 marks the default address, and trId
     * ties the address to the orchard's trId.
     */
    private fun address(id: String, default: Int = 1) = linkedMapOf<String, Any>(
        "city" to "杭州市", "createTime" to 0L, "defaultStatus" to default, "delFlg" to "0",
        "detailAddress" to "文一西路1号", "id" to id, "name" to "张三", "phoneNumber" to "13800000000",
        "province" to "浙江省", "region" to "余杭区", "street" to "", "trId" to world.orchard.trId,
        "updateTime" to 0L
    )

    /**
     * Finds a dialog by its simple class name as the tag, so it only works for dialogs shown under
     * that tag; the category picker uses another tag and is looked up directly.
     */
    private inline fun <reified T> OrchardHostActivity.dialog(): T? =
        supportFragmentManager.findFragmentByTag(T::class.java.simpleName) as T?

    private fun topLevel() {
        // With level 16, isMax 1, isReceiveReward 1 and isReceivedReward 0, the tests expect the
        // chest to open the blind box instead of the change dialog.
        world.orchard.level = 16
        world.orchard.isMax = 1
        world.orchard.isReceiveReward = 1
        world.orchard.isReceivedReward = 0
    }

    /** E11: below the top level the chest offers to change the prize; another category is confirmed. */
    @Test
    fun changeThePrizeCategory() {
        // Level 5 is below the top level, so the chest shows the change dialog.
        world.orchard.level = 5
        val home = world.openHome().get()
        home.orchard.binding.clTreasureChest.performClick()
        settle()
        val change = home.dialog<ChangeAwardDialogFragment>()!!
        val count = change.requireView().findViewById<TextView>(R.id.tv_change_count)
        // The change count starts at 3 here and is 2 after the confirmed change checked below, so
        // each change spends one.
        assertEquals("剩余更换次数：3次", count.text.toString())
        assertEquals("电子产品类", change.requireView().findViewById<TextView>(R.id.tv_category_name).text.toString())
        count.performClick()
        val page = startedContentPage().get()
        val screen = page.screen<ChangeAwardFragment>()
        val list = screen.binding.rvChangePrize
        // Waits for bound children as well as the adapter count, because a view holder can only be
        // found once rows are laid out.
        waitUntil("the categories show") { list.adapter?.itemCount == 4 && list.childCount > 0 }
        assertEquals("当前还有3次更换机会", screen.binding.tvCountTips.text.toString())
        // Nothing else picked yet: the confirm button is off.
        assertFalse(screen.binding.imageConfirmChange.isEnabled)
        // Scrolling and then settling lays out position 3, which may not fit on the 760dp screen
        // at first.
        list.scrollToPosition(3)
        settle(100)
        // Position 3 is the category whose id is "4", as the wait below checks.
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.cl_prize_category).performClick()
        assertTrue(screen.binding.imageConfirmChange.isEnabled)
        screen.binding.imageConfirmChange.performClick()
        settle()
        val confirm = screen.parentFragmentManager.findFragmentByTag("ConfirmChangePrizeDialog") as ConfirmChangePrizeDialog
        val view = confirm.requireView()
        assertEquals("电子产品类", view.findViewById<TextView>(R.id.tv_category_chosen).text.toString())
        assertEquals("虚拟类", view.findViewById<TextView>(R.id.tv_category_current).text.toString())
        view.findViewById<View>(R.id.image_confirm_change).performClick()
        waitUntil("the category is changed") { world.orchard.rewardCategoryId == "4" }
        assertEquals(2, world.orchard.rewardCategoryChangeTimes)
        // After a successful change, the content page finishes by itself.
        waitUntil("the change page closes") { page.isFinishing }
    }

    /** Rule: when the categories cannot be had, the change page shows the error state, not the loading. */
    @Test
    fun aFailedCategoryRequestShowsTheErrorState() {
        world.orchard.level = 5
        val home = world.openHome().get()
        home.orchard.binding.clTreasureChest.performClick()
        settle()
        home.dialog<ChangeAwardDialogFragment>()!!.requireView().findViewById<View>(R.id.tv_change_count).performClick()
        // Stopped after the page is requested but before it is built, so the page's category
        // request fails.
        world.stop()
        stopped = true
        val page = startedContentPage().get()
        val screen = page.screen<ChangeAwardFragment>()
        // The error message view is looked up on every poll, because it is only found once the
        // error state is showing.
        waitUntil("the error state shows") { screen.requireView().findViewById<View>(R.id.tv_error_msg) != null }
        assertEquals("服务器开小差了，请稍后再试", screen.requireView().findViewById<TextView>(R.id.tv_error_msg).text.toString())
    }

    /** Rule: with no changes left the chest offers none. */
    @Test
    fun noChangesLeft() {
        world.orchard.level = 5
        // With no changes left, the count link that leads to the change page is hidden.
        world.orchard.rewardCategoryChangeTimes = 0
        val home = world.openHome().get()
        home.orchard.binding.clTreasureChest.performClick()
        settle()
        val change = home.dialog<ChangeAwardDialogFragment>()!!
        assertEquals(View.GONE, change.requireView().findViewById<View>(R.id.tv_change_count).visibility)
    }

    /**
     * E12: at the top level the chest opens the blind box; its prize goes to the default address,
     * the poster is offered and shared to WeChat.
     */
    @Test
    fun openTheBlindBoxAndReceiveThePrize() {
        topLevel()
        world.orchard.addresses += address("addr-1")
        // The same kind of fake WeChat package as in the callback test, so that sharing the poster
        // can reach WeChat.
        val wechat = PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(DropletTasksTest.WECHAT_CERTIFICATE))
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(wechat)
        val home = world.openHome().get()
        home.orchard.binding.clTreasureChest.performClick()
        settle()
        val box = home.dialog<BlindBoxRewardDialogFragment>()!!
        assertEquals("电子产品类", box.binding.tvCategoryName.text.toString())
        waitUntil("the prizes show") { box.binding.rvPrizeProduct.childCount == 2 }
        box.binding.clOpenFruit.performClick()
        waitUntil("the prize shows") { home.dialog<RipeFruitRewardDialogFragment>() != null }
        // The world records which prize it drew, so the dialog, the harvest record and the poster
        // can all be compared by product name.
        val drawn = world.orchard.drawnPrize!!
        val prize = home.dialog<RipeFruitRewardDialogFragment>()!!.requireView()
        assertEquals(drawn["productName"], prize.findViewById<TextView>(R.id.tv_award_name).text.toString())
        waitUntil("the address shows") { prize.findViewById<View>(R.id.tv_address).visibility == View.VISIBLE }
        // The shown address joins the province, city, region and detail address of addr-1, the
        // default address.
        assertEquals("浙江省杭州市余杭区文一西路1号", prize.findViewById<TextView>(R.id.tv_address).text.toString())
        prize.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil("the poster shows") { popup<ShareRipeFruitRewardPopView>() != null }
        val record = world.orchard.harvest.last()
        assertEquals(drawn["productName"], record["productName"])
        assertEquals("张三", record["name"])
        assertEquals(1, world.orchard.isReceivedReward)
        val poster = popup<ShareRipeFruitRewardPopView>()!!
        assertEquals(drawn["productName"], poster.binding.previewReward.tvProductName.text.toString())
        // Sharing to a WeChat friend hands the poster to WeChat.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        poster.binding.tvInvite0.performClick()
        waitUntil("WeChat is asked to share") {
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.packageName == "com.tencent.mm"
        }
        // Saving puts the poster, a PNG, in the album.
        val album = Robolectric.setupContentProvider(AlbumProvider::class.java, "media")
        poster.binding.tvSaveAlbum.performClick()
        settle()
        // single() also checks that exactly one picture was saved.
        val saved = album.dir.listFiles()!!.single()
        assertTrue(saved.name.endsWith(".PNG"))
        assertTrue(saved.length() > 0)
    }

    /** E11: at the top level with no category yet, the category picked opens the blind box. */
    @Test
    fun pickACategoryAtTheTopLevel() {
        topLevel()
        // With no category at the top level, the chest shows the category picker instead of the
        // blind box.
        world.orchard.rewardCategoryId = null
        val home = world.openHome().get()
        home.orchard.binding.clTreasureChest.performClick()
        settle()
        // This dialog's tag is not its class name, so dialog<T>() cannot find it.
        val pick = home.supportFragmentManager.findFragmentByTag("UpgradeAwardDialogFragment") as UpgradePrizeCategoryDialog
        waitUntil("the categories show") { pick.binding.rvUpgradeAward.adapter?.itemCount == 4 }
        settle()
        pick.binding.rvUpgradeAward.findViewHolderForAdapterPosition(3)!!.itemView
            .findViewById<View>(R.id.cl_prize_category).performClick()
        pick.binding.clOpenFruit.performClick()
        waitUntil("the category is chosen") { world.orchard.rewardCategoryId == "4" }
        waitUntil("the blind box opens") { home.dialog<BlindBoxRewardDialogFragment>() != null }
        // The blind box shows the category just chosen, id "4".
        assertEquals("虚拟类", home.dialog<BlindBoxRewardDialogFragment>()!!.binding.tvCategoryName.text.toString())
    }

    /** Rule: a physical prize needs an address; without one it is not received. */
    @Test
    fun aPhysicalPrizeNeedsAnAddress() {
        // No address is added, so the physical prize has nowhere to go.
        topLevel()
        val home = world.openHome().get()
        home.orchard.binding.clTreasureChest.performClick()
        settle()
        home.dialog<BlindBoxRewardDialogFragment>()!!.binding.clOpenFruit.performClick()
        waitUntil("the prize shows") { home.dialog<RipeFruitRewardDialogFragment>() != null }
        val prize = home.dialog<RipeFruitRewardDialogFragment>()!!.requireView()
        waitUntil("the address is asked for") { prize.findViewById<View>(R.id.tv_address_notice).visibility == View.VISIBLE }
        prize.findViewById<View>(R.id.btn_confirm).performClick()
        settle()
        // Confirming without an address leaves no poster, no harvest record and isReceivedReward
        // still 0.
        assertNull(popup<ShareRipeFruitRewardPopView>())
        assertEquals(0, world.orchard.harvest.size)
        assertEquals(0, world.orchard.isReceivedReward)
        // Tapping the address opens the address list to pick one for the prize.
        prize.findViewById<View>(R.id.cl_address).performClick()
        val page = startedContentPage().get()
        assertTrue(page.screen is MyAddressListFragment)
    }

    /** E12, E17: with no default address, one is picked from the address list for the prize. */
    @Test
    fun pickAnAddressForThePrize() {
        topLevel()
        // defaultStatus 0 means the only address is not the default, so the prize dialog asks for
        // one.
        world.orchard.addresses += address("addr-7", 0)
        val home = world.openHome().get()
        home.orchard.binding.clTreasureChest.performClick()
        settle()
        home.dialog<BlindBoxRewardDialogFragment>()!!.binding.clOpenFruit.performClick()
        waitUntil("the prize shows") { home.dialog<RipeFruitRewardDialogFragment>() != null }
        val prize = home.dialog<RipeFruitRewardDialogFragment>()!!.requireView()
        waitUntil("the address is asked for") { prize.findViewById<View>(R.id.tv_address_notice).visibility == View.VISIBLE }
        prize.findViewById<View>(R.id.cl_address).performClick()
        val page = startedContentPage().get()
        val list = page.screen<MyAddressListFragment>().binding.rvAddress
        waitUntil("the addresses show") { list.childCount == 1 }
        // Tapping a row picks that address for the prize and closes the list page.
        list.getChildAt(0).performClick()
        waitUntil("the list closes") { page.isFinishing }
        waitUntil("the prize shows the address") { prize.findViewById<View>(R.id.tv_address).visibility == View.VISIBLE }
        prize.findViewById<View>(R.id.btn_confirm).performClick()
        // The receipt is sent in the background, so the test polls the world until it is recorded.
        waitUntil("the prize is received") { world.orchard.isReceivedReward == 1 }
        assertEquals("张三", world.orchard.harvest.last()["name"])
    }
}
