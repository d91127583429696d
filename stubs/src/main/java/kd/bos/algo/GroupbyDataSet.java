// Stand-in for the platform's kd.bos.algo: a grouping being built: sum() (of the non-null values, null when
// there are none) and max() per group; groups keep the order they first appear in.
package kd.bos.algo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupbyDataSet {
    private final DataSet source;
    private final String[] groupFields;
    private final List<String[]> aggregates = new ArrayList<>();

    GroupbyDataSet(DataSet source, String[] groupFields) {
        this.source = source;
        this.groupFields = groupFields;
    }

    public GroupbyDataSet sum(String field) {
        aggregates.add(new String[]{"sum", field});
        return this;
    }

    public GroupbyDataSet max(String field) {
        aggregates.add(new String[]{"max", field});
        return this;
    }

    public DataSet finish() {
        RowMeta meta = source.getRowMeta();
        int g = groupFields.length;
        Map<List<Object>, Object[]> groups = new LinkedHashMap<>();
        for (Object[] row : source.rows()) {
            List<Object> key = new ArrayList<>(g);
            for (String f : groupFields) {
                key.add(Expr.key(row[meta.getFieldIndex(f)]));
            }
            Object[] acc = groups.get(key);
            if (acc == null) {
                acc = new Object[g + aggregates.size()];
                for (int i = 0; i < g; i++) {
                    acc[i] = row[meta.getFieldIndex(groupFields[i])];
                }
                groups.put(key, acc);
            }
            for (int i = 0; i < aggregates.size(); i++) {
                Object v = row[meta.getFieldIndex(aggregates.get(i)[1])];
                Object a = acc[g + i];
                if (v == null) {
                    continue;
                }
                if ("sum".equals(aggregates.get(i)[0])) {
                    BigDecimal d = (BigDecimal) DataType.BigDecimalType.convert(v);
                    acc[g + i] = a == null ? d : ((BigDecimal) a).add(d);
                } else if (a == null || Expr.compare(v, a) > 0) {
                    acc[g + i] = v;
                }
            }
        }
        Field[] fields = new Field[g + aggregates.size()];
        for (int i = 0; i < fields.length; i++) {
            String name = i < g ? groupFields[i] : aggregates.get(i - g)[1];
            boolean sum = i >= g && "sum".equals(aggregates.get(i - g)[0]);
            fields[i] = new Field(name, sum ? DataType.BigDecimalType : meta.getFields()[meta.getFieldIndex(name)].getDataType());
        }
        return new DataSet(new RowMeta(fields), new ArrayList<>(groups.values()));
    }
}
