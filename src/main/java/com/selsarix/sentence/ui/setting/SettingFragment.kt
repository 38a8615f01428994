/*
 * Settings screen that loads stored preferences from Hawk into toggles and number pickers, then
 * reacts to user changes by storing them and starting or stopping the features they control.
 * onActivityCreated fills in the views first and only then attaches listeners, so loading does not
 * fire the change handlers. The notification, widget, vibrate and background-music toggles are
 * written to Hawk as soon as they change. The language choice and the notification time are saved
 * only by saveAndClose, which runs from the close button or a back press, and a changed time
 * replaces the unique periodic notification work in WorkManager. While started, the fragment
 * listens on the default EventBus for music and widget events and refreshes the matching views.
 */
package com.selsarix.sentence.ui.setting

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.Toast
import android.widget.ToggleButton

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.selsarix.sentence.ResourceIds
import com.selsarix.sentence.com.selsarix.sentence.model.event.MusicChangeEvent
import com.selsarix.sentence.com.selsarix.sentence.model.event.WidgetUpdateEvent
import com.selsarix.sentence.com.selsarix.sentence.notification.NotificationBroadcast
import com.selsarix.sentence.com.selsarix.sentence.notification.NotificationWork
import com.selsarix.sentence.dialog.widget.WidgetSettingsFragment
import com.selsarix.sentence.analytics.AlarmUtils
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.base.BaseFragment
import com.selsarix.sentence.util.AppConstants
import com.selsarix.sentence.util.AppUtils
import com.selsarix.sentence.util.EventKeys

import com.orhanobut.hawk.Hawk

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own click, checked-change and value-change listener, so one instance handles
 * every view event and tells the sources apart by comparing references with the looked-up views.
 */
class SettingFragment : BaseFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        NumberPicker.OnValueChangeListener {

