/*
 * Signs in with a Facebook credential and writes role 100 to that user's User document. It then
 * opens Home on a quote whose userId is another unique id. The test checks that Hawk keeps the
 * role, that AppUtils.isAdminRole agrees, and that the first list row shows its edit button.
 */
package com.selsarix.sentence.social

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.orhanobut.hawk.Hawk
import com.selsarix.sentence.edit.waitUntil
import com.selsarix.sentence.three.R
import com.selsarix.sentence.util.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16 the signed-in user's role: read from User/{uid} when Home opens; an admin may edit anyone's quote. */
@RunWith(RobolectricTestRunner::class)
class RoleTest {
    @After
    fun signOut() = signOutOfFacebook()

    @Test
    fun anAdminRoleIsKeptAndShowsTheEditButtonOnSomeoneElsesQuote() {
        FirebaseAuth.getInstance().signInWithCredential(FacebookAuthProvider.getCredential(facebookToken(unique("fb"), "Admin").token))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        store.collection("User").document(uid).set(mapOf("uid" to uid, "role" to 100))
        // The quote's owner differs from the signed-in uid, so the edit button can only come from
        // the role.
        val id = quoteInStore("userId" to unique("someone"))
        val screen = openHome(id).requireView()

        assertEquals(100, Hawk.get<Int>("role"))
        assertTrue(AppUtils.isAdminRole())
        screen.tap(R.id.menu_fab_view)
        val rows = screen.findViewById<RecyclerView>(R.id.rcy_sentence)
        // measure(0, 0) passes UNSPECIFIED specs, and layout gives the list a 1080 by 1920 box so
        // it can create rows.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        waitUntil { rows.childCount > 0 }
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.item_sentence_img_edit_sentence).visibility)
    }
}
