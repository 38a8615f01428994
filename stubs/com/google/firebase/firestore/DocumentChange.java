// Stand-in for Firestore's DocumentChange, used because Firestore is not served here.
package com.google.firebase.firestore;

/**
 * One change of a query result between two deliveries. REMOVED changes come first, their
 * oldIndex counting the earlier removals as applied; ADDED and MODIFIED follow in the new
 * result's order with newIndex their place in it (a MODIFIED oldIndex is its place in the old
 * result after the removals). -1 where there is no index (ADDED oldIndex, REMOVED newIndex).
 */
public final class DocumentChange {

    public enum Type { ADDED, MODIFIED, REMOVED }

    private final Type type;
    private final QueryDocumentSnapshot document;
    private final int oldIndex;
    private final int newIndex;

    DocumentChange(QueryDocumentSnapshot document, Type type, int oldIndex, int newIndex) {
        this.document = document;
        this.type = type;
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }

    public Type getType() {
        return type;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }

    public int getOldIndex() {
        return oldIndex;
    }

    public int getNewIndex() {
        return newIndex;
    }

    @Override
    public String toString() {
        return "DocumentChange{" + type + " " + document.getId() + " " + oldIndex + "->" + newIndex + "}";
    }
}
