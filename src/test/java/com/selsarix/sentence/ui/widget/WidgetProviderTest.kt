/*
 * Checks the home-screen widget through Robolectric's AppWidgetManager shadow: the quote it shows,
 * its change button and its like button. Before each test, three quotes go into Room and into the
 * cloud Sentence collection, with the same names and no likes. The quote the widget should show is
 * the Room row at the index Hawk keeps under widget_current_show. Each button press idles the main
 * looper so the provider's work runs before the checks.
 */
package com.selsarix.sentence.ui.widget

import com.selsarix.sentence.waitFor
import android.app.Application
import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.orhanobut.hawk.Hawk
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.three.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J26 the home-screen widget: a quote from Room, its change and like buttons. */
@RunWith(RobolectricTestRunner::class)
class WidgetProviderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    private lateinit var repository: SentenceRepository
    /**
     * Each name gets its own nanoTime suffix, for example "w1-<nanos>", so repeated runs never
     * reuse earlier documents.
     */
    private val ids = listOf("w1", "w2", "w3").map { it + "-" + System.nanoTime() }

    @Before
    fun quotesInRoomAndTheCloud() {
        repository = SentenceRepository(SentenceDatabase.companion.getDatabase(app).sentenceDao)
        runBlocking(Dispatchers.IO) {
            ids.forEach { repository.insertSentence(Sentence("english $it", "tieng viet $it").apply { firebaseId = it }) }
        }
        ids.forEach {
            FirebaseFirestore.getInstance().collection("Sentence").document(it)
                .set(mapOf("english" to "english $it", "likeTotal" to 0L, "listLike" to listOf<String>()))
        }
    }


    /**
     * Gives null when the widget has no view yet or shows empty text, so a blank widget is treated
     * as not yet showing a quote.
     */
    private fun shown(widgetId: Int): String? =
        widgets.getViewFor(widgetId)?.findViewById<TextView>(R.id.widget_tv_eng)?.text?.toString()?.takeIf { it.isNotEmpty() }

    /**
     * The index defaults to -1 when the widget has stored none.
     */
    private fun current(): Sentence = runBlocking { withContext(Dispatchers.IO) { repository.getSentenceAt(Hawk.get("widget_current_show", -1)) } }

    private fun click(widgetId: Int, button: Int) {
        widgets.getViewFor(widgetId).findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theWidgetShowsAQuoteAndItsChangeButtonShowsAnother() {
        val widgetId = widgets.createWidget(WidgetProvider::class.java, R.layout.example_appwidget)

        val first = waitFor { shown(widgetId) }
        assertEquals(current().english, first)

        var next = first
        // With only a few quotes the change button may land on the same one again, so it is
        // pressed up to 40 times. Each press waits until the widget's text equals Room's current
        // quote.
        repeat(40) {
            if (next == first) {
                click(widgetId, R.id.widget_btn_change)
                next = waitFor { shown(widgetId)?.takeIf { current().english == it } }
            }
        }
        // Fails if all 40 presses kept the first quote.
        assertNotEquals(first, next)
        // The Vietnamese line must belong to the same quote as the English one.
        assertEquals(current().vietnamese, widgets.getViewFor(widgetId).findViewById<TextView>(R.id.widget_tv_vn).text.toString())
    }

    @Test
    fun theLikeButtonLikesTheShownQuoteInTheCloudForTheSignedInUser() {
        // The sign-in result is read directly from the task.
        val user = FirebaseAuth.getInstance().signInAnonymously().result!!.user!!
        val widgetId = widgets.createWidget(WidgetProvider::class.java, R.layout.example_appwidget)
        waitFor { shown(widgetId) }
        val liked = current()

        click(widgetId, R.id.widget_btn_like)

        val document = FirebaseFirestore.getInstance().collection("Sentence").document(liked.firebaseId)
        // Re-reads the document until likeTotal is 1, and then listLike must hold exactly the
        // signed-in user's uid.
        val snapshot = waitFor { document.get().result!!.takeIf { it.getLong("likeTotal") == 1L } }
        assertEquals(listOf(user.uid), snapshot.get("listLike"))
    }
}
