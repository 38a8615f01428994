/*
 * Drives a home screen widget that shows one sentence with its translation, a type icon and like,
 * change and music buttons. Every redraw goes through updateUI, which picks the sentence, builds
 * RemoteViews for each widget id and wires each button to a broadcast aimed back at this class.
 * Those broadcasts arrive in onReceive, which hands each custom action to a handler that loads a
 * sentence off the main thread and then redraws. State shared across calls lives in Hawk:
 * widget_current_show holds the id of the sentence drawn last, so the music and update actions
 * redraw that same sentence, while widget size and the enabled flag are only recorded.
 */
package com.selsarix.sentence.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavDeepLinkBuilder
import com.selsarix.sentence.analytics.FirebaseAnalyticUtils
import com.selsarix.sentence.com.selsarix.sentence.notification.NotificationBroadcast
import com.selsarix.sentence.three.R
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import com.selsarix.sentence.notification.NotificationService
import com.selsarix.sentence.ui.MainActivity
import com.selsarix.sentence.util.AppUtils
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class WidgetProvider : AppWidgetProvider() {

    /**
     * onReceive matches these actions by string equality against the intents built in
     * getPendingSelfIntent, so both sides must use the same values.
     */
    private val changeAction = "com.selsarix.sentence.three.ACTION_CHANGE"
    private val likeAction = "com.selsarix.sentence.three.ACTION_LIKE"
    private val musicAction = "com.selsarix.sentence.three.ACTION_MUSIC"

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )
        Timber.d("zentor widget size change")
        // The options bundle reports the maximum width and height in dp; these values are stored
        // under widget_width and widget_height and are not read anywhere in this class.
        val appWidgetManager = AppWidgetManager.getInstance(context);
        val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
        // newOptions is dereferenced with !!, so a null bundle throws here.
        val maxWidth = newOptions!!.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        val maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        Timber.d("zentor widget size change $maxWidth - $maxHeight")
        Hawk.put("widget_width", maxWidth);
        Hawk.put("widget_height", maxHeight);
    }

    /**
     * The platform calls onDisabled only when the last instance is removed, so is_widget_showing
     * turns false only once no widget remains; onEnabled sets it when the first instance is
     * placed.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        if (context != null) {
            Hawk.put("is_widget_showing", false)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        if (context != null) {
            Hawk.put("is_widget_showing", true)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive still routes the platform's own update, enable, disable and options
        // broadcasts to the callbacks above; the branches below only add the custom actions.
        super.onReceive(context, intent)
        Timber.d("zentordev widget onReceive %s", intent?.action)

        // A null intent skips every branch, and the analytics call too.
        intent?.run {
            if (action == changeAction) {
                handleActionChange(this, context)
            } else if (action == "com.selsarix.sentence.three.ACTION_WIDGET_UPDATE") {
                handleWidgetUpdate(this, context);
            } else if (action == likeAction) {
                handleActionLike(this, this, context)
            } else if (action == musicAction) {
                handleActionMusic(this, this, context)
            }
            // This is logged for every non-null intent, platform broadcasts included, not only
            // button clicks.
            FirebaseAnalyticUtils.logWidgetShow(context, this.action)
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // Passing a null sentence makes each id draw its own random sentence; updateUI suspends,
        // so it runs in a coroutine, here starting on IO because it reads the database before
        // switching to Main.
        GlobalScope.launch(Dispatchers.IO) {
            updateUI(context, appWidgetManager, appWidgetIds, null)
        }
    }

    /**
     * Redraws with a null sentence so every listed widget gets a new random one, then lets the
     * notification follow; an intent with no ids array, or an empty one, does nothing.
     */
    private fun handleActionChange(intent: Intent, context: Context?) {
        intent.extras?.run {
            getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.let { ids ->
                if (ids.isNotEmpty()) {
                    GlobalScope.launch(Dispatchers.IO) {
                        updateUI(context, AppWidgetManager.getInstance(context), ids, null)
                        // Runs only after updateUI returns, so widget_current_show already holds
                        // the new id when the broadcast goes out.
                        sendNotificationBroadcast(context)
                    }
                }
            }
        }
    }

    private fun handleActionLike(intent: Intent, intent1: Intent, context: Context?) {
        val extras = intent.extras
        Timber.d("zentordev extrax %s", extras)
        Timber.d("zentordev like click %s", intent1.getIntExtra("widget_sentence_id", -1))
        if (extras != null) {
            val intArray = extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
            if (intArray != null && intArray.isNotEmpty() && context != null) {
                // The coroutine starts on Main, and only the sentence lookup hops to IO.
                GlobalScope.launch(Dispatchers.Main) {
                    var sentence : Sentence? = null
                    val repository = SentenceRepository(
                        SentenceDatabase.companion.getDatabase(
                            context
                        ).sentenceDao
                    )
                    // Without the widget_sentence_id extra, sentence stays null and updateUI falls
                    // back to a random sentence for each id.
                    if (intent1.hasExtra("widget_sentence_id")) {
                        val likedSentence = withContext(Dispatchers.IO) {
                            repository.getSentenceAt(intent1.getIntExtra("widget_sentence_id", -1))
                        }
                        // The redraw reads isLike from this same object after
                        // changeLikeAndUpToFirebase, so every widget shows the like icon matching
                        // its new state.
                        likedSentence.changeLikeAndUpToFirebase()
                        sentence = likedSentence
                    }
                    updateUI(context, AppWidgetManager.getInstance(context), intArray, sentence)
                }
            }
        }
    }

    private fun handleActionMusic(intent: Intent, intent1: Intent, context: Context?) {
        intent.extras?.run {
            getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.let { ids ->
                if (ids.isNotEmpty() && context != null) {
                    GlobalScope.launch(Dispatchers.IO) {
                        val repository = SentenceRepository(
                            SentenceDatabase.companion.getDatabase(
                                context
                            ).sentenceDao
                        )
                        // A missing key returns the default -1, meaning nothing has been drawn
                        // yet, and a random sentence is used instead.
                        val currentId = Hawk.get("widget_current_show", -1)
                        val sent =  if (currentId != -1) {
                            repository.getSentenceAt(currentId)
                        } else {
                            repository.randomSentence
                        }
                        val musicIntent = Intent(context, NotificationService::class.java)
                        musicIntent.action = "com.selsarix.sentence.three.ACTION_NOTIFICATION_CHANGE_MUSIC"
                        // From Android O on, a service started while the app may be in the
                        // background has to go through startForegroundService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(musicIntent)
                        } else {
                            context.startService(musicIntent)
                        }
                        // The sentence stays the same, and the music icon is refreshed from
                        // AppUtils.isMusicRunning.
                        withContext(Dispatchers.Main) {
                            updateUI(context, AppWidgetManager.getInstance(context), ids, sent)
                        }
                    }
                }
            }
        }

    }

    /**
     * Uses the same lookup as the music handler but leaves the service alone, so a refresh redraws
     * every listed widget with the sentence currently shown instead of a new one.
     */
    private fun handleWidgetUpdate(intent: Intent, context: Context?) {
        intent.extras?.run {
            getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.let { ids ->
                if (ids.isNotEmpty() && context != null) {
                    GlobalScope.launch(Dispatchers.IO) {
                        val repository = SentenceRepository(
                            SentenceDatabase.companion.getDatabase(
                                context
                            ).sentenceDao
                        )
                        val currentId = Hawk.get("widget_current_show", -1)
                        val sent =  if (currentId != -1) {
                            repository.getSentenceAt(currentId)
                        } else {
                            repository.randomSentence
                        }
                        withContext(Dispatchers.Main) {
                            updateUI(context, AppWidgetManager.getInstance(context), ids, sent)
                        }
                    }
                }
            }
        }
    }

    private fun sendNotificationBroadcast(context: Context?) {
        context?.run {
            // The setting defaults to false, so nothing is sent until it has been stored as true.
            val isShowNotificationSetting = Hawk.get("setting_is_show_notification", false)
            if (isShowNotificationSetting) {
                val intent = Intent(this, NotificationBroadcast::class.java)
                intent.action = "com.selsarix.sentence.three.ACTION_UPDATE_FROM_WIDGET"
                this.sendBroadcast(intent)
            }
        }
    }

    protected fun getPendingSelfIntent(
        context: Context,
        action: String,
        intArray: IntArray,
        idSentence: Int?
    ): PendingIntent {
        // The intent is explicit and targets this provider's own class, so the click comes back
        // through onReceive.
        val intent = Intent(context, this.javaClass)
        intent.setAction(action)
        Timber.d("zentordev getPendingSelfIntent %s", intArray)
        intent.putExtra("zentor", "talata")
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArray)
        if (idSentence != null) {
            intent.putExtra("widget_sentence_id", idSentence)
        }
        // Extras don't count toward PendingIntent identity, so the action and the sentence id as
        // request code tell the buttons apart. FLAG_UPDATE_CURRENT replaces the extras with the
        // latest ids, and each like button carries the id of the sentence it shows.
        return PendingIntent.getBroadcast(context, idSentence ?: 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    internal suspend fun updateUI(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?,
        sentence: Sentence?
    ) {
        // All widget ids share the sentence when one is given. When it is null, each id draws
        // its own random sentence, and widget_current_show ends up holding the last one. Every
        // button carries the full id array, so one click redraws every instance.
        appWidgetIds?.forEach { appWidgetId ->
            context?.run {
                val repository = SentenceRepository(
                    SentenceDatabase.companion.getDatabase(
                        context
                    ).sentenceDao
                )
                // A new repository is built for each id; when sentence is null, randomSentence is
                // read on the caller's dispatcher before the switch to Main.
                val sent = (sentence) ?: (repository.randomSentence)
                withContext(Dispatchers.Main) {
                    val views = RemoteViews(this@run.packageName, R.layout.example_appwidget)
                    val backgroundLeft = Hawk.get("WIDGET_COLOR_LEFT", "#98004D40")
                    val backgroundRight = Hawk.get("WIDGET_COLOR_RIGHT", "#98004D40")
                    // The background bitmap is drawn at 600 by 400 with the size_12dp dimension,
                    // in pixels, passed as a float.
                    views.setImageViewBitmap(
                        R.id.widget_bg, AppUtils.setContainerBackgroundColor(
                            this@run.resources,
                            context.resources.getDimensionPixelSize(R.dimen.size_12dp).toFloat(),
                            600,
                            400
                        ).toBitmap()
                    )
                    views.setTextViewText(R.id.widget_tv_eng, sent.engWithAuthorDiff())
                    views.setTextViewText(R.id.widget_tv_vn, sent.vietnamese)
                    val imageRes =
                        if (sent.isLike) R.drawable.ic_liked else R.drawable.ic_unlike
                    val musicRes =
                        if (AppUtils.isMusicRunning()) {
                            R.drawable.ic_music_on_png
                        } else {
                            R.drawable.ic_music_off_png
                        }
                    views.setImageViewResource(
                        R.id.widget_btn_like,
                        imageRes
                    )
                    views.setImageViewResource(
                        R.id.widget_img_type,
                        mapTypeToIcon(sent.type)
                    )
                    views.setImageViewResource(R.id.widget_btn_music, musicRes)
                    views.setOnClickPendingIntent(
                        R.id.widget_btn_change,
                        getPendingSelfIntent(this@run, changeAction, appWidgetIds, -1)
                    )
                    // Example: for a sentence with id 42, the like button gets request code 42 and
                    // the extra widget_sentence_id 42; a sentence with a null id gets request code
                    // 0 and no id extra.
                    views.setOnClickPendingIntent(
                        R.id.widget_btn_like,
                        getPendingSelfIntent(this@run, likeAction, appWidgetIds, sent.id)
                    )
                    views.setOnClickPendingIntent(
                        R.id.widget_btn_music,
                        getPendingSelfIntent(this@run, musicAction, appWidgetIds, -2)
                    )
                    val bundle = Bundle()
                    // A sentence without an id leaves widget_current_show unchanged and yields an
                    // empty bundle, so the deep link opens home_dest with no arguments.
                    sent.id?.let { idS ->
                        Hawk.put("widget_current_show", idS)
                        Timber.d("zentordev updateUI $idS")
                        bundle.putInt("widget_sentence_id", idS)
                        bundle.putInt("widget_sentence_type", sent.type)
                    }
                    // Tapping the widget outside the buttons opens MainActivity at home_dest
                    // through the sentence_navigation graph, carrying the sentence id and type.
                    val pendingIntent = NavDeepLinkBuilder(context)
                        .setGraph(R.navigation.sentence_navigation)
                        .setDestination(R.id.home_dest)
                        .setArguments(bundle)
                        .setComponentName(MainActivity::class.java)
                        .createPendingIntent()
                    views.setOnClickPendingIntent(R.id.widget_container, pendingIntent)
                    // With a null manager the views are still built, but nothing is pushed to the
                    // widget.
                    appWidgetManager?.run {
                        updateAppWidget(appWidgetId, views)
                    }
                }
            }
        }
    }

    /**
     * Types 1 to 7 and 9 have their own icons, and any other value falls through to ic_promotion;
     * for example, type 4 shows ic_humor while type 8 shows ic_promotion.
     */
    private fun mapTypeToIcon(type: Int): Int {
        return when (type) {
            1 -> R.drawable.ic_love
            2 -> R.drawable.ic_family
            3 -> R.drawable.ic_friendship
            4 -> R.drawable.ic_humor
            5 -> R.drawable.ic_sunflower
            6 -> R.drawable.ic_godfather
            7 -> R.drawable.ic_stack_house
            9 -> R.drawable.ic_book
            else -> R.drawable.ic_promotion
        }
    }
}
