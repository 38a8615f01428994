/*
 * Keeps an ongoing notification that shows one sentence, with buttons for a random sentence,
 * switching language, toggling music and closing, and starts or stops background music. Commands
 * arrive as intent actions in onStartCommand. Each handler changes playback or Hawk values, then
 * rebuilds the notification from the database in a coroutine, and most also post a
 * MusicChangeEvent and broadcast a widget refresh. The Hawk keys "music_running",
 * "notification_is_show_eng" and "widget_current_show" are shared between handlers. Notification
 * id 2 is used everywhere, so each post replaces the previous one.
 */
package com.selsarix.sentence.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import com.selsarix.sentence.com.selsarix.sentence.model.event.MusicChangeEvent
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.MainActivity
import com.selsarix.sentence.ui.music.MediaPlayerHelper
import com.selsarix.sentence.ui.widget.WidgetProvider
import com.selsarix.sentence.util.AppConstants
import com.selsarix.sentence.util.AppUtils
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class NotificationService : Service() {
    /**
     * Resolved lazily through Koin. Its live isPlaying state drives both toggleMusic and the music
     * icon drawn in populateViews.
     */
    private val musicPlayer: MediaPlayerHelper by inject()

    /**
     * Stays null until forceForeground registers a receiver; the null check in
     * registerScreenReceiver relies on this.
     */
    private var screenReceiver: ScreenStateReceiver? = null

    /**
     * Binding is not supported; the service is driven only by started intents, including the
     * PendingIntents built in bindClickIntents.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Runs once per service instance, before onStartCommand can deliver any action that posts
        // a notification.
        AppUtils.createNotificationChannel(applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        timber.log.Timber.d("sentencedev service destroy")
        unregisterScreenReceiver()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        timber.log.Timber.d("NotificationService onStartCommand ${intent?.action}")

        // A null intent, as when the system restarts a sticky service, or an unrecognised action
        // does nothing here but still returns START_STICKY.
        intent?.action?.let {
            when (it) {
                "com.selsarix.sentence.three.ACTION_FORCE_GROUND_SERVICE_MUSIC" -> {
                    forceForeground()
                }
                "com.selsarix.sentence.three.ACTION_UPDATE_FROM_WIDGET" -> {
                    updateNotification()
                }
                "com.selsarix.sentence.three.ACTION_PLAY_MUSIC" -> {
                    playMusic()
                }
                "com.selsarix.sentence.three.ACTION_STOP_MUSIC" -> {
                    stopMusic()
                }

                // Notification actions
                "com.selsarix.sentence.three.ACTION_NOTIFICATION_RANDOM" -> {
                    updateRandomNotification()
                }
                "com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_LANGUAGE" -> {
                    toggleLanguage()
                }
                "com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_MUSIC" -> {
                    toggleMusic()
                }
                "com.selsarix.sentence.three.ACTION_NOTIFICATION_CLOSE" -> {
                    closeNotification()
                }
            }
        }
        // Asks the system to recreate the service after it is killed. The restart delivers a null
        // intent, so no action runs until the next command arrives.
        return START_STICKY
    }

    private fun playMusic() {
        startPlayback(true)

        // The notification is refreshed only if one is already showing, so starting music from
        // elsewhere does not make a new one appear. The event and widget broadcast are always
        // sent.
        if (AppUtils.hasActiveNotifications(applicationContext)) {
            updateNotification()
        }
        postUpdateEvent()
        sendWidgetUpdateBroadcast()
    }

    private fun stopMusic() {
        stopPlayback(true)

        if (AppUtils.hasActiveNotifications(applicationContext)) {
            updateNotification()
        }
        postUpdateEvent()
        sendWidgetUpdateBroadcast()
    }

    private fun startPlayback(updatePrefs: Boolean) {
        // Every caller in this class passes true, so the Hawk flag always follows the player.
        musicPlayer.play()
        if (updatePrefs) {
            Hawk.put("music_running", true)
        }
    }

    private fun stopPlayback(updatePrefs: Boolean) {
        musicPlayer.stop()
        if (updatePrefs) {
            Hawk.put("music_running", false)
        }
    }

    private fun forceForeground() {
        registerScreenReceiver()
        updateNotification()
    }

    private fun registerScreenReceiver() {
        // Registered once; onDestroy unregisters it.
        if (screenReceiver != null) return
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        screenReceiver =
            ScreenStateReceiver()
        registerReceiver(screenReceiver, filter)
    }

    private fun unregisterScreenReceiver() {
        screenReceiver?.also { unregisterReceiver(it) }
    }

    private fun toggleLanguage() {
        // The default of true must match populateViews. With the key absent, the first tap stores
        // false and the notification switches to the Vietnamese text.
        Hawk.put("notification_is_show_eng", !Hawk.get<Boolean>("notification_is_show_eng", true))
        updateNotification()
    }

    private fun toggleMusic() {
        if (musicPlayer.isPlaying()) {
            stopPlayback(true)
            // Passing false drops foreground status but keeps the notification visible. The repost
            // in updateNotification then goes through notify, because music is no longer running.
            stopForeground(false)
        } else {
            // If user turns on music through the widget/notification, it will run in background
            AppUtils.setMusicRunInBackground(true)
            // The background flag is set before playback and before updateNotification, so
            // postNotification sees it when choosing between notify and startForeground.
            startPlayback(true)
        }
        updateNotification()
        postUpdateEvent()
        sendWidgetUpdateBroadcast()
    }

    private fun closeNotification() {
        stopPlayback(true)
        // stopForeground(true) removes the notification when it was posted in the foreground.
        // cancel(2) removes it when it was posted with notify. Calling both covers either case.
        stopForeground(true)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(2)
        postUpdateEvent()
        sendWidgetUpdateBroadcast()
    }

    private fun updateNotification() {
        // GlobalScope is not tied to the service lifecycle, so the coroutine can finish after
        // onDestroy. Main is used so postNotification runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val currentIndexSentence =
                Hawk.get<Int>("widget_current_show", -1)
            // Room refuses queries on the main thread, so the read runs on IO and the post stays on Main.
            val sentence = withContext(Dispatchers.IO) {
                // -1 means no sentence id has been stored yet, so a random one is shown. Otherwise
                // the id that postNotification last stored is passed to getSentenceAt.
                if (currentIndexSentence == -1) {
                    val dao = SentenceDatabase.companion.getDatabase(applicationContext)
                        .sentenceDao
                    SentenceRepository(
                        dao
                    ).getRandomSentence()
                } else {
                    val dao = SentenceDatabase.companion.getDatabase(applicationContext)
                        .sentenceDao
                    SentenceRepository(
                        dao
                    ).getSentenceAt(currentIndexSentence)
                }
            }
            timber.log.Timber.d("sentencedev updateNotification $currentIndexSentence")
            postNotification(sentence)
        }
    }

    private fun updateRandomNotification() {
        // Always picks a random sentence and ignores the stored id. postNotification then stores
        // the new id, so later calls to updateNotification keep showing it.
        GlobalScope.launch(Dispatchers.Main) {
            val dao = SentenceDatabase.companion.getDatabase(applicationContext)
                .sentenceDao
            val sentence = withContext(Dispatchers.IO) {
                SentenceRepository(
                    dao
                ).getRandomSentence()
            }
            postNotification(sentence)
        }
    }

    private fun sendWidgetUpdateBroadcast() {
        // Collects the ids of every placed WidgetProvider widget; with none placed the array is
        // empty and the broadcast is still sent.
        val ids = AppWidgetManager.getInstance(applicationContext)
                .getAppWidgetIds(ComponentName(applicationContext, WidgetProvider::class.java))
        Intent(applicationContext, WidgetProvider::class.java).apply {
            action = "com.selsarix.sentence.three.ACTION_WIDGET_UPDATE"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            sendBroadcast(this)
        }
    }

    private fun postUpdateEvent() {
        EventBus.getDefault().post(MusicChangeEvent())
    }

    private fun postNotification(sentence: Sentence) {
        val bundle = Bundle()
        // With a null id the bundle stays empty, so the deep link opens home_dest without sentence
        // arguments.
        sentence.id?.let {
            bundle.putInt("widget_sentence_id", it.toInt())
            bundle.putInt("widget_sentence_type", sentence.type)
        }
        val pendingIntent = NavDeepLinkBuilder(applicationContext).apply {
            setGraph(R.navigation.sentence_navigation)
            setDestination(R.id.home_dest)
            setArguments(bundle)
            setComponentName(MainActivity::class.java)
        }
                .createPendingIntent()

        val remoteViews = RemoteViews(packageName, R.layout.layout_notification)
        // The collapsed and expanded layouts get the same click bindings and content, so both
        // views act alike.
        val remoteViewsBig = RemoteViews(packageName, R.layout.layout_notification_big)
        bindClickIntents(remoteViews, sentence)
        bindClickIntents(remoteViewsBig, sentence)
        populateViews(remoteViews, sentence)
        populateViews(remoteViewsBig, sentence)

        val notification =
            NotificationCompat.Builder(
                applicationContext,
                AppConstants.getAppName()
            )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCustomBigContentView(remoteViewsBig)
                .setCustomContentView(remoteViews)
                .build()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // A plain notify is used unless music is allowed in the background and also running. For
        // example, with music running but background play not allowed, the notification is only
        // posted and the service does not go foreground.
        if (!AppUtils.canMusicRunInBackground() || !AppUtils.isMusicRunning()) {
            notificationManager.notify(2, notification)
        } else {
            startForeground(2, notification)
        }
        sentence.id?.let {
            // Stored after posting, so the next updateNotification shows this same sentence again
            // instead of a random one.
            Hawk.put("widget_current_show", it.toInt())
        }
    }

    private fun populateViews(
        remoteViews: RemoteViews,
        sentence: Sentence
    ) {
        val isShowEng = Hawk.get<Boolean>("notification_is_show_eng", true)
        if (isShowEng) {
            remoteViews.setCharSequence(
                R.id.widget_tv_eng,
                "setText",
                sentence.engWithAuthorDiff()
            )
        } else {
            remoteViews.setCharSequence(R.id.widget_tv_eng, "setText", sentence.vietnamese)
        }

        // The icon reflects the player's live state, not the Hawk "music_running" flag.
        val icon = if (musicPlayer.isPlaying()) R.drawable.ic_music_on_png
        else R.drawable.ic_music_off_png
        remoteViews.setImageViewResource(R.id.widget_btn_music, icon)
    }

    private fun bindClickIntents(
        remoteViews: RemoteViews,
        sentence: Sentence
    ) {
        val updateRandomIntent = Intent(this, NotificationService::class.java).apply {
            action = "com.selsarix.sentence.three.ACTION_NOTIFICATION_RANDOM"
        }

        // All four PendingIntents use request code 0 and flags 0. They stay distinct only because
        // their intent actions differ, and Intent.filterEquals compares the action.
        val updateRandomNotificationIntent = PendingIntent.getService(
            this,
            0,
            updateRandomIntent,
            0
        )

        val toggleLanguageNotification = Intent(this, NotificationService::class.java).apply {
            action = "com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_LANGUAGE"
        }
        val toggleLanguageNotificationIntent = PendingIntent.getService(
            this,
            0,
            toggleLanguageNotification,
            0
        )

        val toggleMusicNotification = Intent(this, NotificationService::class.java).apply {
            action = "com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_MUSIC"
        }
        val toggleMusicNotificationIntent = PendingIntent.getService(
            this,
            0,
            toggleMusicNotification,
            0
        )

        val closeNotification = Intent(this, NotificationService::class.java).apply {
            action = "com.selsarix.sentence.three.ACTION_NOTIFICATION_CLOSE"
        }
        val closeNotificationIntent = PendingIntent.getService(
            this,
            0,
            closeNotification,
            0
        )

        // Each button maps to an action string that onStartCommand dispatches back into this
        // service.
        remoteViews.apply {
            setOnClickPendingIntent(
                    R.id.widget_btn_change_language,
                    toggleLanguageNotificationIntent
            )
            setOnClickPendingIntent(R.id.widget_btn_change, updateRandomNotificationIntent)
            setOnClickPendingIntent(R.id.widget_btn_music, toggleMusicNotificationIntent)
            setOnClickPendingIntent(R.id.widget_img_close, closeNotificationIntent)
        }
    }

}
