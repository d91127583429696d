// Stand-in for the platform's database: an in-memory store of entity rows by entity name and id.
// A save stores a copy (giving a new row the next free id); a query hands out copies, so a change
// reaches the store only through a save.
package kd.bos.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public final class DataStore {
    private static Map<String, Map<Object, DynamicObject>> tables = new HashMap<>();
    private static long nextId = 100000L;

    private DataStore() {
    }

    public static synchronized void save(DynamicObject row) {
        Object id = row.getPkValue();
        if (id == null || Long.valueOf(0L).equals(id)) {
            id = nextId++;
            row.set("id", id);
        }
        tables.computeIfAbsent(row.getDataEntityType().getName(), n -> new LinkedHashMap<>()).put(id, row.copy());
    }

    public static synchronized List<DynamicObject> query(String entity, QFilter[] filters) {
        List<DynamicObject> found = new ArrayList<>();
        for (DynamicObject row : tables.getOrDefault(entity, new HashMap<>()).values()) {
            boolean match = true;
            for (QFilter filter : filters == null ? new QFilter[0] : filters) {
                match &= filter == null || filter.test(row);
            }
            if (match) {
                found.add(row.copy());
            }
        }
        return found;
    }

    /** What a transaction restores on rollback: rows are replaced on save, never changed in place. */
    public static synchronized Map<String, Map<Object, DynamicObject>> snapshotForTx() {
        Map<String, Map<Object, DynamicObject>> copy = new HashMap<>();
        tables.forEach((name, rows) -> copy.put(name, new LinkedHashMap<>(rows)));
        return copy;
    }

    public static synchronized void restoreForTx(Map<String, Map<Object, DynamicObject>> snapshot) {
        tables = snapshot;
    }
}
