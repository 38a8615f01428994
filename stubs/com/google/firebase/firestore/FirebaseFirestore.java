// Stand-in for Firestore's FirebaseFirestore, used because Firestore is not served here.
package com.google.firebase.firestore;

/*
 * One process-wide in-memory database. All reads and writes take one lock; writes of a batch or
 * transaction are applied all at once or not at all; snapshot listeners get their deliveries on
 * the Android main thread after each commit that changes what they watch.
 *
 * Starting data set: when the system property "firestore.seed" names a JSON file, the first
 * getInstance() loads it into the empty database. Format:
 *
 *   { "CollectionName": {
 *       "docId": { "field": value, ...,
 *                  "__collections__": { "sub": { "docId": { "field": value, ... } } } } } }
 *
 * Values: strings, booleans, null; whole JSON numbers (written without '.', 'e' or 'E') become
 * Long, other numbers Double; arrays become lists, objects maps; an object of the form
 * {"__timestamp__": <epoch millis>} becomes a com.google.firebase.Timestamp. A document listed
 * in the file exists (with no fields if it only holds "__collections__").
 */

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final String SEED_PROPERTY = "firestore.seed";

    private static FirebaseFirestore instance;

    final Object lock = new Object();
    /** Path of each existing document ("Sentence/abc/comment/x") to its fields. */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseFirestore() {
    }

    /**
     * The database lives only in this process's memory, with no network and no persistence, so its
     * contents last only as long as the process. Seed data is loaded once, before the instance is
     * published.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            FirebaseFirestore db = new FirebaseFirestore();
            String seed = System.getProperty(SEED_PROPERTY);
            if (seed != null && !seed.isEmpty()) {
                db.loadSeed(seed);
            }
            instance = db;
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkPath(collectionPath, true));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, checkPath(documentPath, false));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    public Task<Void> runBatch(WriteBatch.Function batchFunction) {
        WriteBatch batch = batch();
        batchFunction.apply(batch);
        return batch.commit();
    }

    /**
     * Runs the function under the database lock, so its reads see the current data and nothing
     * changes in between; its buffered writes are applied when it returns normally.
     */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        // The function runs exactly once on the calling thread while the lock is held, and it is
        // never retried. The real client runs it on a background thread and may run it several
        // times when the data it read changes.
        List<Runnable> deliveries = new ArrayList<>();
        TResult result;
        synchronized (lock) {
            Transaction transaction = new Transaction(this);
            try {
                result = updateFunction.apply(transaction);
            } catch (FirebaseFirestoreException | RuntimeException e) {
                return Tasks.forException(e);
            }
            FirebaseFirestoreException failure = applyWrites(transaction.writes, deliveries);
            if (failure != null) {
                return Tasks.forException(failure);
            }
        }
        deliver(deliveries);
        return Tasks.forResult(result);
    }

    // ---- writes ----

    /** One buffered write. data holds normalized values and top-level FieldValue sentinels. */
    static final class Write {
        static final int SET = 0;
        static final int UPDATE = 1;
        static final int DELETE = 2;

        final int kind;
        final String path;
        final Map<String, Object> data;

        Write(int kind, String path, Map<String, Object> data) {
            this.kind = kind;
            this.path = path;
            this.data = data;
        }
    }

    /**
     * Everything, including listener bookkeeping, happens before this returns, so the task is
     * already complete. Only the deliveries themselves may be posted to the main looper for later.
     */
    Task<Void> commit(List<Write> writes) {
        List<Runnable> deliveries = new ArrayList<>();
        FirebaseFirestoreException failure;
        synchronized (lock) {
            failure = applyWrites(writes, deliveries);
        }
        if (failure != null) {
            return Tasks.forException(failure);
        }
        deliver(deliveries);
        return Tasks.forResult(null);
    }

    /**
     * Applies all writes or none (caller holds the lock). Returns the failure, or null after
     * adding to deliveries what the registered listeners must now receive.
     */
    private FirebaseFirestoreException applyWrites(List<Write> writes, List<Runnable> deliveries) {
        Timestamp now = Timestamp.now();
        Map<String, Map<String, Object>> next = new LinkedHashMap<>();
        for (Write write : writes) {
            Map<String, Object> current =
                    next.containsKey(write.path) ? next.get(write.path) : documents.get(write.path);
            Map<String, Object> result = null;
            if (write.kind == Write.SET) {
                result = new LinkedHashMap<>();
                applyFields(result, write.data, now);
            } else if (write.kind == Write.UPDATE) {
                if (current == null) {
                    return new FirebaseFirestoreException("No document to update: " + write.path,
                            FirebaseFirestoreException.Code.NOT_FOUND);
                }
                result = new LinkedHashMap<>(current);
                applyFields(result, write.data, now);
            }
            next.put(write.path, result);
        }
        if (next.isEmpty()) {
            return null;
        }
        for (Map.Entry<String, Map<String, Object>> entry : next.entrySet()) {
            if (entry.getValue() == null) {
                documents.remove(entry.getKey());
            } else {
                documents.put(entry.getKey(), entry.getValue());
            }
        }
        for (Registration registration : registrations) {
            Runnable delivery = registration.refresh();
            if (delivery != null) {
                deliveries.add(delivery);
            }
        }
        return null;
    }

    /** Writes the changes into target, resolving sentinels against target's current values. */
    private static void applyFields(Map<String, Object> target, Map<String, Object> changes, Timestamp now) {
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            // Field names are used as literal keys, so in update a dotted name like a.b writes a
            // key containing the dot. The real client updates the nested field b inside map a.
            String field = change.getKey();
            Object value = change.getValue();
            Object old = target.get(field);
            // In this stub a delete sentinel inside a plain set just leaves the field out. The
            // real client rejects FieldValue.delete() in a set without merge options.
            if (value instanceof FieldValue.Delete) {
                target.remove(field);
            } else if (value instanceof FieldValue.ServerTimestamp) {
                // The sentinel becomes the local clock's time, taken once per commit, and it is
                // visible at once to reads and listeners. In the real client a pending server
                // timestamp reads as null by default until the server assigns it.
                target.put(field, now);
            } else if (value instanceof FieldValue.Increment) {
                Number operand = ((FieldValue.Increment) value).operand;
                if (old instanceof Long && operand instanceof Long) {
                    target.put(field, (Long) old + (Long) operand);
                } else if (old instanceof Number) {
                    target.put(field, ((Number) old).doubleValue() + operand.doubleValue());
                } else {
                    target.put(field, operand);
                }
            } else if (value instanceof FieldValue.ArrayUnion) {
                List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                for (Object element : ((FieldValue.ArrayUnion) value).elements) {
                    if (indexOfValue(list, element) < 0) {
                        list.add(element);
                    }
                }
                target.put(field, list);
            } else if (value instanceof FieldValue.ArrayRemove) {
                List<Object> list = new ArrayList<>();
                if (old instanceof List) {
                    for (Object element : (List<?>) old) {
                        if (indexOfValue(((FieldValue.ArrayRemove) value).elements, element) < 0) {
                            list.add(element);
                        }
                    }
                }
                target.put(field, list);
            } else {
                target.put(field, value);
            }
        }
    }

    private static int indexOfValue(List<?> list, Object value) {
        for (int i = 0; i < list.size(); i++) {
            if (Query.compareValues(list.get(i), value) == 0) {
                return i;
            }
        }
        return -1;
    }

    // ---- reads (caller holds the lock) ----

    DocumentSnapshot snapshotOf(DocumentReference reference) {
        Map<String, Object> data = documents.get(reference.path);
        return new DocumentSnapshot(reference, data == null ? null : copyMap(data));
    }

    /** Id to fields of each existing document directly in the collection. */
    Map<String, Map<String, Object>> documentsOf(String collectionPath) {
        Map<String, Map<String, Object>> result = new HashMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String path = entry.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                result.put(path.substring(prefix.length()), entry.getValue());
            }
        }
        return result;
    }

    // ---- snapshot listeners ----

    /** A registered listener; refresh() runs under the lock after each commit. */
    abstract static class Registration implements ListenerRegistration {
        private FirebaseFirestore db;
        volatile boolean removed;

        /** The delivery to post if what the listener watches changed since its last delivery, else null. */
        abstract Runnable refresh();

        @Override
        public void remove() {
            removed = true;
            synchronized (db.lock) {
                db.registrations.remove(this);
            }
        }
    }

    ListenerRegistration register(Registration registration) {
        registration.db = this;
        Runnable first;
        synchronized (lock) {
            registrations.add(registration);
            first = registration.refresh();
        }
        deliver(Collections.singletonList(first));
        return registration;
    }

    /** Posts to the main looper; without one (a plain JVM, no Android host) runs at once. */
    private static void deliver(List<Runnable> deliveries) {
        if (deliveries.isEmpty()) {
            return;
        }
        Looper main = Looper.getMainLooper();
        Handler handler = main == null ? null : new Handler(main);
        for (Runnable delivery : deliveries) {
            if (handler == null) {
                delivery.run();
            } else {
                handler.post(delivery);
            }
        }
    }

    // ---- paths ----

    static String checkPath(String path, boolean collection) {
        if (path == null || path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path: " + path);
        }
        int segments = path.split("/").length;
        if ((segments % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document")
                    + " reference. " + (collection ? "Collection" : "Document") + " references must have an "
                    + (collection ? "odd" : "even") + " number of segments, but " + path + " has " + segments);
        }
        return path;
    }

    // ---- user data to stored values ----

    /** The fields of a Map or a custom object, ready to write; FieldValue sentinels stay at the top level. */
    static Map<String, Object> toData(Object data) {
        if (data == null || data instanceof Collection || data instanceof String || data instanceof Number
                || data instanceof Boolean || data.getClass().isArray()) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map or a custom object, but it was "
                    + (data == null ? "null" : data.getClass().getName()));
        }
        Map<?, ?> fields = data instanceof Map ? (Map<?, ?>) data : beanProperties(data);
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : fields.entrySet()) {
            if (!(entry.getKey() instanceof String)) {
                throw new IllegalArgumentException("Field names must be strings: " + entry.getKey());
            }
            Object value = entry.getValue();
            result.put((String) entry.getKey(), value instanceof FieldValue ? value : normalize(value));
        }
        return result;
    }

    /** field, value and then more field/value pairs, as update(String, Object, Object...) takes them. */
    static Map<String, Object> fieldsAndValues(String field, Object value, Object[] moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            if (!(moreFieldsAndValues[i] instanceof String)) {
                throw new IllegalArgumentException("Excepted field name at argument position " + (i + 3) + " but got " + moreFieldsAndValues[i]);
            }
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return toData(fields);
    }

    /** The stored form of a value: Long, Double, String, Boolean, Timestamp, DocumentReference, List, Map or null. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Collection) {
            return normalizeList((Collection<?>) value);
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Map keys must be strings: " + entry.getKey());
                }
                map.put((String) entry.getKey(), normalize(entry.getValue()));
            }
            return map;
        }
        if (value instanceof FieldValue) {
            throw new IllegalArgumentException("FieldValue can only be used as a top-level field value here");
        }
        if (value instanceof Number || value instanceof Character || value.getClass().isArray()) {
            throw new IllegalArgumentException("Unsupported type: " + value.getClass().getName());
        }
        return normalize(beanProperties(value));
    }

    static List<Object> normalizeList(Collection<?> values) {
        List<Object> list = new ArrayList<>();
        for (Object element : values) {
            list.add(normalize(element));
        }
        return list;
    }

    /** A custom object's properties: public getX()/isX() getters give field x, public fields their own name. */
    private static Map<String, Object> beanProperties(Object bean) {
        // No annotations such as Exclude or PropertyName are consulted here. Every public getter
        // or is-getter and every public non-static, non-transient field becomes a stored field
        // under its own derived name.
        Map<String, Object> properties = new TreeMap<>();
        try {
            for (Method method : bean.getClass().getMethods()) {
                String name = method.getName();
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                        || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String property;
                if (name.length() > 3 && name.startsWith("get") && method.getReturnType() != void.class
                        && !Character.isLowerCase(name.charAt(3))) {
                    property = name.substring(3);
                } else if (name.length() > 2 && name.startsWith("is") && !Character.isLowerCase(name.charAt(2))
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    property = name.substring(2);
                } else {
                    continue;
                }
                property = Character.toLowerCase(property.charAt(0)) + property.substring(1);
                if (!properties.containsKey(property)) {
                    method.setAccessible(true);
                    properties.put(property, method.invoke(bean));
                }
            }
            for (Field field : bean.getClass().getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !properties.containsKey(field.getName())) {
                    properties.put(field.getName(), field.get(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of class " + bean.getClass().getName(), e);
        }
        return properties;
    }

    static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            copy.put(entry.getKey(), deepCopy(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    static Object deepCopy(Object value) {
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object element : (List<?>) value) {
                copy.add(deepCopy(element));
            }
            return copy;
        }
        return value;
    }

    // ---- seed ----

    private void loadSeed(String file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> collection : root.entrySet()) {
                loadCollection(collection.getKey(), collection.getValue().getAsJsonObject());
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot load the Firestore seed file " + file + ": " + e.getMessage(), e);
        }
    }

    private void loadCollection(String collectionPath, JsonObject docs) {
        for (Map.Entry<String, JsonElement> doc : docs.entrySet()) {
            String documentPath = checkPath(collectionPath + "/" + doc.getKey(), false);
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> field : doc.getValue().getAsJsonObject().entrySet()) {
                if (field.getKey().equals("__collections__")) {
                    for (Map.Entry<String, JsonElement> sub : field.getValue().getAsJsonObject().entrySet()) {
                        loadCollection(documentPath + "/" + sub.getKey(), sub.getValue().getAsJsonObject());
                    }
                } else {
                    fields.put(field.getKey(), fromJson(field.getValue()));
                }
            }
            documents.put(documentPath, fields);
        }
    }

    private static Object fromJson(JsonElement json) {
        if (json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isString()) {
                return primitive.getAsString();
            }
            String text = primitive.getAsString();
            if (text.contains(".") || text.contains("e") || text.contains("E")) {
                return primitive.getAsDouble();
            }
            return Long.parseLong(text);
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement element : (JsonArray) json) {
                list.add(fromJson(element));
            }
            return list;
        }
        JsonObject object = json.getAsJsonObject();
        if (object.size() == 1 && object.has("__timestamp__")) {
            return new Timestamp(new Date(object.get("__timestamp__").getAsLong()));
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), fromJson(entry.getValue()));
        }
        return map;
    }
}
