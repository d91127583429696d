/*
 * Grants per-bill locks keyed by entity, operation and id. The locks are held in one static
 * concurrent set until they are released.
 */
package kd.fi.cas.helper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据互斥锁：同一单据同一操作在释放前只能锁定一次
 */
public class MutexServiceHelper {
    private static final Set<String> LOCKS = ConcurrentHashMap.newKeySet();

    /**
     * 单据id -> 是否锁定成功
     */
    public static Map<String, Boolean> batchRequest(List<String> ids, String entity, String operation) {
        Map<String, Boolean> result = new HashMap<>(ids.size());
        for (String id : ids) {
            // Set.add returns false when the key is already present. A second request for the same
            // bill and operation therefore gets false until batchRelease removes the key.
            result.put(id, LOCKS.add(getKey(id, entity, operation)));
        }
        return result;
    }

    public static void batchRelease(List<String> ids, String entity, String operation) {
        for (String id : ids) {
            // Releasing a key that is not held does nothing.
            LOCKS.remove(getKey(id, entity, operation));
        }
    }

    private static String getKey(String id, String entity, String operation) {
        return entity + "|" + operation + "|" + id;
    }
}
