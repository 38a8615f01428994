/*
 * Drives Home's music button in a Robolectric MainActivity and checks the MediaPlayerHelper from
 * Koin, the Hawk flag music_running and the button's selected state. A tap only queues service
 * intents on the shadow application. runStartedServices then hands each intent to one
 * NotificationService instance, so every tap must be followed by it before the player is checked.
 * The foreground half sets music_can_run_background before pausing the activity and reads the
 * service's last foreground notification. musicFileInPlace is shared with the notification tests.
 */
package com.selsarix.sentence.music

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.orhanobut.hawk.Hawk
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.edit.waitUntil
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.notification.NotificationService
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.MainActivity
import com.selsarix.sentence.ui.music.MediaPlayerHelper
import com.selsarix.sentence.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Writes the music file where the player looks for it and tells the host's media player its length, so it prepares at once. */
fun musicFileInPlace(app: Application) {
    // The parent folder is created first because writing to a file whose directory is missing
    // throws. The 1000 zero bytes only make the file exist.
    val file = AppUtils.getMusicFile(app).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1000)) }
    // ShadowMediaPlayer can prepare a data source only if media info was registered for it. The
    // key is built from the same file Uri the app will use, with a 60_000 ms duration and a 0 ms
    // preparation delay.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), ShadowMediaPlayer.MediaInfo(60_000, 0))
}

/** J22: Home's music button plays and stops the music through the service; leaving the app keeps it in the foreground or stops it. */
@RunWith(RobolectricTestRunner::class)
class MusicPlaybackTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Lazy, so the service is built on first use after setup has placed the music file and the
     * quote. All commands go to this one object, which keeps the player and foreground state in
     * one place.
     */
    private val service by lazy { Robolectric.buildService(NotificationService::class.java).create().get() }
    private val player by lazy { KoinJavaComponent.get(MediaPlayerHelper::class.java) }
    /**
     * A getter rather than a stored view, so each read looks the button up in the current
     * activity's view tree.
     */
    private val button get() = main.get().findViewById<View>(R.id.btn_music)

    @Before
    fun musicInPlace() {
        musicFileInPlace(app)
        val room = SentenceRepository(SentenceDatabase.companion.getDatabase(app).sentenceDao)
        // Room rejects queries on the main thread by default, so the insert runs on the IO
        // dispatcher. Home needs at least this one quote.
        runBlocking(Dispatchers.IO) { room.insertSentence(Sentence("music quote", "nhac").apply { firebaseId = "music-quote" }) }
        // setup() takes the activity through create, start, resume and visible before the button
        // is tapped.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Runs the service commands the app asked for, on one service, as the host does. */
    private fun runStartedServices() {
        var startId = 1
        while (true) {
            // nextStartedService removes the intent from the shadow queue and returns null once it
            // is empty, which ends the loop.
            val intent: Intent = shadowOf(app).nextStartedService ?: break
            // startId goes up per command, so each intent reaches the service as a separate start.
            service.onStartCommand(intent, 0, startId++)
        }
        // Runs any main-looper work the commands posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapMusic() {
        button.performClick()
        runStartedServices()
    }

    @Test
    fun musicButtonPlaysAndStopsAndLeavingKeepsItInTheForegroundOnlyWhenAllowed() {
        tapMusic()
        assertTrue(player.isPlaying())
        assertEquals(true, Hawk.get("music_running", false))
        assertTrue(button.isSelected)

        tapMusic()
        assertFalse(player.isPlaying())
        assertEquals(false, Hawk.get("music_running", true))
        assertFalse(button.isSelected)

        // With background play allowed, pausing must leave the music playing and make the service
        // post a foreground notification.
        Hawk.put("music_can_run_background", true)
        tapMusic()
        main.pause()
        runStartedServices()
        waitUntil { shadowOf(service).lastForegroundNotification != null }
        assertTrue(player.isPlaying())

        main.resume()
        // Background play is disallowed while resumed, so the next pause has to stop the music and
        // clear music_running.
        Hawk.put("music_can_run_background", false)
        main.pause()
        runStartedServices()
        assertFalse(player.isPlaying())
        assertEquals(false, Hawk.get("music_running", true))
    }
}
