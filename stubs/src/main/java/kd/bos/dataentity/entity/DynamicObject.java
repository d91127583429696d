// Stand-in for the platform's DynamicObject: one entity row. Property names ignore case; get() and the typed
// getters follow dotted paths (company.id); a reference holds the referenced row, an entry holds a
// DynamicObjectCollection; the primary key is "id".
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class DynamicObject {
    private final DynamicObjectType type;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public DynamicObject(DynamicObjectType type) {
        this.type = type;
    }

    public DynamicObjectType getDataEntityType() {
        return type;
    }

    public Object get(String path) {
        List<Object> all = getAll(path);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every value the path reaches: an entry on the way gives one value per entry row. */
    public List<Object> getAll(String path) {
        String name = path.toLowerCase();
        int dot = name.indexOf('.');
        if (values.containsKey(name) || dot < 0) {
            return Collections.singletonList(values.get(name));
        }
        Object head = values.get(name.substring(0, dot));
        String rest = name.substring(dot + 1);
        if (head instanceof DynamicObjectCollection) {
            List<Object> all = new ArrayList<>();
            for (DynamicObject row : (DynamicObjectCollection) head) {
                all.addAll(row.getAll(rest));
            }
            return all;
        }
        if (head instanceof DynamicObject) {
            return ((DynamicObject) head).getAll(rest);
        }
        // a reference stored as its bare id
        return Collections.singletonList(head != null && "id".equals(rest) ? head : null);
    }

    public void set(String name, Object value) {
        values.put(name.toLowerCase(), value);
    }

    public boolean containsProperty(String name) {
        return type.getAllFields().containsKey(name) || values.containsKey(name.toLowerCase());
    }

    public Object getPkValue() {
        return get("id");
    }

    public String getString(String path) {
        Object v = get(path);
        return v == null ? null : v.toString();
    }

    public long getLong(String path) {
        Object v = get(path);
        v = v instanceof DynamicObject ? ((DynamicObject) v).getPkValue() : v;
        return v == null || "".equals(v) ? 0L : (Long) DataType.LongType.convert(v);
    }

    public int getInt(String path) {
        return (int) getLong(path);
    }

    public boolean getBoolean(String path) {
        Object v = get(path);
        return Boolean.TRUE.equals(v) || "1".equals(v) || "true".equals(v);
    }

    public Date getDate(String path) {
        return (Date) get(path);
    }

    public BigDecimal getBigDecimal(String path) {
        return (BigDecimal) DataType.BigDecimalType.convert(get(path));
    }

    public DynamicObject getDynamicObject(String path) {
        return (DynamicObject) get(path);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        Object v = get(name);
        if (v == null) {
            v = new DynamicObjectCollection();
            set(name, v);
        }
        return (DynamicObjectCollection) v;
    }

    /** A deep copy: what a load hands out, so that only a save changes the stored row. */
    public DynamicObject copy() {
        DynamicObject copy = new DynamicObject(type);
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            if (v instanceof DynamicObject) {
                v = ((DynamicObject) v).copy();
            } else if (v instanceof DynamicObjectCollection) {
                DynamicObjectCollection rows = new DynamicObjectCollection();
                ((DynamicObjectCollection) v).forEach(row -> rows.add(row.copy()));
                v = rows;
            }
            copy.values.put(e.getKey(), v);
        }
        return copy;
    }
}
