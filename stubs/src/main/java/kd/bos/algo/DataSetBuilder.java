// Stand-in for the platform's kd.bos.algo: collects rows, converting each value to its column's type.
package kd.bos.algo;

import java.util.ArrayList;
import java.util.List;

public class DataSetBuilder {
    private final RowMeta meta;
    private final List<Object[]> rows = new ArrayList<>();

    DataSetBuilder(RowMeta meta) {
        this.meta = meta;
    }

    public DataSetBuilder append(Object[] values) {
        Field[] fields = meta.getFields();
        Object[] row = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            row[i] = fields[i].getDataType().convert(values[i]);
        }
        rows.add(row);
        return this;
    }

    public DataSet build() {
        return new DataSet(meta, rows);
    }
}
