/*
 * Tests the gold page opened from the home's gold button: exchanging gold for products, not enough
 * gold, sold-out products, and physical products that need an address. It also covers the exchange
 * records, a shipped prize's logistics and the gold detail by month. Each test seeds
 * world.orchard's gold, addresses, harvest or gold history and opens the page through openMyGold.
 * It then drives MyGoldFragment and its popups and checks both the screens and the world's stored
 * values. An exchange takes two taps on the same confirm button: the first switches the popup to
 * its confirm state, and the second sends the exchange and opens the result screen.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorraria.woordee.orchardmodule.OrchardWorld
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.popup
import com.dorraria.woordee.orchardmodule.settle
import com.dorraria.woordee.orchardmodule.ui.popup.DatePickPopup
import com.dorraria.woordee.orchardmodule.ui.popup.GoldConversionPopup
import com.dorraria.woordee.orchardmodule.ui.popup.GoldConversionRecordPopup
import com.dorraria.woordee.orchardmodule.ui.popup.GoldNotEnoughPopup
import com.dorraria.woordee.orchardmodule.waitUntil
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** My gold, opened from the orchard home's gold button: products, exchange, records, detail, result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class GoldTest {

    private lateinit var world: OrchardWorld

    @Before
    fun setUp() {
        world = OrchardWorld()
        // The orchard must be started for the home to show the gold button.
        world.orchard.isInit = 1
    }

    @After
    fun tearDown() = world.stop()

    /**
     * The same address record shape as in AddressTest, but with a fixed name, since these tests
     * need only one address.
     */
    private fun address(id: String, default: Int) = linkedMapOf<String, Any>(
        "city" to "杭州市", "createTime" to 0L, "defaultStatus" to default, "delFlg" to "0",
        "detailAddress" to "文一西路1号", "id" to id, "name" to "张三", "phoneNumber" to "13800000000",
        "province" to "浙江省", "region" to "余杭区", "street" to "", "trId" to world.orchard.trId,
        "updateTime" to 0L
    )

    /** The orchard home's gold button opens my gold. */
    private fun openMyGold(): ContentActivity {
        val home = world.openHome().get()
        home.orchard.binding.slGoldNumber.performClick()
        val page = startedContentPage().get()
        // Three product rows are expected. The tests below look up their products by name among
        // these rows.
        waitUntil("the products show") { page.screen<MyGoldFragment>().binding.rvGoldProducts.childCount == 3 }
        return page
    }

    private fun ContentActivity.product(name: String): View {
        val list = screen<MyGoldFragment>().binding.rvGoldProducts
        // first throws NoSuchElementException when no laid-out row shows that name.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_product_name).text.toString() == name }
    }

    /** E13: a product for 100 gold, with 150, leaves 50 and opens the exchange result with its code. */
    @Test
    fun exchangeGoldForAProduct() {
        // 150 gold against a price of 100 leaves 50 after the exchange.
        world.orchard.gold = 150
        val page = openMyGold()
        val gold = page.screen<MyGoldFragment>()
        assertEquals("150", gold.binding.tvMyGoldNum.text.toString())
        assertEquals("100金币", page.product("视频会员周卡").findViewById<TextView>(R.id.tv_gold_num).text.toString())
        page.product("视频会员周卡").performClick()
        waitUntil("the exchange popup shows") { popup<GoldConversionPopup>() != null }
        val exchange = popup<GoldConversionPopup>()!!
        assertEquals("兑换商品", exchange.binding.layoutTitle.tvTitle.text.toString())
        // The first tap asks to confirm; the second exchanges.
        exchange.binding.btnConfirm.performClick()
        assertEquals("确认兑换", exchange.binding.layoutTitle.tvTitle.text.toString())
        // The first tap only changes the title; no gold is spent yet.
        assertEquals(150, world.orchard.gold)
        exchange.binding.btnConfirm.performClick()
        waitUntil("the result page shows") { page.screen is MyGoldConversionResultFragment }
        assertEquals(50, world.orchard.gold)
        // The MyGoldFragment captured before navigating also shows 50, so its label updates while
        // the result screen is on top.
        assertEquals("50", gold.binding.tvMyGoldNum.text.toString())
        val result = page.screen<MyGoldConversionResultFragment>().binding
        assertEquals("视频会员周卡", result.tvProductName.text.toString())
        assertEquals("100金币", result.tvPayGold.text.toString())
        assertEquals("兑换码", result.tvConversionCode.text.toString())
        // The code shown on the result screen is the exchangeCode stored on the newest harvest
        // entry.
        assertEquals(world.orchard.harvest.last()["exchangeCode"], result.tvConversionCodeValue.text.toString())
    }

    /** E13: with less gold than the price the not-enough popup shows and nothing is exchanged. */
    @Test
    fun notEnoughGold() {
        world.orchard.gold = 50
        val page = openMyGold()
        page.product("视频会员周卡").performClick()
        waitUntil("the not-enough popup shows") { popup<GoldNotEnoughPopup>() != null }
        // Only the not-enough popup opens; the exchange popup never appears.
        assertNull(popup<GoldConversionPopup>())
        assertEquals("金币不足，快去浇水和摇一摇赚金币吧", popup<GoldNotEnoughPopup>()!!.binding.tvContent.text.toString())
        assertEquals(50, world.orchard.gold)
        assertEquals(0, world.orchard.harvest.size)
    }

    /** E13, E16: a physical product goes to the default address and waits to be shipped. */
    @Test
    fun exchangeAPhysicalProduct() {
        // Gold goes from 400 to 100, so this product costs 300.
        world.orchard.gold = 400
        world.orchard.addresses += address("addr-1", 1)
        val page = openMyGold()
        page.product("保温杯").performClick()
        waitUntil("the exchange popup shows") { popup<GoldConversionPopup>() != null }
        val exchange = popup<GoldConversionPopup>()!!
        exchange.binding.btnConfirm.performClick()
        // After the first tap the address section is visible and filled from the default address
        // record.
        assertEquals(View.VISIBLE, exchange.binding.clAddress.visibility)
        assertEquals("浙江省杭州市余杭区文一西路1号", exchange.binding.tvAddress.text.toString())
        exchange.binding.btnConfirm.performClick()
        waitUntil("the result page shows") { page.screen is MyGoldConversionResultFragment }
        assertEquals(100, world.orchard.gold)
        assertEquals("张三", world.orchard.harvest.last()["name"])
        val result = page.screen<MyGoldConversionResultFragment>().binding
        // A physical product shows logistics instead of a code. Until it ships, the waiting notice
        // is visible and the copy button is hidden.
        assertEquals("物流信息", result.tvConversionCode.text.toString())
        assertEquals(View.VISIBLE, result.clLogisticsInfo.visibility)
        assertEquals(View.VISIBLE, result.tvWaitDelivery.visibility)
        assertEquals(View.GONE, result.tvCopy.visibility)
    }

    /** Rule: a physical product needs an address; without one nothing is exchanged. */
    @Test
    fun aPhysicalProductNeedsAnAddress() {
        world.orchard.gold = 400
        val page = openMyGold()
        page.product("保温杯").performClick()
        waitUntil("the exchange popup shows") { popup<GoldConversionPopup>() != null }
        val exchange = popup<GoldConversionPopup>()!!
        exchange.binding.btnConfirm.performClick()
        // With no address stored, the first tap shows a notice. The second tap exchanges nothing:
        // gold and harvest stay unchanged and the page remains on MyGoldFragment.
        assertEquals(View.VISIBLE, exchange.binding.tvAddressNotice.visibility)
        exchange.binding.btnConfirm.performClick()
        settle()
        assertEquals(400, world.orchard.gold)
        assertEquals(0, world.orchard.harvest.size)
        assertTrue(page.screen is MyGoldFragment)
    }

    /** Rule: a product out of stock is not offered. */
    @Test
    fun aSoldOutProductIsNotOffered() {
        world.orchard.gold = 1000
        val page = openMyGold()
        val soldOut = page.product("蓝牙音箱")
        // The sold-out marker is visible on the row. Tapping it opens neither popup and leaves
        // gold untouched.
        assertEquals(View.VISIBLE, soldOut.findViewById<View>(R.id.tv_sold_out).visibility)
        soldOut.performClick()
        settle()
        assertNull(popup<GoldConversionPopup>())
        assertNull(popup<GoldNotEnoughPopup>())
        assertEquals(1000, world.orchard.gold)
    }

    /** E14, E16: the exchange records list what gold bought; one opens its result again. */
    @Test
    fun seeTheExchangeRecords() {
        world.orchard.gold = 150
        val page = openMyGold()
        page.product("视频会员周卡").performClick()
        waitUntil("the exchange popup shows") { popup<GoldConversionPopup>() != null }
        popup<GoldConversionPopup>()!!.binding.btnConfirm.performClick()
        // Two taps complete one exchange, as in exchangeGoldForAProduct.
        popup<GoldConversionPopup>()!!.binding.btnConfirm.performClick()
        waitUntil("the result page shows") { page.screen is MyGoldConversionResultFragment }
        // Back leaves the result screen and returns to MyGoldFragment.
        page.onBackPressedDispatcher.onBackPressed()
        waitUntil("my gold shows again") { page.screen is MyGoldFragment }
        // A prize from the tree is no exchange.
        world.orchard.addHarvest("p-401", "视频会员月卡", 0, 1)["type"] = 2
        page.screen<MyGoldFragment>().binding.tvConversion.performClick()
        waitUntil("the records show") { popup<GoldConversionRecordPopup>() != null }
        val records = popup<GoldConversionRecordPopup>()!!.binding.rvContent
        waitUntil("one record shows") { records.childCount == 1 }
        // A record label joins the price with the product name.
        assertEquals("100金币兑换视频会员周卡", records.getChildAt(0).findViewById<TextView>(R.id.tv_product_name).text.toString())
        records.getChildAt(0).performClick()
        waitUntil("the result page shows") { page.screen is MyGoldConversionResultFragment }
        val result = page.screen<MyGoldConversionResultFragment>().binding
        assertEquals("视频会员周卡", result.tvProductName.text.toString())
        // E16: the code is copied, and the service QR code comes from the enterprise WeChat link.
        result.tvCopy.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // harvest[0] is the exchanged product, since it was added before the tree prize.
        assertEquals(world.orchard.harvest[0]["exchangeCode"], clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** E16: a shipped prize in the harvest opens its result with the logistics and the service QR code. */
    @Test
    fun seeAShippedPrizesLogistics() {
        // status 2 with a delivery company and number makes the result screen show them and hide
        // the waiting notice.
        world.orchard.addHarvest("p-101", "蓝牙耳机", 0, 2).apply {
            put("status", 2)
            put("deliveryCompany", "顺丰速运")
            put("deliverySn", "SF1234567890")
        }
        val home = world.openHome().get()
        home.orchard.binding.imageMyHarvest.performClick()
        settle()
        val harvest = home.supportFragmentManager.findFragmentByTag("MyHarvestDialogFragment")!!
        // While the harvest loads, the loading state stands in the list's place.
        waitUntil("the harvest shows") {
            // Waits for exactly one row, the single seeded entry.
            harvest.requireView().findViewById<RecyclerView?>(R.id.rv_my_harvest)?.childCount == 1
        }
        val list = harvest.requireView().findViewById<RecyclerView>(R.id.rv_my_harvest)
        list.getChildAt(0).performClick()
        // Tapping a harvest row starts ContentActivity directly on the result screen.
        val page = startedContentPage().get()
        val result = page.screen<MyGoldConversionResultFragment>().binding
        assertEquals("蓝牙耳机", result.tvProductName.text.toString())
        assertEquals("物流信息", result.tvConversionCode.text.toString())
        assertEquals("顺丰速运", result.tvLogisticsCompany.text.toString())
        assertEquals("SF1234567890", result.tvLogisticsInfo.text.toString())
        assertEquals(View.GONE, result.tvWaitDelivery.visibility)
        // For a shipped prize the copy button puts the tracking number on the clipboard.
        result.tvCopy.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals("SF1234567890", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The service QR code is the enterprise WeChat link's picture.
        val screen = page.screen<MyGoldConversionResultFragment>()
        // Gets the ConfigViewModel stored for the result fragment. The test waits for its
        // enterpriseWechatUrl to equal the backend's url followed by the QR image path.
        val link = androidx.lifecycle.ViewModelProvider(screen)[com.dorraria.woordee.orchardmodule.viewmodel.ConfigViewModel::class.java]
        waitUntil("the service link arrives") { link.enterpriseWechatUrl.value == world.backend.url() + "static/qr/enterprise.png" }
    }

    /** E15: the gold detail lists each change by month, newest first; a picked month starts there. */
    @Test
    fun seeTheGoldDetailByMonth() {
        val now = System.currentTimeMillis()
        // Moves back one month and sets the day to 10, keeping the time of day, so the change
        // falls inside last month.
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 10) }
        // goldChange appends an entry to goldHistory. The next line overwrites that entry's
        // createTime, since last() is the entry just added.
        world.orchard.goldChange("果树升到2级", 20)
        world.orchard.goldHistory.last()["createTime"] = lastMonth.timeInMillis
        world.orchard.goldChange("摇一摇", 9)
        world.orchard.goldHistory.last()["createTime"] = now - 60_000
        world.orchard.goldChange("兑换视频会员周卡", -100)
        // The -100 change, 30 seconds old, is the newest, followed by the +9 from a minute ago and
        // then last month's +20.
        world.orchard.goldHistory.last()["createTime"] = now - 30_000
        val page = openMyGold()
        page.screen<MyGoldFragment>().binding.layoutTitle.tvRight.performClick()
        waitUntil("the detail page shows") { page.screen is MyGoldDetailFragment }
        val detail = page.screen<MyGoldDetailFragment>()
        val list: RecyclerView = detail.binding.rvContent
        // Waits for three rows, one per change. Month headers do not add rows of their own.
        waitUntil("the changes show") { list.childCount == 3 }
        fun row(i: Int) = list.getChildAt(i)
        assertEquals("兑换视频会员周卡", row(0).findViewById<TextView>(R.id.tv_content).text.toString())
        // Amounts carry their sign: -100 here, and +9 in the next row.
        assertEquals("-100", row(0).findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals("+9", row(1).findViewById<TextView>(R.id.tv_num).text.toString())
        // A month header stands above the first change of each month.
        val adapter = list.adapter as com.dorraria.woordee.orchardmodule.adapter.GoldHistoryDetailAdapter
        // Position 2, last month's change, is the first row of its month and so gets a header.
        assertTrue(adapter.isItemHeader(2))
        // Picking last month lists from its end.
        detail.binding.layoutTitle.ivRight.performClick()
        waitUntil("the month picker shows") { popup<DatePickPopup>() != null }
        val picker = popup<DatePickPopup>()!!
        // Sets the picker to the Calendar for last month before confirming.
        picker.binding.pickerDate.setSelectedDate(lastMonth)
        picker.binding.tvConfirm.performClick()
        // After confirming, the list reloads from the picked month, which holds exactly one
        // change.
        waitUntil("last month's change shows") { list.childCount == 1 }
        assertEquals("果树升到2级", row(0).findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
