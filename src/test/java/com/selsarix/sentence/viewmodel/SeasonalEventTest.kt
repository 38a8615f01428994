/*
 * Checks that SentenceViewModel2.syncEvent takes the animation URL from the store's
 * event/event_noel document and keeps it in Hawk. Each test gets a new Room database, because the
 * shared instance is cleared before and after it and the database is closed at the end.
 */
package com.selsarix.sentence.viewmodel

import android.app.Application
import com.google.firebase.firestore.FirebaseFirestore
import com.orhanobut.hawk.Hawk
import com.selsarix.sentence.cloud.SentenceCloudRepository
import com.selsarix.sentence.com.selsarix.sentence.model.Event
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.edit.await
import com.selsarix.sentence.ui.music.MediaPlayerHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J23: the Christmas event's animation url comes from the store's event/event_noel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeasonalEventTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var database: SentenceDatabase

    @Before
    fun setUp() {
        Hawk.init(context).build()
        // Clearing the instance first makes getDatabase build a new database, instead of reusing
        // one left over from another test.
        SentenceDatabase.setInstance(null)
        database = SentenceDatabase.companion.getDatabase(context)
    }

    @After
    fun closeDatabase() {
        database.close()
        SentenceDatabase.setInstance(null)
    }

    @Test
    fun enabledEventGivesTheStoresAnimationUrl() {
        val noel = "https://lottie.example/noel.json"
        // The event is enabled and lists a single URL, so the URL picked can only be that one.
        FirebaseFirestore.getInstance().collection("event").document("event_noel").set(Event(true, "noel", arrayListOf(noel)))
        // An earlier sync stored a url, so this one picks from the store's list.
        Hawk.put("EVENT_CURRENT_URL", "https://lottie.example/earlier.json")
        val viewModel = SentenceViewModel2(context, SentenceRepository(database.sentenceDao), SentenceCloudRepository(), MediaPlayerHelper(context))

        viewModel.syncEvent()

        assertEquals(noel, viewModel.eventUrl.await())
        // The picked URL must also replace the earlier one stored in Hawk.
        assertEquals(noel, Hawk.get<String>("EVENT_CURRENT_URL"))
    }
}
