/*
 * Turns a Firestore delete task's completion into a Kotlin callback, passing true on success and
 * false on any failure.
 */
package com.selsarix.sentence.cloud;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

final class CommentDeleteListener implements OnCompleteListener<Void> {

    final Function1 callback;

    @Override
    public final void onComplete(Task<Void> it) {
        callback.invoke(it.isSuccessful());
    }
    CommentDeleteListener(Function1 callback) {
        this.callback = callback;

    }

}
