// Stand-in for the platform's BusinessDataServiceHelper: loads whole store rows (copies); the
// selector is not needed, since a loaded row carries every property it was saved with.
package kd.bos.servicehelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.db.DataStore;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    public static DynamicObject[] load(String entity, String selector, QFilter[] filters) {
        return DataStore.query(entity, filters).toArray(new DynamicObject[0]);
    }

    public static DynamicObject[] load(Object[] pks, DynamicObjectType type) {
        return load(type.getName(), null, new QFilter("id", "in", pks).toArray());
    }

    public static DynamicObject loadSingle(String entity, String selector, QFilter[] filters) {
        DynamicObject[] rows = load(entity, selector, filters);
        return rows.length == 0 ? null : rows[0];
    }

    public static Map<Object, DynamicObject> loadFromCache(String entity, String selector, QFilter[] filters) {
        Map<Object, DynamicObject> rows = new LinkedHashMap<>();
        for (DynamicObject row : load(entity, selector, filters)) {
            rows.put(row.getPkValue(), row);
        }
        return rows;
    }
}
