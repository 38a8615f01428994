// Stand-in for Firestore's DocumentReference, used because Firestore is not served here.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/** A document path. Each write is committed at once; update fails with NOT_FOUND on a missing document. */
public class DocumentReference {

    final FirebaseFirestore db;
    final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, FirebaseFirestore.checkPath(path + "/" + collectionPath, true));
    }

    /**
     * The read runs at once on the calling thread against the in-memory store, so the task is
     * already complete on return. The real get reads the server or the cache asynchronously.
     */
    public Task<DocumentSnapshot> get() {
        DocumentSnapshot snapshot;
        synchronized (db.lock) {
            snapshot = db.snapshotOf(this);
        }
        return Tasks.forResult(snapshot);
    }

    /** Replaces the document with the fields of a Map or a custom object. */
    public Task<Void> set(Object data) {
        return write(FirebaseFirestore.Write.SET, FirebaseFirestore.toData(data));
    }

    public Task<Void> update(Map<String, Object> data) {
        return write(FirebaseFirestore.Write.UPDATE, FirebaseFirestore.toData(data));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return write(FirebaseFirestore.Write.UPDATE, FirebaseFirestore.fieldsAndValues(field, value, moreFieldsAndValues));
    }

    public Task<Void> delete() {
        return write(FirebaseFirestore.Write.DELETE, null);
    }

    /**
     * The returned task is already complete, succeeded or failed, when the call returns. The real
     * client returns a pending task and applies the write to its local cache first.
     */
    private Task<Void> write(int kind, Map<String, Object> data) {
        return db.commit(Collections.singletonList(new FirebaseFirestore.Write(kind, path, data)));
    }

    /** Delivers the document now, then after every commit that changes it (existence or fields). */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return db.register(new FirebaseFirestore.Registration() {
            private DocumentSnapshot last;

            @Override
            Runnable refresh() {
                DocumentSnapshot now = db.snapshotOf(DocumentReference.this);
                if (last != null && Objects.equals(last.data, now.data)) {
                    return null;
                }
                last = now;
                return () -> {
                    if (!removed) {
                        listener.onEvent(now, null);
                    }
                };
            }
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference && ((DocumentReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentReference(" + path + ")";
    }
}
