/*
 * Opens Home on a quote in the store, taps the comment button and works the DialogFragment it
 * shows. Every test starts and ends signed out of Facebook. Posting while anonymous opens a login
 * dialog inside that DialogFragment, and finishing its Facebook login lets the comment go through.
 * The first test checks the new row, the tab count, the stored commentCount and the refusal of a
 * blank comment. The second asserts nothing and passes only if recreating the activity with the
 * sheet and the login open does not throw.
 */
package com.selsarix.sentence.social

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment.CommentViewHolder
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.comment.UserCommentFragment
import com.selsarix.sentence.dialog.login.LoginDialog
import com.selsarix.sentence.edit.waitUntil
import com.selsarix.sentence.three.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J10 comments: Home's comment button opens the dialog on its comment tab. */
@RunWith(RobolectricTestRunner::class)
class CommentTest {
    @Before
    fun anonymousUser() = signOutOfFacebook()

    @After
    fun signOut() = signOutOfFacebook()

    @Test
    fun aPostedCommentIsListedAndCountedAndAnEmptyOneIsNotSent() {
        // The quote starts with commentCount 2, so one accepted comment should make it 3.
        val id = quoteInStore("commentCount" to 2)
        val home = openHome(id)
        home.requireView().tap(R.id.btn_cmt)
        val dialog = home.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val sheet = dialog.requireView()
        // The comment input is the first child of linearLayout2.
        val input = sheet.findViewById<ViewGroup>(R.id.linearLayout2).getChildAt(0) as TextInputLayout
        // A lambda, so each call reads the current count text from the custom view of tab 1.
        val tabCount = { sheet.findViewById<TabLayout>(R.id.user_like_comment_tab_layout).getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tab_tv).text.toString() }
        val quote = store.collection("Sentence").document(id)

        input.editText!!.setText("Nice one")
        // Sending while signed out shows the dialog tagged login in the sheet's child fragment
        // manager. Finishing its Facebook login as Cat lets the comment post.
        sheet.tap(R.id.user_comment_btn_comment)
        (dialog.childFragmentManager.findFragmentByTag("login") as LoginDialog).facebookCallbacks().finishFacebookLogin("Cat")

        val list = sheet.findViewById<RecyclerView>(R.id.user_comment_rcy)
        // Both the list row and the tab count have to catch up before the checks below.
        waitUntil { list.childCount == 1 && tabCount() == "3" }
        assertEquals("Cat", list.getChildAt(0).findViewById<TextView>(R.id.tv_user_comment_name).text.toString())
        assertEquals("Nice one", list.getChildAt(0).findViewById<TextView>(R.id.tv_user_comment_content).text.toString())
        assertEquals(3L, quote.get().result.getLong("commentCount"))
        assertEquals("", input.editText!!.text.toString())
        // A row first bound as a placeholder shows the avatar again when it is bound to the comment.
        val row = list.getChildViewHolder(list.getChildAt(0)) as CommentViewHolder
        // Binding with null puts the row into its placeholder state, and the adapter then rebinds
        // position 0 to the real comment.
        row.bind(null, dialog.childFragmentManager.fragments.filterIsInstance<UserCommentFragment>().single())
        // The cast is unchecked because bindViewHolder needs the adapter typed to the holder's
        // class.
        @Suppress("UNCHECKED_CAST") (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, 0)
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.img_user_like_avatar).visibility)

        // Whitespace only, so it counts as empty: nothing is sent, the count stays 3 and the input
        // shows an error.
        input.editText!!.setText("   ")
        sheet.tap(R.id.user_comment_btn_comment)
        assertEquals(1, quote.collection("comment").get().result.size())
        assertEquals(3L, quote.get().result.getLong("commentCount"))
        assertNotNull(input.error)
    }

    @Test
    fun theCommentSheetWithItsLoginOpenSurvivesARotation() {
        val home = openHome(quoteInStore())
        home.requireView().tap(R.id.btn_cmt)
        val sheet = home.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        (sheet.findViewById<ViewGroup>(R.id.linearLayout2).getChildAt(0) as TextInputLayout).editText!!.setText("Hi")
        sheet.tap(R.id.user_comment_btn_comment)

        // The sheet and its login dialog are open here, and the rotation must restore them without
        // throwing.
        home.requireActivity().recreate()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
