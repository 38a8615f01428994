/*
 * Checks the dialog listing who liked a quote, run under Robolectric against the app's store. One
 * test seeds two users and a quote they liked, taps Home's like count and reads the names and the
 * anonymous line. The other opens the dialog for a quote id that matches nothing and expects the
 * empty message.
 */
package com.selsarix.sentence.social

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeCommentBottomDialog
import com.selsarix.sentence.edit.waitUntil
import com.selsarix.sentence.three.R
import com.selsarix.sentence.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J9 who liked a quote: Home's like count opens the dialog on its like tab. */
@RunWith(RobolectricTestRunner::class)
class WhoLikedTest {
    @Test
    fun theLikeTabListsTheUsersWhoLikedAndCountsTheAnonymousLikes() {
        val ann = unique("ann")
        val bob = unique("bob")
        store.collection("User").document(ann).set(mapOf("uid" to ann, "displayName" to "Ann", "facebookId" to null))
        store.collection("User").document(bob).set(mapOf("uid" to bob, "displayName" to "Bob", "facebookId" to null))
        // likeTotal 5 with two users in listLike leaves 5 - 2 = 3 likes without a user, the number
        // the anonymous line must show.
        val id = quoteInStore("likeTotal" to 5, "listLike" to arrayListOf(ann, bob))
        val home = openHome(id)

        home.requireView().tap(R.id.btn_user_like)
        // single() fails the test unless exactly one dialog fragment is open.
        val dialog = home.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        val likers = dialog.findViewById<RecyclerView>(R.id.user_like_rcy)
        // The rows fill in after the dialog opens, so the test waits for both before reading them.
        waitUntil { likers.childCount == 2 }

        assertEquals(listOf("Ann", "Bob"), (0 until 2).map { likers.getChildAt(it).findViewById<TextView>(R.id.tv_user_like_name).text.toString() })
        val anonymous = dialog.findViewById<TextView>(R.id.user_like_tv_anonymous)
        assertEquals(View.VISIBLE, anonymous.visibility)
        assertEquals(home.getString(R.string.like_anonymous, 3), anonymous.text.toString())
    }

    @Test
    fun aDialogWhoseQuoteIsNotStoredShowsNoLikers() {
        val home = openHome(quoteInStore())
        // SENTENCE_ID -1 matches no stored quote, and FROM picks the USER_LIKE list.
        home.findNavController().navigate(R.id.userLikeCommentBottomDialog, Bundle().apply {
            putInt("SENTENCE_ID", -1); putSerializable("FROM", UserLikeCommentBottomDialog.LikeListType.USER_LIKE)
        })
        val dialog = waitFor { home.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.view }
        waitUntil { dialog.findViewById<View>(R.id.user_like_tv_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.user_like_tv_anonymous).visibility)
    }
}
