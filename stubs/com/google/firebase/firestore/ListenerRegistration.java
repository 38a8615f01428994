// Stand-in for Firestore's ListenerRegistration, used because Firestore is not served here.
package com.google.firebase.firestore;

/** Handle of a snapshot listener; remove() stops its deliveries. */
public interface ListenerRegistration {
    void remove();
}
