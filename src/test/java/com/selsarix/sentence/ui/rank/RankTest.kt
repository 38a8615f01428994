/*
 * Checks both tabs of the rank screen under Robolectric: quotes come from the local database,
 * users are paged from the User collection. Each test starts from a fresh database instance and
 * empty User and Sentence collections, seeds quotes or users, and opens the screen from Home. Rows
 * are read by binding them through the list's adapter. The last test calls the user paging source
 * directly to check how its pages follow on.
 */
package com.selsarix.sentence.ui.rank

import com.selsarix.sentence.waitFor
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.selsarix.sentence.com.selsarix.sentence.model.User
import com.selsarix.sentence.com.selsarix.sentence.ui.rank.RankFragment
import com.selsarix.sentence.com.selsarix.sentence.ui.rank.UserPagingSource
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** J17: the rank screen's two tabs, top quotes (local, by likes) and top users (cloud, by quote count). */
@RunWith(RobolectricTestRunner::class)
class RankTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = FirebaseFirestore.getInstance()

    @Before
    fun emptyStores() {
        // A null instance makes the next getDatabase open a fresh database.
        SentenceDatabase.setInstance(null)
        listOf("User", "Sentence").forEach { name -> db.collection(name).get().result.documents.forEach { it.reference.delete() } }
    }

    @After
    fun closeDatabase() {
        SentenceDatabase.getInstance()?.close()
        SentenceDatabase.setInstance(null)
    }

    /**
     * Every quote gets the same creation time, so likeTotal is the only thing that differs between
     * them.
     */
    private fun saveQuote(fid: String, likes: Int) = runBlocking(Dispatchers.IO) {
        SentenceRepository(SentenceDatabase.companion.getDatabase(context).sentenceDao).insertSentence(
            Sentence("en $fid", "vi $fid").apply { firebaseId = fid; type = 1; likeTotal = likes; createdTimeDb = Date(1000) }
        )
    }

    private fun saveUser(uid: String, name: String, quotes: Int) {
        db.collection("User").document(uid).set(mapOf("uid" to uid, "displayName" to name, "quoteNum" to quotes))
    }


    /** Opens the rank screen from Home as its menu does. */
    private fun openRank(): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.my_nav_host_fragment).navigate(R.id.rank_dest)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        return (host.childFragmentManager.primaryNavigationFragment as RankFragment).requireView()
    }

    /** The rows of a list as the user sees them, each made and bound by the list's own adapter. */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        val adapter = list.adapter!!
        @Suppress("UNCHECKED_CAST")
        val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until count).map { position ->
            typed.createViewHolder(list, typed.getItemViewType(position)).also { typed.bindViewHolder(it, position) }.itemView
        }
    }

    /**
     * Inside the user list's ConcatAdapter, the first adapter is the paging adapter that loads the
     * users.
     */
    private fun RecyclerView.users() = (adapter as ConcatAdapter).adapters[0] as PagingDataAdapter<*, *>
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun quoteTabRanksQuotesByLikesWithMedalsOnTheFirstThree() {
        // Likes 5, 9, 1, 7 must come out ranked 9, 7, 5, 1. The first three rows show a medal
        // instead of a number, and the fourth shows place 4.
        saveQuote("a", 5); saveQuote("b", 9); saveQuote("c", 1); saveQuote("d", 7)

        val screen = openRank()
        val list = waitFor(20000) { screen.findViewById<RecyclerView>(R.id.rank_rcy)?.takeIf { it.adapter?.itemCount == 4 } }
        val rows = rows(list, 4)

        assertEquals(listOf("9", "7", "5", "1"), rows.map { it.text(R.id.item_rank_number) })
        assertEquals(listOf(true, true, true, false), rows.map { it.shown(R.id.item_sentence_img_rank) })
        assertEquals(listOf(false, false, false, true), rows.map { it.shown(R.id.item_sentence_tv_index) })
        assertEquals("4", rows[3].text(R.id.item_sentence_tv_index))
        // Three distinct drawables mean each medal place has its own image.
        assertEquals(3, rows.take(3).map { it.findViewById<ImageView>(R.id.item_sentence_img_rank).drawable }.toSet().size)
    }

    @Test
    fun aMedalRowReusedFurtherDownShowsItsPlaceNumber() {
        (1..5).forEach { saveQuote("q$it", it) }
        val screen = openRank()
        val list = waitFor(20000) { screen.findViewById<RecyclerView>(R.id.rank_rcy)?.takeIf { it.adapter?.itemCount == 5 } }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // One holder of view type 0 is bound twice, as happens when a scrolled row is reused.
        val holder = adapter.createViewHolder(list, 0)

        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 4)

        assertEquals(false, holder.itemView.shown(R.id.item_sentence_img_rank))
        // Binding position 4 after position 0 must hide the medal and show place 5, the position
        // plus one.
        assertEquals("5", holder.itemView.text(R.id.item_sentence_tv_index))
    }

    @Test
    fun userTabRanksUsersByTheirQuoteCountAndOpensTheirProfile() {
        // Quote counts 3, 10 and 7 must be ranked Bob, Cid, Ann, highest first.
        saveUser("u1", "Ann", 3); saveUser("u2", "Bob", 10); saveUser("u3", "Cid", 7)

        val screen = openRank()
        // The pager may have no adapter yet, so the test waits for one before switching to the
        // users tab at index 1.
        waitFor(20000) { screen.findViewById<ViewPager2>(R.id.rank_pager).takeIf { it.adapter != null } }.currentItem = 1
        val list = waitFor(20000) { screen.findViewById<RecyclerView>(R.id.user_rcy)?.takeIf { (it.adapter?.itemCount ?: 0) >= 3 } }

        val rows = rows(list, 3)
        assertEquals(listOf("Bob", "Cid", "Ann"), rows.map { it.text(R.id.tv_user_like_name) })
        assertEquals(listOf("10", "7", "3"), rows.map { it.text(R.id.tv_user_quote_num) })

        // rows[1] is Cid, whose profile must open.
        rows[1].performClick()
        val nav = Navigation.findNavController(screen)
        waitFor(20000) { nav.currentDestination?.takeIf { it.id == R.id.profile_dest } }
        val profile = (screen.context as MainActivity).supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        waitFor(20000) { profile.view?.findViewById<TextView>(R.id.profile_tv_name)?.takeIf { it.text.toString() == "Cid" } }

        // Back on the rank screen the users tab has a new list; the one left behind follows no more loads.
        nav.popBackStack()
        val rank = (screen.context as MainActivity).supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager
        // The list must be a new RecyclerView, not the one held in list, and must have its three
        // rows before Dan is added.
        val back = waitFor(20000) { rank.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.user_rcy)?.takeIf { it !== list && (it.adapter?.itemCount ?: 0) >= 3 } }
        saveUser("u4", "Dan", 5)
        back.users().refresh()
        waitFor(20000) { back.users().itemCount.takeIf { it == 4 } }
        assertEquals(3, list.users().itemCount)
    }

    /**
     * Quote counts are 2, 4, 6, 8, 10 for u1 to u5, so descending order runs from u5 down to u1.
     */
    @Test
    fun userPagesFollowOnWithoutRepeatsOrGaps() {
        (1..5).forEach { saveUser("u$it", "User $it", it * 2) }
        val source = UserPagingSource(db)

        val pages = mutableListOf<PagingSource.LoadResult.Page<DocumentSnapshot, User>>()
        var key: DocumentSnapshot? = null
        // The ten-page cap stops the loop even if nextKey never becomes null.
        do {
            // The first load is a Refresh with no key, and later loads Append from the previous
            // page's nextKey, two users each. That gives pages u5 u4, then u3 u2, then u1.
            val params = if (key == null) PagingSource.LoadParams.Refresh<DocumentSnapshot>(null, 2, false)
            else PagingSource.LoadParams.Append(key, 2, false)
            // The cast fails the test if load returns anything but a page.
            val page = runBlocking { source.load(params) } as PagingSource.LoadResult.Page
            pages += page
            key = page.nextKey
        } while (key != null && pages.size < 10)

        assertEquals(listOf("u5", "u4", "u3", "u2", "u1"), pages.flatMap { page -> page.data.map { it.uid } })
        // No further page is offered after the fifth user.
        assertNull(pages.last().nextKey)
    }
}
