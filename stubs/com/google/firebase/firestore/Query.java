// Stand-in for Firestore's Query, used because Firestore is not served here.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An immutable query over one collection: filters, then order (explicit orderBy fields, then the
 * document id in the direction of the last orderBy), then the startAfter cursor, then the limit.
 * With an inequality filter and no orderBy the results are ordered by the inequality field, as in
 * Firestore. A document missing an orderBy field sorts before all others in ascending order.
 */
public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    private static final int EQUAL = 0;
    private static final int IN = 1;
    private static final int ARRAY_CONTAINS = 2;
    private static final int GREATER_THAN = 3;

    private static final class Filter {
        final String field;
        final int op;
        final Object value;

        Filter(String field, int op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }
    }

    private static final class Order {
        final String field;
        final boolean descending;

        Order(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    final FirebaseFirestore db;
    final String path;
    private final List<Filter> filters = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private long limit = -1;
    private String cursorId;                 // startAfter(DocumentSnapshot)
    private Map<String, Object> cursorData;
    private List<Object> cursorValues;       // startAfter(Object...)

    Query(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(db, path);
        query.filters.addAll(filters);
        query.orders.addAll(orders);
        query.limit = limit;
        query.cursorId = cursorId;
        query.cursorData = cursorData;
        query.cursorValues = cursorValues;
        return query;
    }

    private Query where(String field, int op, Object value) {
        Query query = copy();
        query.filters.add(new Filter(field, op, value));
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, EQUAL, FirebaseFirestore.normalize(value));
    }

    /**
     * Any number of values is accepted here, unlike Firestore, which rejects an 'in' list longer
     * than its fixed maximum.
     */
    public Query whereIn(String field, List<? extends Object> values) {
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Invalid Query. A non-empty array is required for 'in' filters.");
        }
        return where(field, IN, FirebaseFirestore.normalizeList(values));
    }

    public Query whereArrayContains(String field, Object value) {
        return where(field, ARRAY_CONTAINS, FirebaseFirestore.normalize(value));
    }

    /**
     * A null value is accepted here and then matches no document, unlike Firestore, which throws
     * because null only supports equality comparisons.
     */
    public Query whereGreaterThan(String field, Object value) {
        return where(field, GREATER_THAN, FirebaseFirestore.normalize(value));
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orders.add(new Order(field, direction == Direction.DESCENDING));
        return query;
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        Query query = copy();
        query.limit = limit;
        return query;
    }

    /** Continues after the given document in this query's order. */
    public Query startAfter(DocumentSnapshot snapshot) {
        if (snapshot == null || !snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        }
        Query query = copy();
        query.cursorId = snapshot.getId();
        query.cursorData = snapshot.data;
        query.cursorValues = null;
        return query;
    }

    /** Continues after the given values of the orderBy fields, in order. */
    public Query startAfter(Object... fieldValues) {
        if (fieldValues.length > effectiveOrders().size()) {
            throw new IllegalArgumentException("Too many arguments provided to startAfter(). The number of arguments must be less than or equal to the number of orderBy() clauses.");
        }
        Query query = copy();
        query.cursorValues = FirebaseFirestore.normalizeList(Arrays.asList(fieldValues));
        query.cursorId = null;
        query.cursorData = null;
        return query;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents;
        synchronized (db.lock) {
            documents = execute();
        }
        // The returned Task is already complete when get() returns, unlike Firestore, whose get()
        // completes later once the server or cache answers.
        return Tasks.forResult(new QuerySnapshot(this, documents, changes(Collections.<QueryDocumentSnapshot>emptyList(), documents)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.register(new FirebaseFirestore.Registration() {
            private List<QueryDocumentSnapshot> last;

            @Override
            Runnable refresh() {
                List<QueryDocumentSnapshot> now = execute();
                List<DocumentChange> changes = changes(
                        last == null ? Collections.<QueryDocumentSnapshot>emptyList() : last, now);
                if (last != null && changes.isEmpty()) {
                    return null;
                }
                last = now;
                QuerySnapshot snapshot = new QuerySnapshot(Query.this, now, changes);
                return () -> {
                    if (!removed) {
                        listener.onEvent(snapshot, null);
                    }
                };
            }
        });
    }

    // ---- evaluation (caller holds db.lock) ----

    List<QueryDocumentSnapshot> execute() {
        List<Map.Entry<String, Map<String, Object>>> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> row : db.documentsOf(path).entrySet()) {
            if (matches(row.getValue())) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> compareDocuments(a.getValue(), a.getKey(), b.getValue(), b.getKey()));
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> row : rows) {
            if (cursorId != null && compareDocuments(row.getValue(), row.getKey(), cursorData, cursorId) <= 0) {
                continue;
            }
            if (cursorValues != null && compareToCursorValues(row.getValue()) <= 0) {
                continue;
            }
            if (limit >= 0 && result.size() >= limit) {
                break;
            }
            result.add(new QueryDocumentSnapshot(new DocumentReference(db, path + "/" + row.getKey()),
                    FirebaseFirestore.copyMap(row.getValue())));
        }
        return result;
    }

    private boolean matches(Map<String, Object> data) {
        for (Filter filter : filters) {
            if (!data.containsKey(filter.field)) {
                return false;
            }
            Object value = data.get(filter.field);
            boolean ok;
            switch (filter.op) {
                case EQUAL:
                    ok = compareValues(value, filter.value) == 0;
                    break;
                case IN:
                    ok = false;
                    for (Object candidate : (List<?>) filter.value) {
                        ok |= compareValues(value, candidate) == 0;
                    }
                    break;
                case ARRAY_CONTAINS:
                    ok = false;
                    if (value instanceof List) {
                        for (Object element : (List<?>) value) {
                            ok |= compareValues(element, filter.value) == 0;
                        }
                    }
                    break;
                default: // GREATER_THAN: only values of the same kind compare
                    ok = filter.value != null && typeRank(value) == typeRank(filter.value)
                            && compareValues(value, filter.value) > 0;
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private List<Order> effectiveOrders() {
        if (orders.isEmpty()) {
            for (Filter filter : filters) {
                if (filter.op == GREATER_THAN) {
                    return Collections.singletonList(new Order(filter.field, false));
                }
            }
        }
        return orders;
    }

    /**
     * Documents lacking an orderBy field stay in the results, sorting first in ascending order and
     * last in descending order, unlike Firestore, which leaves such documents out of an ordered
     * query entirely.
     */
    private int compareDocuments(Map<String, Object> a, String aId, Map<String, Object> b, String bId) {
        List<Order> effective = effectiveOrders();
        for (Order order : effective) {
            int c = compareField(a, b.containsKey(order.field), b.get(order.field), order.field);
            if (c != 0) {
                return order.descending ? -c : c;
            }
        }
        int c = aId.compareTo(bId);
        return !effective.isEmpty() && effective.get(effective.size() - 1).descending ? -c : c;
    }

    private int compareToCursorValues(Map<String, Object> data) {
        List<Order> effective = effectiveOrders();
        for (int i = 0; i < cursorValues.size(); i++) {
            Order order = effective.get(i);
            int c = compareField(data, true, cursorValues.get(i), order.field);
            if (c != 0) {
                return order.descending ? -c : c;
            }
        }
        return 0;
    }

    /** Compares data's field with another field value; a missing field comes first. */
    private static int compareField(Map<String, Object> data, boolean otherPresent, Object other, String field) {
        boolean present = data.containsKey(field);
        if (!present || !otherPresent) {
            return Boolean.compare(present, otherPresent);
        }
        return compareValues(data.get(field), other);
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
    private static int typeRank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof DocumentReference) return 5;
        if (value instanceof List) return 6;
        // Values of any other type, such as GeoPoint or Blob, share the map rank here, unlike
        // Firestore, which gives bytes and geopoints their own places in the order.
        return 7;
    }

    /** Total order on stored values; 0 means equal (numbers compare by value across Long and Double). */
    @SuppressWarnings("unchecked")
    static int compareValues(Object a, Object b) {
        int rankA = typeRank(a);
        int rankB = typeRank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        switch (rankA) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) {
                    return Long.compare((Long) a, (Long) b);
                }
                // NaN sorts after every other number under Double.compare, unlike Firestore, where
                // NaN comes before all numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                // String.compareTo compares UTF-16 code units, while Firestore orders strings by
                // their UTF-8 bytes, so the two can disagree for characters outside the Basic
                // Multilingual Plane.
                return ((String) a).compareTo((String) b);
            case 5:
                return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
            case 6: {
                List<?> listA = (List<?>) a;
                List<?> listB = (List<?>) b;
                for (int i = 0; i < Math.min(listA.size(), listB.size()); i++) {
                    int c = compareValues(listA.get(i), listB.get(i));
                    if (c != 0) {
                        return c;
                    }
                }
                return Integer.compare(listA.size(), listB.size());
            }
            default: {
                Iterator<Map.Entry<String, Object>> itA = new TreeMap<>((Map<String, Object>) a).entrySet().iterator();
                Iterator<Map.Entry<String, Object>> itB = new TreeMap<>((Map<String, Object>) b).entrySet().iterator();
                while (itA.hasNext() && itB.hasNext()) {
                    Map.Entry<String, Object> entryA = itA.next();
                    Map.Entry<String, Object> entryB = itB.next();
                    int c = entryA.getKey().compareTo(entryB.getKey());
                    if (c == 0) {
                        c = compareValues(entryA.getValue(), entryB.getValue());
                    }
                    if (c != 0) {
                        return c;
                    }
                }
                return Boolean.compare(itA.hasNext(), itB.hasNext());
            }
        }
    }

    /**
     * The changes from one result to the next: REMOVED (oldIndex in the old result with the
     * earlier removals applied), then ADDED and MODIFIED in new-result order (newIndex in the new
     * result; a MODIFIED oldIndex is its place in the old result after the removals).
     */
    static List<DocumentChange> changes(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> after) {
        Map<String, QueryDocumentSnapshot> beforeById = new HashMap<>();
        List<String> remaining = new ArrayList<>();
        for (QueryDocumentSnapshot document : before) {
            beforeById.put(document.getId(), document);
            remaining.add(document.getId());
        }
        Map<String, QueryDocumentSnapshot> afterById = new HashMap<>();
        for (QueryDocumentSnapshot document : after) {
            afterById.put(document.getId(), document);
        }
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : before) {
            if (!afterById.containsKey(document.getId())) {
                int index = remaining.indexOf(document.getId());
                remaining.remove(index);
                changes.add(new DocumentChange(document, DocumentChange.Type.REMOVED, index, -1));
            }
        }
        for (int i = 0; i < after.size(); i++) {
            QueryDocumentSnapshot document = after.get(i);
            QueryDocumentSnapshot old = beforeById.get(document.getId());
            if (old == null) {
                changes.add(new DocumentChange(document, DocumentChange.Type.ADDED, -1, i));
            } else if (!old.data.equals(document.data)) {
                changes.add(new DocumentChange(document, DocumentChange.Type.MODIFIED,
                        remaining.indexOf(document.getId()), i));
            }
        }
        return changes;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("Query(").append(path);
        for (Filter filter : filters) {
            text.append(" where ").append(filter.field).append(new String[]{" == ", " in ", " array-contains ", " > "}[filter.op]).append(filter.value);
        }
        for (Order order : orders) {
            text.append(" order by ").append(order.field).append(order.descending ? " desc" : "");
        }
        if (cursorId != null) {
            text.append(" start after ").append(cursorId);
        }
        if (cursorValues != null) {
            text.append(" start after ").append(cursorValues);
        }
        if (limit >= 0) {
            text.append(" limit ").append(limit);
        }
        return text.append(")").toString();
    }
}
