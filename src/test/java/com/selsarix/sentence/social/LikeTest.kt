/*
 * An anonymous tap on like opens the login dialog and leaves likeTotal unchanged. After the
 * Facebook login, one tap likes the quote and the next unlikes it. Each step is checked on Home's
 * count text and icon and on the stored likeTotal and listLike.
 */
package com.selsarix.sentence.social

import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.selsarix.sentence.dialog.login.LoginDialog
import com.selsarix.sentence.edit.waitUntil
import com.selsarix.sentence.three.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J8 like / unlike a quote on Home: the store changes, and the sync brings the count and icon back. */
@RunWith(RobolectricTestRunner::class)
class LikeTest {
    @Before
    fun anonymousUser() = signOutOfFacebook()

    @After
    fun signOut() = signOutOfFacebook()

    @Test
    fun anAnonymousLikeAsksToSignInThenLikeAndUnlikeMoveTheStoreAndHome() {
        val id = quoteInStore("likeTotal" to 4)
        val home = openHome(id)
        val screen = home.requireView()
        val quote = store.collection("Sentence").document(id)
        // Pairs the shown count text with the like icon, so one comparison covers both.
        fun shown() = screen.findViewById<TextView>(R.id.btn_user_like).text.toString() to screen.findViewById<ImageView>(R.id.btn_like).iconRes()

        screen.tap(R.id.btn_like)
        val login = home.parentFragmentManager.findFragmentByTag("login") as LoginDialog
        // Before sign-in the stored total is still the seeded 4.
        assertEquals(4L, quote.get().result.getLong("likeTotal"))
        login.facebookCallbacks().finishFacebookLogin("Ann")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid

        // Signed in now, this tap likes the quote: the total rises from 4 to 5 and listLike holds
        // only this uid.
        screen.tap(R.id.btn_like)
        waitUntil { shown() == "5" to R.drawable.ic_liked }
        assertEquals(5L, quote.get().result.getLong("likeTotal"))
        assertEquals(listOf(uid), quote.get().result.get("listLike"))

        // A second tap unlikes the quote, returning the total to 4 and leaving listLike empty.
        screen.tap(R.id.btn_like)
        waitUntil { shown() == "4" to R.drawable.ic_unlike }
        assertEquals(4L, quote.get().result.getLong("likeTotal"))
        assertEquals(emptyList<String>(), quote.get().result.get("listLike"))
    }
}
