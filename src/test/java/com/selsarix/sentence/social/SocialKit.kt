package com.selsarix.sentence.social

import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.login.LoginResult
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.selsarix.sentence.edit.waitUntil
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.InputStream
import java.util.Date
import java.util.UUID

/* Shared steps of the social tests (J8-J10, J15, J16): the user's data in the store, Home, and Facebook's side of a login. */

val store: FirebaseFirestore get() = FirebaseFirestore.getInstance()

fun unique(prefix: String) = prefix + "-" + UUID.randomUUID()

/** A Love quote (the category Home shows after the first download) created last, so Home opens on it. */
fun quoteInStore(vararg fields: Pair<String, Any?>): String = unique("social").also {
    store.collection("Sentence").document(it).set(mapOf("english" to "Quote $it", "vietnamese" to "Cau $it", "type" to 1,
        "likeTotal" to 0, "listLike" to arrayListOf<String>(), "commentCount" to 0, "deleteFlg" to false,
        "createdTime" to Timestamp(Date(4102444800000 + System.currentTimeMillis())), "updateTime" to Timestamp.now()) + fields)
}

/** Launches the app's main screen, without network for avatars, and waits until Home shows the quote. */
fun openHome(quoteId: String): Fragment {
    Glide.get(RuntimeEnvironment.getApplication()).registry.replace(GlideUrl::class.java, InputStream::class.java, NoNetwork)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val home = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    waitUntil { home.requireView().findViewById<android.widget.TextView>(R.id.textEng).text.startsWith("Quote $quoteId") }
    return home
}

fun View.tap(id: Int) {
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Facebook's current token and profile after its login finishes. */
fun facebookToken(facebookId: String, name: String): AccessToken =
    AccessToken("token-$facebookId", FacebookSdk.getApplicationId(), facebookId, listOf("public_profile"), null, null,
        AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null).also {
        AccessToken.setCurrentAccessToken(it)
        Profile.setCurrentProfile(Profile(facebookId, name, null, null, name, null))
    }

/** What Facebook does when its login finishes: the token is current and the app's registered callback hears onSuccess. */
fun CallbackManager.finishFacebookLogin(name: String, facebookId: String = unique("fb")) {
    val callbacks = javaClass.getDeclaredField("callbacks").apply { isAccessible = true }.get(this) as Map<*, *>
    val registered = callbacks.values.single()!!
    @Suppress("UNCHECKED_CAST")
    val callback = registered.javaClass.getDeclaredField("val\$callback").apply { isAccessible = true }.get(registered) as FacebookCallback<LoginResult>
    callback.onSuccess(LoginResult(facebookToken(facebookId, name), setOf("public_profile"), emptySet()))
    shadowOf(Looper.getMainLooper()).idle()
}

fun Fragment.facebookCallbacks(): CallbackManager =
    javaClass.getDeclaredField("callbackManager").apply { isAccessible = true }.get(this) as CallbackManager

/** Back to the state the launcher leaves: nobody logged in to Facebook, an anonymous Firebase user. */
fun signOutOfFacebook() {
    AccessToken.setCurrentAccessToken(null)
    Profile.setCurrentProfile(null)
    FirebaseAuth.getInstance().signInAnonymously()
}

/** The drawable resource an icon set through VectorDrawableCompat was made from. */
fun ImageView.iconRes(): Int = shadowOf(drawable.javaClass.superclass.getDeclaredField("mDelegateDrawable")
    .apply { isAccessible = true }.get(drawable) as Drawable).createdFromResId

private object NoNetwork : ModelLoaderFactory<GlideUrl, InputStream>, ModelLoader<GlideUrl, InputStream> {
    override fun build(factory: MultiModelLoaderFactory) = this
    override fun teardown() {}
    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? = null
    override fun handles(model: GlideUrl) = true
}
