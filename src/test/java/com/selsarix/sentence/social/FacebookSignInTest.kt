/*
 * Signs in from Home's left menu by finishing a Facebook login on the HomeFragment's
 * callbackManager. It then checks the Firebase user's Facebook provider uid, the Hawk profile
 * keys, the User document in the store, the menu avatar and the like icon. The quote is seeded as
 * liked by the same Facebook id, so the icon can change from unlike to liked only after the
 * sign-in. Clearing the Facebook access token must then remove facebook_id and hide the avatar.
 */
package com.selsarix.sentence.social

import android.view.View
import android.widget.ImageView
import com.facebook.AccessToken
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.orhanobut.hawk.Hawk
import com.selsarix.sentence.edit.waitUntil
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.sentence.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J15 Facebook sign-in from Home's menu: Firebase user, stored profile, the user's cloud profile and earlier likes; and Facebook logout. */
@RunWith(RobolectricTestRunner::class)
class FacebookSignInTest {
    @Before
    fun anonymousUser() = signOutOfFacebook()

    @After
    fun signOut() = signOutOfFacebook()

    @Test
    fun signingInStoresTheProfileUploadsItAndShowsEarlierLikesAndLogoutForgetsIt() {
        // A fresh id per run keeps this user apart from profiles and likes other tests leave in
        // the store.
        val facebookId = unique("fb")
        val id = quoteInStore("likeTotal" to 1, "listLike" to arrayListOf(facebookId))
        val home = openHome(id) as HomeFragment
        val screen = home.requireView()
        assertEquals(R.drawable.ic_unlike, screen.findViewById<ImageView>(R.id.btn_like).iconRes())

        screen.tap(R.id.btn_menu_left)
        home.callbackManager.finishFacebookLogin("Dan", facebookId)

        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals(facebookId, user.providerData.single { it.providerId == FacebookAuthProvider.PROVIDER_ID }.uid)
        assertEquals(facebookId, Hawk.get<String>("facebook_id"))
        // The avatar URL is built from the Facebook id with a height of 200.
        assertEquals("https://graph.facebook.com/$facebookId/picture?height=200", Hawk.get<String>("profile_avatar"))
        // The profile document is keyed by the Firebase uid, not the Facebook id.
        val profile = store.collection("User").document(user.uid).get().result
        assertEquals(listOf(user.uid, "Dan", facebookId), listOf(profile.getString("uid"), profile.getString("displayName"), profile.getString("facebookId")))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.main_menu_avatar).visibility)
        // The like icon changes once the signed-in id is matched against listLike.
        waitUntil { screen.findViewById<ImageView>(R.id.btn_like).iconRes() == R.drawable.ic_liked }

        AccessToken.setCurrentAccessToken(null)
        // Runs the main-looper work that follows the cleared token before the logout is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(Hawk.get<String>("facebook_id"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.main_menu_avatar).visibility)
    }
}
