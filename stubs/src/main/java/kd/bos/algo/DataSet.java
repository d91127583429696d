// Stand-in for the platform's kd.bos.algo: an in-memory, immutable table that really computes select, filter,
// addField(s), union (by position), join, fullJoin and groupBy. Reading it does not consume it.
package kd.bos.algo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class DataSet implements Iterable<Row>, AutoCloseable {
    private final RowMeta meta;
    private final List<Object[]> rows;

    DataSet(RowMeta meta, List<Object[]> rows) {
        this.meta = meta;
        this.rows = rows;
    }

    public RowMeta getRowMeta() {
        return meta;
    }

    List<Object[]> rows() {
        return rows;
    }

    @Override
    public Iterator<Row> iterator() {
        // Each call reads the stored rows again, so a DataSet here can be iterated any number of
        // times. The platform's DataSet can be read only once, which is why callers take copy()
        // before a second pass.
        return rows.stream().map(v -> new Row(meta, v)).iterator();
    }

    public DataSet copy() {
        return new DataSet(meta, rows);
    }

    @Override
    public void close() {
    }

    public DataSet union(DataSet other) {
        List<Object[]> all = new ArrayList<>(rows);
        all.addAll(other.rows);
        return new DataSet(meta, all);
    }

    public DataSet filter(String expression) {
        Expr expr = Expr.parse(expression);
        List<Object[]> kept = new ArrayList<>();
        for (Object[] row : rows) {
            if (Boolean.TRUE.equals(expr.eval(resolver(row)))) {
                kept.add(row);
            }
        }
        return new DataSet(meta, kept);
    }

    public DataSet select(String... items) {
        String[] exprs = new String[items.length], names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            String[] pair = Expr.splitAlias(items[i]);
            exprs[i] = pair[0];
            names[i] = pair[1];
        }
        return compute(exprs, names, false);
    }

    public DataSet addField(String expression, String alias) {
        return addFields(new String[]{expression}, new String[]{alias});
    }

    public DataSet addFields(String[] expressions, String[] aliases) {
        return compute(expressions, aliases, true);
    }

    public JoinDataSet join(DataSet right) {
        return join(right, JoinType.INNER);
    }

    public JoinDataSet join(DataSet right, JoinType type) {
        return new JoinDataSet(this, right, type);
    }

    public JoinDataSet fullJoin(DataSet right) {
        return join(right, JoinType.FULL);
    }

    public GroupbyDataSet groupBy(String[] fields) {
        return new GroupbyDataSet(this, fields);
    }

    Expr.Resolver resolver(Object[] row) {
        return name -> row[meta.getFieldIndex(name)];
    }

    private DataSet compute(String[] expressions, String[] names, boolean keepExisting) {
        int base = keepExisting ? meta.getFields().length : 0;
        Expr[] exprs = new Expr[expressions.length];
        for (int i = 0; i < exprs.length; i++) {
            exprs[i] = Expr.parse(expressions[i]);
        }
        List<Object[]> out = new ArrayList<>(rows.size());
        for (Object[] row : rows) {
            Object[] values = Arrays.copyOf(keepExisting ? row : new Object[0], base + exprs.length);
            for (int i = 0; i < exprs.length; i++) {
                values[base + i] = exprs[i].eval(resolver(row));
            }
            out.add(values);
        }
        Field[] fields = Arrays.copyOf(keepExisting ? meta.getFields() : new Field[0], base + exprs.length);
        for (int i = 0; i < exprs.length; i++) {
            String source = exprs[i].fieldName();
            fields[base + i] = new Field(names[i], source != null ? meta.getFields()[meta.getFieldIndex(source)].getDataType()
                    : typeOf(out, base + i));
        }
        return new DataSet(new RowMeta(fields), out);
    }

    /** The type of a column: that of its first non-null value. */
    public static DataType typeOf(List<Object[]> rows, int column) {
        for (Object[] row : rows) {
            if (row[column] != null) {
                return DataType.of(row[column]);
            }
        }
        return DataType.AnyType;
    }
}
