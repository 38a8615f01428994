/*
 * Logs a failed sign-in task's exception, with its full stack trace, at debug level. It keeps no
 * state, so one shared instance serves every registration.
 */
package com.selsarix.sentence.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class SignInFailureListener implements OnFailureListener {
   public static final SignInFailureListener instance = new SignInFailureListener();

   @Override
   public final void onFailure(Exception it) {
      Intrinsics.checkNotNullParameter(it, "it");
      Timber.d("signin error " + Log.getStackTraceString(it));
   }
}
