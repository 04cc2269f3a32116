/*
 * Drives the orchard home's rules and harvest buttons and checks the dialog fragments they open,
 * each looked up in the activity's fragment manager by its tag. Every test builds a fresh
 * OrchardWorld with isInit set to 1, opens the home and taps a button. It then polls with
 * waitUntil, because the content fills in only after a request returns. The stopped flag works
 * with tearDown so that a test which stops the world itself is not stopped a second time. Two
 * private helpers read SmartRefreshLayout's private no-more-data flag by reflection and collect
 * views by their text.
 */
package com.dorraria.woordee.orchardmodule.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorraria.woordee.orchardmodule.OrchardWorld
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.settle
import com.dorraria.woordee.orchardmodule.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules and the harvest, opened from the orchard home's side buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = ["com.tencent.mm.opensdk"])
class RulesAndHarvestTest {

    private lateinit var world: OrchardWorld
    /**
     * Set to true by a test that has already called world.stop(), so tearDown skips its own stop
     * call.
     */
    private var stopped = false

    @Before
    fun setUp() {
        world = OrchardWorld()
        // With isInit at 1 the home opens as an already started orchard, so the side buttons are
        // visible. FirstRunGuideTest leaves it unset and sees them hidden.
        world.orchard.isInit = 1
    }

    @After
    fun tearDown() {
        // Reads the flag so that stop runs exactly once per test.
        if (!stopped) world.stop()
    }

    /** E8: the rules show the stand-in's text. */
    @Test
    fun readTheRules() {
        val activity = world.openHome().get()
        activity.orchard.binding.imageOrchardRules.performClick()
        settle()
        // settle() before the lookup lets the click's fragment transaction commit. If no fragment
        // carries this tag, the cast of null to a non-null type fails the test at this line.
        val rules = activity.supportFragmentManager.findFragmentByTag("OrchardRulesDialogFragment") as OrchardRulesDialogFragment
        // While the rules load, the loading state stands in their place.
        waitUntil("the rules show") { rules.requireView().findViewById<TextView>(R.id.tv_guide)?.text?.isNotEmpty() == true }
        val text = rules.requireView().findViewById<TextView>(R.id.tv_guide)
        // Uses contains rather than equals, so the check passes as long as these two sentences
        // appear anywhere in the guide text.
        assertTrue(text.text.contains("每次浇水消耗10g水滴"))
        assertTrue(text.text.contains("果树升到16级即成熟"))
        // Tapping the acknowledge view dismisses the dialog; after settle the fragment is no
        // longer added to the manager.
        rules.requireView().findViewById<View>(R.id.cl_know).performClick()
        settle()
        assertFalse(rules.isAdded)
    }

    /** Rule: a request that fails shows the error state with its message. */
    @Test
    fun aFailedRequestShowsTheErrorState() {
        val activity = world.openHome().get()
        // The world is stopped before the tap, so the rules request the tap sends gets no answer
        // and fails.
        world.stop()
        stopped = true
        activity.orchard.binding.imageOrchardRules.performClick()
        settle()
        val rules = activity.supportFragmentManager.findFragmentByTag("OrchardRulesDialogFragment") as OrchardRulesDialogFragment
        // Waits for the error message view to exist at all, because the error layout replaces the
        // loading state rather than sitting hidden in the view tree.
        waitUntil("the error state shows") { rules.requireView().findViewById<View>(R.id.tv_error_msg) != null }
        val message = rules.requireView().findViewById<TextView>(R.id.tv_error_msg)
        assertEquals("服务器开小差了，请稍后再试", message.text.toString())
        // Besides the message, the retry container must be visible so that the user can send the
        // request again.
        assertEquals(View.VISIBLE, rules.requireView().findViewById<View>(R.id.sl_retry).visibility)
    }

    /** E9: the harvest is paged; the last page ends the list. */
    @Test
    fun seeTheHarvest() {
        // Twenty-five entries against a first page of 20 (the wait below expects itemCount 20):
        // the first load shows 20 rows and the second page adds the remaining 5.
        for (i in 1..25) world.orchard.addHarvest("p-$i", "奖品$i", 100, 2)
        val activity = world.openHome().get()
        activity.orchard.binding.imageMyHarvest.performClick()
        settle()
        val harvest = activity.supportFragmentManager.findFragmentByTag("MyHarvestDialogFragment") as MyHarvestDialogFragment
        // While the harvest loads, the loading state stands in the list's place.
        waitUntil("the first page shows") {
            // The view is looked up as nullable because the loading state stands in its place at
            // first. The wait needs both 20 adapter items and at least one laid-out child, so
            // reading child 0 below does not fail.
            harvest.requireView().findViewById<RecyclerView?>(R.id.rv_my_harvest)?.let { it.adapter?.itemCount == 20 && it.childCount > 0 } == true
        }
        val list = harvest.requireView().findViewById<RecyclerView>(R.id.rv_my_harvest)
        // Child 0 holds the entry added last, so the list is ordered newest first.
        assertEquals("奖品25", list.getChildAt(0).findViewById<TextView>(R.id.tv_harvest_dec).text.toString())
        val refresh = harvest.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        assertFalse(refresh.noMoreData())
        // Calls the fragment's load-more callback directly instead of simulating a swipe on the
        // refresh layout.
        harvest.onLoadMore(refresh)
        waitUntil("the second page is appended") { list.adapter?.itemCount == 25 }
        // settle(600) gives the refresh footer time to apply its final state before the private
        // flag is read.
        settle(600)
        // The second page brought 5 entries, fewer than the 20 of a full page, and after it the
        // footer's no-more-data flag must be set.
        assertTrue("the list says there is no more", refresh.noMoreData())
    }

    /** E9: an empty harvest says so. */
    @Test
    fun anEmptyHarvest() {
        val activity = world.openHome().get()
        activity.orchard.binding.imageMyHarvest.performClick()
        settle()
        val harvest = activity.supportFragmentManager.findFragmentByTag("MyHarvestDialogFragment") as MyHarvestDialogFragment
        waitUntil("the empty state shows") {
            // Searches by the visible text rather than by id, since the empty state is matched
            // only through its message.
            harvest.requireView().findViewsWithText("您还没有收获哦，快去浇水吧～").isNotEmpty()
        }
    }

    /**
     * Reads the private field mFooterNoMoreData through reflection. This depends on the library's
     * internal field name and throws NoSuchFieldException if that name is absent.
     */
    private fun SmartRefreshLayout.noMoreData(): Boolean =
        SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(this)

    /**
     * Wraps the platform View.findViewsWithText call, which collects views whose rendered text
     * contains the given string, and returns the matches as a list.
     */
    private fun View.findViewsWithText(text: String): List<View> {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found
    }
}
