/*
 * Logs at debug level which of the screen-off, screen-on or user-present broadcasts arrived, and
 * does nothing else. Actions are compared case-sensitively in that order. A null intent, a null
 * action or any other action matches no branch and logs nothing.
 */
package com.selsarix.sentence.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class ScreenStateReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      if (StringsKt.equals(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_OFF", false)) {
         Timber.d("exampledevIn Method:  ACTION_SCREEN_OFF");
      } else if (StringsKt.equals(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_ON", false)) {
         Timber.d("exampledevIn Method:  ACTION_SCREEN_ON");
      } else if (StringsKt.equals(intent != null ? intent.getAction() : null, "android.intent.action.USER_PRESENT", false)) {
         Timber.d("exampledevIn Method:  ACTION_USER_PRESENT");
      }
   }
}
