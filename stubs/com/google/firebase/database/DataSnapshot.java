/*
 * Stand-in for the Firebase Realtime Database SDK's DataSnapshot (see FirebaseDatabase): an
 * immutable copy of one node of the in-memory tree.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    /** The server's key order: keys that are 32-bit integers first, by value, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String childKey = key;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            childKey = part;
        }
        return new DataSnapshot(childKey, node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(entry.getKey().toString(), entry.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** Long, Double, Boolean, String or a Map of these, or null. */
    public Object getValue() {
        // A List never comes back here, unlike the Firebase SDK, which gives one for a node whose
        // keys look like array indexes.
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = new HashMap<>();
        for (DataSnapshot child : getChildren()) map.put(child.key, child.getValue());
        return map;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) return null;
        // Any value becomes its text here, whereas the Firebase SDK throws when a number, boolean
        // or map is read as a String.
        if (type == String.class) return value.toString();
        if (type == Boolean.class || type == boolean.class) return (Boolean) value;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Integer.class || type == int.class) return number.intValue();
            if (type == Long.class || type == long.class) return number.longValue();
            if (type == Float.class || type == float.class) return number.floatValue();
            if (type == Double.class || type == double.class) return number.doubleValue();
        }
        if (!(value instanceof Map)) {
            // Failures raise IllegalArgumentException here, or a ClassCastException for a
            // non-boolean read as Boolean, whereas the Firebase SDK throws DatabaseException.
            throw new IllegalArgumentException("Can't convert " + value.getClass().getSimpleName() + " to " + type.getName());
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Object fieldValue = ((Map<?, ?>) value).get(field.getName());
                    if (fieldValue == null || Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    field.set(object, convert(fieldValue, field.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert to " + type.getName(), e);
        }
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) map.put(entry.getKey().toString(), copy(entry.getValue()));
        return map;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
