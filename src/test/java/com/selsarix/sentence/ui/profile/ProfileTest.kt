/*
 * Drives the profile screen and the cloud follow call against the app's Firestore store and local
 * database under Robolectric. Before each test the User and Sentence collections are cleared and
 * Ann signs in anonymously. Tests write user documents and local quotes, open a profile from Home
 * through navigation, and wait for the screen to change. Follow and view counts are read back from
 * the store after each UI step. Tab content is read by binding rows through each list's own
 * adapter.
 */
package com.selsarix.sentence.ui.profile

import com.selsarix.sentence.waitFor
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.orhanobut.hawk.Hawk
import com.selsarix.sentence.cloud.SentenceCloudRepository
import com.selsarix.sentence.com.selsarix.sentence.model.User
import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileFragment
import com.selsarix.sentence.databinding.ProfileBinding
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** J18: a user's profile, its follow button, its view counter and its three tabs. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = FirebaseFirestore.getInstance()
    private lateinit var ann: String

    @Before
    fun signInAsAnnWithAnEmptyStore() {
        // Clearing the database singleton makes getDatabase open a new instance, so quotes from an
        // earlier test are not seen.
        SentenceDatabase.setInstance(null)
        // Task.getResult throws unless the task has completed, so these direct reads depend on the
        // store and sign-in answering at once here.
        listOf("User", "Sentence").forEach { name -> db.collection(name).get().result.documents.forEach { it.reference.delete() } }
        ann = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        Hawk.put("facebook_id", "fb-ann")
    }

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        SentenceDatabase.getInstance()?.close()
        SentenceDatabase.setInstance(null)
    }

    private fun saveUser(uid: String, name: String, followers: List<String> = emptyList()) {
        // followerNum is derived from the list, so followers = listOf(ann, "cid") stores
        // followerNum 2; following and view counts start at 0.
        db.collection("User").document(uid).set(
            mapOf("uid" to uid, "displayName" to name, "listFollower" to followers,
                "followerNum" to followers.size, "followingNum" to 0, "view" to 0)
        )
    }

    private fun user(uid: String) = db.collection("User").document(uid).get().result.toObject(User::class.java)!!


    /** Opens the profile screen of [uid] from Home as its avatar does (the id under ProfileArgs.userIdKey). */
    private fun openProfile(uid: String): ProfileFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.my_nav_host_fragment).navigate(
            R.id.action_home_dest_to_profile_dest, Bundle().apply { putString(ProfileFragment.ProfileArgs.userIdKey, uid) }
        )
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        return host.childFragmentManager.primaryNavigationFragment as ProfileFragment
    }

    private val ProfileFragment.binding get() = requireView().tag as ProfileBinding

    /**
     * The block yields null until the displayed name equals name, so the call returns only once
     * that user has loaded.
     */
    private fun ProfileFragment.showsUser(name: String) = waitFor(20000) { binding.tvDisplayName.text.toString().takeIf { it == name } }

    private fun ProfileFragment.showTab(position: Int): View {
        binding.profilePager.currentItem = position
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, by
        // default the position. Tab 1 is therefore found as "f1" once created.
        return waitFor(20000) { childFragmentManager.findFragmentByTag("f$position")?.view }
    }

    private fun namesIn(list: RecyclerView, count: Int): List<String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each row gets a fresh holder created and bound by the adapter itself, so names are read
        // without relying on the list having laid out its children.
        return (0 until count).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
                .itemView.findViewById<TextView>(R.id.tv_user_like_name).text.toString()
        }
    }

    @Test
    fun followButtonFollowsAndUnfollowsWithBothCountsAndTheFollowerList() {
        saveUser(ann, "Ann"); saveUser("bob", "Bob")
        val profile = openProfile("bob")
        profile.showsUser("Bob")
        assertEquals(View.VISIBLE, profile.binding.btnFollow.visibility)

        profile.binding.btnFollow.performClick()
        // The button text switching to the following label marks that the follow finished before
        // the store is read.
        waitFor(20000) { profile.binding.btnFollow.text.toString().takeIf { it == context.getString(R.string.profile_following) } }
        // After Ann follows Bob, Bob's document lists Ann with followerNum 1 and Ann's
        // followingNum becomes 1. Unfollowing below returns all three to empty and 0.
        assertEquals(listOf(ann), user("bob").listFollower)
        assertEquals(1, user("bob").followerNum)
        assertEquals(1, user(ann).followingNum)

        profile.binding.btnFollow.performClick()
        waitFor(20000) { profile.binding.btnFollow.text.toString().takeIf { it == context.getString(R.string.profile_follow) } }
        assertEquals(emptyList<String>(), user("bob").listFollower)
        assertEquals(0, user("bob").followerNum)
        assertEquals(0, user(ann).followingNum)
    }

    @Test
    fun aViewByAnotherUserCountsAndOwnViewDoesNot() {
        saveUser(ann, "Ann"); saveUser("bob", "Bob")

        openProfile("bob").showsUser("Bob")
        val own = openProfile(ann)
        own.showsUser("Ann")

        // Ann viewing Bob's profile raises Bob's view from 0 to 1. Opening her own profile leaves
        // hers at 0 and hides the follow button.
        assertEquals(1, user("bob").view)
        assertEquals(0, user(ann).view)
        assertEquals(View.GONE, own.binding.btnFollow.visibility)
    }

    @Test
    fun followingAndUnfollowingIsNotCountedAsMoreViews() {
        saveUser(ann, "Ann"); saveUser("bob", "Bob")
        val profile = openProfile("bob")
        profile.showsUser("Bob")

        profile.binding.btnFollow.performClick()
        waitFor(20000) { profile.binding.btnFollow.text.toString().takeIf { it == context.getString(R.string.profile_following) } }
        profile.binding.btnFollow.performClick()
        waitFor(20000) { profile.binding.btnFollow.text.toString().takeIf { it == context.getString(R.string.profile_follow) } }

        // Two follow clicks on the same open screen leave the view count at the single 1 from
        // opening it.
        assertEquals(1, user("bob").view)
    }

    @Test
    fun aFollowThatCannotReachTheFollowedUserChangesNobody() {
        saveUser(ann, "Ann")
        val gone = User("bob", "Bob", null, null)

        // Only Ann's document exists, so following "bob" has no document to update; the task must
        // fail and Ann's count must stay 0.
        val result = SentenceCloudRepository().followUser(gone)

        assertFalse(result.isSuccessful)
        assertEquals(0, user(ann).followingNum)
    }

    @Test
    fun tabsListTheUsersQuotesWhomTheyFollowAndTheirFollowers() {
        // Bob is among Cid's followers, so Bob's following tab shows Cid, and Bob's own followers
        // are Ann and Cid. Of the three local quotes below, two are Bob's and one is Cid's.
        saveUser(ann, "Ann"); saveUser("cid", "Cid", followers = listOf("bob"))
        saveUser("bob", "Bob", followers = listOf(ann, "cid"))
        // The inserts run to completion on the IO dispatcher before the profile opens.
        runBlocking(Dispatchers.IO) {
            val quotes = SentenceRepository(SentenceDatabase.companion.getDatabase(context).sentenceDao)
            listOf("one" to "bob", "two" to "bob", "three" to "cid").forEach { (fid, owner) ->
                quotes.insertSentence(Sentence("en $fid", "vi $fid").apply {
                    firebaseId = fid; type = 1; userId = owner; createdTimeDb = Date(1000)
                })
            }
        }
        val profile = openProfile("bob")
        profile.showsUser("Bob")

        val quoteTab = profile.showTab(0)
        // The count must be exactly 2: quotes "one" and "two" belong to Bob, "three" to Cid.
        waitFor(20000) { quoteTab.findViewById<RecyclerView>(R.id.profile_quote_rcy).adapter?.itemCount?.takeIf { it == 2 } }
        assertEquals(View.GONE, quoteTab.findViewById<View>(R.id.profile_tv_empty).visibility)

        val followingTab = profile.showTab(1)
        val following = waitFor(20000) { followingTab.findViewById<RecyclerView>(R.id.profile_following_rcy).takeIf { (it.adapter?.itemCount ?: 0) >= 1 } }
        assertEquals(listOf("Cid"), namesIn(following, 1))

        val followerTab = profile.showTab(2)
        val followers = waitFor(20000) { followerTab.findViewById<RecyclerView>(R.id.profile_following_rcy).takeIf { (it.adapter?.itemCount ?: 0) >= 2 } }
        assertEquals(setOf("Ann", "Cid"), namesIn(followers, 2).toSet())
    }

    @Test
    fun aUserWithoutAProfileDocumentGetsEmptyFollowTabs() {
        val profile = openProfile("nobody")
        listOf(1, 2).forEach { position ->
            val tab = profile.showTab(position)
            // The follow lists sit in a ConcatAdapter whose first adapter pages the users, and its
            // load state tells when loading has ended.
            val users = (tab.findViewById<RecyclerView>(R.id.profile_following_rcy).adapter as ConcatAdapter).adapters[0] as PagingDataAdapter<*, *>
            // withTimeoutOrNull(10) gives null when no settled state arrives within 10 ms. The
            // block then yields null and runs again until refresh is no longer Loading.
            val loaded = waitFor(20000) { runBlocking { withTimeoutOrNull(10) { users.loadStateFlow.first { it.refresh !is LoadState.Loading } } } }
            // A missing document must end the load as an empty list, not an error.
            assertFalse(loaded.refresh is LoadState.Error)
            assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.profile_following_tv_empty).visibility)
        }
    }

    @Test
    fun aUserWithoutQuotesGetsTheEmptyMessage() {
        saveUser("bob", "Bob")
        val profile = openProfile("bob")
        profile.showsUser("Bob")

        val quoteTab = profile.showTab(0)
        waitFor(20000) { quoteTab.findViewById<View>(R.id.profile_tv_empty).takeIf { it.visibility == View.VISIBLE } }
    }
}
