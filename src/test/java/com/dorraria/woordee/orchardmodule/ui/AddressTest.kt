/*
 * Exercises the address list and add/edit form that the home's address button opens in a separate
 * ContentActivity, as well as choosing an address during a gold exchange. Each test seeds
 * world.orchard.addresses with maps carrying the address fields and opens the page. It then acts
 * through the bound views and popups, checking both the world's stored records and what the list
 * shows. Location permissions are granted up front so the form's location step can run; the picker
 * then falls back to manual choice. Helpers reach the list screen's RecyclerView, its adapter
 * data, and a row found by the text its name label starts with.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorraria.woordee.orchardmodule.OrchardWorld
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.common.helper.AccountHelper
import com.dorraria.woordee.orchardmodule.popup
import com.dorraria.woordee.orchardmodule.settle
import com.dorraria.woordee.orchardmodule.ui.popup.AddressSelectPopup
import com.dorraria.woordee.orchardmodule.ui.popup.CommonConfirmPopup
import com.dorraria.woordee.orchardmodule.ui.popup.GoldConversionPopup
import com.dorraria.woordee.orchardmodule.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My addresses, opened from the orchard home's address button: list, default, delete, add, edit, pick. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class AddressTest {

    private lateinit var world: OrchardWorld

    @Before
    fun setUp() {
        world = OrchardWorld()
        // Starts the orchard so the home shows its address button.
        world.orchard.isInit = 1
        // The address form asks for the location; the user allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
        )
    }

    @After
    fun tearDown() = world.stop()

    /**
     * Builds one address record in a linked map, which keeps its keys in insertion order. The trId
     * is read from the world so the record belongs to the current account, and default 1 marks the
     * default address.
     */
    private fun address(id: String, name: String, default: Int) = linkedMapOf<String, Any>(
        "city" to "杭州市", "createTime" to 0L, "defaultStatus" to default, "delFlg" to "0",
        "detailAddress" to "文一西路1号", "id" to id, "name" to name, "phoneNumber" to "13800000000",
        "province" to "浙江省", "region" to "余杭区", "street" to "", "trId" to world.orchard.trId,
        "updateTime" to 0L
    )

    /**
     * The tap only asks Android to start ContentActivity, so startedContentPage builds that page
     * from the recorded intent. The wait needs count items in the adapter and at least one child.
     * With count 0, that child is the empty view.
     */
    private fun openAddresses(count: Int): ContentActivity {
        val home = world.openHome().get()
        home.orchard.binding.imageAddressManage.performClick()
        val page = startedContentPage().get()
        waitUntil("the addresses show") { page.addresses.size == count && page.list.childCount > 0 }
        return page
    }

    private val ContentActivity.list: RecyclerView
        get() = screen<MyAddressListFragment>().binding.rvAddress

    /** The addresses the list holds (an empty list shows its empty view instead). */
    private val ContentActivity.addresses: List<*>
        get() = (list.adapter as BaseQuickAdapter<*, *>).data

    /**
     * Looks only at laid-out children and takes the first one whose name-and-phone label starts
     * with the name. first throws NoSuchElementException when no visible row matches.
     */
    private fun ContentActivity.row(name: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_name_phone).text.startsWith(name) }

    /** E17: the addresses show; another is made the default; one is deleted. */
    @Test
    fun manageTheAddresses() {
        world.orchard.addresses += address("addr-1", "张三", 1)
        world.orchard.addresses += address("addr-2", "李四", 0)
        val page = openAddresses(2)
        // The record seeded with default 1 shows a checked box labelled as the default.
        val first = page.row("张三").findViewById<CheckBox>(R.id.cb_check_default)
        assertTrue(first.isChecked)
        assertEquals("默认地址", first.text.toString())
        // The address label joins province, city, region and detail address with no separators.
        assertEquals("浙江省杭州市余杭区文一西路1号", page.row("李四").findViewById<TextView>(R.id.tv_address).text.toString())
        // On opening, the list also stores the default address in AccountHelper, which prizes are
        // sent to.
        assertEquals("addr-1", AccountHelper.getUserDefaultAddress()?.id)
        page.row("李四").findViewById<CheckBox>(R.id.cb_check_default).performClick()
        // Waits for the world's stored default to change first, because the tap sends a request
        // and the list updates only after the answer.
        waitUntil("the default moves") { world.orchard.defaultAddress()?.get("id") == "addr-2" }
        waitUntil("the list shows it") { !page.row("张三").findViewById<CheckBox>(R.id.cb_check_default).isChecked }
        assertTrue(page.row("李四").findViewById<CheckBox>(R.id.cb_check_default).isChecked)
        // The new default must also reach AccountHelper, not only the list and the world.
        waitUntil("the default is kept for the prizes") { AccountHelper.getUserDefaultAddress()?.id == "addr-2" }
        page.row("张三").findViewById<View>(R.id.tv_delete).performClick()
        // Deleting opens a confirm popup first; nothing is deleted until its confirm button is
        // tapped.
        waitUntil("deleting asks first") { popup<CommonConfirmPopup>() != null }
        popup<CommonConfirmPopup>()!!.binding.btnConfirm.performClick()
        // The stored count drops first; the next wait checks that the list reloads to match it.
        waitUntil("the address is deleted") { world.orchard.addresses.size == 1 }
        waitUntil("the list shows one") { page.addresses.size == 1 }
    }

    /**
     * E18: an address is added: name, phone, the place picked province, city, area (where it
     * cannot locate here), the detail; it is listed, and the first one is the default.
     */
    @Test
    fun addAnAddress() {
        val page = openAddresses(0)
        // The list screen's confirm button opens the add form within the same navigation host.
        page.screen<MyAddressListFragment>().binding.btnConfirm.performClick()
        waitUntil("the form shows") { page.screen is MyAddressAddFragment }
        val form = page.screen<MyAddressAddFragment>().binding
        assertEquals("新增地址", form.layoutTitle.tvTitle.text.toString())
        // The first address is the default, and that cannot be changed.
        assertTrue(form.swSetDefault.isChecked)
        assertEquals(View.GONE, form.clSetDefault.visibility)
        form.etName.setText("王五")
        form.etPhone.setText("13900000000")
        form.tvDetailAddress.setText("天目山路100号")
        form.tvAddress.performClick()
        waitUntil("the place picker shows") { popup<AddressSelectPopup>() != null }
        val picker = popup<AddressSelectPopup>()!!
        val places = picker.binding.rvContent
        // Waits until the named entry is among the laid-out rows and taps it. When next is 0 or
        // more, it also waits for the adapter to hold that many entries at the next level. The
        // last level passes -1 because the picker closes after it.
        fun pick(name: String, next: Int) {
            waitUntil("$name is offered") { (0 until places.childCount).any { (places.getChildAt(it) as? android.view.ViewGroup)?.findViewById<TextView>(R.id.tv_content)?.text == name } }
            (0 until places.childCount).map { places.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_content).text == name }.performClick()
            if (next >= 0) waitUntil("the next level shows") { places.adapter?.itemCount == next }
        }
        // Locating fails here; the picker says so and offers to try again.
        waitUntil("locating ends") { picker.binding.tvGetLocation.text.toString() == "重新定位" }
        assertEquals("定位失败，请手动选择地区", picker.binding.tvAddress.text.toString())
        pick("浙江省", 2)
        pick("杭州市", 2)
        pick("西湖区", -1)
        // The form's place label joins the three picked names without separators.
        waitUntil("the place is filled in") { form.tvAddress.text.toString() == "浙江省杭州市西湖区" }
        form.btnConfirm.performClick()
        waitUntil("the address is saved") { world.orchard.addresses.size == 1 }
        val saved = world.orchard.addresses[0]
        assertEquals("王五", saved["name"])
        assertEquals("西湖区", saved["region"])
        // defaultStatus is 1 because this is the first address, matching the forced default
        // switch.
        assertEquals(1, saved["defaultStatus"])
        // Until the answer comes, the list's one child is its empty view.
        waitUntil("the list shows it") {
            // Requires the single child to contain the name label, which separates a real row from
            // the empty view shown before the reload.
            page.screen is MyAddressListFragment && page.list.childCount == 1 &&
                page.list.getChildAt(0).findViewById<View>(R.id.tv_name_phone) != null
        }
        assertEquals("浙江省杭州市西湖区天目山路100号", page.row("王五").findViewById<TextView>(R.id.tv_address).text.toString())
    }

    /** E18: an address is edited in place. */
    @Test
    fun editAnAddress() {
        world.orchard.addresses += address("addr-1", "张三", 1)
        world.orchard.addresses += address("addr-2", "李四", 0)
        val page = openAddresses(2)
        page.row("李四").findViewById<View>(R.id.tv_edit).performClick()
        waitUntil("the form shows") { page.screen is MyAddressAddFragment }
        val form = page.screen<MyAddressAddFragment>().binding
        // Editing opens the same form with the edit title, filled from the tapped record.
        assertEquals("编辑地址", form.layoutTitle.tvTitle.text.toString())
        assertEquals("李四", form.etName.text.toString())
        // With other addresses stored, the default row is visible when editing, unlike the
        // first-address case.
        assertEquals(View.VISIBLE, form.clSetDefault.visibility)
        form.tvDetailAddress.setText("文一西路999号")
        form.btnConfirm.performClick()
        // The change must land at index 1, the edited record's own position, and the size check
        // that follows shows that no new record was added.
        waitUntil("the change is saved") { world.orchard.addresses[1]["detailAddress"] == "文一西路999号" }
        assertEquals(2, world.orchard.addresses.size)
        waitUntil("the list shows it") {
            page.screen is MyAddressListFragment && page.list.childCount == 2 &&
                page.row("李四").findViewById<TextView>(R.id.tv_address).text.endsWith("文一西路999号")
        }
    }

    /** Rule: five addresses at most; the sixth is not offered. */
    @Test
    fun fiveAddressesAtMost() {
        // Seeds five addresses, with only the first marked as the default.
        for (i in 1..5) world.orchard.addresses += address("addr-$i", "收货人$i", if (i == 1) 1 else 0)
        val page = openAddresses(5)
        // At five addresses the add button does not open the form: the page stays on the list and
        // the stored count remains 5.
        page.screen<MyAddressListFragment>().binding.btnConfirm.performClick()
        settle()
        assertTrue(page.screen is MyAddressListFragment)
        assertEquals(5, world.orchard.addresses.size)
    }

    /** E17: exchanging gold for a physical product, another address is picked from the list. */
    @Test
    fun pickAnAddressForAnExchange() {
        world.orchard.gold = 400
        world.orchard.addresses += address("addr-1", "张三", 1)
        world.orchard.addresses += address("addr-2", "李四", 0)
        val home = world.openHome().get()
        home.orchard.binding.slGoldNumber.performClick()
        val page = startedContentPage().get()
        val products = page.screen<MyGoldFragment>().binding.rvGoldProducts
        // Waits until all three product rows are laid out before searching them by name.
        waitUntil("the products show") { products.childCount == 3 }
        (0 until products.childCount).map { products.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_product_name).text == "保温杯" }.performClick()
        waitUntil("the exchange popup shows") { popup<GoldConversionPopup>() != null }
        // The first confirm tap switches the popup to its confirm state and shows the address
        // section, which is filled from the default address.
        popup<GoldConversionPopup>()!!.binding.btnConfirm.performClick()
        // Tapping the address section opens the address list inside the same ContentActivity.
        popup<GoldConversionPopup>()!!.binding.clAddress.performClick()
        waitUntil("the address list shows") { page.screen is MyAddressListFragment && page.list.childCount == 2 }
        // Tapping the row itself, rather than its edit or delete buttons, picks that address and
        // returns to the gold screen with the popup open again.
        page.row("李四").performClick()
        waitUntil("the exchange popup shows again") { page.screen is MyGoldFragment && popup<GoldConversionPopup>() != null }
        val exchange = popup<GoldConversionPopup>()!!
        assertTrue(exchange.binding.tvNamePhone.text.startsWith("李四"))
        exchange.binding.btnConfirm.performClick()
        waitUntil("the result page shows") { page.screen is MyGoldConversionResultFragment }
        // The exchange record stores the name of the picked address, not the default's.
        assertEquals("李四", world.orchard.harvest.last()["name"])
    }
}
