/*
 * Base class that gives its subclasses one shared Firestore handle through getFirestore().
 */
package com.selsarix.sentence.data.sentence;

import com.google.firebase.firestore.FirebaseFirestore;

public class FirestoreSource {

    private final FirebaseFirestore firestore;

    public FirestoreSource() {
        firestore = FirebaseFirestore.getInstance();
    }

    public final FirebaseFirestore getFirestore() {
        return firestore;
    }
}
