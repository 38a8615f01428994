// Stand-in for Firestore's DocumentSnapshot, used because Firestore is not served here.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A copy of one document's fields at read time (no fields and exists() false if it is missing).
 * toObject(Class) builds an object through its no-argument constructor and, for each field,
 * the setter setX(..), else a public field x, else the field x (or isX) behind a public getter
 * getX()/isX(); numbers are converted to the target's type, Timestamp to Date where wanted,
 * nested maps to objects; fields the class lacks are ignored.
 */
public class DocumentSnapshot {

    private final DocumentReference reference;
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public SnapshotMetadata getMetadata() {
        // Every snapshot here carries the same fixed metadata, whatever produced it. The real
        // metadata tells whether the snapshot came from cache and whether it has pending writes.
        return SnapshotMetadata.CURRENT;
    }

    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.copyMap(data);
    }

    public Object get(String field) {
        // Only a top-level key is looked up, so a dotted name such as a.b reads a key containing
        // the dot. The real snapshot takes a dotted name as a path into nested maps.
        return data == null ? null : FirebaseFirestore.deepCopy(data.get(field));
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Long getLong(String field) {
        Number number = typed(field, Number.class);
        return number == null ? null : number.longValue();
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, Timestamp.class);
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName() + ", but a " + value.getClass().getName());
        }
        return type.cast(value);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : toBean(data, valueType);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentSnapshot && ((DocumentSnapshot) other).reference.equals(reference)
                && Objects.equals(((DocumentSnapshot) other).data, data);
    }

    @Override
    public int hashCode() {
        return reference.hashCode() * 31 + Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }

    // ---- stored values to objects ----

    @SuppressWarnings("unchecked")
    static <T> T toBean(Map<String, Object> data, Class<T> type) {
        if (type.isAssignableFrom(LinkedHashMap.class)) {
            return (T) FirebaseFirestore.copyMap(data);
        }
        T bean;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create an instance of " + type.getName(), e);
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            if (!entry.getKey().isEmpty()) {
                setProperty(bean, entry.getKey(), entry.getValue());
            }
        }
        return bean;
    }

    private static void setProperty(Object bean, String name, Object value) {
        Class<?> type = bean.getClass();
        String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            for (Method method : type.getMethods()) {
                if (method.getName().equals("set" + capitalized) && method.getParameterCount() == 1
                        && !Modifier.isStatic(method.getModifiers())) {
                    Object converted = convert(value, method.getGenericParameterTypes()[0], name);
                    if (converted != null || !method.getParameterTypes()[0].isPrimitive()) {
                        method.setAccessible(true);
                        method.invoke(bean, converted);
                    }
                    return;
                }
            }
            Field field = findField(type, name, capitalized);
            if (field != null) {
                Object converted = convert(value, field.getGenericType(), name);
                if (converted != null || !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(bean, converted);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not set field '" + name + "' of " + type.getName(), e);
        }
    }

    /** A public field named name, or a field behind a public getter (Kotlin vals have no setter). */
    private static Field findField(Class<?> type, String name, String capitalized) {
        for (Field field : type.getFields()) {
            if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                return field;
            }
        }
        boolean hasGetter = false;
        for (Method method : type.getMethods()) {
            if (method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers())
                    && (method.getName().equals("get" + capitalized) || method.getName().equals("is" + capitalized))) {
                hasGetter = true;
            }
        }
        if (!hasGetter) {
            return null;
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getName().equals(name) || field.getName().equals("is" + capitalized))
                        && !Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type target, String field) {
        Class<?> raw = rawClass(target);
        if (value == null) {
            return null;
        }
        if (raw == Object.class) {
            return FirebaseFirestore.deepCopy(value);
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            // These narrowing conversions wrap or truncate without a range check, so a stored Long
            // above Integer.MAX_VALUE silently becomes a different int. The real mapper throws for
            // a value outside an int's range.
            if (raw == long.class || raw == Long.class) return number.longValue();
            if (raw == int.class || raw == Integer.class) return number.intValue();
            if (raw == double.class || raw == Double.class) return number.doubleValue();
            if (raw == float.class || raw == Float.class) return number.floatValue();
            if (raw == short.class || raw == Short.class) return number.shortValue();
            if (raw == byte.class || raw == Byte.class) return number.byteValue();
            if (raw == Number.class) return number;
        }
        if (value instanceof Boolean && (raw == boolean.class || raw == Boolean.class)) {
            return value;
        }
        if (value instanceof Timestamp && raw == Date.class) {
            return ((Timestamp) value).toDate();
        }
        if (value instanceof String && raw.isEnum()) {
            return Enum.valueOf((Class<? extends Enum>) raw, (String) value);
        }
        if (value instanceof List && raw.isAssignableFrom(ArrayList.class)) {
            Type elementType = typeArgument(target, 0);
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(convert(element, elementType, field));
            }
            return list;
        }
        if (value instanceof Map && raw.isAssignableFrom(LinkedHashMap.class)) {
            Type valueType = typeArgument(target, 1);
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue(), valueType, field));
            }
            return map;
        }
        if (value instanceof Map && !raw.isPrimitive() && !raw.isInterface()) {
            return toBean((Map<String, Object>) value, raw);
        }
        if (raw.isInstance(value)) {
            return value; // String, Boolean, Timestamp, DocumentReference
        }
        throw new RuntimeException("Could not deserialize field '" + field + "': a "
                + value.getClass().getName() + " can't be converted to " + target.getTypeName());
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return rawClass(((ParameterizedType) type).getRawType());
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }
}
