package com.selsarix.sentence.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.y.c.m;

import l.a.a;

/**
 * Stateless, so one shared instance serves every sign-in attempt.
 */
final class SignInFailureListener implements OnFailureListener {
   public static final SignInFailureListener instance = new SignInFailureListener();

   @Override
   public final void onFailure(Exception it) {
      m.e(it, "it");
      // Logs the full stack trace as text. It neither rethrows nor changes the UI.
      a.a("signin error " + Log.getStackTraceString(it));
   }
}
