// Stand-in for the platform's kd.bos.algo: a join being built: key pairs with on(), the kept columns with
// select(); keys match by value and a null key matches nothing.
package kd.bos.algo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JoinDataSet {
    private final DataSet left, right;
    private final JoinType type;
    private final List<String[]> keys = new ArrayList<>();
    private String[] leftFields, rightFields = new String[0];

    JoinDataSet(DataSet left, DataSet right, JoinType type) {
        this.left = left;
        this.right = right;
        this.type = type;
    }

    public JoinDataSet on(String leftField, String rightField) {
        keys.add(new String[]{leftField, rightField});
        return this;
    }

    public JoinDataSet select(String[] leftFields) {
        this.leftFields = leftFields;
        return this;
    }

    public JoinDataSet select(String[] leftFields, String[] rightFields) {
        this.leftFields = leftFields;
        this.rightFields = rightFields;
        return this;
    }

    public DataSet finish() {
        int[] l = indexes(left, leftFields), r = indexes(right, rightFields);
        Map<List<Object>, List<Object[]>> byKey = new LinkedHashMap<>();
        for (Object[] row : right.rows()) {
            List<Object> key = key(right, row, 1);
            if (key != null) {
                byKey.computeIfAbsent(key, k -> new ArrayList<>()).add(row);
            }
        }
        List<Object[]> out = new ArrayList<>();
        Set<Object[]> matchedRight = new HashSet<>();
        for (Object[] row : left.rows()) {
            List<Object> key = key(left, row, 0);
            List<Object[]> matches = key == null ? null : byKey.get(key);
            if (matches != null) {
                for (Object[] other : matches) {
                    out.add(combine(row, l, other, r));
                    matchedRight.add(other);
                }
            } else if (type != JoinType.INNER) {
                out.add(combine(row, l, null, r));
            }
        }
        if (type == JoinType.FULL) {
            for (Object[] other : right.rows()) {
                if (!matchedRight.contains(other)) {
                    out.add(combine(null, l, other, r));
                }
            }
        }
        Field[] fields = new Field[l.length + r.length];
        for (int i = 0; i < fields.length; i++) {
            Field f = i < l.length ? left.getRowMeta().getFields()[l[i]] : right.getRowMeta().getFields()[r[i - l.length]];
            fields[i] = new Field(i < l.length ? leftFields[i] : rightFields[i - l.length], f.getDataType());
        }
        return new DataSet(new RowMeta(fields), out);
    }

    private List<Object> key(DataSet ds, Object[] row, int side) {
        List<Object> key = new ArrayList<>(keys.size());
        for (String[] pair : keys) {
            Object v = row[ds.getRowMeta().getFieldIndex(pair[side])];
            if (v == null) {
                return null;
            }
            key.add(Expr.key(v));
        }
        return key;
    }

    private static int[] indexes(DataSet ds, String[] names) {
        return Arrays.stream(names).mapToInt(n -> ds.getRowMeta().getFieldIndex(n)).toArray();
    }

    private static Object[] combine(Object[] lrow, int[] l, Object[] rrow, int[] r) {
        Object[] values = new Object[l.length + r.length];
        for (int i = 0; i < l.length; i++) {
            values[i] = lrow == null ? null : lrow[l[i]];
        }
        for (int i = 0; i < r.length; i++) {
            values[l.length + i] = rrow == null ? null : rrow[r[i]];
        }
        return values;
    }
}
