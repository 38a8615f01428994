/*
 * Checks analytics events by reading Robolectric's log under the FirebaseAnalytics tag, where each
 * event line starts with the event name and a space. The test logs a delete click directly, then
 * sends a notification action broadcast to the receiver, and waits for each event by polling the
 * log while draining the main looper.
 */
package com.selsarix.sentence.analytics

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.selsarix.sentence.com.selsarix.sentence.notification.NotificationBroadcast
import com.selsarix.sentence.model.Sentence
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** J33 analytics events reach the Analytics log under their own names. */
@RunWith(RobolectricTestRunner::class)
class FirebaseAnalyticUtilsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Polls for up to five seconds and idles the main looper on each round so posted work runs.
     * The trailing space in the prefix means only the exact event name matches, not a longer name
     * that starts with it. On timeout, check throws an IllegalStateException that names the event.
     */
    private fun waitForEvent(name: String): String {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowLog.getLogsForTag("FirebaseAnalytics").firstOrNull { it.msg.startsWith("$name ") }?.let { return it.msg }
            check(System.currentTimeMillis() < end) { "no $name event" }
            Thread.sleep(10)
        }
    }

    @Test
    fun aDeleteIsLoggedAsADeleteAndAReceivedNotificationActionIsLogged() {
        FirebaseAnalyticUtils.logDeleteClick(app, Sentence("english", "tieng viet").apply { firebaseId = "gone" })
        assertTrue(waitForEvent("DELETE_CLICK").contains("firebaseId=gone"))
        // A delete must not also be logged as a type click.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").none { it.msg.startsWith("TYPE_CLICK ") })

        // An explicit intent addressed to NotificationBroadcast, so only that receiver gets it;
        // the event it logs must carry the action string.
        app.sendBroadcast(Intent(app, NotificationBroadcast::class.java).setAction("com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_MUSIC"))
        assertTrue(waitForEvent("NOTIFICATION_SHOW").contains("ACTION_NOTIFICATION_CHANGE_MUSIC"))
    }
}
