/*
 * Runs MainActivity under Robolectric against the cloud "Sentence" collection and the Room
 * database, and checks the Home screen: the first download, browsing by swipe and by category,
 * list mode, live additions and the New badge, text fitting, the Liked and Yours lists, hiding
 * Vietnamese, the share guide, turning colour change off, and what is released away from Home.
 * Each test seeds quotes with put and then calls launch. launch writes the Hawk values the screen
 * reads before it builds the activity, so preferences must be set before launch. await then steps
 * the main looper until the screen or Room reaches the expected state.
 */
package com.selsarix.sentence.ui.sentence

import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.orhanobut.hawk.Hawk
import com.selsarix.sentence.ResourceIds
import com.selsarix.sentence.com.selsarix.sentence.model.event.MusicChangeEvent
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.MainActivity
import com.selsarix.sentence.ui.customview.AKCircleRotate
import com.selsarix.sentence.ui.customview.FingerView
import com.selsarix.sentence.viewmodel.SentenceViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Date

/** Home (J4-J7, J14, J29, J34, J35) driven through MainActivity, with quotes in the cloud store and, after a first run, in Room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {
    /**
     * Every document name starts with the id prefix, so each test instance's quotes have names of
     * their own in the shared collection.
     */
    private val store = FirebaseFirestore.getInstance().collection("Sentence")
    /**
     * The prefix ends in "-", so a quote put as "love" becomes document "home<nanos>-love" with
     * English text "en home<nanos>-love".
     */
    private val id = "home${System.nanoTime()}-"
    // Newer than what earlier tests left in the shared store, so these quotes lead their categories.
    private val base = 4102444800000L + System.currentTimeMillis()

    /** A quote in the cloud store; [downloaded] also puts it in Room, as an earlier start would have. */
    private fun put(name: String, type: Int, at: Long = base, english: String = "en $id$name", likedBy: String? = null, downloaded: Boolean = true) {
        // Integers are written as Long. listOfNotNull turns a null likedBy into an empty listLike
        // and a uid into a one-element list. createdTime and updateTime both take the same
        // instant.
        store.document(id + name).set(mapOf("english" to english, "vietnamese" to "vi $id$name", "author" to "A",
            "type" to type.toLong(), "likeTotal" to 0L, "commentCount" to 0L, "listLike" to listOfNotNull(likedBy),
            "userId" to "someone", "deleteFlg" to false, "createdTime" to Timestamp(Date(at)), "updateTime" to Timestamp(Date(at))))
        // With downloaded = false the quote exists only in the store, so it reaches Room only if
        // the app fetches or syncs it itself.
        if (downloaded) runBlocking(Dispatchers.IO) {
            // firebaseId equals the store document name, so stored(name) finds this row through
            // getSentenceById.
            repository().insertSentence(Sentence(english, "vi $id$name").also { it.firebaseId = id + name; it.type = type; it.author = "A"; it.createdTimeDb = Date(at) })
        }
    }

    private fun await(ready: () -> Boolean) {
        // The deadline is fifteen seconds of real time, and check fails the test with "timed out".
        val end = System.currentTimeMillis() + 15_000
        while (!ready()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs main-looper work due within the next 20 ms of looper time. The sleep below lets
            // IO and Firestore threads advance in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    // Opens on Love (the category last chosen) unless told otherwise.
    /** Opens Home on the category last chosen, with the live sync (J6) bringing the store's changes made after [synced]. */
    private fun launch(type: Int = 1, synced: Long = base - 1): MainActivity {
        // The default synced of base - 1 makes every quote put at base or later count as a change
        // after the last sync.
        Hawk.put("sentence_current_type_selected", type)
        Hawk.put("last_time_update_data", synced)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private fun MainActivity.text(view: Int) = findViewById<TextView>(view).text.toString()
    /**
     * This is a prefix match, so a quote with extra English after its name still counts, and "rgb"
     * also matches the text of "rgb2".
     */
    private fun MainActivity.shows(name: String) = text(R.id.textEng).startsWith("en $id$name")
    private fun MainActivity.open(name: String) = also { await { it.shows(name) } }
    private fun MainActivity.click(view: Int) = findViewById<View>(view).performClick()
    private fun repository() = SentenceRepository(SentenceDatabase.companion.getDatabase(RuntimeEnvironment.getApplication()).sentenceDao)
    /**
     * Blocks the test thread until the repository block finishes on the IO dispatcher.
     */
    private fun <T> room(read: SentenceRepository.() -> T) = runBlocking(Dispatchers.IO) { repository().read() }
    private fun stored(name: String): Sentence? = room { getSentenceById(id + name) }
    /**
     * Gives null when no dialog has been shown or when the latest one is no longer showing.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.dialog_tv_message)?.text?.toString()

    private fun swipe(view: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        val (x, y) = view.width / 2f to view.height / 2f
        // All three events share one timestamp and start at the view's centre. For a 1080 px wide
        // view and dx = -300, the touch goes down at 540 and lifts at 240.
        listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + dx, MotionEvent.ACTION_UP to x + dx)
            .forEach { (action, at) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, y, 0)) }
    }

    @Test // J5
    fun firstRunDownloadsTheStoreIntoRoomAndShowsAQuoteInEnglishAndVietnamese() {
        put("love", 1, downloaded = false)

        // The last sync time is set past every quote's time, so the live sync brings nothing. The
        // quote that was never put in Room must therefore arrive by the first download.
        val home = launch(type = 5, synced = base * 2).open("love")

        assertEquals("vi ${id}love", home.text(R.id.textVi))
        // A type of 1 read back from Room shows that the download stored the quote with its
        // category.
        assertEquals(1, stored("love")!!.type)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
    }

    @Test // J4
    fun swipesBrowseTheCategoryAnotherCategoryShowsItsQuotesAndListModeListsThem() {
        // b is one millisecond older than c, so c leads category 1 and opens first, and family
        // leads category 2.
        put("b", 1, base - 1); put("c", 1); put("family", 2)
        val home = launch().open("c")
        val finger = home.findViewById<FingerView>(R.id.fingerView)

        swipe(finger, -300f)
        // Only requires some other non-empty quote, since older quotes from earlier runs may sit
        // between c and b.
        await { home.text(R.id.textEng).isNotEmpty() && !home.shows("c") }
        swipe(finger, 300f)
        await { home.shows("c") }

        home.click(R.id.menu_fab_family)
        await { home.shows("family") }
        home.click(R.id.menu_fab_view)
        val list = home.findViewById<RecyclerView>(R.id.rcy_sentence)
        // Waits until the list is visible and its first row has been bound.
        await { list.isShown && list.findViewHolderForAdapterPosition(0) != null }
        assertFalse(home.findViewById<View>(R.id.fr_single_section).isShown)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The first row must be the family quote, the newest in category 2.
        assertTrue(row.findViewById<TextView>(ResourceIds.item_sentence_tv_title).text.startsWith("en ${id}family"))
    }

    @Test // J6, and New of J14
    fun aQuoteAddedWhileHomeIsOpenReachesRoomAndTheNewBadgeAndNewResetsIt() {
        put("seen", 1)
        val home = launch().open("seen")
        val badge = { home.text(R.id.menu_fab_new_tv_number) }
        // Re-reads the count each time it is called, against whatever new_last_time holds at that
        // moment.
        val counted = { room { countSince(Hawk.get<Long>("new_last_time")) } }
        await { badge() == counted().toString() }
        // The count is taken only after the badge and Room agree, so before is the settled
        // baseline.
        val before = counted()

        // Type 3, one millisecond newer, and present only in the store, so it can arrive only
        // through the live sync.
        put("added", 3, base + 1, downloaded = false)
        // Both must hold together: the row is in Room and the badge has risen by one, for example
        // from "4" to "5".
        await { stored("added") != null && badge() == (before + 1).toString() }
        assertTrue(home.findViewById<View>(R.id.menu_fab_new_fr_number).visibility == View.VISIBLE)

        home.click(R.id.menu_fab_new)
        await { home.shows("added") && home.findViewById<View>(R.id.menu_fab_new_fr_number).visibility == View.GONE }

        // Setting deleteFlg in the store must remove the row from Room.
        store.document(id + "added").update("deleteFlg", true)
        await { stored("added") == null }
    }

    @Test // J7
    fun aQuoteTooLongForTheCardIsShrunkToFitAndKeepsItsSize() {
        // Three hundred words are appended after the name, so shows("long") still matches while
        // the text overflows the card.
        put("long", 1, english = "en ${id}long " + "word ".repeat(300))
        val home = launch().open("long")
        val text = home.findViewById<TextView>(R.id.textEng)

        // Waits until Room has saved a positive size equal to the size the TextView now uses.
        await { stored("long")!!.textEnSize.let { it > 0f && it == text.textSize } }
        assertTrue(text.textSize < home.resources.getDimensionPixelSize(R.dimen.text_eng_size))
        // Once any later fit has ended too, the card ends above the action bar, and one step (0.25 px) larger it would not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After two more seconds of looper time, the saved size must still equal the shown size.
        await { stored("long")!!.textEnSize == text.textSize }
        val (card, vi) = home.findViewById<View>(R.id.fr_single_section_text) to home.findViewById<TextView>(R.id.textVi)
        val (en0, vi0) = text.textSize to vi.textSize
        // Sets both texts to their fitted size plus step and measures the card at its own width
        // with unbounded height. It then compares the card's bottom with the top of the menu bar.
        // The sizes stay changed, and && skips the 0.25 px probe if the fitted size already fails.
        fun endsAboveTheBarAt(step: Float): Boolean {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, en0 + step); vi.setTextSize(TypedValue.COMPLEX_UNIT_PX, vi0 + step)
            card.measure(View.MeasureSpec.makeMeasureSpec(card.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            return card.top + card.measuredHeight <= home.findViewById<View>(R.id.ll_menu_section).top
        }
        assertTrue(endsAboveTheBarAt(0f) && !endsAboveTheBarAt(0.25f))
    }

    @Test // J14
    fun likedAndYoursAnswerWithTheirEmptyMessagesAndLikedShowsALikedQuote() {
        // currentUser is read straight after sign-in, so the uid must be available at once.
        FirebaseAuth.getInstance().signInAnonymously()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        put("seen", 1)
        val home = launch().open("seen")

        home.click(R.id.menu_fab_liked)
        // Liked with nothing liked must answer with the liked_emptly message. The yes button below
        // closes that dialog before Yours is tried.
        await { dialogText() == home.getString(R.string.liked_emptly) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_yes).performClick()
        home.click(R.id.menu_fab_your)
        await { dialogText() == home.getString(R.string.yours_emptly) }
        ShadowDialog.getLatestDialog().dismiss()

        // The uid in listLike marks this store-only quote as liked by the signed-in user. The next
        // line waits until the sync has carried that into Room's isLike.
        put("liked", 2, base + 1, likedBy = uid, downloaded = false)
        await { stored("liked")?.isLike == true }
        home.click(R.id.menu_fab_liked)
        await { home.shows("liked") }
    }

    @Test // J29
    fun withEnglishOnlyChosenTheVietnameseIsHiddenOnTheCardAndInTheList() {
        // Written before launch, because the card and the list read this language status when they
        // are built.
        Hawk.put("status_language_select", "en, ")
        put("en", 1)
        val home = launch().open("en")

        assertFalse(home.findViewById<View>(R.id.textVi).isShown)
        home.click(R.id.menu_fab_view)
        val list = home.findViewById<RecyclerView>(R.id.rcy_sentence)
        await { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewById<View>(ResourceIds.item_sentence_tv_title).isShown)
        assertFalse(row.findViewById<View>(ResourceIds.item_sentence_tv_vn).isShown)
    }

    @Test // J34
    fun theShareGuideShowsUntilItsCountPassesTheRepeatLimit() {
        put("guide", 1)
        val home = launch().open("guide")
        // Set after launch, so the count starts at 3 whatever launch did. The first press shows
        // the guide and raises it to 4, and at 4 the second press shows no toast.
        Hawk.put("guide_share_click", 3)

        home.click(R.id.btn_share)
        assertEquals(home.getString(R.string.guide_share), ShadowToast.getTextOfLatestToast())
        assertEquals(4, Hawk.get<Int>("guide_share_click"))
        // Clears the recorded toasts, so the count below covers only the second press.
        ShadowToast.reset()
        home.click(R.id.btn_share)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test // J35
    fun turningColourChangeOffKeepsTheBackgroundThroughSwipesAndTheNextStart() {
        // rgb2 is newest and opens first, and a right swipe moves back to the older rgb.
        put("rgb", 1, base - 1); put("rgb2", 1)
        val home = launch().open("rgb2")
        val finger = home.findViewById<FingerView>(R.id.fingerView)

        home.click(R.id.btn_rgb)
        assertEquals(home.getString(R.string.guide_rgb_off), ShadowToast.getTextOfLatestToast())
        // Taken right after switching colour change off, as the colours every later check must
        // keep.
        val colours = finger.colorL to finger.colorR
        assertEquals(false, Hawk.get<Boolean>("RGB"))
        swipe(finger, 300f)
        // shows("rgb") is also true for rgb2's text, so the second clause is what proves the card
        // moved.
        await { home.shows("rgb") && !home.shows("rgb2") }
        assertEquals(colours, finger.colorL to finger.colorR)

        // A new activity reads the stored RGB flag and must start with the same colours.
        val next = launch().findViewById<FingerView>(R.id.fingerView)
        assertEquals(colours, next.colorL to next.colorR)
    }

    @Test // J6
    fun theNewCountsSpinningBadgeStopsOnceItLeavesTheScreen() {
        val frame = launch().findViewById<ViewGroup>(R.id.menu_fab_new_fr_number)
        val badge = AKCircleRotate(frame.context, null)
        frame.addView(badge)
        frame.removeView(badge)
        // After 300 ms of looper time, the badge that was removed must not have rotated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0f, badge.rotation)
    }

    @Test // J22
    fun awayFromHomeItsViewsLetGoOfTheQuoteAndAMusicChangeAfterARotationIsTaken() {
        // Built directly, so launch's Hawk values are not written for this test.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().click(R.id.menu_fab_about)
        shadowOf(Looper.getMainLooper()).idle()
        // After leaving for About, no observer may still hold likeTotal.
        assertFalse(ViewModelProvider(controller.get()).get(SentenceViewModel2::class.java).likeTotal.hasObservers())

        controller.recreate()
        EventBus.getDefault().post(MusicChangeEvent())
        // The event posted after recreate must leave no EventBus log line.
        assertEquals(listOf<String>(), ShadowLog.getLogsForTag("EventBus").map { it.msg })
    }
}
