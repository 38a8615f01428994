// Stand-in for Firestore's WriteBatch, used because Firestore is not served here.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Buffers writes; commit() applies them all at once, or none if an update finds no document. */
public class WriteBatch {

    public interface Function {
        void apply(WriteBatch batch);
    }

    private final FirebaseFirestore db;
    private final List<FirebaseFirestore.Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore db) {
        this.db = db;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        return add(FirebaseFirestore.Write.SET, documentRef, FirebaseFirestore.toData(data));
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        return add(FirebaseFirestore.Write.UPDATE, documentRef, FirebaseFirestore.toData(data));
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        return add(FirebaseFirestore.Write.UPDATE, documentRef,
                FirebaseFirestore.fieldsAndValues(field, value, moreFieldsAndValues));
    }

    public WriteBatch delete(DocumentReference documentRef) {
        return add(FirebaseFirestore.Write.DELETE, documentRef, null);
    }

    public Task<Void> commit() {
        checkNotCommitted();
        committed = true;
        return db.commit(writes);
    }

    /**
     * This stub does not check that the reference belongs to this batch's database. Firestore
     * throws IllegalArgumentException for a reference from another Firestore instance.
     */
    private WriteBatch add(int kind, DocumentReference documentRef, Map<String, Object> data) {
        checkNotCommitted();
        writes.add(new FirebaseFirestore.Write(kind, documentRef.path, data));
        return this;
    }

    private void checkNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }
}
