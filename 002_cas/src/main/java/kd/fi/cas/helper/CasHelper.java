/*
 * Turns a property of a loaded object into text.
 */
package kd.fi.cas.helper;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 出纳通用工具
 */
public class CasHelper {

    /**
     * 属性在当前语言下的文本，空值为 ""
     */
    public static String getLocalValue(DynamicObject obj, String prop) {
        // A null object or a null value gives "", and any other value uses its toString.
        Object value = obj == null ? null : obj.get(prop);
        return value == null ? "" : value.toString();
    }
}
