// Stand-in for Firebase Storage's FirebaseStorage (not served here): the bucket is a local folder named
// by the system property firebase.storage.dir.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        String dir = System.getProperty("firebase.storage.dir");
        return new StorageReference(dir == null ? null : new File(dir), "");
    }
}
