/*
 * Turns the stored notification settings into a repeat interval and registers or cancels a
 * repeating wake-up broadcast to NotificationBroadcast. scheduleAlarm gets its interval from
 * getRepeatDelay and schedules nothing when that is zero. cancelAlarm rebuilds a PendingIntent
 * with the same component, action and request code 0, so AlarmManager can match and remove the
 * scheduled alarm.
 */
package com.selsarix.sentence.analytics

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.selsarix.sentence.com.selsarix.sentence.notification.NotificationBroadcast
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AlarmUtils {
    companion object {
        /**
         * Returns 0 when notifications are off or no time is stored; otherwise returns the stored
         * time as milliseconds.
         */
        fun getRepeatDelay(context: Context): Long {
            // Hawk must be initialized before the reads below.
            Hawk.init(context).build()
            val isNotification = Hawk.get("setting_is_show_notification", false) as Boolean
            if (isNotification) {
                val timeNotification = Hawk.get("setting_time_notification", "") as String
                if (timeNotification.isNotEmpty()) {
                    // Stored as "hours:minutes", converted to milliseconds
                    val times: List<String> = timeNotification.split(":")
                    // For example, "1:30" gives 1 * 60 + 30 = 90 minutes, and then 90 * 60 * 1000
                    // = 5,400,000 ms.
                    val delay = times[0].toInt() * 60 + times[1].toInt()
                    val delayTime = delay * 60 * 1000L
                    Timber.d("akarotdev notification time repeat $delayTime")
                    return delayTime
                }
            }
            return 0
        }

        fun updateAlarm(context: Context) = GlobalScope.launch(Dispatchers.Default) {

        }

        /** Repeats the quote notification at the saved interval, with the alarm that cancelAlarm removes. */
        fun scheduleAlarm(context: Context) {
            val delay = getRepeatDelay(context)
            // A zero delay means notifications are off or unset.
            if (delay <= 0) return
            val i = Intent(context, NotificationBroadcast::class.java)
            i.action = "com.selsarix.sentence.three.ACTION_NOTIFICATION_RANDOM"
            i.putExtra("com.selsarix.sentence.three.ACTION_FROM_ALARM", true)
            // FLAG_UPDATE_CURRENT keeps any existing PendingIntent for this intent and replaces
            // its extras.
            val sender = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The alarm first fires one interval from now and then repeats at that interval,
            // waking the device.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, delay, sender)
        }

        fun cancelAlarm(context: Context) {
            val i = Intent(context, NotificationBroadcast::class.java)
            i.action = "com.selsarix.sentence.three.ACTION_NOTIFICATION_RANDOM"
            // Extras are not used in intent matching, so this matches the intent built in
            // scheduleAlarm.
            val sender = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(sender)
        }
    }
}
