// Stand-in for the platform's kd.bos.algo: one row of a DataSet.
package kd.bos.algo;

import java.math.BigDecimal;
import java.util.Date;

public class Row {
    private final RowMeta meta;
    private final Object[] values;

    Row(RowMeta meta, Object[] values) {
        this.meta = meta;
        this.values = values;
    }

    public Object get(String name) {
        return values[meta.getFieldIndex(name)];
    }

    public Long getLong(String name) {
        return (Long) DataType.LongType.convert(get(name));
    }

    public String getString(String name) {
        return (String) DataType.StringType.convert(get(name));
    }

    public Date getDate(String name) {
        return (Date) get(name);
    }

    public BigDecimal getBigDecimal(String name) {
        return (BigDecimal) DataType.BigDecimalType.convert(get(name));
    }
}
