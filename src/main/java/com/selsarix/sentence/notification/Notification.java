package com.selsarix.sentence.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.d0.d_2;

import l.a.a;

/**
 * Only logs three screen-state actions. No state changes.
 */
public final class Notification extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      // A null intent yields a null action for the comparison. Matching is tried in order, and
      // only the first matching branch logs.
      if (d_2.n(intent != null ? intent.getAction() : (String)null, "android.intent.action.SCREEN_OFF", false, 2, (Object)null)) {
         a.a("exampledevIn Method:  ACTION_SCREEN_OFF");
      } else if (d_2.n(intent != null ? intent.getAction() : (String)null, "android.intent.action.SCREEN_ON", false, 2, (Object)null)) {
         a.a("exampledevIn Method:  ACTION_SCREEN_ON");
      } else if (d_2.n(intent != null ? intent.getAction() : (String)null, "android.intent.action.USER_PRESENT", false, 2, (Object)null)) {
         a.a("exampledevIn Method:  ACTION_USER_PRESENT");
      }
   }
}
