/*
 * Checks the settings screen and quote notifications under Robolectric. Tests open the screen from
 * Home through the nav controller, then check what its controls save to Hawk and schedule in
 * WorkManager and AlarmManager. They also run the notification work and the boot broadcast
 * directly. Before each test one quote with firebaseId "one" is put in Room. openSettings
 * navigates and returns the current destination's view, and click idles the main looper after each
 * press, so a handler's effects are visible when the asserts run. The activity is built lazily, on
 * first use.
 */
package com.selsarix.sentence.ui.setting

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.ToggleButton
import androidx.navigation.Navigation
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.orhanobut.hawk.Hawk
import com.selsarix.sentence.com.selsarix.sentence.notification.NotificationBroadcast
import com.selsarix.sentence.com.selsarix.sentence.notification.NotificationWork
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.MainActivity
import com.selsarix.sentence.util.AppConstants
import com.selsarix.sentence.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors

/** J25 scheduled quote notifications and J28 the settings screen, reached from Home as the menu does. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so a test that sends a broadcast before opening settings builds the activity only
     * afterwards, and the work test builds none.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    /**
     * A broadcast counts only if it has this action and also targets NotificationBroadcast.
     */
    private val randomAction = "com.selsarix.sentence.three.ACTION_NOTIFICATION_RANDOM"

    @Before
    fun aQuoteInRoom() {
        val repository = SentenceRepository(SentenceDatabase.companion.getDatabase(app).sentenceDao)
        runBlocking(Dispatchers.IO) { repository.insertSentence(Sentence("english", "tieng viet").apply { firebaseId = "one" }) }
    }

    private fun openSettings(): View {
        Navigation.findNavController(activity, R.id.my_nav_host_fragment).navigate(R.id.next_action_to_seting)
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host's primaryNavigationFragment is the fragment now shown, and the !! fails the
        // test if navigation did not arrive.
        return activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savingATimeSchedulesTheUniquePeriodicQuoteWorkAtThatInterval() {
        val settings = openSettings()
        settings.click(R.id.setting_btn_notification)
        settings.findViewById<NumberPicker>(R.id.setting_picker_hour).value = 1
        // One hour and thirty minutes must be saved as "1:30" and give a 90 × 60 × 1000 =
        // 5,400,000 ms period.
        settings.findViewById<NumberPicker>(R.id.setting_picker_minute).value = 30
        settings.click(R.id.btn_close)

        assertEquals("1:30", Hawk.get("setting_time_notification", ""))
        // single() fails if zero works, or more than one, carry this unique name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(AppConstants.getNotificationWorkName()).get().single()
        assertTrue(work.state != WorkInfo.State.CANCELLED)
        assertTrue(AppConstants.getNotificationWorkName() in work.tags)
        // The WorkSpec is read on another thread, because Room by default refuses queries on the
        // main thread, where this test runs.
        val spec = Executors.newSingleThreadExecutor().submit<WorkSpec> {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())
        }.get()
        assertEquals(90 * 60 * 1000L, spec.intervalDuration)
        // Closing must also return the nav controller to Home.
        assertEquals(R.id.home_dest, Navigation.findNavController(activity, R.id.my_nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun theWorkBroadcastsARandomQuoteOnlyWhileNotificationsAreOn() {
        val executor = Executors.newSingleThreadExecutor()
        // The executor serves as both background and task executor, and the progress and
        // foreground updaters hand back futures that are never completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(), ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        fun sent() = shadowOf(app).broadcastIntents.filter { it.action == randomAction && it.component?.className == NotificationBroadcast::class.java.name }

        Hawk.put("setting_is_show_notification", false)
        // The same parameters are reused for both runs. With notifications off the work still
        // succeeds but must send nothing.
        assertEquals(ListenableWorker.Result.success(), NotificationWork(app, params).doWork())
        assertTrue(sent().isEmpty())

        Hawk.put("setting_is_show_notification", true)
        assertEquals(ListenableWorker.Result.success(), NotificationWork(app, params).doWork())
        // With notifications on, exactly one random-quote broadcast must go out.
        assertEquals(1, sent().size)
    }

    @Test
    fun turningNotificationsOffCancelsTheAlarm() {
        Hawk.put("setting_is_show_notification", true)
        Hawk.put("setting_time_notification", "0:15")
        // A boot broadcast with notifications on and "0:15" stored must set exactly one alarm
        // aimed at NotificationBroadcast.
        app.sendBroadcast(Intent(app, NotificationBroadcast::class.java).setAction(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Alarms are matched by the class of the component in their PendingIntent's saved intent.
        fun quoteAlarms() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == NotificationBroadcast::class.java.name }
        assertEquals(1, quoteAlarms().size)

        val settings = openSettings()
        assertTrue(settings.findViewById<ToggleButton>(R.id.setting_btn_notification).isChecked)
        settings.click(R.id.setting_btn_notification)

        assertTrue(quoteAlarms().isEmpty())
        assertFalse(Hawk.get("setting_is_show_notification", true))
    }

    @Test
    fun theStatusLanguagesSavedOnCloseReadBackThroughAppUtils() {
        val settings = openSettings()
        assertTrue(settings.findViewById<ToggleButton>(R.id.setting_btn_language_en).isChecked)
        assertTrue(settings.findViewById<ToggleButton>(R.id.setting_btn_language_vn).isChecked)

        // Turning Vietnamese off and closing must leave English as the only status language.
        settings.click(R.id.setting_btn_language_vn)
        settings.click(R.id.btn_close)
        assertTrue(AppUtils.hasEnglishStatus())
        assertFalse(AppUtils.hasLocalizedStatus())

        val again = openSettings()
        assertFalse(again.findViewById<ToggleButton>(R.id.setting_btn_language_vn).isChecked)
        // The last language left cannot be switched off.
        again.click(R.id.setting_btn_language_en)
        assertTrue(again.findViewById<ToggleButton>(R.id.setting_btn_language_en).isChecked)
        again.click(R.id.btn_close)
        assertTrue(AppUtils.hasEnglishStatus())
        assertFalse(AppUtils.hasLocalizedStatus())
    }

    @Test
    fun reopeningSettingsOverAStoredHourAndFiveMinutesShowsAndKeepsThem() {
        Hawk.put("setting_is_show_notification", true)
        // The minute is stored without a leading zero. The pickers must read it as 1 and 5, and
        // closing must write back "1:5" unchanged.
        Hawk.put("setting_time_notification", "1:5")
        val settings = openSettings()
        assertEquals(1, settings.findViewById<NumberPicker>(R.id.setting_picker_hour).value)
        assertEquals(5, settings.findViewById<NumberPicker>(R.id.setting_picker_minute).value)

        settings.click(R.id.btn_close)
        assertEquals("1:5", Hawk.get("setting_time_notification", ""))
    }
}
