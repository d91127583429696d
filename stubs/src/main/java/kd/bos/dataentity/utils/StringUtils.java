// Stand-in for the platform's kd.bos.dataentity.utils.StringUtils.
package kd.bos.dataentity.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isBlank(Object o) {
        return o == null || o.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(Object o) {
        return !isBlank(o);
    }

    public static String join(Object[] parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
