/*
 * Stand-in for the Firebase Realtime Database SDK's Query (see FirebaseDatabase): a path in the
 * in-memory tree, optionally limited to its last children in key order.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final int limitToLast;

    Query(FirebaseDatabase database, List<String> path, int limitToLast) {
        this.database = database;
        this.path = path;
        this.limitToLast = limitToLast;
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.stopListening(this, listener);
    }

    DataSnapshot snapshot() {
        Object value = database.read(path);
        if (limitToLast > 0 && value instanceof Map) {
            List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) value).entrySet());
            Map<String, Object> last = new TreeMap<>(DataSnapshot.KEY_ORDER);
            for (Map.Entry<String, Object> entry : entries.subList(Math.max(0, entries.size() - limitToLast), entries.size())) {
                last.put(entry.getKey(), entry.getValue());
            }
            value = last;
        }
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value);
    }

    /** True when a write at written changes what this query sees: at, above or below its path. */
    boolean overlaps(List<String> written) {
        int common = Math.min(path.size(), written.size());
        return path.subList(0, common).equals(written.subList(0, common));
    }

    boolean samePath(Query other) {
        return path.equals(other.path);
    }
}
