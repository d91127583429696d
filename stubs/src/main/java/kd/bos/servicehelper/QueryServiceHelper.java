// Stand-in for the platform's QueryServiceHelper: reads store rows through a select list of
// "path", "path as alias", "path alias" or literals ('2' as ftype, 0 period); a reference selected
// this way gives its id. Rows come back in the order they were first saved.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.Expr;
import kd.bos.algo.Field;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DataStore;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    /**
     * The orderBy argument is ignored in this stub, so rows come back in the store's first-saved
     * order, whereas the platform's queryDataSet sorts the result by it.
     */
    public static DataSet queryDataSet(String algoKey, String entity, String selectFields, QFilter[] filters, String orderBy) {
        List<String> names = new ArrayList<>();
        List<Object[]> rows = select(entity, selectFields, filters, names);
        Field[] fields = new Field[names.size()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new Field(names.get(i), DataSet.typeOf(rows, i));
        }
        return Algo.create(algoKey).createDataSet(rows, new RowMeta(fields));
    }

    public static DynamicObjectCollection query(String entity, String selectFields, QFilter[] filters) {
        List<String> names = new ArrayList<>();
        DynamicObjectCollection result = new DynamicObjectCollection();
        for (Object[] values : select(entity, selectFields, filters, names)) {
            DynamicObject row = new DynamicObject(EntityMetadataCache.getDataEntityType(entity));
            for (int i = 0; i < values.length; i++) {
                row.set(names.get(i), values[i]);
            }
            result.add(row);
        }
        return result;
    }

    public static DynamicObject queryOne(String entity, String selectFields, QFilter[] filters) {
        DynamicObjectCollection rows = query(entity, selectFields, filters);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<Object[]> select(String entity, String selectFields, QFilter[] filters, List<String> names) {
        List<Expr> exprs = new ArrayList<>();
        for (String item : Expr.splitList(selectFields)) {
            String[] pair = Expr.splitAlias(item);
            exprs.add(Expr.parse(pair[0]));
            names.add(pair[1]);
        }
        List<Object[]> rows = new ArrayList<>();
        for (DynamicObject row : DataStore.query(entity, filters)) {
            Object[] values = new Object[exprs.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = exprs.get(i).eval(path -> {
                    Object v = row.get(path);
                    return v instanceof DynamicObject ? ((DynamicObject) v).getPkValue() : v;
                });
            }
            rows.add(values);
        }
        return rows;
    }
}
