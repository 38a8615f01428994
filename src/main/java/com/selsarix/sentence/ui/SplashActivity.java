/*
 * Shows the splash screen and lets the user into MainActivity only once a storage permission is
 * granted and a Firebase user exists. onCreate asks for WRITE_EXTERNAL_STORAGE through Dexter.
 * Once it is granted, an existing user goes straight on; otherwise an anonymous sign-in runs
 * first, and a failed sign-in shows a connection message instead. A denied permission does
 * nothing, so the splash stays on screen. Navigation is delayed and clears the task.
 */
package com.selsarix.sentence.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.selsarix.sentence.ads.AdsManager;
import com.selsarix.sentence.three.R;
import com.selsarix.sentence.ui.base.BaseActivity;
import com.selsarix.sentence.util.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseActivity implements PermissionListener {

    /**
     * These static bridges let the anonymous completion listener reach the private methods.
     */
    public static final void onSignInFailed(SplashActivity activity) {
        activity.showConnectionMessage();
    }

    public static final void onSignInSucceeded(SplashActivity activity) {
        activity.navigateToMain();
    }


    private final void showConnectionMessage() {
        String message = this.getString(R.string.message_connection);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.message_connection)");
        this.showMessageDialog(true, message);
    }

    private final void navigateToMain() {
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                // 268468224 is FLAG_ACTIVITY_NEW_TASK (268435456) plus FLAG_ACTIVITY_CLEAR_TASK
                // (32768). MainActivity starts in a fresh task, and the splash is removed from the
                // back stack.
                intent.setFlags(268468224);
                SplashActivity.this.startActivity(intent);
                SplashActivity.this.finish();
            }
        }, 300L);
    }

    @Override
    public void showInterstitialAd(AdsManager.AdEventListener listener) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);
        // Everything after the splash depends on the result that arrives in the PermissionListener
        // callbacks below.
        Dexter.withActivity(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(this).
                check();
        // Logs -1 when the launch intent carries no widget_sentence_id extra.
        timber.log.Timber.d("exampledev intent in splash " + this.getIntent().getIntExtra("widget_sentence_id", -1));

        AppUtils.Helper.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.bg_splash_screen));
        AppUtils.Helper.setNavigationBarColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.bg_splash_screen));
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
        // A user still signed in from an earlier launch skips the sign-in.
        if (auth.getCurrentUser() != null) {
            this.navigateToMain();
        } else {
            auth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public final void onComplete(Task<AuthResult> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The task's success picks between the two bridges. The failure listener added
                    // below logs the exception separately.
                    if (it.isSuccessful()) {
                        SplashActivity.onSignInSucceeded(SplashActivity.this);
                    } else {
                        SplashActivity.onSignInFailed(SplashActivity.this);
                    }
                }
            }).addOnFailureListener(SignInFailureListener.instance);
        }
    }


    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continuing the request shows the system permission prompt instead of a custom
        // explanation; a null token means nothing is continued.
        if (token != null) {
            token.continuePermissionRequest();
        }

    }
}
