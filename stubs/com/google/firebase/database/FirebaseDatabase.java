/*
 * Stand-in for the Firebase Realtime Database SDK and its server (firebase-database is not served):
 * one JSON tree in memory per process. Writes change the tree at once; value listeners get their
 * snapshots posted to the main looper, as the SDK delivers them, and live ones again after every
 * write at, above or below their path.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Map<String, Object> root = new TreeMap<>(DataSnapshot.KEY_ORDER);
    private final List<Registration> live = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /** The value at path, copied, or null. */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return DataSnapshot.copy(node);
    }

    /** Stores value (already converted) at path; null deletes it and every node left empty. */
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
        } else {
            List<Map<String, Object>> parents = new ArrayList<>();
            Map<String, Object> node = root;
            for (String key : path.subList(0, path.size() - 1)) {
                parents.add(node);
                Object child = node.get(key);
                if (!(child instanceof Map)) {
                    if (value == null) return;
                    child = new TreeMap<String, Object>(DataSnapshot.KEY_ORDER);
                    node.put(key, child);
                }
                node = (Map<String, Object>) child;
            }
            String last = path.get(path.size() - 1);
            if (value == null) node.remove(last);
            else node.put(last, value);
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(path.get(i));
                node = parents.get(i);
            }
        }
        for (Registration registration : new ArrayList<>(live)) {
            if (registration.query.overlaps(path)) deliver(registration);
        }
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener, once);
        if (!once) live.add(registration);
        deliver(registration);
    }

    synchronized void stopListening(Query query, ValueEventListener listener) {
        live.removeIf(registration -> registration.listener == listener && registration.query.samePath(query));
    }

    private void deliver(Registration registration) {
        mainThread.post(() -> {
            if (registration.once || live.contains(registration)) {
                registration.listener.onDataChange(registration.query.snapshot());
            }
        });
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
