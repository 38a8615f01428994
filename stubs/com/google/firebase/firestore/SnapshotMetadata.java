// Stand-in for Firestore's SnapshotMetadata, used because Firestore is not served here.
package com.google.firebase.firestore;

/** Every snapshot of the in-memory database is current and has no pending local writes. */
public final class SnapshotMetadata {

    static final SnapshotMetadata CURRENT = new SnapshotMetadata();

    private SnapshotMetadata() {
    }

    public boolean isFromCache() {
        return false;
    }

    public boolean hasPendingWrites() {
        return false;
    }

    @Override
    public String toString() {
        return "SnapshotMetadata{hasPendingWrites=false, isFromCache=false}";
    }
}
