// Stand-in for Firestore's EventListener, used because Firestore is not served here.
package com.google.firebase.firestore;

/** Receives snapshot events: a value, or an error (then the value is null). */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
