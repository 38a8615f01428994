// Stand-in for Firebase Storage's FileDownloadTask (not served here): copies a file of the local bucket
// folder in chunks on a worker thread and tells its listeners on the main thread, as the real task does.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileDownloadTask {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TaskSnapshot>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();
    private TaskSnapshot snapshot = new TaskSnapshot(0, -1);
    private Exception failure;
    private boolean done;

    FileDownloadTask(File source, File destination) {
        WORKER.execute(() -> copy(source, destination));
    }

    private void copy(File source, File destination) {
        try {
            if (source == null || !source.isFile()) throw new java.io.FileNotFoundException("Object does not exist at location " + source);
            long total = source.length(), sent = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    sent += n;
                    TaskSnapshot progress = new TaskSnapshot(sent, total);
                    main.post(() -> progress(progress));
                }
            }
            TaskSnapshot result = new TaskSnapshot(sent, total);
            main.post(() -> finish(result, null));
        } catch (Exception e) {
            // Any failure, including a missing source, reaches listeners as an exception with only
            // a message and a cause. Firebase Storage's StorageException also reports an error
            // code, such as object-not-found.
            main.post(() -> finish(null, new StorageException(e.getMessage(), e)));
        }
    }

    private synchronized void progress(TaskSnapshot progress) {
        snapshot = progress;
        for (OnProgressListener<? super TaskSnapshot> listener : progressListeners) listener.onProgress(progress);
    }

    private synchronized void finish(TaskSnapshot result, Exception error) {
        done = true;
        failure = error;
        if (result != null) snapshot = result;
        if (error == null) for (OnSuccessListener<? super TaskSnapshot> l : successListeners) l.onSuccess(snapshot);
        else for (OnFailureListener l : failureListeners) l.onFailure(error);
    }

    public synchronized FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        successListeners.add(listener);
        if (done && failure == null) main.post(() -> listener.onSuccess(snapshot));
        return this;
    }

    public synchronized FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        if (done && failure != null) main.post(() -> listener.onFailure(failure));
        return this;
    }

    public synchronized FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
