/*
 * Stand-in for the Firebase Realtime Database SDK's DatabaseReference (see FirebaseDatabase).
 * Values are stored as the server keeps them: whole numbers as Long, other numbers as Double,
 * Boolean, String, maps, and objects as the SDK writes them: maps of their public getters (getX, isX
 * give x) and public fields; null deletes.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, 0);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    public Task<Void> setValue(Object value) {
        // The task is complete at once here, whereas the Firebase SDK's task completes only once
        // the server accepts the write.
        database.write(path, toStored(value));
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        // Entries are written and announced to listeners one by one, whereas the Firebase SDK
        // applies the whole update atomically.
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            child(entry.getKey()).setValue(entry.getValue());
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Nothing to keep: the in-memory tree is always current. */
    public void keepSynced(boolean keepSynced) {
    }

    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Float || value instanceof Double) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> map = new TreeMap<>(DataSnapshot.KEY_ORDER);
        // A List is not stored as numbered children as in the Firebase SDK; it falls through to
        // the getter walk below.
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object stored = toStored(entry.getValue());
                if (stored != null) map.put(entry.getKey().toString(), stored);
            }
        } else {
            try {
                for (Method getter : value.getClass().getMethods()) {
                    String name = getter.getName();
                    int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (prefix == 0 || name.length() == prefix || getter.getParameterCount() > 0
                            || Modifier.isStatic(getter.getModifiers()) || getter.getDeclaringClass() == Object.class) continue;
                    Object stored = toStored(getter.invoke(value));
                    if (stored != null) map.put(Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), stored);
                }
                for (Field field : value.getClass().getFields()) {
                    Object stored = Modifier.isStatic(field.getModifiers()) ? null : toStored(field.get(value));
                    if (stored != null) map.put(field.getName(), stored);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return map.isEmpty() ? null : map;
    }
}
