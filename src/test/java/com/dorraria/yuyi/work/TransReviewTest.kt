/*
 * Drives the translation feedback screen under Robolectric against an in-process backend and
 * checks its list pages, its star-rating card and what the backend records. signIn seeds seven
 * feedback items for a newly signed-in translator and one for another translator. Each test then
 * opens the activity through open() and follows every UI action with settle(), so that pending
 * loads finish and new rows get laid out. Fragments are reached by tab index and rows by adapter
 * position; a row view is fetched again after each settle because rebinding can replace it.
 * Assertions compare the screen with feedback.ratings, the map the backend fills when a rating is
 * confirmed.
 */
package com.dorraria.yuyi.work

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.Backend
import backend.FeedbackRoutes
import com.dorraria.woordee.orchardmodule.waitUntil
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.start.StartSupport
import com.dorraria.yuyi.v2.transreview.TransReviewActivity
import com.dorraria.yuyi.v2.transreview.fragment.TaskStateFragment
import com.willy.ratingbar.ScaleRatingBar
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/** B9 translation feedback with rating, opened as the Flutter route gotoTranslateFeedback opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class TransReviewTest {

    /**
     * All tests in the class share one backend, started before the first test and stopped after
     * the last. Tests are kept apart by the new account and ids that signIn creates, not by a
     * fresh server.
     */
    companion object {
        private lateinit var backend: Backend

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

    private lateinit var account: AccountRoutes.Account
    private lateinit var feedback: FeedbackRoutes
    /**
     * The seven items created for the signed-in translator, in creation order (orders O-1 to O-7).
     * given[0] is the item expected in row 0.
     */
    private lateinit var given: List<FeedbackRoutes.Feedback>
    /**
     * Stays null until open() assigns it, which is why close() uses safe calls.
     */
    private var controller: ActivityController<TransReviewActivity>? = null

    @Before
    fun signIn() {
        account = WorkSupport.signIn(backend)
        feedback = backend.area(FeedbackRoutes::class.java)
        // The phone number ends in a suffix taken from System.nanoTime(), so runs against the
        // shared backend sign up distinct accounts.
        val other = StartSupport.account(backend, "1360000" + (1000 + System.nanoTime() % 9000), "abc12345", "另一位译员")
        // This item belongs to another translator. The paging test expects exactly the seven items
        // in given, so it shows that the list filters by translator.
        feedback.give(other.trId, "O-9", "Hello.", "你好。", "您好。")
        // Creation order matters because the paging test compares the listed ids to given in this
        // order.
        given = (1..7).map { feedback.give(account.trId, "O-$it", "Sentence $it.", "句子$it。", "参考句子$it。") }
    }

    @After
    fun close() {
        // Tears the activity down in lifecycle order. Each controller call returns the controller,
        // which lets the calls chain.
        controller?.pause()?.stop()?.destroy()
    }

    /** What NativeRouter does for gotoTranslateFeedback: ActivityUtils.startActivity(TransReviewActivity::class.java). */
    private fun open(): TransReviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TransReviewActivity::class.java)
        // setup() takes the activity through create, start, resume and visible before the first
        // settle.
        controller = Robolectric.buildActivity(TransReviewActivity::class.java, intent).setup()
        val review = controller!!.get()
        settle(review)
        return review
    }

    private fun settle(review: TransReviewActivity) {
        // Each of the three rounds runs pending work and then measures the window again. Work that
        // starts other work, such as a response whose rebinding adds rows, therefore gets laid out
        // before the next row lookup.
        repeat(3) {
            com.dorraria.woordee.orchardmodule.settle(150)
            WorkSupport.lay(review)
        }
    }

    /**
     * Indexes follow tab order: 0 lists all feedback, 1 the items still to rate and 2 the rated
     * ones.
     */
    private fun page(review: TransReviewActivity, index: Int): TaskStateFragment = review.fragments[index]

    /**
     * Fails through WorkSupport.item's non-null assertion when the position has no laid-out
     * holder, so callers settle first.
     */
    private fun row(review: TransReviewActivity, index: Int, position: Int): View =
        WorkSupport.item(page(review, index).binding.rvFeedBack, position)

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun ratingAFeedbackSavesItAndItIsListedAsRated() {
        val review = open()
        assertEquals("译文反馈", review.baseTitleBinding.tvTitle.text.toString())
        val all = page(review, 0)
        // Waits for at least five items because the first page holds five.
        waitUntil("the first page of feedback") { all.feedBeakList.size >= 5 }
        settle(review)
        var first = row(review, 0, 0)
        assertEquals("Sentence 1.", text(first, R.id.tv_src_text))
        assertEquals("句子1。", text(first, R.id.tv_tar_text))
        assertEquals("参考句子1。", text(first, R.id.tv_reference_text))
        // An unrated row shows the feed icon and keeps the star layout hidden.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.iv_feed).visibility)
        assertEquals(View.GONE, first.findViewById<View>(R.id.sl_start).visibility)

        // The feed icon opens the stars (no rating yet).
        WorkSupport.tap(first.findViewById(R.id.iv_feed))
        // itemBean is the fragment's currently opened item, and isShowBottom turns true once its
        // card expands.
        waitUntil("the stars open") { all.itemBean?.isShowBottom == true }
        settle(review)
        // Fetched again because expanding the card rebinds the row.
        first = row(review, 0, 0)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.sl_start).visibility)
        assertEquals(View.GONE, first.findViewById<View>(R.id.iv_feed).visibility)

        // Two stars offer the server's labels for two stars.
        first.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).rating = 2f
        settle(review)
        // Two stars give this level label and a reason list with two entries.
        assertEquals("差", text(first, R.id.tv_feed_level))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.cl_bottom_edit).visibility)
        val reasons = first.findViewById<RecyclerView>(R.id.rv_start_reason)
        assertEquals(2, reasons.adapter!!.itemCount)
        // The first reason is the one saved with the rate label term_error.
        assertEquals("术语错误", text(WorkSupport.item(reasons, 0), R.id.tv_content))
        WorkSupport.tap(WorkSupport.item(reasons, 0))
        first.findViewById<EditText>(R.id.edt_commit).setText("术语不统一")
        WorkSupport.tap(first.findViewById(R.id.tv_confirm))
        // Saving runs asynchronously, so the test waits until the backend's ratings map holds the
        // first item's id.
        waitUntil("the rating is saved") { feedback.ratings.containsKey(given[0].id) }
        val saved = feedback.ratings[given[0].id]!!
        assertEquals(2f, saved.rateStar)
        assertEquals("term_error", saved.rateLabel)
        assertEquals("术语不统一", saved.remark)
        // orderId comes back as O-1, the order given to the first item in signIn.
        assertEquals("O-1", saved.orderId)
        waitUntil("the card closes") { all.itemBean?.isShowBottom == false }
        settle(review)
        // After the save the row closes and shows the feed icon again.
        assertEquals(View.VISIBLE, row(review, 0, 0).findViewById<View>(R.id.iv_feed).visibility)

        // The rated tab lists it; its feed icon shows the rating given.
        WorkSupport.tap(review.findViewById<View>(R.id.tablayout).let { (it as android.view.ViewGroup).getChildAt(2) })
        settle(review)
        val rated = page(review, 2)
        // Only the item rated above is listed on the rated tab.
        waitUntil("the rated tab lists the rating") { rated.feedBeakList.map { it.id } == listOf(given[0].id) }
        settle(review)
        WorkSupport.tap(row(review, 2, 0).findViewById(R.id.iv_feed))
        // For a rated item, opening the card loads commitRating, the stored rating.
        waitUntil("the rating shows") { rated.itemBean?.commitRating != null }
        settle(review)
        val shown = row(review, 2, 0)
        // The stored rating fills in the stars and the remark. Only reason 0 is selected, matching
        // the label that was saved.
        assertEquals(2f, shown.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).rating)
        assertEquals("术语不统一", shown.findViewById<EditText>(R.id.edt_commit).text.toString())
        val shownReasons = shown.findViewById<RecyclerView>(R.id.rv_start_reason)
        assertTrue(WorkSupport.item(shownReasons, 0).findViewById<View>(R.id.tv_content).isSelected)
        assertFalse(WorkSupport.item(shownReasons, 1).findViewById<View>(R.id.tv_content).isSelected)
    }

    @Test
    fun pagesOfFiveLoadOnToTheEndAndOnlyTheTranslatorsOwn() {
        val review = open()
        val all = page(review, 0)
        // Seven for this translator (and one for another): a page of five first, on a screen that shows
        // fewer.
        waitUntil("the first page") { all.feedBeakList.size == 5 }
        settle(review)
        assertEquals(5, all.feedBeakList.size)
        // Scrolling to the end loads the rest after the last one's id.
        all.binding.rvFeedBack.scrollToPosition(5)
        settle(review)
        waitUntil("every feedback loaded") { all.feedBeakList.size == 7 }
        settle(review)
        // All seven items are listed in creation order, and the other translator's item is not
        // among them.
        assertEquals(given.map { it.id }, all.feedBeakList.map { it.id })
        WorkSupport.tap(review.findViewById<View>(R.id.tablayout).let { (it as android.view.ViewGroup).getChildAt(1) })
        settle(review)
        // The to-rate tab starts again with its own first page.
        waitUntil("the to-rate tab lists its first page") {
            // Nothing is rated in this test, so the to-rate tab's first page is the first five
            // items.
            page(review, 1).feedBeakList.map { it.id } == given.take(5).map { it.id }
        }
    }

    @Test
    fun fourAndFiveStarsTakeNoReasonsAndCancelClosesTheCard() {
        val review = open()
        val all = page(review, 0)
        waitUntil("the first page of feedback") { all.feedBeakList.size >= 5 }
        settle(review)
        WorkSupport.tap(row(review, 0, 1).findViewById(R.id.iv_feed))
        waitUntil("the stars open") { all.itemBean?.isShowBottom == true }
        settle(review)
        val card = row(review, 0, 1)
        val stars = card.findViewById<ScaleRatingBar>(R.id.simpleRatingBar)
        // Pairs each star count with its level label. Both labels and reason counts are checked
        // for each pair.
        for ((rating, level) in listOf(4f to "好", 5f to "很好", 3f to "一般", 1f to "很差")) {
            stars.rating = rating
            settle(review)
            assertEquals(level, text(card, R.id.tv_feed_level))
            // Ratings above three offer no reasons, and three or fewer offer two. For example, 3f
            // is not above 3, so two reasons show.
            assertEquals(if (rating > 3f) 0 else 2, card.findViewById<RecyclerView>(R.id.rv_start_reason).adapter!!.itemCount)
        }
        // Cancelling closes the card without posting anything.
        WorkSupport.tap(card.findViewById(R.id.tv_cancel))
        settle(review)
        val closed = row(review, 0, 1)
        assertEquals(View.VISIBLE, closed.findViewById<View>(R.id.iv_feed).visibility)
        assertEquals(View.GONE, closed.findViewById<View>(R.id.sl_start).visibility)
        // The item's local star count stays 0, and the backend has no rating for it.
        assertEquals(0f, all.feedBeakList[1].rateStar)
        assertFalse(feedback.ratings.containsKey(given[1].id))
    }

    @Test
    fun twoCardsWithTheSameStarsKeepTheirOwnReasons() {
        val review = open()
        val all = page(review, 0)
        waitUntil("the first page of feedback") { all.feedBeakList.size >= 5 }
        settle(review)
        // Opens two cards and gives each two stars. Only the first card gets a reason selected.
        for (position in 0..1) {
            WorkSupport.tap(row(review, 0, position).findViewById(R.id.iv_feed))
            // Reads isShowBottom from the list entry itself, because itemBean follows only the
            // most recently opened card.
            waitUntil("the stars open") { all.feedBeakList[position].isShowBottom }
            settle(review)
            row(review, 0, position).findViewById<ScaleRatingBar>(R.id.simpleRatingBar).rating = 2f
            settle(review)
            // The first card's first reason is chosen before the second card takes two stars.
            if (position == 0) WorkSupport.tap(WorkSupport.item(row(review, 0, 0).findViewById(R.id.rv_start_reason), 0))
        }
        WorkSupport.tap(row(review, 0, 0).findViewById(R.id.tv_confirm))
        waitUntil("the rating is saved") { feedback.ratings.containsKey(given[0].id) }
        // The first card's own reason is saved, so the second card sharing the same stars did not
        // reset it.
        assertEquals("term_error", feedback.ratings[given[0].id]!!.rateLabel)
    }

    @Test
    fun aFeedbackWithItsRatingShownSerializes() {
        // Stores a rating before the screen opens, so opening the card loads commitRating from the
        // backend.
        feedback.ratings[given[0].id] = FeedbackRoutes.Rating().apply { id = given[0].id; orderId = "O-1"; rateStar = 3f }
        val review = open()
        val all = page(review, 0)
        waitUntil("the first page of feedback") { all.feedBeakList.size >= 5 }
        settle(review)
        WorkSupport.tap(row(review, 0, 0).findViewById(R.id.iv_feed))
        waitUntil("the rating shows") { all.itemBean?.commitRating != null }
        // writeObject throws NotSerializableException if the item or any object it holds,
        // including the loaded rating, cannot be serialized. The test passes only if the write
        // completes.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(all.itemBean)
    }
}
