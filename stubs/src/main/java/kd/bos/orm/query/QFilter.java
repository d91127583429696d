// Stand-in for the platform's QFilter: "property op value" conditions on dotted paths; and() adds to
// this same filter and returns it. Ops: =, >, >=, <, <=, in (a collection or an array). A path
// through an entry matches when any entry row does; a reference compares by its id.
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kd.bos.algo.Expr;
import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    public static final String equals = "=";

    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp.trim().toLowerCase();
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    public boolean test(DynamicObject row) {
        boolean match = false;
        for (Object v : row.getAll(property)) {
            match |= matches(v instanceof DynamicObject ? ((DynamicObject) v).getPkValue() : v);
        }
        for (QFilter filter : ands) {
            match &= filter.test(row);
        }
        return match;
    }

    private boolean matches(Object v) {
        if ("in".equals(cp)) {
            for (Object item : values()) {
                if (v != null && item != null && Expr.equal(v, item)) {
                    return true;
                }
            }
            return false;
        }
        if (v == null || value == null) {
            return "=".equals(cp) && v == value;
        }
        if ("=".equals(cp)) {
            return Expr.equal(v, value);
        }
        int c = Expr.compare(v, value);
        switch (cp) {
            case ">":
                return c > 0;
            case ">=":
                return c >= 0;
            case "<":
                return c < 0;
            case "<=":
                return c <= 0;
            default:
                // Any other compare type throws in this stub, unlike the platform's QFilter, which
                // also takes operators such as "!=" and "like".
                throw new IllegalArgumentException("unsupported compare type " + cp);
        }
    }

    private Collection<?> values() {
        return value instanceof Collection ? (Collection<?>) value
                : value instanceof Object[] ? Arrays.asList((Object[]) value) : Arrays.asList(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(property + " " + cp + " " + ("in".equals(cp) ? values() : value));
        ands.forEach(f -> sb.append(" AND (").append(f).append(')'));
        return sb.toString();
    }
}
