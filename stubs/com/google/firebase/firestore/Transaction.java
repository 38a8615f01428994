// Stand-in for Firestore's Transaction, used because Firestore is not served here.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handed to a transaction function, which runs under the database lock: get() reads the current
 * data, the writes are buffered and applied together when the function returns normally.
 */
public class Transaction {

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore db;
    final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    Transaction(FirebaseFirestore db) {
        this.db = db;
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!writes.isEmpty()) {
            throw new FirebaseFirestoreException("Firestore transactions require all reads to be executed before all writes.",
                    FirebaseFirestoreException.Code.INVALID_ARGUMENT);
        }
        synchronized (db.lock) {
            return db.snapshotOf(documentRef);
        }
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        return add(FirebaseFirestore.Write.SET, documentRef, FirebaseFirestore.toData(data));
    }

    public Transaction update(DocumentReference documentRef, Map<String, Object> data) {
        return add(FirebaseFirestore.Write.UPDATE, documentRef, FirebaseFirestore.toData(data));
    }

    public Transaction update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        return add(FirebaseFirestore.Write.UPDATE, documentRef,
                FirebaseFirestore.fieldsAndValues(field, value, moreFieldsAndValues));
    }

    public Transaction delete(DocumentReference documentRef) {
        return add(FirebaseFirestore.Write.DELETE, documentRef, null);
    }

    private Transaction add(int kind, DocumentReference documentRef, Map<String, Object> data) {
        writes.add(new FirebaseFirestore.Write(kind, documentRef.path, data));
        return this;
    }
}
