// Stand-in for the platform's operation service. The operations themselves belong to the host and
// are not rebuilt: this runs one by checking that every id is a stored row of the entity, and
// reports which operation ran on which rows (kept in order in executedOperations()).
package kd.bos.servicehelper.operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class OperationServiceHelper {
    private static final List<OperationResult> EXECUTED = Collections.synchronizedList(new ArrayList<>());

    public static OperationResult executeOperate(String operateKey, String entity, Object[] pks, OperateOption option) {
        List<Object> found = new ArrayList<>();
        for (DynamicObject row : BusinessDataServiceHelper.load(entity, "id", new QFilter("id", "in", pks).toArray())) {
            found.add(row.getPkValue());
        }
        List<Object> missing = new ArrayList<>();
        for (Object pk : pks) {
            if (!found.contains(pk)) {
                missing.add(pk);
            }
        }
        OperationResult result = new OperationResult(operateKey, entity, found,
                missing.isEmpty() ? null : entity + " has no row with id " + missing);
        EXECUTED.add(result);
        return result;
    }

    public static List<OperationResult> executedOperations() {
        return EXECUTED;
    }
}
