/*
 * Exercises the quote notification through NotificationBroadcast, the alarm set at boot and
 * NotificationService, and reads what is shown by inflating the notification's RemoteViews. Each
 * test seeds three quotes in Room. It then waits for notification id 2 to be posted with
 * widget_current_show stored in Hawk. The English line is compared with the quote that index loads
 * from the repository. The last test also clicks the inflated music and close views and feeds the
 * resulting service intent to the service by hand.
 */
package com.selsarix.sentence.notification

import com.selsarix.sentence.waitFor
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import com.selsarix.sentence.com.selsarix.sentence.notification.NotificationBroadcast
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.music.musicFileInPlace
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.music.MediaPlayerHelper
import com.selsarix.sentence.util.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** J24 quote notification, J25 its alarm, J37 the screen receiver of the notification service. */
@RunWith(RobolectricTestRunner::class)
class QuoteNotificationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this manager records posted notifications by id, so getNotification(2) returns
     * null until one is posted.
     */
    private val notifications = app.getSystemService(NotificationManager::class.java)
    private lateinit var repository: SentenceRepository

    @Before
    fun quotesInRoom() {
        repository = SentenceRepository(SentenceDatabase.companion.getDatabase(app).sentenceDao)
        runBlocking(Dispatchers.IO) {
            // Three quotes with firebaseIds one, two and three, so a random pick can be checked
            // against exactly that set.
            listOf("one", "two", "three").forEach { repository.insertSentence(Sentence("english $it", "tieng viet $it").apply { firebaseId = it }) }
        }
    }

    private fun broadcast(action: String) {
        // The intent names NotificationBroadcast as its component, so only the action tells the
        // receiver which case to run.
        app.sendBroadcast(Intent(app, NotificationBroadcast::class.java).setAction(action))
    }


    /**
     * RemoteViews.apply inflates the custom content view into a throwaway FrameLayout parent.
     * widget_tv_eng carries whichever language is shown, as the language-switch check below relies
     * on.
     */
    private fun shownText(notification: Notification): String =
        notification.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.widget_tv_eng).text.toString()

    /**
     * widget_current_show holds the index of the shown quote. Callers read it only after
     * Hawk.contains has confirmed it is present, so the -1 default is never used as an index
     * there.
     */
    private fun shownQuote(): Sentence = runBlocking { withContext(Dispatchers.IO) { repository.getSentenceAt(Hawk.get("widget_current_show", -1)) } }

    @Test
    fun randomActionPostsAQuoteFromRoomAndTheLanguageActionSwitchesIt() {
        broadcast("com.selsarix.sentence.three.ACTION_NOTIFICATION_RANDOM")

        // takeIf keeps the result null until Hawk also holds the index, so waitFor needs both the
        // notification and the saved index.
        val posted = waitFor { shadowOf(notifications).getNotification(2)?.takeIf { Hawk.contains("widget_current_show") } }
        val quote = shownQuote()
        assertEquals(quote.english, shownText(posted))
        assertTrue(quote.firebaseId in listOf("one", "two", "three"))

        broadcast("com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_LANGUAGE")

        // The same notification id is reposted, and the wait ends once its shown text has become
        // the Vietnamese line of the same quote.
        waitFor { shadowOf(notifications).getNotification(2)?.takeIf { shownText(it) == quote.vietnamese } }
        assertEquals(false, Hawk.get("notification_is_show_eng", true))
    }

    @Test
    fun theAlarmSetAtBootRepeatsAtTheSavedIntervalAndPostsAQuote() {
        Hawk.put("setting_is_show_notification", true)
        // "1:30" must come out as 90 minutes, which is the 5_400_000 ms interval asserted below.
        Hawk.put("setting_time_notification", "1:30")

        broadcast(Intent.ACTION_BOOT_COMPLETED)
        // Runs the work the boot receiver posted to the main looper so the alarm is scheduled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // single fails if no alarm, or more than one alarm, targets NotificationBroadcast.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component?.className == NotificationBroadcast::class.java.name }
        assertEquals(90 * 60 * 1000L, alarm.interval)

        // Sending the alarm's PendingIntent delivers the same broadcast the alarm would fire.
        alarm.operation!!.send()
        val posted = waitFor { shadowOf(notifications).getNotification(2)?.takeIf { Hawk.contains("widget_current_show") } }
        assertEquals(shownQuote().english, shownText(posted))
    }

    @Test
    fun theServiceReadsRoomOffTheMainThreadAndItsScreenReceiverHearsTheScreen() {
        // The service is created and given one start command with this action, and it must post
        // the quote notification by itself.
        val service = Robolectric.buildService(NotificationService::class.java,
            Intent("com.selsarix.sentence.three.ACTION_FORCE_GROUND_SERVICE_MUSIC")).create().startCommand(0, 1)

        val posted = waitFor { shadowOf(notifications).getNotification(2)?.takeIf { Hawk.contains("widget_current_show") } }
        assertEquals(shownQuote().english, shownText(posted))

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        // The screen receiver registered by the running service logs a line ending with the action
        // it heard.
        assertTrue(ShadowLog.getLogs().any { it.msg.endsWith("ACTION_SCREEN_OFF") })

        // Once the service is destroyed its receiver no longer hears the screen, so no log line
        // may end with ACTION_SCREEN_ON.
        service.destroy()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogs().none { it.msg.endsWith("ACTION_SCREEN_ON") })
    }

    @Test
    fun closeOnTheForegroundNotificationRemovesItAndStopsTheMusicWhileItsMusicButtonToggles() {
        musicFileInPlace(app)
        val player = KoinJavaComponent.get(MediaPlayerHelper::class.java)
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        fun tap(notification: Notification, id: Int) {
            // Clears earlier starts so nextStartedService returns the intent this click sends.
            shadowOf(app).clearStartedServices()
            // Clicking the inflated view sends its click PendingIntent, which queues a service
            // start on the shadow application.
            notification.contentView.apply(app, FrameLayout(app)).findViewById<View>(id).performClick()
            service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        }
        // The change-music command is given straight to the service. It has to start playback and
        // move the service to the foreground with a notification.
        service.onStartCommand(Intent("com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_MUSIC"), 0, 1)
        val shown = waitFor { shadowOf(service).lastForegroundNotification }
        assertTrue(player.isPlaying())
        // The notification channel is named after AppConstants.getAppName().
        assertNotNull(notifications.getNotificationChannel(AppConstants.getAppName()))

        // Each toggle reposts the notification from a coroutine: the next tap waits for that post.
        var last = shown
        // The comparison uses identity: a repost is a new Notification object, so this returns the
        // first one that is not the last tapped and then records it.
        fun next() = waitFor { shadowOf(notifications).getNotification(2)?.takeIf { it !== last } }.also { last = it }
        tap(shown, R.id.widget_btn_music)
        assertFalse(player.isPlaying())
        tap(next(), R.id.widget_btn_music)
        assertTrue(player.isPlaying())

        tap(next(), R.id.widget_img_close)
        // Lets the close handling finish on the main looper before the notification and the
        // foreground state are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(notifications).getNotification(2))
        assertTrue(shadowOf(service).isForegroundStopped)
        assertFalse(player.isPlaying())
        assertEquals(false, Hawk.get("music_running", true))
    }
}
