// Stand-in for Firestore's QueryDocumentSnapshot, used because Firestore is not served here.
package com.google.firebase.firestore;

import java.util.Map;

/** A document of a query result; it always exists. */
public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
