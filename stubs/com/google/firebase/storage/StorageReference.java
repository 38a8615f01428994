// Stand-in for Firebase Storage's StorageReference (not served here): a path in the local bucket folder.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final File bucket;
    private final String path;

    StorageReference(File bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(bucket, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getPath() {
        return "/" + path;
    }

    /** Copies the object into the file off the main thread; listeners hear of it on the main thread. */
    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(bucket == null ? null : new File(bucket, path), destination);
    }
}
