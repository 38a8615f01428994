/*
 * Starts MainActivity under Robolectric with two type 5 quotes in Room and a granted INTERNET
 * permission. Activities accepting plain-text sends, https views and market links are registered
 * on the shadow package manager. The tests then check the intents Home's share menu starts, the
 * clipboard, the analytics log, the update prompt and the rate flow. Menu taps go straight to the
 * CircleMenuView's event listener, and the main looper is advanced by fixed durations so delayed
 * work has run before nextStartedActivity is read.
 */
package com.selsarix.sentence.share

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import com.google.firebase.firestore.FirebaseFirestore
import com.orhanobut.hawk.Hawk
import com.ramotion.circlemenu.CircleMenuView
import com.selsarix.sentence.ResourceIds
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.edit.waitUntil
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.Date

/** J11 sharing a quote from Home, J30 the update prompt and J31 rating the app. */
@RunWith(RobolectricTestRunner::class)
class ShareQuoteTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The market URI that both the update prompt and the rate flow are expected to open.
     */
    private val store = "market://details?id=com.selsarix.sentence.three"

    /** A new user's phone: two quotes of Home's category, the granted INTERNET and apps for each target. */
    @Before
    fun quotesAndAPhone() {
        val repository = SentenceRepository(SentenceDatabase.companion.getDatabase(app).sentenceDao)
        runBlocking(Dispatchers.IO) {
            // openHome waits for Stay hungry, the quote with the later createdTimeDb and the only
            // one with an author.
            repository.insertSentence(Sentence("Stay hungry", "Hay khat khao").apply { firebaseId = "share-1"; type = 5; author = "Jobs"; createdTimeDb = Date(2000) })
            repository.insertSentence(Sentence("Goodbye", "Tam biet").apply { firebaseId = "share-2"; type = 5; createdTimeDb = Date(1000) })
        }
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Each target gets one package and one intent filter, so implicit intents to it resolve.
        for ((pkg, filter) in listOf("android.share" to IntentFilter(Intent.ACTION_SEND, "text/plain"), "com.whatsapp" to IntentFilter(Intent.ACTION_SEND, "text/plain"),
                "com.browser" to IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https") }, "com.android.vending" to IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("market") })) {
            val component = ComponentName(pkg, "$pkg.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(component)
            // CATEGORY_DEFAULT is added because startActivity resolves implicit intents only
            // against filters with that category.
            shadowOf(app.packageManager).addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
    }

    private fun openHome(): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home is the primary navigation fragment of the nav host's child fragment manager, and
        // its view is where the buttons live.
        val home = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitUntil { home.findViewById<TextView>(R.id.textEng).text.startsWith("Stay hungry") }
        return home
    }

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        // Advances the main looper by 400 ms so delayed work posted by the click runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Taps entry [index] of the circle menu that the last share click opened; what it started, if anything. */
    private fun tapMenu(index: Int): Intent? {
        val menu = ShadowDialog.getLatestDialog().findViewById<CircleMenuView>(R.id.dialog_share_menu)
        // Calling the listener directly skips the menu's button animation and goes straight to the
        // chosen entry.
        menu.eventListener.onButtonClickAnimationEnd(menu, index)
        // 2500 ms lets the share action's delayed work finish before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        // nextStartedActivity returns null when the entry started nothing, as with the clipboard
        // entry.
        return shadowOf(app).nextStartedActivity
    }

    private fun clipboard() = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    /**
     * The trailing comma after the id keeps share-1 from matching a longer id that starts with it.
     */
    private fun loggedShareOf(firebaseId: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("SHARE_CLICK ") && "firebaseId=$firebaseId," in it.msg }

    @Test
    fun homesQuoteReachesEachOfTheFiveTargetsInBothLanguagesAndTheShareIsLogged() {
        val home = openHome()
        // English line, then "-" and the author, then the Vietnamese line, joined by newlines.
        val text = "Stay hungry\n-Jobs\nHay khat khao"
        fun share(index: Int): Intent? = home.click(R.id.btn_share).let { tapMenu(index) }

        // Entry 0 starts a chooser wrapping an ACTION_SEND with no package.
        val system = share(0)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to null, system.action to system.`package`)
        assertEquals(text, system.getStringExtra(Intent.EXTRA_TEXT))
        // Entry 1 opens a URI whose text query parameter carries the shared text.
        assertEquals(text, Uri.parse(share(1)!!.dataString).getQueryParameter("text"))
        val facebook = share(2)!!
        assertEquals("com.facebook.FacebookActivity", facebook.component!!.className)
        // Entry 2 starts the Facebook activity with the text as the quote parameter of its method
        // arguments bundle.
        assertEquals(text, facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS")!!.getBundle("params")!!.getString("quote"))
        val whatsApp = share(3)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp" to text, whatsApp.`package` to whatsApp.getStringExtra(Intent.EXTRA_TEXT))
        // Entry 4 starts nothing and copies the text to the clipboard.
        share(4)
        assertEquals(text, clipboard())
        waitUntil { loggedShareOf("share-1") }
    }

    @Test
    fun aListRowSharesItsOwnQuoteInTheChosenLanguageAndLogsThatQuote() {
        // With vi selected only the Vietnamese line is shared. Goodbye has no author, so the
        // clipboard holds just "Tam biet".
        Hawk.put("status_language_select", "vi")
        val home = openHome()
        home.click(R.id.menu_fab_view)
        val list = home.findViewById<RecyclerView>(R.id.rcy_sentence)
        // single fails unless exactly one bound row shows "Tam biet".
        val row = list.children.single { it.findViewById<TextView>(ResourceIds.item_sentence_tv_vn).text.toString() == "Tam biet" }
        row.click(ResourceIds.item_sentence_btn_share)
        tapMenu(4)

        assertEquals("Tam biet", clipboard())
        waitUntil { loggedShareOf("share-2") }
    }

    @Test
    fun aNewerVersionInTheStoreIsPromptedOnceAndNotAgainWithinADay() {
        val version = FirebaseFirestore.getInstance().collection("version").document("version")
        // A version code of 99 makes the store version newer. The finally block deletes the
        // document, so the prompt does not carry over into other tests.
        version.set(mapOf("code" to 99L, "messageVn" to "Co ban moi"))
        try {
            fun prompts() = ShadowDialog.getShownDialogs().filter { it.findViewById<TextView>(ResourceIds.dialog_tv_message)?.text?.endsWith("Co ban moi") == true }
            openHome()
            prompts().single().findViewById<View>(ResourceIds.dialog_btn_yes).performClick()
            // The yes button opens the store link.
            assertEquals(store, shadowOf(app).nextStartedActivity.dataString)

            openHome()
            // getShownDialogs keeps every dialog shown so far, so a count of 1 means the second
            // Home opened within the day added no prompt.
            assertEquals(1, prompts().size)
        } finally {
            version.delete()
        }
    }

    @Test
    fun rateOpensTheStoreStraightOrThroughTheRateDialogWhenInAppReviewIsNotServed() {
        val home = openHome()
        // The redirect entry opens the store link directly.
        home.click(R.id.menu_fab_rate_app_redirect)
        assertEquals(store, shadowOf(app).nextStartedActivity.dataString)

        home.click(R.id.menu_fab_rate_app)
        // In-app review is not served here, so the rate entry falls back to an AlertDialog whose
        // positive button opens the store.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(store, shadowOf(app).nextStartedActivity.dataString)
    }
}
