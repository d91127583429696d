// Stand-in for the platform's BusinessDataReader: rows of a type by id.
package kd.bos.data;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BusinessDataReader {
    public static Map<Object, DynamicObject> loadFromCache(Object[] pks, DynamicObjectType type) {
        Map<Object, DynamicObject> rows = new LinkedHashMap<>();
        for (DynamicObject row : BusinessDataServiceHelper.load(pks, type)) {
            rows.put(row.getPkValue(), row);
        }
        return rows;
    }
}
