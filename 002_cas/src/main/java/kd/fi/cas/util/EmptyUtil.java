/*
 * Decides emptiness by the value's runtime type, and isNoEmpty is its negation. Any other type, a
 * Map included, is never empty, and trim removes only characters up to U+0020.
 */
package kd.fi.cas.util;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * 判空工具：null、空白字符串、空集合、空数组均为空
 */
public class EmptyUtil {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return obj.toString().trim().isEmpty();
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    public static boolean isNoEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
