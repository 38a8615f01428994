/*
 * Drives Home's add and edit dialogs end to end in a Robolectric MainActivity and checks what
 * lands in the Sentence collection and in the user's quoteNum. Each test signs in anonymously,
 * seeds quotes into Room and usually the cloud, and opens Home. It waits for the view model to
 * show a quote, then taps buttons and waits for the dialog fragment to appear or vanish by tag.
 * The counter starts at 2, so each outcome reads as a change: 3 after an add, 2 after an edit, 1
 * after a delete, and still 2 after a failed delete.
 */
package com.selsarix.sentence.data.sentence

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.orhanobut.hawk.Hawk
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.edit.waitUntil
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.MainActivity
import com.selsarix.sentence.ui.sentence.HomeFragment
import com.selsarix.sentence.viewmodel.SentenceViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.selsarix.sentence.db.repository.SentenceRepository as LocalRepository

/** J12 add a quote and J13 edit or delete it, from Home's buttons through the add dialog, as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class AddDialogTest {
    private val db = FirebaseFirestore.getInstance()
    private lateinit var uid: String
    private lateinit var home: HomeFragment
    private lateinit var viewModel: SentenceViewModel2

    @Before
    fun signedIn() {
        // Reads the sign-in result straight from the task; the uid names the user document and
        // suffixes every seeded firebase id and added text.
        uid = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        Hawk.put("facebook_id", "fb-$uid")
        // Seeds the counter at 2 so each test can read its change.
        db.collection("User").document(uid).set(mapOf("quoteNum" to 2L))
    }

    /** A quote in Room (Home then opens on its category, 5) and, with [inCloud], its cloud copy. */
    private fun quote(english: String, owner: String, inCloud: Boolean = true) = "$english-$uid".also { fid ->
        if (inCloud) db.collection("Sentence").document(fid).set(mapOf("english" to english, "type" to 5L,
            "userId" to owner, "deleteFlg" to false, "updateTime" to Timestamp.now()))
        // Writes to Room directly through the repository on the IO dispatcher, so Home finds the
        // quote locally as it opens.
        val room = LocalRepository(SentenceDatabase.companion.getDatabase(RuntimeEnvironment.getApplication()).sentenceDao)
        runBlocking(Dispatchers.IO) { room.insertSentence(Sentence(english, "").apply { firebaseId = fid; type = 5; userId = owner }) }
    }

    private fun openHome() {
        // setup() takes the activity through create, start and resume; Home is then the nav host's
        // primary navigation fragment.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        viewModel = activity.getViewModel()
        // Home is only ready to tap once the view model holds a current quote.
        waitUntil { viewModel.currentSentence.value != null }
    }

    /**
     * Asserts the button is shown before clicking it, then waits until the dialog fragment with
     * the given tag has a view and returns that view.
     */
    private fun tap(id: Int, tag: String): View {
        home.requireView().findViewById<View>(id).also { assertTrue(it.isShown) }.performClick()
        waitUntil { home.childFragmentManager.findFragmentByTag(tag)?.view != null }
        return home.childFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    private fun View.field(id: Int): EditText = findViewById<TextInputLayout>(id).editText!!
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun dialogGone(tag: String) = home.childFragmentManager.findFragmentByTag(tag) == null
    private fun quoteNum() = db.collection("User").document(uid).get().result.getLong("quoteNum")
    private fun cloud(fid: String) = db.collection("Sentence").document(fid).get().result
    private fun current() = viewModel.currentSentence.value

    private fun showOwnQuotes(english: String) {
        home.requireView().findViewById<View>(R.id.menu_fab_your).performClick()
        waitUntil { viewModel.sentenceType.value == 10 && current()?.english == english }
    }

    @Test
    fun addingAQuoteStoresItRaisesTheCountAndShowsItUnderYours() {
        quote("Life goes on", "someone")
        openHome()
        val add = tap(R.id.btn_menu_add, "add")
        add.click(R.id.user_comment_btn_create)
        // With the first field empty, create must set an error and write nothing to the cloud.
        waitUntil { add.findViewById<TextInputLayout>(R.id.add_edt_language_1).error != null }
        assertEquals("Please enter the quote", add.findViewById<TextInputLayout>(R.id.add_edt_language_1).error)
        assertTrue(db.collection("Sentence").whereEqualTo("userId", uid).get().result.isEmpty)

        add.field(R.id.add_edt_language_1).setText("Add $uid")
        add.field(R.id.add_edt_language_2).setText("Them")
        add.field(R.id.add_edt_language_3).setText("Me")
        add.findViewById<AutoCompleteTextView>(R.id.add_type_autocomplete).run {
            // Re-sets the selection inside the wait until it holds, then completes; the assertions
            // below expect this choice to be stored as type 4.
            showDropDown(); waitUntil { listSelection = 3; listSelection == 3 }; performCompletion()
        }
        add.click(R.id.user_comment_btn_create)

        // A successful add closes the dialog and switches Home to the user's own list, type 10,
        // showing the new quote.
        waitUntil { dialogGone("add") && viewModel.sentenceType.value == 10 && current()?.english == "Add $uid" }
        // single() fails if the add wrote no document, or more than one, for this user.
        val stored = db.collection("Sentence").whereEqualTo("userId", uid).get().result.documents.single()
        assertEquals(listOf("Add $uid", "Them", "Me", 4L), listOf("english", "vietnamese", "author", "type").map { stored.get(it) })
        assertEquals(3L, quoteNum())
    }

    @Test
    fun editingChangesTheTextAndDeletingMarksItDeleted() {
        quote("Life goes on", "someone")
        val fid = quote("Mine", uid)
        openHome()
        // The edit button acts on the current quote, so Home is moved to the user's own quote
        // first.
        showOwnQuotes("Mine")

        val edit = tap(R.id.home_img_edit_sentence, "edit")
        waitUntil { edit.field(R.id.add_edt_language_1).text.toString() == "Mine" }
        edit.field(R.id.add_edt_language_1).setText("Mine, changed")
        edit.click(R.id.user_comment_btn_create)
        // An edit changes the text both in the view model and in the cloud, but leaves the count
        // at 2.
        waitUntil { dialogGone("edit") && current()?.english == "Mine, changed" }
        assertEquals("Mine, changed", cloud(fid).getString("english"))
        assertEquals(2L, quoteNum())

        tap(R.id.home_img_edit_sentence, "edit").click(R.id.user_add_btn_delete)
        // The delete asks for confirmation in a plain dialog, and the yes button confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_yes).performClick()
        // After the delete, Home moves off the quote; the cloud copy stays but is flagged deleted,
        // and the count drops to 1.
        waitUntil { dialogGone("edit") && current()?.firebaseId != fid }
        assertEquals(true, cloud(fid).getBoolean("deleteFlg"))
        assertEquals(1L, quoteNum())
    }

    @Test
    fun aDeleteThatCannotBeStoredChangesNothingAndSaysSo() {
        // With no cloud document, the delete cannot be stored: a toast is expected, the count
        // stays at 2, and the missing deleteFlg field reads as null.
        quote("Gone", uid, inCloud = false)
        openHome()
        tap(R.id.home_img_edit_sentence, "edit").click(R.id.user_add_btn_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_yes).performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        assertEquals(2L, quoteNum())
        assertNull(cloud("Gone-$uid").get("deleteFlg"))
    }
}
