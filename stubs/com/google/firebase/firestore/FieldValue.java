// Stand-in for Firestore's FieldValue, used because Firestore is not served here.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

/**
 * Sentinel values for set/update. They are resolved when the write is committed, against the
 * field's value at that moment (see FirebaseFirestore.applyField).
 */
public abstract class FieldValue {

    FieldValue() {
    }

    static final class Delete extends FieldValue {
    }

    static final class ServerTimestamp extends FieldValue {
    }

    static final class Increment extends FieldValue {
        final Number operand;

        Increment(Number operand) {
            this.operand = operand;
        }
    }

    static final class ArrayUnion extends FieldValue {
        final List<Object> elements;

        ArrayUnion(List<Object> elements) {
            this.elements = elements;
        }
    }

    static final class ArrayRemove extends FieldValue {
        final List<Object> elements;

        ArrayRemove(List<Object> elements) {
            this.elements = elements;
        }
    }

    public static FieldValue delete() {
        return new Delete();
    }

    public static FieldValue serverTimestamp() {
        return new ServerTimestamp();
    }

    public static FieldValue increment(long l) {
        return new Increment(l);
    }

    public static FieldValue increment(double l) {
        return new Increment(l);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new ArrayUnion(FirebaseFirestore.normalizeList(Arrays.asList(elements)));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new ArrayRemove(FirebaseFirestore.normalizeList(Arrays.asList(elements)));
    }
}
