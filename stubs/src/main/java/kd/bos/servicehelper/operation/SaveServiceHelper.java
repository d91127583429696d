// Stand-in for the platform's SaveServiceHelper: stores each row (a new row gets an id).
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DataStore;

public class SaveServiceHelper {
    public static DynamicObject[] save(DynamicObject[] rows) {
        for (DynamicObject row : rows) {
            DataStore.save(row);
        }
        return rows;
    }
}
