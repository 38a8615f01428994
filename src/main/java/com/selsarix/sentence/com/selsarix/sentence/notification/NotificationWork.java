/*
 * WorkManager worker that, on each run, sends an explicit broadcast with a random-notification
 * action to NotificationBroadcast, but only while a setting stored in Hawk allows notifications.
 */
package com.selsarix.sentence.com.selsarix.sentence.notification;

import android.content.Context;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.orhanobut.hawk.Hawk;

public final class NotificationWork extends Worker {

    public NotificationWork(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    private final void broadcastIfEnabled(Context context) {
        // The setting defaults to false, so with nothing stored no broadcast is sent.
        if (context != null && (Boolean) Hawk.get("setting_is_show_notification", Boolean.FALSE)) {
            Intent intent = new Intent(context, NotificationBroadcast.class);
            intent.setAction("com.selsarix.sentence.three.ACTION_NOTIFICATION_RANDOM");
            context.sendBroadcast(intent);
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        broadcastIfEnabled(getApplicationContext());
        // Success is returned whether or not a broadcast went out, so WorkManager does not retry
        // this run.
        return ListenableWorker.Result.success();
    }
}
