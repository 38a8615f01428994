/*
 * Receives broadcasts that drive the app's custom sentence notification and routes each one by its
 * action. onReceive first initialises Hawk and the notification channel, then redraws the current
 * sentence, picks a random one, flips the shown language, starts NotificationService or
 * reschedules the alarm after boot. Database reads run on a GlobalScope IO coroutine, and every
 * path that draws ends in buildAndPostNotification. That method builds collapsed and expanded
 * RemoteViews whose buttons send intents back to this receiver or to NotificationService. Hawk
 * holds the shared state: "widget_current_show" is the last posted sentence id, and
 * "notification_is_show_eng" picks the text shown.
 */
package com.selsarix.sentence.com.selsarix.sentence.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavDeepLinkBuilder

import com.selsarix.sentence.three.R
import com.selsarix.sentence.analytics.AlarmUtils
import com.selsarix.sentence.analytics.FirebaseAnalyticUtils
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.notification.NotificationService
import com.selsarix.sentence.ui.MainActivity
import com.selsarix.sentence.ui.widget.WidgetProvider
import com.selsarix.sentence.util.AppUtils
import com.selsarix.sentence.util.AppConstants

import com.orhanobut.hawk.Hawk

import androidx.core.content.ContextCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationBroadcast : BroadcastReceiver() {

    /**
     * The channel id is AppConstants.getAppName(), the same id the NotificationCompat.Builder in
     * buildAndPostNotification posts to, so the two must stay equal or posts fail on API 26 and
     * above. Below API 26 nothing is created.
     */
    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.channel_name)
            val descriptionText = context.getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                    NotificationChannel(
                            AppConstants.getAppName(),
                            name,
                            importance
                    )
            channel.description = descriptionText
            // The stored vibrate setting is applied when the channel is first created; on later
            // calls the system keeps an existing channel's behaviour settings.
            val isVibrate = Hawk.get("setting_notification_vibrate", false) as Boolean
            channel.enableVibration(isVibrate)
            channel.lightColor = ContextCompat.getColor(context, R.color.menu_edit_tv_active)
            // Register the channel with the system
            val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE)
                            as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * send a broadcast that update all widgets
     * @param context: widget context
     */
    private fun sendWidgetUpdate(context: Context) {
        // Collects the ids of every placed WidgetProvider instance, so the custom update action
        // reaches all of them in one broadcast; an empty array is sent when none exist.
        val widgetIds = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
        val intent = Intent(context, WidgetProvider::class.java)
        intent.action = "com.selsarix.sentence.three.ACTION_WIDGET_UPDATE"
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        context.sendBroadcast(intent)
    }

    private fun startMusicService(context: Context) {
            val musicServiceIntent =
                    Intent(
                            context,
                            NotificationService::class.java
                    )
            musicServiceIntent.apply {
                action = "com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_MUSIC"
            }
        // From API 26 a background start needs startForegroundService, and the service must then
        // call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(musicServiceIntent)
        } else {
            context.startService(musicServiceIntent)
        }
        }

    private fun bindSentenceViews(
            widgetView: RemoteViews,
            sentence: Sentence,
            background: Bitmap
    ) {
        // Defaults to true, so before any toggle the English text with author is shown; otherwise
        // the vietnamese field is shown.
        val isShowEng = Hawk.get("notification_is_show_eng", true) as Boolean
        if (isShowEng) {
            widgetView.setCharSequence(R.id.widget_tv_eng, "setText", sentence.engWithAuthorDiff())
        } else {
            widgetView.setCharSequence(R.id.widget_tv_eng, "setText", sentence.vietnamese)
        }
        widgetView.setImageViewBitmap(R.id.widget_bg, background)
    }

    private fun setClickIntents(
            widgetView: RemoteViews,
            sentence: Sentence,
            context: Context
    ) {
        // This PendingIntent and the language one share request code 0 but stay separate because
        // their actions differ; neither carries the ACTION_FROM_ALARM extra, so a button tap never
        // vibrates.
        val notificationRandomIntent =
                Intent(
                        context,
                        NotificationBroadcast::class.java
                )
        notificationRandomIntent.action =
                "com.selsarix.sentence.three.ACTION_NOTIFICATION_RANDOM"
        val notificationRandomPendingIntent =
                PendingIntent.getBroadcast(
                        context,
                        0,
                        notificationRandomIntent,
                        0
                )
        // set languages change intent
        val changeLanguageIntent =
                Intent(
                        context,
                        NotificationBroadcast::class.java
                )
        changeLanguageIntent.action =
                "com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_LANGUAGE"

        val changeLanguagePendingIntent =
                PendingIntent.getBroadcast(context, 0, changeLanguageIntent, 0)

        // set music change intent
        val musicServiceIntent =
                Intent(
                        context,
                        NotificationService::class.java
                )
        musicServiceIntent.apply {
            action = "com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_MUSIC"
        }
        // This button calls NotificationService directly as a plain service start, unlike
        // startMusicService, which uses startForegroundService on API 26 and above.
        val musicServicePendingIntent =
            PendingIntent.getService(context, 0, musicServiceIntent, 0)

        widgetView.setOnClickPendingIntent(
                R.id.widget_btn_change_language,
                changeLanguagePendingIntent
        )
        widgetView.setOnClickPendingIntent(
                R.id.widget_btn_change,
                notificationRandomPendingIntent
        )
        widgetView.setOnClickPendingIntent(
                R.id.widget_btn_music,
                musicServicePendingIntent
        )
    }

    /**
     * Runs on ACTION_BOOT_COMPLETED so the periodic alarm is set up again after a restart.
     */
    private fun handleBootCompleted(context: Context) {
        AlarmUtils.scheduleAlarm(context)
    }

    /**
     * Inverts the shown-language flag, then redraws the same stored sentence silently, without
     * vibration.
     */
    private fun toggleLanguage(context: Context) {
        val currentShowLanguage =
                Hawk.get("notification_is_show_eng", true) as Boolean
        Hawk.put("notification_is_show_eng", !currentShowLanguage)
        updateNotification(context, false)
    }

    private fun updateNotification(context: Context, isVibrate: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            // -1 means no sentence has been posted yet. In that case a random sentence is loaded
            // instead, e.g. on first run with no saved id.
            val currentId =
                    Hawk.get("widget_current_show", -1)
            val currentSentence =
                    if (currentId != -1) {
                        SentenceRepository(
                                SentenceDatabase.companion.getDatabase(context)
                                        .getSentenceDao()
                        )
                                .getSentenceAt(currentId)
                    } else {
                        SentenceRepository(
                                SentenceDatabase.companion.getDatabase(context)
                                        .getSentenceDao()
                        ).getRandomSentence()
                    }
            timber.log.Timber.d("devlog updateNotification $currentId")
            // Called from the IO coroutine, so building and posting the notification also happen
            // off the main thread.
            buildAndPostNotification(currentSentence, context, isVibrate)
        }
    }

    private fun buildAndPostNotification(
            sentence: Sentence,
            context: Context,
            isVibrate: Boolean
    ) {
        // Tapping the notification opens MainActivity at home_dest. The sentence id and type are
        // passed only when id is not null, otherwise the argument bundle is empty.
        val launchIntent: PendingIntent
        launchIntent =
                NavDeepLinkBuilder(context)
                        .setGraph(R.navigation.sentence_navigation)
                        .setDestination(R.id.home_dest)
                        .setArguments(Bundle().apply {
                            sentence.id?.let {
                                putInt("widget_sentence_id", it)
                                putInt(
                                        "widget_sentence_type",
                                        sentence.type
                                )
                            }
                        })
                        .setComponentName(MainActivity::class.java)
                        .createPendingIntent()

        val notificationLayout =
                RemoteViews(
                        context.packageName,
                        R.layout.layout_notification
                )
        val notificationLayoutExpanded =
            RemoteViews(
                context.packageName,
                R.layout.layout_notification_big
            )
        // Both layouts get the same three button intents, so the buttons work whether the
        // notification is collapsed or expanded.
        setClickIntents(notificationLayout, sentence, context)
        setClickIntents(notificationLayoutExpanded, sentence, context)
        AppUtils.let {
            // The background bitmap has a width of AppUtils.dpToPx(context, 1f) pixels and a
            // height from size_64dp for the collapsed view or size_256dp for the expanded view.
            bindSentenceViews(
                notificationLayout,
                sentence,
                AppUtils.setContainerBackgroundColor(
                    context.resources,
                    0f
                ).toBitmap(
                    AppUtils.dpToPx(context, 1f),
                    context.resources.getDimensionPixelSize(R.dimen.size_64dp)
                )
            )
            bindSentenceViews(
                notificationLayoutExpanded,
                sentence,
                AppUtils.setContainerBackgroundColor(
                    context.resources,
                    0f
                ).toBitmap(
                    AppUtils.dpToPx(context, 1f),
                    context.resources.getDimensionPixelSize(R.dimen.size_256dp)
                )
            )
        }

        val builder =
                NotificationCompat.Builder(
                        context,
                        AppConstants.getAppName()
                )
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(launchIntent)
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCustomBigContentView(notificationLayoutExpanded)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setCustomContentView(notificationLayout)
        // With vibration the pattern waits 500 ms and then vibrates for 1000 ms, and each repost
        // alerts again. Without it, the single 0 entry gives no vibration, and setOnlyAlertOnce
        // keeps redraws such as a language toggle from alerting a second time.
        if (isVibrate) {
            builder.setVibrate(longArrayOf(500L, 1000))
                    .setOnlyAlertOnce(false)
        } else {
            builder
                    .setVibrate(longArrayOf(0L))
                    .setOnlyAlertOnce(true)
        }
        val notification = builder.build()

        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
        // A fixed id makes each post replace the previous notification instead of stacking new
        // ones.
        val id = 2
        notificationManager.notify(id, notification)
        // The id is saved only after notify, so a later language toggle or widget update redraws
        // this same sentence.
        sentence.id?.let {
            Hawk.put("widget_current_show", it.toInt())
        }
    }

    private fun updateRandomNotification(context: Context, isVibrate: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            val randomSentence =
                    SentenceRepository(
                            SentenceDatabase.companion.getDatabase(context)
                                    .getSentenceDao()
                    ).getRandomSentence()
            buildAndPostNotification(randomSentence, context, isVibrate)
            // The widget broadcast goes out after the new sentence id has been stored, so widgets
            // update after the notification has changed.
            sendWidgetUpdate(context)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            // Hawk is initialised on every receive, before any Hawk read below, because a
            // broadcast can start a fresh process.
            Hawk.init(context).build()
            createNotificationChannel(context)
            when (intent.action) {
                "com.selsarix.sentence.three.ACTION_UPDATE_FROM_WIDGET" -> updateNotification(context, false)
                Intent.ACTION_BOOT_COMPLETED -> handleBootCompleted(context)
                "com.selsarix.sentence.three.ACTION_NOTIFICATION_RANDOM" -> {
                    timber.log.Timber.d("devlog onReceive frombroadcast ${intent.getBooleanExtra(
                        "com.selsarix.sentence.three.ACTION_FROM_ALARM",false)}")
                    // Vibration needs both the user setting and the alarm extra: an alarm
                    // broadcast with the setting on vibrates, while a button tap (no extra) or a
                    // disabled setting posts silently.
                    val isShowNotification = Hawk.get("setting_is_show_notification", false) as Boolean
                    updateRandomNotification(context, isShowNotification && intent.getBooleanExtra(
                        "com.selsarix.sentence.three.ACTION_FROM_ALARM",false))
                }
                "com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_LANGUAGE" -> toggleLanguage(context)
                "com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_MUSIC" -> startMusicService(context)
            }
            // Logs every received action, including unmatched ones and a null action.
            FirebaseAnalyticUtils.logNotificationShow(context, intent.action)
        }
    }
}
