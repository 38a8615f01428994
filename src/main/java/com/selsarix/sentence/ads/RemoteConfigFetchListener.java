/*
 * Finishes a Remote Config fetch: on success it activates the fetched values, then calls
 * OnConfigFetchedListener once that step is complete. A failed fetch is not activated, but the
 * callback still runs.
 */
package com.selsarix.sentence.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

final class RemoteConfigFetchListener implements OnCompleteListener<Void> {

    final AdsConfig.OnConfigFetchedListener listener;

    @Override
    public final void onComplete(Task<Void> task) {
        // On failure, ready stays the finished fetch task, so the callback added below runs
        // without any activation.
        Task<?> ready = task;
        if (task.isSuccessful()) {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            ready = config.activate();
        }
        // The listener is notified whether or not the fetch succeeded, once activation is done
        AdsConfig.OnConfigFetchedListener callback = listener;
        if (callback != null) {
            // The activation result is ignored, so onFetched alone does not say whether new values
            // took effect.
            ready.addOnCompleteListener(activated -> callback.onFetched());
        }
    }
    RemoteConfigFetchListener(AdsConfig.OnConfigFetchedListener onConfigFetchedListener) {
        this.listener = onConfigFetchedListener;
    }

}
