// Stand-in for the platform's BusinessDataReader: rows of a type by id.
package kd.bos.data;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BusinessDataReader {
    public static Map<Object, DynamicObject> loadFromCache(Object[] pks, DynamicObjectType type) {
        return BusinessDataServiceHelper.loadFromCache(type.getName(), null, new QFilter("id", "in", pks).toArray());
    }
}