    /**
     * Lowest minute the minute picker allows while the hour picker is at 0; it is also the minute
     * picker's starting minValue before any stored time is applied.
     */
    private val minMinute = 15

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.seting_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        applyGradientBackground(viewRequired<FrameLayout>(ResourceIds.setting_container))
        // bindSettings must run before setupListeners: setting isChecked on a toggle that already
        // has a listener fires onCheckedChanged, which would start music, send a broadcast or
        // vibrate just because the screen loaded.
        bindSettings()
        setupListeners()
    }

    private fun bindSettings() {
        // If no context is attached, the whole binding is skipped.
        context?.run {
            // The Hawk defaults are false, so on first launch the notification, widget and vibrate
            // toggles all start off.
            viewRequired<ToggleButton>(ResourceIds.setting_btn_notification).isChecked = Hawk.get("setting_is_show_notification", false)
            viewRequired<ToggleButton>(ResourceIds.setting_btn_widget).isChecked = Hawk.get("setting_is_show_widget", false)
            viewRequired<ToggleButton>(ResourceIds.setting_btn_noti_vibrate).isChecked = Hawk.get("setting_notification_vibrate", false)

            updateMusicViews()
            viewRequired<ToggleButton>(ResourceIds.setting_btn_language_en).isChecked = AppUtils.hasEnglishStatus()
            viewRequired<ToggleButton>(ResourceIds.setting_btn_language_vn).isChecked = AppUtils.hasLocalizedStatus()
            // The notification sub-options and the widget edit icon are shown only while the
            // notification toggle is on; setNotificationEnabled keeps both in step after that.
            viewRequired<LinearLayout>(ResourceIds.setting_notification_content_ll).visibility = if (viewRequired<ToggleButton>(ResourceIds.setting_btn_notification).isChecked) View.VISIBLE else View.GONE
            viewRequired<ImageView>(ResourceIds.setting_btn_widget_edit).visibility = if (viewRequired<ToggleButton>(ResourceIds.setting_btn_notification).isChecked) View.VISIBLE else View.GONE


            // Inside with, this is TwoDigitFormatter, so each setFormatter call below passes that
            // one shared object.
            with(TwoDigitFormatter) {
                viewRequired<NumberPicker>(ResourceIds.setting_picker_hour).maxValue = 48
                viewRequired<NumberPicker>(ResourceIds.setting_picker_hour).minValue = 0
                viewRequired<NumberPicker>(ResourceIds.setting_picker_hour).wrapSelectorWheel = true
                viewRequired<NumberPicker>(ResourceIds.setting_picker_hour).setFormatter(this)

                viewRequired<NumberPicker>(ResourceIds.setting_picker_minute).maxValue = 59
                // The minute picker starts at minMinute because the hour is not known yet;
                // updateMinutePicker lowers the floor once a non-zero hour is set.
                viewRequired<NumberPicker>(ResourceIds.setting_picker_minute).minValue = minMinute
                viewRequired<NumberPicker>(ResourceIds.setting_picker_minute).wrapSelectorWheel = true
                viewRequired<NumberPicker>(ResourceIds.setting_picker_minute).setFormatter(this)

                viewRequired<NumberPicker>(ResourceIds.setting_picker_second).maxValue = 59
                viewRequired<NumberPicker>(ResourceIds.setting_picker_second).minValue = 0
                viewRequired<NumberPicker>(ResourceIds.setting_picker_second).wrapSelectorWheel = true
                viewRequired<NumberPicker>(ResourceIds.setting_picker_second).setFormatter(this)
            }

            // Stored as "hour:minute"
            val time = Hawk.get("setting_time_notification", "")
            // Expects the unpadded form that saveNotificationTime writes, for example "1:5"; an
            // empty value leaves the pickers at their defaults.
            if (time.isNullOrEmpty().not())
                time.run {
                    // The hour is set and updateMinutePicker runs before the minute is applied.
                    // With a stored "1:5", the minute floor is already 0 when 5 is set; in the
                    // other order the floor would still be 15 and 5 could not be held.
                    viewRequired<NumberPicker>(ResourceIds.setting_picker_hour).value = split(":")[0].toInt()
                    updateMinutePicker()
                    viewRequired<NumberPicker>(ResourceIds.setting_picker_minute).value = split(":")[1].toInt()
                }

            updateWidgetBackground()
        }
    }

    private fun updateMusicViews() {
        // Once listeners are attached, setting isChecked to a different value fires
        // onCheckedChanged, so a refresh driven by an event also passes through setMusicEnabled.
        viewRequired<ToggleButton>(ResourceIds.setting_btn_music).isChecked = isMusicRunning()
        viewRequired<ToggleButton>(ResourceIds.setting_music_background).isChecked = canMusicRunInBackground()
        viewRequired<LinearLayout>(ResourceIds.setting_music_content_ll).visibility = if (viewRequired<ToggleButton>(ResourceIds.setting_btn_music).isChecked) View.VISIBLE else View.GONE
    }

    private fun setupListeners() {
        viewRequired<ImageView>(ResourceIds.btn_close).setOnClickListener(this)
        viewRequired<ToggleButton>(ResourceIds.setting_btn_notification).setOnCheckedChangeListener(this)
        viewRequired<ToggleButton>(ResourceIds.setting_btn_noti_vibrate).setOnCheckedChangeListener(this)
        viewRequired<ToggleButton>(ResourceIds.setting_btn_widget).setOnCheckedChangeListener(this)
        viewRequired<ToggleButton>(ResourceIds.setting_btn_music).setOnCheckedChangeListener(this)
        viewRequired<ToggleButton>(ResourceIds.setting_music_background).setOnCheckedChangeListener(this)
        viewRequired<NumberPicker>(ResourceIds.setting_picker_hour).setOnValueChangedListener(this)
        viewRequired<ToggleButton>(ResourceIds.setting_btn_language_en).setOnCheckedChangeListener(this)
        viewRequired<ToggleButton>(ResourceIds.setting_btn_language_vn).setOnCheckedChangeListener(this)

        viewRequired<ImageView>(ResourceIds.setting_btn_widget_edit).setOnClickListener(this)

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed;
        // a back press saves exactly as the close button does instead of leaving directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                saveAndClose()
            }
        })
    }

    override fun onClick(v: View?) {

        // Identity checks against freshly looked-up views; clicks from any other view are ignored.
        if (v === viewRequired<ImageView>(ResourceIds.btn_close)) {
            saveAndClose()
            return
        }

        if (v === viewRequired<ImageView>(ResourceIds.setting_btn_widget_edit))
            WidgetSettingsFragment().show(parentFragmentManager, "widget_edit")
    }

    /**
     * Each branch returns after handling its toggle, so at most one handler runs for each event.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView === viewRequired<ToggleButton>(ResourceIds.setting_btn_notification)) {
            setNotificationEnabled(isChecked)
            return
        }

        if (buttonView === viewRequired<ToggleButton>(ResourceIds.setting_btn_music)) {
            setMusicEnabled(isChecked)
            return
        }

        if (buttonView === viewRequired<ToggleButton>(ResourceIds.setting_music_background)) {
            saveMusicBackground(isChecked)
            return
        }

        if (buttonView === viewRequired<ToggleButton>(ResourceIds.setting_btn_widget)) {
            Hawk.put("setting_is_show_widget", isChecked)
            return
        }

        if (buttonView === viewRequired<ToggleButton>(ResourceIds.setting_btn_noti_vibrate)) {
            setVibrateEnabled(isChecked)
            return
        }

        if (buttonView === viewRequired<ToggleButton>(ResourceIds.setting_btn_language_en)) {
            ensureLanguageSelected(buttonView, isChecked)
            return
        }

        if (buttonView === viewRequired<ToggleButton>(ResourceIds.setting_btn_language_vn)) {
            ensureLanguageSelected(buttonView, isChecked)
        }
    }

    /**
     * Only the hour picker is registered with this listener; the check guards against any other
     * source.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        if (picker === viewRequired<NumberPicker>(ResourceIds.setting_picker_hour))
            updateMinutePicker()
    }

    // With zero hours the interval may not go below minMinute minutes
    private fun updateMinutePicker() {
        // Example: the hour moves from 1 to 0 with minute 7, so the floor becomes 15 and
        // selectedMinute rises to 15. Moving back to 1 drops the floor to 0 but keeps 15.
        var selectedMinute = viewRequired<NumberPicker>(ResourceIds.setting_picker_minute).value
        if (viewRequired<NumberPicker>(ResourceIds.setting_picker_hour).value > 0) {
            viewRequired<NumberPicker>(ResourceIds.setting_picker_minute).minValue = 0
        } else {
            viewRequired<NumberPicker>(ResourceIds.setting_picker_minute).minValue = minMinute
            if (selectedMinute < minMinute)
                selectedMinute = minMinute
        }

        viewRequired<NumberPicker>(ResourceIds.setting_picker_minute).value = selectedMinute
    }

    private fun ensureLanguageSelected(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == null)
            return

        // An uncheck is refused only when it would leave both language toggles off. The button is
        // checked again, which re-enters onCheckedChanged with isChecked true and passes straight
        // through, and a toast explains why. At least one language therefore stays selected.
        if (isChecked.not() &&
                (viewRequired<ToggleButton>(ResourceIds.setting_btn_language_en).isChecked.not() && viewRequired<ToggleButton>(ResourceIds.setting_btn_language_vn).isChecked.not())) {
            buttonView.isChecked = isChecked.not()
            Toast.makeText(context, getString(R.string.update_status_language_error), Toast.LENGTH_LONG).show()
        }
    }

    private fun saveMusicBackground(isChecked: Boolean) {
        Hawk.put("music_can_run_background", isChecked)
    }

    private fun setMusicEnabled(enabled: Boolean) {
        if (enabled) {
            startMusicService()
            viewRequired<LinearLayout>(ResourceIds.setting_music_content_ll).visibility = View.VISIBLE
            // Turning music on reloads the background toggle from its stored state; this fires
            // saveMusicBackground only if that state differs from what the toggle shows.
            viewRequired<ToggleButton>(ResourceIds.setting_music_background).isChecked = canMusicRunInBackground()
            return
        }

        stopMusicService()
        viewRequired<LinearLayout>(ResourceIds.setting_music_content_ll).visibility = View.GONE
    }

    private fun setNotificationEnabled(enabled: Boolean) {
        // Does nothing, not even the Hawk write, while no activity is attached.
        activity?.apply {
            viewRequired<LinearLayout>(ResourceIds.setting_notification_content_ll).visibility = if (enabled) View.VISIBLE else View.GONE
            viewRequired<ImageView>(ResourceIds.setting_btn_widget_edit).visibility = if (enabled) View.VISIBLE else View.GONE
            if (enabled) {
                requestWidgetPin()
                // When notifications are turned on, an explicit broadcast with this action goes to
                // NotificationBroadcast right away.
                val notifyIntent = Intent(context, NotificationBroadcast::class.java)
                notifyIntent.action = "com.selsarix.sentence.three.ACTION_NOTIFICATION_RANDOM"
                sendBroadcast(notifyIntent)
            } else {
                // Turning notifications off cancels the posted notification with id 2 and clears
                // the alarm through AlarmUtils.
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(2)
                AlarmUtils.cancelAlarm(this@apply)
            }

            Hawk.put("setting_is_show_notification", enabled)
        }
    }

    /**
     * Writes the time and reschedules only when notifications are on and the picker time differs
     * from the stored time. For example, a stored "1:5" with pickers at 1 and 5 gives no write and
     * no new work.
     */
    private fun saveNotificationTime() {
        if (context != null) {
            val time = StringBuilder()
            time.append(viewRequired<NumberPicker>(ResourceIds.setting_picker_hour).value.toString()).append(":").append(viewRequired<NumberPicker>(ResourceIds.setting_picker_minute).value.toString())
            val isShow = Hawk.get("setting_is_show_notification", false)
            val lastTime = Hawk.get("setting_time_notification", "")
            if (isShow && time.toString().equals(lastTime, true).not()) {
                Hawk.put("setting_time_notification", time.toString())
                scheduleNotificationWork()
            }
        }
    }

    private fun scheduleNotificationWork() {
        context?.run {
            // The repeat period comes from AlarmUtils.getRepeatDelay in milliseconds, not directly
            // from the pickers; the work is tagged with the same name it is enqueued under.
            val repeating = PeriodicWorkRequest.Builder(NotificationWork::class.java, AlarmUtils.getRepeatDelay(this), TimeUnit.MILLISECONDS)
                    .addTag(AppConstants.accessor.getNotificationWorkName())
                    .build()

            // REPLACE cancels any periodic work already queued under this name and enqueues the
            // new request, so only one schedule exists under that name.
            WorkManager.getInstance().enqueueUniquePeriodicWork(AppConstants.accessor.getNotificationWorkName(), ExistingPeriodicWorkPolicy.REPLACE, repeating)

            // The toast shows the raw picker values, so hour 1 and minute 5 appear as "1" and "5",
            // not zero-padded.
            Toast.makeText(this, getString(R.string.noti_time_mess, viewRequired<NumberPicker>(ResourceIds.setting_picker_hour).value.toString(), viewRequired<NumberPicker>(ResourceIds.setting_picker_minute).value.toString()), Toast.LENGTH_LONG).show()
        }
    }

    private fun setVibrateEnabled(enabled: Boolean) {
        activity?.run {
            if (enabled) {
                // A 200 ms vibration previews the setting only when it is switched on. API 26 and
                // later use VibrationEffect; older versions use the plain duration call.
                val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
                else
                    vibrator.vibrate(200)
            }

            Hawk.put("setting_notification_vibrate", enabled)
        }
    }

    private fun saveLanguages() {
        // Builds a list with a trailing separator: with both toggles on it is "en, " followed by
        // the other code and ", ". ensureLanguageSelected normally keeps at least one entry in it.
        val checkLanguage = StringBuilder()

        if (viewRequired<ToggleButton>(ResourceIds.setting_btn_language_en).isChecked)
            checkLanguage.append(Locale.ENGLISH.language).append(", ")

        if (viewRequired<ToggleButton>(ResourceIds.setting_btn_language_vn).isChecked)
            checkLanguage.append(AppConstants.accessor.getLanguageCode()).append(", ")

        Hawk.put(EventKeys.accessor.getStatusLanguageSelectKey(), checkLanguage.toString())
    }

    /**
     * Delivered on the main thread, so the handler may touch views. Events arrive only between
     * onStart and onStop, while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicChangeFromNotify(musicChange: MusicChangeEvent) {
        updateMusicViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWidgetUpdate(widgetUpdate: WidgetUpdateEvent) {
        updateWidgetBackground()
    }

    private fun updateWidgetBackground() {
        // Rebuilds the widget preview background through AppUtils, passing the size_12dp dimension
        // converted to pixels as a float.
        viewRequired<View>(ResourceIds.widget_container).background = AppUtils.setContainerBackgroundColor(resources, resources.getDimensionPixelSize(R.dimen.size_12dp).toFloat())
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart is paired with unregistration in onStop, so events do not reach
        // a stopped fragment.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both saves run before navigateUp, so their values are stored first.
     */
    private fun saveAndClose() {
        saveLanguages()
        // saveNotificationTime reads the notification flag from Hawk, which setNotificationEnabled
        // has already written when the toggle changed.
        saveNotificationTime()
        NavHostFragment.findNavController(this).navigateUp()
    }

    // Looks up a child of this fragment's view
    private fun <T : View> viewRequired(id: Int): T = requireView().findViewById(id)

    /**
     * A stateless singleton shared by all three pickers; format(5) returns "05" and format(12)
     * returns "12".
     */
    private object TwoDigitFormatter : NumberPicker.Formatter {
        override fun format(value: Int): String {
            return String.format("%02d", value)
        }
    }
}
